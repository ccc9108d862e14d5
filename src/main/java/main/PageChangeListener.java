/*
 * Keeps the bottom navigation in step with swipes. On each selected page it unchecks the item
 * recorded in MainActivity, checks the menu item at the same position and records it. Menu items
 * and pages must share positions; for example, swiping to page 2 checks item 2.
 */
package main;

import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.teltator.powerBattery.activities.MainActivity;

/** Checks the bottom navigation item of the page swiped to. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Menu menu = activity.getBottomNavBar().getMenu();
        // Before any page change is recorded, item 0 is the one shown as checked.
        if (activity.getSelectedMenuItem() != null) {
            activity.getSelectedMenuItem().setChecked(false);
        } else {
            menu.getItem(0).setChecked(false);
        }
        menu.getItem(position).setChecked(true);
        activity.setSelectedMenuItem(menu.getItem(position));
    }
}
