/*
 * Describes one navigation target that starts an Android activity: callers build it from a
 * navigation item, a list of activity classes and an integer type, then optionally set flags, a
 * request code and a key provider, and finally call prepare to start it. buildIntent targets the
 * first class in the list. Two launchers compare equal whenever their navigation items are equal.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDestination;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationItem;

public class ActivityLauncher implements NavigationDestination {
    private final NavigationItem destination;
    private final List<Class<? extends Activity>> activities;
    private final int type;
    /**
     * Null means a plain startActivity call; any value switches prepare to startActivityForResult
     * with this code.
     */
    private Integer requestCode;
    private NavigationDestination.Section extrasProvider;
    private int flags = 0;
    private boolean singleTop = false;

    public ActivityLauncher(final NavigationItem destination, final List<Class<? extends Activity>> activities, final int type) {
        this.destination = destination;
        this.activities = activities;
        this.type = type;
    }

    @Override
    public NavigationItem getNavigationItem() {
        return destination;
    }

    public void addFlags(final int flags) {
        // Flags accumulate by bitwise OR, so repeated calls add bits and never clear earlier ones.
        this.flags = this.flags | flags;
    }

    @Override
    public void prepare(final Context context) {
        // When a request code is set, the context must be an Activity, or the cast throws
        // ClassCastException.
        if (requestCode != null) {
            ((Activity) context).startActivityForResult(buildIntent(context), requestCode);
        } else {
            context.startActivity(buildIntent(context));
        }
    }

    public void setRequestCode(final Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setExtrasProvider(final NavigationDestination.Section extrasProvider) {
        this.extrasProvider = extrasProvider;
    }

    public void setSingleTop(boolean singleTop) {
        this.singleTop = singleTop;
    }

    @Override
    public int getFlags() {
        return type;
    }

    public Intent buildIntent(final Context context) {
        // The list must hold at least one class, since an empty list makes get(0) throw.
        final Intent intent = new Intent(context, activities.get(0));
        intent.addFlags(flags);
        // The extra is written even without a provider, in which case "source" holds null.
        intent.putExtra("source", extrasProvider != null ? extrasProvider.getKey() : null);
        return intent;
    }

    public List<Class<? extends Activity>> getActivities() {
        return activities;
    }

    public boolean isSingleTop() {
        return singleTop;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ActivityLauncher))
            return false;

        return destination.equals(((ActivityLauncher)o).destination);
    }
}
