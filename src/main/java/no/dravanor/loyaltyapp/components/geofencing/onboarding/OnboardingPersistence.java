/*
 * Stores whether the user has seen geofencing onboarding as one boolean in private
 * SharedPreferences. markSeen sets it, getHasSeen reads it with false as the default, and reset
 * clears the preferences file.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

public final class OnboardingPersistence {
    private final Context context;
    private final String prefsName;
    private final String seenKey;

    public OnboardingPersistence(Context context) {
        this.context = context;
        prefsName = "no.dravanor.loyaltyapp.components.geofencing.onboarding";
        seenKey = "user_seen_onboarding";
    }

    private final SharedPreferences preferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public final void markSeen() {
        preferences().edit().putBoolean(seenKey, true).apply();
    }

    public final boolean getHasSeen() {
        return preferences().getBoolean(seenKey, false);
    }

    public final void reset() {
        // clear removes every key in this preferences file, not only the seen flag.
        preferences().edit().clear().apply();
    }
}
