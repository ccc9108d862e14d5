/*
 * Maps bottom navigation items to ViewPager positions: home 0, settings 1 and notification 2,
 * which must match the order of the pager's pages. The help item leaves the pager where it is and
 * hands the tapped item to MainActivity.startReviewFlow; any other item does nothing.
 */
package main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.powerBattery.R;
import com.teltator.powerBattery.activities.MainActivity;

/** Shows the page of the tapped bottom navigation item; "help" starts the review flow. */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.home) {
            activity.getViewPager().setCurrentItem(0);
        } else if (id == R.id.settings) {
            activity.getViewPager().setCurrentItem(1);
        } else if (id == R.id.notification) {
            activity.getViewPager().setCurrentItem(2);
        } else if (id == R.id.help) {
            activity.startReviewFlow(menuItem);
        }
        // Returning true shows the tapped item as selected.
        return true;
    }
}
