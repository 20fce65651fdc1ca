/*
 * Decides whether the profile should be checked again. It compares the current time with the time
 * stored by markChecked in private shared preferences, plus a day interval taken from the identity
 * config.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public class ProfileUpdateChecker {
	
	private Context context;
	private SessionProvider profileRepository;
	private IdentityConfig configProvider;
	
	public ProfileUpdateChecker(IdentityConfig configProvider,
                                Context context,
                                SessionProvider profileRepository) {
		this.configProvider = configProvider;
		this.context = context;
		this.profileRepository = profileRepository;
	}
	
	private long getLastCheckTime() {
		return getPreferences().getLong("time_from_last_check_update_profile", 0);
	}
	
	private SharedPreferences getPreferences() {
		return context.getSharedPreferences("no.dravanor.loyaltyapp.components.identity.check_profile_update", Context.MODE_PRIVATE);
	}
	
	public void markChecked() {
		getPreferences()
				.edit()
				.putLong("time_from_last_check_update_profile", System.currentTimeMillis())
				.apply();
	}
	
	public boolean shouldCheckProfile() {
		// Example: with an interval of 7 days (604,800,000 ms) and a last check at time T, this
		// returns true only when the current millis exceed T + 604,800,000. With no stored time, T
		// is 0.
		return System.currentTimeMillis() > getLastCheckTime() 
				+ TimeUnit.DAYS.toMillis(configProvider.getProfileUpdateNonRequiredFieldsDaysInterval());
	}
}
