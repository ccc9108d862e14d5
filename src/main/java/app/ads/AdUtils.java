/*
 * Bundles several unrelated helpers into one final class that also implements four callback
 * interfaces. It holds script method dispatch with a built-in hasOwnProperty fallback, styleable
 * attribute arrays built once at class load, construction of an app-open ad loader from flag
 * values and app settings, ASCII-only case helpers, and small implementations of value supplier,
 * extractor factory, destroy handler and event listener. The class has no instance fields, so all
 * of its instances behave the same. The only shared state is the static final fields. The
 * attribute arrays are filled in the static block, which runs after the instance and helper field
 * initializers that appear above it.
 */
package app.ads;

import a5.FlagSupplier;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import v4.AdLoaderFactory;
import v4.IntegerFlag;
import v4.AppInfo;
import v4.EmptyAdLoader;
import v4.TaskExecutor;
import v4.DelegatingAdLoader;
import v4.TaskExecutors;
import v4.Flags;
import v4.AdLoader;
import v4.AdRequestInfo;
import v4.ConfigurationCallback;
import v4.ConfiguredAdLoader;
import v4.Extractor;
import v4.ScriptScope;
import v4.ConfigurationHolder;
import v4.SwitchHandler;
import v4.AdFormat;
import v4.ExtractorConstants;
import v4.ExtractorsFactory;
import v4.PreloadingAdLoader;
import v4.DestroyHandler;
import v4.MediaConstants;
import v4.LoaderTask;
import v4.AdLoaderBundle;
import v4.Flag;

/**
 * Each instance method below serves one implemented interface: getValue for ValueSupplier,
 * getExtractors for ExtractorsFactory, destroy for DestroyHandler and onEvent for EventListener.
 * With no instance fields, any instance can stand in for another.
 */
public final class AdUtils implements ValueSupplier, ExtractorsFactory, DestroyHandler, m3.EventListener {
    /**
     * This runs before the static block, so the attribute arrays are still null while it and the
     * other instance initializers execute. A constructor that read them would see null.
     */
    public static final AdUtils INSTANCE = new AdUtils();
    /**
     * Each array lists attribute ids in a fixed order. A TypedArray obtained with one of these
     * arrays is indexed by position in the array, so inserting or reordering entries shifts every
     * index that readers use.
     */
    public static final int[] SCROLL_VIEW_LAYOUT_ATTRS;
    public static final int[] BADGE_ATTRS;
    public static final int[] NAVIGATION_ITEM_ATTRS;
    public static final int[] BOTTOM_SHEET_ATTRS;
    public static final int[] CHIP_ATTRS;
    public static final int[] CLOCK_FACE_ATTRS;
    public static final int[] CLOCK_HAND_ATTRS;
    public static final int[] FLOATING_ACTION_BUTTON_ATTRS;
    public static final int[] BEHAVIOR_AUTO_ATTRS;
    public static final int[] BEHAVIOR_AUTO_HIDE_ATTRS;
    public static final int[] FOREGROUND_ATTRS;
    public static final int[] AUTO_COMPLETE_ATTRS;
    public static final int[] MATERIAL_BUTTON_ATTRS;
    public static final int[] BUTTON_GROUP_ATTRS;
    public static final int[] CALENDAR_ATTRS;
    public static final int[] NAVIGATION_VIEW_ATTRS;
    public static final int[] COMPOUND_BUTTON_ATTRS;
    public static final int[] CHECKABLE_TINT_ATTRS;
    public static final int[] SHAPE_ATTRS;
    public static final int[] LINE_HEIGHT_ATTRS;
    public static final int[] TEXT_LINE_HEIGHT_ATTRS;
    public static final int[] TOOLBAR_ATTRS;
    public static final int[] DIVIDER_ATTRS;
    public static final int[] BOTTOM_NAVIGATION_ATTRS;
    public static final int[] CIRCLE_RADIUS_ATTRS;
    public static final int[] OVERLAP_ATTRS;
    public static final int[] SHAPE_CORNER_ATTRS;
    public static final int[] SHAPEABLE_ATTRS;
    public static final int[] SNACKBAR_ATTRS;
    public static final int[] THEME_TINT_ATTRS;
    public static final int[] TEXT_APPEARANCE_ATTRS;
    public static final int[] FOCUS_RECT_ATTRS;
    public static final int[] TEXT_INPUT_ATTRS;
    public static final int[] THEME_ENFORCE_ATTRS;
    /**
     * This and the two instances below are separate objects of a stateless class. Code that
     * compares them by identity would still tell them apart, even though they act the same.
     */
    public static final AdUtils SHARED_INSTANCE = new AdUtils();
    public static final SwitchHandler HELPER = new SwitchHandler(0);
    public static final AdUtils DEFAULT_INSTANCE = new AdUtils();
    public static final AdUtils COMMON_INSTANCE = new AdUtils();

    /**
     * Dispatches a method call on a script object. An own property with the given name wins and
     * must be a function. Only when no such property exists is the name checked against the
     * built-in hasOwnProperty. Any other name throws. For example, if property "x" holds a number,
     * the call throws "x is not a function".
     */
    public static a5.Value callFunction(a5.ScriptObject object, a5.StringValue name, ScriptScope scope, ArrayList arrayList) {
        a5.Value value;
        if (object.hasProperty(name.value)) {
            value = object.getProperty(name.value);
            // A property that exists but is not a function is rejected here rather than falling
            // through to the hasOwnProperty fallback. An object's own property named
            // hasOwnProperty therefore shadows the built-in.
            if (!(value instanceof a5.ScriptFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", new Object[]{name.value}));
            }
        } else if ("hasOwnProperty".equals(name.value)) {
            // The argument list is checked against a count of one before index 0 is read, so a bad
            // call fails in the check instead of in get(0).
            a5.ArgumentValidator.checkCount("hasOwnProperty", 1, arrayList);
            // The single argument is first evaluated in the given scope and only then turned into
            // a string. An expression argument is therefore resolved before the property lookup,
            // and the boolean result is returned as the script TRUE or FALSE value.
            return object.hasProperty(scope.evaluate((a5.Value) arrayList.get(0)).asString()) ? a5.Value.TRUE : a5.Value.FALSE;
        } else {
            String str = name.value;
            throw new IllegalArgumentException(String.format("Object has no function %s", new Object[]{str}));
        }
        // The cast cannot fail, because the branch above throws for any value that is not a
        // ScriptFunction. The scope and the argument list are passed on as received.
        return ((a5.ScriptFunction) value).call(scope, arrayList);
    }

    static {
        int[] iArr = new int[]{com.teltator.powerBattery.R.attr.layout_scrollEffect, com.teltator.powerBattery.R.attr.layout_scrollFlags, com.teltator.powerBattery.R.attr.layout_scrollInterpolator};
        SCROLL_VIEW_LAYOUT_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.backgroundColor, com.teltator.powerBattery.R.attr.badgeGravity, com.teltator.powerBattery.R.attr.badgeRadius, com.teltator.powerBattery.R.attr.badgeTextColor, com.teltator.powerBattery.R.attr.badgeWidePadding, com.teltator.powerBattery.R.attr.badgeWithTextRadius, com.teltator.powerBattery.R.attr.horizontalOffset, com.teltator.powerBattery.R.attr.horizontalOffsetWithText, com.teltator.powerBattery.R.attr.maxCharacterCount, com.teltator.powerBattery.R.attr.number, com.teltator.powerBattery.R.attr.verticalOffset, com.teltator.powerBattery.R.attr.verticalOffsetWithText};
        BADGE_ATTRS = iArr;
        iArr = new int[]{android.R.attr.minHeight, com.teltator.powerBattery.R.attr.compatShadowEnabled, com.teltator.powerBattery.R.attr.itemHorizontalTranslationEnabled};
        NAVIGATION_ITEM_ATTRS = iArr;
        // The bottom sheet set starts with three framework attributes (max width, max height,
        // elevation) followed by the app's behavior and inset attributes. Index 0 is therefore the
        // framework maxWidth.
        iArr = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.teltator.powerBattery.R.attr.backgroundTint, com.teltator.powerBattery.R.attr.behavior_draggable, com.teltator.powerBattery.R.attr.behavior_expandedOffset, com.teltator.powerBattery.R.attr.behavior_fitToContents, com.teltator.powerBattery.R.attr.behavior_halfExpandedRatio, com.teltator.powerBattery.R.attr.behavior_hideable, com.teltator.powerBattery.R.attr.behavior_peekHeight, com.teltator.powerBattery.R.attr.behavior_saveFlags, com.teltator.powerBattery.R.attr.behavior_significantVelocityThreshold, com.teltator.powerBattery.R.attr.behavior_skipCollapsed, com.teltator.powerBattery.R.attr.gestureInsetBottomIgnored, com.teltator.powerBattery.R.attr.marginLeftSystemWindowInsets, com.teltator.powerBattery.R.attr.marginRightSystemWindowInsets, com.teltator.powerBattery.R.attr.marginTopSystemWindowInsets, com.teltator.powerBattery.R.attr.paddingBottomSystemWindowInsets, com.teltator.powerBattery.R.attr.paddingLeftSystemWindowInsets, com.teltator.powerBattery.R.attr.paddingRightSystemWindowInsets, com.teltator.powerBattery.R.attr.paddingTopSystemWindowInsets, com.teltator.powerBattery.R.attr.shapeAppearance, com.teltator.powerBattery.R.attr.shapeAppearanceOverlay, com.teltator.powerBattery.R.attr.shouldRemoveExpandedCorners};
        BOTTOM_SHEET_ATTRS = iArr;
        iArr = new int[]{android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.teltator.powerBattery.R.attr.checkedIcon, com.teltator.powerBattery.R.attr.checkedIconEnabled, com.teltator.powerBattery.R.attr.checkedIconTint, com.teltator.powerBattery.R.attr.checkedIconVisible, com.teltator.powerBattery.R.attr.chipBackgroundColor, com.teltator.powerBattery.R.attr.chipCornerRadius, com.teltator.powerBattery.R.attr.chipEndPadding, com.teltator.powerBattery.R.attr.chipIcon, com.teltator.powerBattery.R.attr.chipIconEnabled, com.teltator.powerBattery.R.attr.chipIconSize, com.teltator.powerBattery.R.attr.chipIconTint, com.teltator.powerBattery.R.attr.chipIconVisible, com.teltator.powerBattery.R.attr.chipMinHeight, com.teltator.powerBattery.R.attr.chipMinTouchTargetSize, com.teltator.powerBattery.R.attr.chipStartPadding, com.teltator.powerBattery.R.attr.chipStrokeColor, com.teltator.powerBattery.R.attr.chipStrokeWidth, com.teltator.powerBattery.R.attr.chipSurfaceColor, com.teltator.powerBattery.R.attr.closeIcon, com.teltator.powerBattery.R.attr.closeIconEnabled, com.teltator.powerBattery.R.attr.closeIconEndPadding, com.teltator.powerBattery.R.attr.closeIconSize, com.teltator.powerBattery.R.attr.closeIconStartPadding, com.teltator.powerBattery.R.attr.closeIconTint, com.teltator.powerBattery.R.attr.closeIconVisible, com.teltator.powerBattery.R.attr.ensureMinTouchTargetSize, com.teltator.powerBattery.R.attr.hideMotionSpec, com.teltator.powerBattery.R.attr.iconEndPadding, com.teltator.powerBattery.R.attr.iconStartPadding, com.teltator.powerBattery.R.attr.rippleColor, com.teltator.powerBattery.R.attr.shapeAppearance, com.teltator.powerBattery.R.attr.shapeAppearanceOverlay, com.teltator.powerBattery.R.attr.showMotionSpec, com.teltator.powerBattery.R.attr.textEndPadding, com.teltator.powerBattery.R.attr.textStartPadding};
        CHIP_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.clockFaceBackgroundColor, com.teltator.powerBattery.R.attr.clockNumberTextColor};
        CLOCK_FACE_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.clockHandColor, com.teltator.powerBattery.R.attr.materialCircleRadius, com.teltator.powerBattery.R.attr.selectorSize};
        CLOCK_HAND_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.collapsedSize, com.teltator.powerBattery.R.attr.elevation, com.teltator.powerBattery.R.attr.extendMotionSpec, com.teltator.powerBattery.R.attr.extendStrategy, com.teltator.powerBattery.R.attr.hideMotionSpec, com.teltator.powerBattery.R.attr.showMotionSpec, com.teltator.powerBattery.R.attr.shrinkMotionSpec};
        FLOATING_ACTION_BUTTON_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.behavior_autoHide, com.teltator.powerBattery.R.attr.behavior_autoShrink};
        BEHAVIOR_AUTO_ATTRS = iArr;
        // This holds only the first entry of BEHAVIOR_AUTO_ATTRS, so index 0 reads the same
        // attribute in both arrays.
        iArr = new int[]{com.teltator.powerBattery.R.attr.behavior_autoHide};
        BEHAVIOR_AUTO_HIDE_ATTRS = iArr;
        iArr = new int[]{android.R.attr.foreground, android.R.attr.foregroundGravity, com.teltator.powerBattery.R.attr.foregroundInsidePadding};
        FOREGROUND_ATTRS = iArr;
        iArr = new int[]{android.R.attr.inputType, android.R.attr.popupElevation, com.teltator.powerBattery.R.attr.simpleItemLayout, com.teltator.powerBattery.R.attr.simpleItemSelectedColor, com.teltator.powerBattery.R.attr.simpleItemSelectedRippleColor, com.teltator.powerBattery.R.attr.simpleItems};
        AUTO_COMPLETE_ATTRS = iArr;
        iArr = new int[]{android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.teltator.powerBattery.R.attr.backgroundTint, com.teltator.powerBattery.R.attr.backgroundTintMode, com.teltator.powerBattery.R.attr.cornerRadius, com.teltator.powerBattery.R.attr.elevation, com.teltator.powerBattery.R.attr.icon, com.teltator.powerBattery.R.attr.iconGravity, com.teltator.powerBattery.R.attr.iconPadding, com.teltator.powerBattery.R.attr.iconSize, com.teltator.powerBattery.R.attr.iconTint, com.teltator.powerBattery.R.attr.iconTintMode, com.teltator.powerBattery.R.attr.rippleColor, com.teltator.powerBattery.R.attr.shapeAppearance, com.teltator.powerBattery.R.attr.shapeAppearanceOverlay, com.teltator.powerBattery.R.attr.strokeColor, com.teltator.powerBattery.R.attr.strokeWidth, com.teltator.powerBattery.R.attr.toggleCheckedStateOnClick};
        MATERIAL_BUTTON_ATTRS = iArr;
        iArr = new int[]{android.R.attr.enabled, com.teltator.powerBattery.R.attr.checkedButton, com.teltator.powerBattery.R.attr.selectionRequired, com.teltator.powerBattery.R.attr.singleSelection};
        BUTTON_GROUP_ATTRS = iArr;
        iArr = new int[]{android.R.attr.windowFullscreen, com.teltator.powerBattery.R.attr.dayInvalidStyle, com.teltator.powerBattery.R.attr.daySelectedStyle, com.teltator.powerBattery.R.attr.dayStyle, com.teltator.powerBattery.R.attr.dayTodayStyle, com.teltator.powerBattery.R.attr.nestedScrollable, com.teltator.powerBattery.R.attr.rangeFillColor, com.teltator.powerBattery.R.attr.yearSelectedStyle, com.teltator.powerBattery.R.attr.yearStyle, com.teltator.powerBattery.R.attr.yearTodayStyle};
        CALENDAR_ATTRS = iArr;
        iArr = new int[]{android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.teltator.powerBattery.R.attr.itemFillColor, com.teltator.powerBattery.R.attr.itemShapeAppearance, com.teltator.powerBattery.R.attr.itemShapeAppearanceOverlay, com.teltator.powerBattery.R.attr.itemStrokeColor, com.teltator.powerBattery.R.attr.itemStrokeWidth, com.teltator.powerBattery.R.attr.itemTextColor};
        NAVIGATION_VIEW_ATTRS = iArr;
        iArr = new int[]{android.R.attr.button, com.teltator.powerBattery.R.attr.buttonCompat, com.teltator.powerBattery.R.attr.buttonIcon, com.teltator.powerBattery.R.attr.buttonIconTint, com.teltator.powerBattery.R.attr.buttonIconTintMode, com.teltator.powerBattery.R.attr.buttonTint, com.teltator.powerBattery.R.attr.centerIfNoTextEnabled, com.teltator.powerBattery.R.attr.checkedState, com.teltator.powerBattery.R.attr.errorAccessibilityLabel, com.teltator.powerBattery.R.attr.errorShown, com.teltator.powerBattery.R.attr.useMaterialThemeColors};
        COMPOUND_BUTTON_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.buttonTint, com.teltator.powerBattery.R.attr.useMaterialThemeColors};
        CHECKABLE_TINT_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.shapeAppearance, com.teltator.powerBattery.R.attr.shapeAppearanceOverlay};
        SHAPE_ATTRS = iArr;
        // The framework lineHeight and the app's own lineHeight are different ids, so both appear.
        // The same holds for fontFamily in the text appearance array further down.
        iArr = new int[]{android.R.attr.letterSpacing, android.R.attr.lineHeight, com.teltator.powerBattery.R.attr.lineHeight};
        LINE_HEIGHT_ATTRS = iArr;
        iArr = new int[]{android.R.attr.textAppearance, android.R.attr.lineHeight, com.teltator.powerBattery.R.attr.lineHeight};
        TEXT_LINE_HEIGHT_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.logoAdjustViewBounds, com.teltator.powerBattery.R.attr.logoScaleType, com.teltator.powerBattery.R.attr.navigationIconTint, com.teltator.powerBattery.R.attr.subtitleCentered, com.teltator.powerBattery.R.attr.titleCentered};
        TOOLBAR_ATTRS = iArr;
        iArr = new int[]{android.R.attr.height, android.R.attr.width, android.R.attr.color, com.teltator.powerBattery.R.attr.marginHorizontal, com.teltator.powerBattery.R.attr.shapeAppearance};
        DIVIDER_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.backgroundTint, com.teltator.powerBattery.R.attr.elevation, com.teltator.powerBattery.R.attr.itemActiveIndicatorStyle, com.teltator.powerBattery.R.attr.itemBackground, com.teltator.powerBattery.R.attr.itemIconSize, com.teltator.powerBattery.R.attr.itemIconTint, com.teltator.powerBattery.R.attr.itemPaddingBottom, com.teltator.powerBattery.R.attr.itemPaddingTop, com.teltator.powerBattery.R.attr.itemRippleColor, com.teltator.powerBattery.R.attr.itemTextAppearanceActive, com.teltator.powerBattery.R.attr.itemTextAppearanceInactive, com.teltator.powerBattery.R.attr.itemTextColor, com.teltator.powerBattery.R.attr.labelVisibilityMode, com.teltator.powerBattery.R.attr.menu};
        BOTTOM_NAVIGATION_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.materialCircleRadius};
        CIRCLE_RADIUS_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.behavior_overlapTop};
        OVERLAP_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.cornerFamily, com.teltator.powerBattery.R.attr.cornerFamilyBottomLeft, com.teltator.powerBattery.R.attr.cornerFamilyBottomRight, com.teltator.powerBattery.R.attr.cornerFamilyTopLeft, com.teltator.powerBattery.R.attr.cornerFamilyTopRight, com.teltator.powerBattery.R.attr.cornerSize, com.teltator.powerBattery.R.attr.cornerSizeBottomLeft, com.teltator.powerBattery.R.attr.cornerSizeBottomRight, com.teltator.powerBattery.R.attr.cornerSizeTopLeft, com.teltator.powerBattery.R.attr.cornerSizeTopRight};
        SHAPE_CORNER_ATTRS = iArr;
        iArr = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.teltator.powerBattery.R.attr.backgroundTint, com.teltator.powerBattery.R.attr.behavior_draggable, com.teltator.powerBattery.R.attr.coplanarSiblingViewId, com.teltator.powerBattery.R.attr.shapeAppearance, com.teltator.powerBattery.R.attr.shapeAppearanceOverlay};
        SHAPEABLE_ATTRS = iArr;
        iArr = new int[]{android.R.attr.maxWidth, com.teltator.powerBattery.R.attr.actionTextColorAlpha, com.teltator.powerBattery.R.attr.animationMode, com.teltator.powerBattery.R.attr.backgroundOverlayColorAlpha, com.teltator.powerBattery.R.attr.backgroundTint, com.teltator.powerBattery.R.attr.backgroundTintMode, com.teltator.powerBattery.R.attr.elevation, com.teltator.powerBattery.R.attr.maxActionInlineWidth, com.teltator.powerBattery.R.attr.shapeAppearance, com.teltator.powerBattery.R.attr.shapeAppearanceOverlay};
        SNACKBAR_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.useMaterialThemeColors};
        THEME_TINT_ATTRS = iArr;
        iArr = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.teltator.powerBattery.R.attr.fontFamily, com.teltator.powerBattery.R.attr.fontVariationSettings, com.teltator.powerBattery.R.attr.textAllCaps, com.teltator.powerBattery.R.attr.textLocale};
        TEXT_APPEARANCE_ATTRS = iArr;
        iArr = new int[]{com.teltator.powerBattery.R.attr.textInputLayoutFocusedRectEnabled};
        FOCUS_RECT_ATTRS = iArr;
        // This is the largest array. The framework attributes occupy indices 0 to 6, and
        // everything from index 7 on is the app's own text input attributes, in the order written.
        iArr = new int[]{android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.teltator.powerBattery.R.attr.boxBackgroundColor, com.teltator.powerBattery.R.attr.boxBackgroundMode, com.teltator.powerBattery.R.attr.boxCollapsedPaddingTop, com.teltator.powerBattery.R.attr.boxCornerRadiusBottomEnd, com.teltator.powerBattery.R.attr.boxCornerRadiusBottomStart, com.teltator.powerBattery.R.attr.boxCornerRadiusTopEnd, com.teltator.powerBattery.R.attr.boxCornerRadiusTopStart, com.teltator.powerBattery.R.attr.boxStrokeColor, com.teltator.powerBattery.R.attr.boxStrokeErrorColor, com.teltator.powerBattery.R.attr.boxStrokeWidth, com.teltator.powerBattery.R.attr.boxStrokeWidthFocused, com.teltator.powerBattery.R.attr.counterEnabled, com.teltator.powerBattery.R.attr.counterMaxLength, com.teltator.powerBattery.R.attr.counterOverflowTextAppearance, com.teltator.powerBattery.R.attr.counterOverflowTextColor, com.teltator.powerBattery.R.attr.counterTextAppearance, com.teltator.powerBattery.R.attr.counterTextColor, com.teltator.powerBattery.R.attr.endIconCheckable, com.teltator.powerBattery.R.attr.endIconContentDescription, com.teltator.powerBattery.R.attr.endIconDrawable, com.teltator.powerBattery.R.attr.endIconMinSize, com.teltator.powerBattery.R.attr.endIconMode, com.teltator.powerBattery.R.attr.endIconScaleType, com.teltator.powerBattery.R.attr.endIconTint, com.teltator.powerBattery.R.attr.endIconTintMode, com.teltator.powerBattery.R.attr.errorAccessibilityLiveRegion, com.teltator.powerBattery.R.attr.errorContentDescription, com.teltator.powerBattery.R.attr.errorEnabled, com.teltator.powerBattery.R.attr.errorIconDrawable, com.teltator.powerBattery.R.attr.errorIconTint, com.teltator.powerBattery.R.attr.errorIconTintMode, com.teltator.powerBattery.R.attr.errorTextAppearance, com.teltator.powerBattery.R.attr.errorTextColor, com.teltator.powerBattery.R.attr.expandedHintEnabled, com.teltator.powerBattery.R.attr.helperText, com.teltator.powerBattery.R.attr.helperTextEnabled, com.teltator.powerBattery.R.attr.helperTextTextAppearance, com.teltator.powerBattery.R.attr.helperTextTextColor, com.teltator.powerBattery.R.attr.hintAnimationEnabled, com.teltator.powerBattery.R.attr.hintEnabled, com.teltator.powerBattery.R.attr.hintTextAppearance, com.teltator.powerBattery.R.attr.hintTextColor, com.teltator.powerBattery.R.attr.passwordToggleContentDescription, com.teltator.powerBattery.R.attr.passwordToggleDrawable, com.teltator.powerBattery.R.attr.passwordToggleEnabled, com.teltator.powerBattery.R.attr.passwordToggleTint, com.teltator.powerBattery.R.attr.passwordToggleTintMode, com.teltator.powerBattery.R.attr.placeholderText, com.teltator.powerBattery.R.attr.placeholderTextAppearance, com.teltator.powerBattery.R.attr.placeholderTextColor, com.teltator.powerBattery.R.attr.prefixText, com.teltator.powerBattery.R.attr.prefixTextAppearance, com.teltator.powerBattery.R.attr.prefixTextColor, com.teltator.powerBattery.R.attr.shapeAppearance, com.teltator.powerBattery.R.attr.shapeAppearanceOverlay, com.teltator.powerBattery.R.attr.startIconCheckable, com.teltator.powerBattery.R.attr.startIconContentDescription, com.teltator.powerBattery.R.attr.startIconDrawable, com.teltator.powerBattery.R.attr.startIconMinSize, com.teltator.powerBattery.R.attr.startIconScaleType, com.teltator.powerBattery.R.attr.startIconTint, com.teltator.powerBattery.R.attr.startIconTintMode, com.teltator.powerBattery.R.attr.suffixText, com.teltator.powerBattery.R.attr.suffixTextAppearance, com.teltator.powerBattery.R.attr.suffixTextColor};
        TEXT_INPUT_ATTRS = iArr;
        iArr = new int[]{android.R.attr.textAppearance, com.teltator.powerBattery.R.attr.enforceMaterialTheme, com.teltator.powerBattery.R.attr.enforceTextAppearance};
        THEME_ENFORCE_ATTRS = iArr;
    }

    // Builds a preloading app-open loader when the flags allow it, otherwise an empty loader.
    public static AdLoader createAppOpenAd(Context context, AdRequestInfo adRequest, AdLoaderFactory factory) {
        // The flag chooses how app info is read. When it is set, the getter on the settings object
        // is used directly. Otherwise the appInfo field is read while holding the settings lock.
        // The flag value is unboxed, so a null stored value would throw NullPointerException.
        Flag directReadFlag = Flags.READ_APP_INFO_DIRECTLY;
        u3.ClientSettings settings = u3.ClientSettings.INSTANCE;
        AppInfo appInfo;
        if ((Boolean) settings.flagValues.get(directReadFlag)) {
            appInfo = t3.AdServices.INSTANCE.settingsHolder.getSettings().getAppInfo();
        } else {
            w3.AppSettings appSettings = t3.AdServices.INSTANCE.settingsHolder.getSettings();
            // Reading under appSettings.lock makes this read see a value written by other code
            // that holds the same lock.
            synchronized (appSettings.lock) {
                appInfo = appSettings.appInfo;
            }
        }
        // This int acts as a boolean: 1 only when app info exists and is enabled, and 0 when it is
        // null or disabled.
        int appInfoEnabled = 0;
        if (appInfo != null && appInfo.enabled) {
            appInfoEnabled = 1;
        }
        IntegerFlag preloadSizeFlag = Flags.APP_OPEN_PRELOAD_SIZE;
        // Preloading happens only when the configured preload size is positive. A size of zero or
        // below falls through to the empty loader at the end.
        if (((Integer) settings.flagValues.get(preloadSizeFlag)).intValue() > 0) {
            Flag requiresAppInfoFlag = Flags.APP_OPEN_PRELOAD_REQUIRES_APP_INFO;
            // Preloading continues when app info is not required, or when it is required and
            // enabled. For example, with size 2, the require flag set and null app info,
            // appInfoEnabled is 0, the test fails and an empty loader is returned.
            if (!(Boolean) settings.flagValues.get(requiresAppInfoFlag) || appInfoEnabled != 0) {
                // A fresh configuration holder is created for each call and handed to the factory
                // through the callback, so separate loaders do not share it.
                ConfigurationHolder configurationHolder = new ConfigurationHolder();
                AdLoaderBundle bundle = factory.create(AdFormat.AppOpen, context, adRequest, new ConfigurationCallback(3, configurationHolder));
                TaskExecutor executor;
                // Java evaluates arguments left to right, so executor is assigned in the second
                // argument before the fifth argument reads it. The loader task and the preloading
                // loader therefore share the same TaskExecutors.DEFAULT. The cast requires the
                // factory's loader to be a ConfiguredAdLoader, or it throws ClassCastException.
                return new PreloadingAdLoader(new DelegatingAdLoader(new EmptyAdLoader()), new LoaderTask(bundle.loader, executor = TaskExecutors.DEFAULT), bundle.callback, ((ConfiguredAdLoader) bundle.loader).configuration.preloadConfig, executor);
            }
        }
        // Any path that does not return a preloading loader ends here with an empty loader rather
        // than null.
        return new EmptyAdLoader();
    }

    // Compares two strings, ignoring case for ASCII letters only.
    public static boolean equalsIgnoreCaseAscii(String str, CharSequence charSequence) {
        // The length is read before the identity test, so a null str throws even when both
        // arguments are null. The identity test is a shortcut for the same object, and unequal
        // lengths return false before any character is compared.
        int length = str.length();
        if (str == charSequence) {
            return true;
        }
        if (length != charSequence.length()) {
            return false;
        }
        int i = 0;
        while (i < length) {
            char charAt = str.charAt(i);
            char charAt2 = charSequence.charAt(i);
            // Folding only runs when the characters differ, so equal characters of any kind, ASCII
            // or not, pass directly.
            if (charAt != charAt2) {
                // OR with 32 sets bit 5, which maps 'A' to 'Z' onto 'a' to 'z'. Subtracting 97
                // then gives 0 to 25 for letters. Anything below 97 wraps around as a char into a
                // large value. For example, 'Q' (81) becomes 113, minus 97 gives 16, and 'q' also
                // gives 16, so the pair matches. '@' (64) becomes 96, minus 97 wraps to 65535.
                char c = (char) ((charAt | 32) - 97);
                if (c >= '\u001a' || ((char) ((charAt2 | 32) - 97)) != c) {
                    return false;
                }
            }
            i++;
        }
        return true;
    }

    @Override
    public final Object getValue() {
        // The value comes entirely from FlagSupplier.INSTANCE: get() and then value(). The local
        // list above it plays no part in the result.
        List entries = FlagDefaults.ENTRIES;
        return FlagSupplier.INSTANCE.get().value();
    }

    // Lower-cases ASCII letters only; returns the same instance when nothing changes.
    public static String toLowerAscii(String str) {
        // Scans until the first uppercase ASCII letter and copies the string only at that point.
        // The inner loop resumes from the same index, because earlier characters are already known
        // not to be uppercase. With no uppercase letter, the original instance is returned, so
        // identity shows whether anything changed.
        int length = str.length();
        int i = 0;
        while (i < length) {
            char charAt = str.charAt(i);
            if ('A' <= charAt && charAt <= 'Z') {
                char[] toCharArray = str.toCharArray();
                while (i < length) {
                    char c = toCharArray[i];
                    if ('A' <= c && c <= 'Z') {
                        // XOR with 32 clears bit 5 for 'A' to 'Z', so 'C' (67) becomes 'c' (99).
                        // For example, "abC1" is copied at index 2 and becomes "abc1". Characters
                        // outside 'A' to 'Z', including non-ASCII ones, are left as they are.
                        toCharArray[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                return String.valueOf(toCharArray);
            }
            i++;
        }
        return str;
    }

    // Upper-cases ASCII letters only; returns the same instance when nothing changes.
    public static String toUpperAscii(String str) {
        // Mirrors toLowerAscii. Copying starts at the first lowercase ASCII letter, and the same
        // instance is returned when there is none.
        int length = str.length();
        int i = 0;
        while (i < length) {
            char charAt = str.charAt(i);
            if ('a' <= charAt && charAt <= 'z') {
                char[] toCharArray = str.toCharArray();
                while (i < length) {
                    char c = toCharArray[i];
                    if ('a' <= c && c <= 'z') {
                        // XOR with 32 sets bit 5 back, so 'z' (122) becomes 'Z' (90). For example,
                        // "a-b" becomes "A-B", and the '-' is untouched because it fails the range
                        // test.
                        toCharArray[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                return String.valueOf(toCharArray);
            }
            i++;
        }
        return str;
    }

    /**
     * The object must be a v3.OverlayHandle, or the cast throws ClassCastException before release
     * is called. Any other cleanup is left to release().
     */
    @Override
    public final void destroy(Object obj) {
        ((v3.OverlayHandle) obj).release();
    }

    /**
     * The uri and map arguments play no part in the result. Every call returns the output of
     * createExtractors, whatever the source.
     */
    @Override
    public final Extractor[] getExtractors(Uri uri, Map map) {
        int i = ExtractorConstants.DEFAULT_FLAGS;
        return createExtractors();
    }

    /**
     * Each call builds a new array with new extractor instances, container first and then stream.
     * Callers never share extractor state between calls, and the array may be modified without
     * affecting later results.
     */
    public Extractor[] createExtractors() {
        int i = MediaConstants.API_LEVEL;
        return new Extractor[]{new v4.ContainerExtractor(), new v4.StreamExtractor()};
    }

    /**
     * Events delivered to this listener are ignored, and nothing is recorded or forwarded.
     */
    @Override
    public final void onEvent(c4.Event event) {
    }
}
