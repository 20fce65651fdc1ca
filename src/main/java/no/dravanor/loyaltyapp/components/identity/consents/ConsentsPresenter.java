/*
 * Loads the member schema and the member's consents from EditorStore off the main thread and hands
 * them to ConsentsView, or calls showGuest when there is no session. Saving goes through
 * ProfileEditor, which reports the outcome as events on the bus instead of returning it. The
 * presenter registers on the bus in attachView and unregisters in detachView, so the two
 * @Subscribe handlers run only while a view is attached.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the logged-in member's consents and saves a change of them through ProfileEditor, whose
 * outcome it hears while a view is attached.
 */
public class ConsentsPresenter extends BasePresenter<ConsentsView> {
    private final EventBus eventBus;
    private final ProfileEditor profileEditor;
    private final Authenticator authenticator;
    private final EditorStore store;
    private final Analytics analytics;

    public ConsentsPresenter(EventBus eventBus, ProfileEditor profileEditor, Authenticator authenticator, AuthInterceptor labels,
                             EditorStore store, ConsentRepository consentRepository, Analytics analytics) {
        this.eventBus = eventBus;
        this.profileEditor = profileEditor;
        this.authenticator = authenticator;
        this.store = store;
        this.analytics = analytics;
    }

    @Override
    public void attachView(ConsentsView view) {
        // The view is attached before registering, so an event delivered right away finds a view.
        super.attachView(view);
        eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregistered before the view is dropped, so no event can reach a detached presenter.
        eventBus.unregister(this);
        super.detachView(retainInstance);
    }

    public void load() {
        analytics.trackScreenView();
        // With no session there is no member to show; load returns here without touching the
        // store.
        if (authenticator.getSession() == null) {
            getView().showGuest();
            return;
        }
        // The store is read on the io scheduler and the result handled on the main thread; if the
        // view detached in between, the result or error is dropped.
        store.load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    if (isViewAttached()) {
                        // Null consents become an empty map, so showConsents always gets an
                        // object.
                        getView().showConsents(profile.memberSchema, profile.user.consents != null ? profile.user.consents
                                : new UserConsentsRRO(new HashMap<String, Object>()));
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                });
    }

    public void save(HashMap<String, Object> consents) {
        // No result comes back here; it arrives later as ConsentsSavedEvent or ErrorEvent.
        profileEditor.updateConsents(consents);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEditor.ConsentsSavedEvent event) {
        // getView() is not checked, because the bus delivers only between attachView and
        // detachView.
        getView().showSaved();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEditor.ErrorEvent event) {
        getView().showError(event.error);
    }
}
