/*
 * Shows the member's details on a form and saves edits through an EditorStore. load() first serves
 * the profile held in ProfileCache and reaches the store only when nothing is cached. createForm()
 * and toDetails() turn a loaded profile into a form built from its member schema and into the
 * values that fill it. save() sends the changed properties and routes each outcome of the update
 * callback to one View call. On success it also merges the changes into the cached profile, so the
 * next load() shows them without a fetch.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.PersonalDetailsProvider;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import no.dravanor.loyaltyapp.components.identity.profile.data.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Drives the member's details form (ProfileFragment): loads the schema and the member, builds the
 * form of the schema's properties, and saves what the member changed. Answers come on the main
 * thread.
 */
public class ProfileScreen {
    private final EditorStore store;
    private final ProfileData data;
    private final Analytics analytics;
    private final ValidationErrorMapper errorMapper;
    private final DynamicProfileManager dynamicProfileManager;
    private final ProfileCache cache;

    public ProfileScreen(EditorStore store, ProfileData data, Analytics analytics, ValidationErrorMapper errorMapper,
            DynamicProfileManager dynamicProfileManager, ProfileCache cache) {
        this.store = store;
        this.data = data;
        this.analytics = analytics;
        this.errorMapper = errorMapper;
        this.dynamicProfileManager = dynamicProfileManager;
        this.cache = cache;
    }

    public String getHeaderText() {
        return data.getHeaderText();
    }

    public void load(final View view) {
        // The screen view is tracked on every load, including loads served from the cache.
        analytics.trackScreenView();
        // A cached profile short-circuits the store, so after one successful load or save every
        // later load shows the cached copy.
        if (cache.get() != null) {
            view.showDetails(cache.get());
            return;
        }
        // Only the delivery is moved to the main thread here; this method sets no thread for the
        // work of store.load().
        store.load()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    // The result is cached before it is shown, so a load that follows the display
                    // is served from the cache.
                    cache.put(profile);
                    view.showDetails(profile);
                }, view::showError);
    }

    /**
     * The form of the schema's properties; the member's values are written into it once bound.
     */
    public PersonalDetailsProvider<ProfilePersonalDetails> createForm(ProfileData2 profile) {
        // The manager is initialised on every call, before the provider is built from the schema's
        // properties.
        dynamicProfileManager.init();
        return dynamicProfileManager.createProvider(MemberSchemaRRO.byName(profile.memberSchema.properties), false);
    }

    public ProfilePersonalDetails toDetails(ProfileData2 profile) {
        // The member's stored properties are paired with a new empty map as the second argument.
        return new ProfilePersonalDetails(profile.user.profile.properties, new HashMap<String, Object>());
    }

    public void save(final ProfilePersonalDetails details, final Resources resources, final View view) {
        store.update(details.properties, new ProfileRepository.Callback() {
            @Override
            public void onSuccess() {
                // After a successful save, the saved properties overwrite the same keys in the
                // cached profile. For example, saving {"city": "Bergen"} replaces only "city" and
                // leaves the other cached properties as they were. Without a cached profile, only
                // the view is told.
                ProfileData2 profile = cache.get();
                if (profile != null) {
                    profile.user.profile.properties.putAll(details.properties);
                }
                view.showSaved();
            }

            @Override
            public void onValidationError(Set<ProfileError> errors) {
                Map<String, String> messages = new HashMap<>();
                // Each backend error becomes one message keyed by its property name, worded by
                // errorMapper with the cached member schema. When two errors name the same
                // property, the later one in iteration order replaces the earlier.
                for (ProfileError error : errors) {
                    messages.put(error.property, errorMapper.toMessage(resources, error, cache.get().memberSchema));
                }
                view.showFieldErrors(messages);
            }

            @Override
            public void onError() {
                view.showError(new IllegalStateException(resources.getString(no.dravanor.loyaltyapp.components.identity.R.string.identity_profile_update_error)));
            }

            @Override
            public void onDuplicateMsisdn() {
                // A 409 is turned into a field error on "msisdn" with code "duplicate" and then
                // passes through the validation path, so the phone number field shows the message.
                ProfileError duplicate = new ProfileError();
                duplicate.property = "msisdn";
                duplicate.code = "duplicate";
                onValidationError(java.util.Collections.singleton(duplicate));
            }

            @Override
            public void onLogout() {
                view.showSessionExpired();
            }
        });
    }

    /**
     * The details form as ProfileScreen drives it.
     */
    public interface View {
        void showDetails(ProfileData2 profile);

        void showSaved();

        void showFieldErrors(Map<String, String> messages);

        void showSessionExpired();

        void showError(Throwable error);
    }
}
