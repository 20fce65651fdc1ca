package no.dravanor.loyaltyapp.components.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

/**
 * Told by its activity about new intents and about finish(). An activity that the drawer brought
 * back with FLAG_ACTIVITY_REORDER_TO_FRONT and then finishes can leave its task in the
 * background, so the task is moved to the front again (needs the REORDER_TASKS permission).
 */
public class ActivityHelper {
    private final Activity activity;
    private boolean reorderedToFront;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onNewIntent(Intent intent) {
        reorderedToFront = (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
    }

    public void onFinish() {
        if (reorderedToFront && !activity.isTaskRoot()) {
            ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            manager.moveTaskToFront(activity.getTaskId(), 0);
        }
    }
}
