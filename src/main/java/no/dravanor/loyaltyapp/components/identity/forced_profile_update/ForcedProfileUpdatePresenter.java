/*
 * Loads the profile through EditorStore, builds page models from the member schema and the stored
 * values, and hands them to the host. From then on, event bus events posted by the pages drive it:
 * the continue event, ProfileUpdateEvent and a successful save each call next(), which moves the
 * page index one step and closes the screen after the last page. The pages list, the index and the
 * loading subscription are shared by these callbacks. Events arrive only between resume() and
 * pause().
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileData2;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks the member for what the profile lacks: after the intro, a page of the required properties
 * the member has no value for, a page of the optional ones, and the interests when none are
 * chosen. Each page saves on Next; an optional page can be skipped. After the last page, or when
 * nothing is missing, the check is marked done and the screen closes.
 */
public class ForcedProfileUpdatePresenter extends BasePresenter<ForcedProfileUpdateHost> {
    private static final String INTERESTS = "interests";

    private final EventBus eventBus;
    private final EditorStore store;
    private final Analytics analytics;
    private final ProfileUpdateChecker checker;
    private List<ProfileUpdatePageModel> pages;
    /**
     * Pager position: 0 is the intro page, so position k shows pages.get(k - 1).
     */
    private int page;
    private Subscription loading;

    public ForcedProfileUpdatePresenter(EventBus eventBus, EditorStore store, Analytics analytics, ProfileUpdateChecker checker) {
        this.eventBus = eventBus;
        this.store = store;
        this.analytics = analytics;
        this.checker = checker;
    }

    public void resume() {
        eventBus.register(this);
        // Loads once: a later resume after a finished load, or while one is still running, only
        // registers for events again. A failed load clears loading, so the next resume tries
        // again.
        if (pages == null && loading == null) {
            analytics.trackScreenView();
            load();
        }
    }

    public void pause() {
        eventBus.unregister(this);
    }

    public void retry() {
        load();
    }

    private void load() {
        getView().showLoading();
        loading = store.load()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPages, error -> {
                    loading = null;
                    if (isViewAttached()) {
                        getView().showUpdateError();
                    }
                });
    }

    private void showPages(ProfileData2 profile) {
        loading = null;
        Map<String, Object> values = profile.user.profile.properties;
        LinkedHashMap<String, MemberSchemaRRO.Property> required = new LinkedHashMap<>();
        LinkedHashMap<String, MemberSchemaRRO.Property> optional = new LinkedHashMap<>();
        for (MemberSchemaRRO.Property property : profile.memberSchema.properties) {
            Object value = values.get(property.name);
            // A property counts as missing when its stored value is null or its text is empty; for
            // example, a required property stored as "" lands on the required page. LinkedHashMap
            // keeps the schema order on the form.
            if (value == null || value.toString().isEmpty()) {
                (property.required ? required : optional).put(property.name, property);
            }
        }
        pages = new ArrayList<>();
        if (!required.isEmpty()) {
            pages.add(ProfileUpdatePageModel.fieldsPage(required, true));
        }
        if (!optional.isEmpty()) {
            pages.add(ProfileUpdatePageModel.fieldsPage(optional, false));
        }
        // Interests are asked for when the stored value is not a list (null included) or is an
        // empty list.
        if (!(values.get(INTERESTS) instanceof List) || ((List<?>) values.get(INTERESTS)).isEmpty()) {
            pages.add(ProfileUpdatePageModel.customPage(INTERESTS, new ArrayList<>(), false));
        }
        // With no view attached, the result is dropped and pages is reset, so the next resume
        // loads again.
        if (!isViewAttached()) {
            pages = null;
            return;
        }
        // Nothing is missing: the check is marked done at once and no page is shown.
        if (pages.isEmpty()) {
            finish();
            return;
        }
        page = 0;
        getView().setPages(pages);
        getView().hideLoading();
    }

    private void next() {
        // Worked example: two models give pager positions 0, 1 and 2; page goes from 0 to 1, then
        // from 1 to 2, and at 2, which equals pages.size(), the next call finishes.
        if (page < pages.size()) {
            page++;
            getView().goToPage(page);
        } else {
            finish();
        }
    }

    private void finish() {
        checker.markChecked();
        getView().finishWithSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FirstPageContinueEvent event) {
        next();
    }

    /**
     * The current page is done (skipped, or a custom page saved itself).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateEvent event) {
        next();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveProfileEvent event) {
        // Only the page's properties are sent. next() runs only after the store reports success,
        // so a failed save keeps the member on the same page.
        store.update(event.details.properties, new ProfileRepository.Callback() {
            @Override
            public void onSuccess() {
                if (isViewAttached()) {
                    next();
                }
            }

            @Override
            public void onValidationError(Set<ProfileError> errors) {
                if (!isViewAttached()) {
                    return;
                }
                for (ProfileError error : errors) {
                    // An error coded "required" gets the required-field message; any other code
                    // only marks the field.
                    if ("required".equals(error.code)) {
                        getView().showFieldErrorMessage(error.property, R.string.identity_profile_update_property_required);
                    } else {
                        getView().showFieldError(error.property);
                    }
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().showUpdateError();
                }
            }

            @Override
            public void onDuplicateMsisdn() {
                if (isViewAttached()) {
                    getView().showDuplicateMsisdnError();
                }
            }

            @Override
            public void onLogout() {
                // On logout the screen shows the error and closes through finishWithSuccess
                // without markChecked being called.
                if (isViewAttached()) {
                    getView().showUpdateError();
                    getView().finishWithSuccess();
                }
            }
        });
    }
}
