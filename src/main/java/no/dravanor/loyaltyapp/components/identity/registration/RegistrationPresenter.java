/*
 * A template for registering a new member. Subclasses supply the login property, how its value
 * becomes a login, and an optional hook for when the code has been sent. start loads the schema
 * off the main thread, merges properties and consents into one form, prefills the login and hands
 * the view to the callback. register adds the stored interests and sends the form; on success it
 * keeps the login and consents and asks for a code. LoginInteractor's events, heard only between
 * attachView and detachView, then drive the steps that follow: the code screen, the applied
 * consents and the session.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationInput;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers a new member with the login (phone number or e-mail address) nobody had: shows the
 * form of the member schema with the login filled in, sends it, has a login code sent to the login
 * and logs in with the code. Interests picked on a page of their own (InterestsSelectedEvent) go
 * with the form. Events are heard while a view is attached.
 */
public abstract class RegistrationPresenter extends BasePresenter<RegistrationView> {
    private final RegistrationInput input;
    private final RegistrationFlow flow;
    private final RegistrationCallback callback;
    private final EventBus eventBus;
    private final Analytics analytics;
    private final ValidationErrorMapper errorMapper;
    private final DynamicProfileManager forms;
    /**
     * Keyed by property name, so a later selection for the same name replaces the earlier one. Its
     * entries are added to every form sent.
     */
    private final HashMap<String, Object> interests = new HashMap<>();
    /**
     * Set only when a registration succeeds. verify and LoggedInEvent rely on these two fields.
     */
    private String login;
    private HashMap<String, Object> consents;

    protected RegistrationPresenter(RegistrationInput input, RegistrationFlow flow, RegistrationCallback callback, EventBus eventBus,
                                    Analytics analytics, ValidationErrorMapper errorMapper, DynamicProfileManager forms) {
        this.input = input;
        this.flow = flow;
        this.callback = callback;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.errorMapper = errorMapper;
        this.forms = forms;
    }

    /**
     * The property that holds the login.
     */
    protected abstract String loginProperty();

    /**
     * The login of what the member's login property holds.
     */
    protected abstract String toLogin(String value);

    /**
     * The login code went to the login.
     */
    protected void onCodeSent(String login) {
    }

    @Override
    public void attachView(RegistrationView view) {
        super.attachView(view);
        // The view is attached before the subscription starts, so events find a view to update.
        eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        eventBus.unregister(this);
        super.detachView(retainInstance);
    }

    public void start(final String login) {
        analytics.trackScreenView();
        // The forms manager is initialised before createProvider is called in the schema callback.
        forms.init();
        flow.memberSchema()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(schema -> {
                    // The view may have been detached while the schema was loading; the result is
                    // then dropped.
                    if (getView() == null) {
                        return;
                    }
                    LinkedHashMap<String, MemberSchemaRRO.Property> fields = MemberSchemaRRO.byName(schema.properties);
                    // Consents join the properties in one map. A consent with the same name as a
                    // property replaces that property's value but keeps its position in the
                    // LinkedHashMap.
                    fields.putAll(MemberSchemaRRO.byName(schema.consents));
                    HashMap<String, Object> values = new HashMap<>();
                    // Only the login is prefilled; all consents start out empty.
                    values.put(loginProperty(), login);
                    getView().showForm(schema, forms.createProvider(fields, false), new ProfilePersonalDetails(values, new HashMap<String, Object>()));
                    // The callback gets the view only after the form is on screen.
                    callback.onRegistrationView(getView());
                }, error -> {
                    if (getView() != null) {
                        getView().showError(error);
                    }
                });
    }

    public void register(ProfilePersonalDetails details) {
        getView().showProgress();
        // Changes the form's own map: an interest key overwrites a form value with the same name.
        details.properties.putAll(interests);
        flow.register(details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(member -> {
                    login = toLogin(String.valueOf(details.properties.get(loginProperty())));
                    consents = details.consents;
                    // The outcome arrives later, as a LoginInteractor event.
                    input.requestLogin(login);
                }, error -> {
                    if (getView() == null) {
                        return;
                    }
                    List<ProfileError> errors = errorMapper.toErrors(error);
                    // Errors that map onto properties (the rejected fields) go to their fields.
                    // Any other failure is shown as one general error.
                    if (errors.isEmpty()) {
                        getView().showError(error);
                    } else {
                        getView().showErrors(errors);
                    }
                });
    }

    public void verify(String code) {
        getView().showProgress();
        // The stored login from register is used, and stray spaces around the typed code are
        // removed.
        input.login(login, code.trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationControllerImpl.InterestsSelectedEvent event) {
        List<Object> ids = new ArrayList<>();
        for (InterestEntry entry : event.selection) {
            // The whole list of values replaces any earlier one for this property.
            ids.add(entry.toValue());
        }
        interests.put(event.name, ids);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginInteractor.MagicLinkSentEvent event) {
        // The subclass hook runs before the view changes, using the login from the event.
        onCodeSent(event.getEmail());
        getView().showCodeSent(event.getEmail());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginInteractor.LoggedInEvent event) {
        // Consents are applied before the view hears of the session, because the activity finishes
        // in onRegistered.
        input.applyConsents(consents);
        getView().onRegistered(event.getSession());
    }

    /**
     * The code is wrong: the view gets a Throwable with no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginInteractor.LoginFailedEvent event) {
        getView().showError(new Throwable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginInteractor.LoginErrorEvent event) {
        getView().showError(event.getThrowable());
    }
}
