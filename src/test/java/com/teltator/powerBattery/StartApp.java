/*
 * Resolves the launcher through the package manager rather than naming a class, and starts it with
 * Robolectric after a sticky broadcast built by AppScreen.battery. The main looper settles before
 * the screen is read. printTexts then walks the decor view, the pager's page and the matching
 * bottom-navigation title are printed, and the same view is drawn into a bitmap under native
 * graphics mode.
 */
package com.teltator.powerBattery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the manifest's launcher in Robolectric, prints what its
 * screen shows and, where Robolectric can draw here, writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric has no battery: the system's sticky battery broadcast stands in for one.
        context.sendStickyBroadcast(AppScreen.battery(80, BatteryManager.BATTERY_STATUS_CHARGING));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work posted during setup so that the views show their first state before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getName() + "; the screen shows:");
        printTexts(screen);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_nav_bar);
        System.out.println("Selected page: " + pager.getCurrentItem() + " ("
                + navigation.getMenu().findItem(navigation.getSelectedItemId()).getTitle() + ")");
        // Only failures of the drawing are caught: a RuntimeException, such as a bitmap of zero
        // width or height, or a LinkageError when native graphics can't load. Failing to open
        // target/screen.png is an IOException and still fails the command.
        try (OutputStream png = new FileOutputStream("target/screen.png")) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            System.out.println("Screen drawn to target/screen.png");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("Robolectric cannot draw here: " + e);
        }
    }

    /**
     * Walks depth first in child order. A TextView is printed only if it and its ancestors are
     * visible, part of it lies on screen and its text is not empty. A group that isn't shown is
     * not entered, since none of its children can be shown either.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
