/*
 * Loads the schema and the member together, picks the schema property whose name matches and
 * passes it to the view with the validator's verdict on editing. Save outcomes arrive from
 * EditorController through the EventBus. They reach the view only while the presenter is
 * registered, and attachView and detachView control that.
 */
package no.dravanor.loyaltyapp.components.identity.editor;

import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one property of the logged-in member for editing, and what became of saving it
 * (EditorController's events, heard while a view is attached).
 */
public class IdentityEditorPresenter extends BasePresenter<EditorView> {
    private final EditorStore store;
    private final EditorValidator validator;
    private final EventBus eventBus;

    public IdentityEditorPresenter(EditorStore store, EditorValidator validator, EventBus eventBus) {
        this.store = store;
        this.validator = validator;
        this.eventBus = eventBus;
    }

    @Override
    public void attachView(EditorView view) {
        super.attachView(view);
        // Registration follows attachment and unregistration comes before detachment. The event
        // handlers, which do not check isViewAttached, therefore run only while a view is set.
        eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        eventBus.unregister(this);
        super.detachView(retainInstance);
    }

    public void load(final String name) {
        store.load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    // Every property with the matching name is shown, and if none matches the view
                    // gets no call at all.
                    for (MemberSchemaRRO.Property property : profile.memberSchema.properties) {
                        if (property.name.equals(name) && isViewAttached()) {
                            getView().showProperty(profile, property, validator.canEdit(property));
                        }
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                });
    }

    /**
     * MAIN mode delivers the event on the UI thread, whatever thread the repository callback
     * posted it from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditorController.SavedEvent event) {
        getView().onSaved();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditorController.FailedEvent event) {
        getView().showErrors(event.errors);
    }
}
