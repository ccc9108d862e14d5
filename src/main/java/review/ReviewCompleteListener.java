/*
 * A completion listener for the in-app review flow, holding the activity; its callback does
 * nothing, whether the task succeeded or failed.
 */
package review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.teltator.powerBattery.activities.MainActivity;

/**
 * The end of the in-app review flow. Play does not tell whether the user reviewed, so the app
 * simply goes on.
 */
public final class ReviewCompleteListener implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
