/*
 * Builds its registration presenter by hand from the app's dependency graph and runs a two-stage
 * screen on it: first the member-schema form, then a code field. The presenter is attached in
 * onStart and detached in onStop, and it answers through the RegistrationView methods. Which
 * action the single submit button takes depends on two fields: form (null until the schema form
 * arrives) and codeSent (set once the code has gone out). When login succeeds, the session goes to
 * the config's post-authentication operation and the activity finishes.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.ConsentsBinder;
import no.dravanor.loyaltyapp.components.identity.FieldErrorView;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.PersonalDetailsProvider;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityDependencies;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityLoginFactory;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.factories.DynamicProfileControllerFactory;
import no.dravanor.loyaltyapp.components.identity.factories.DynamicProfileManagerFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityInfoFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityProviders;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityServiceFactory;
import no.dravanor.loyaltyapp.components.identity.factories.LoginStringsFactory;
import no.dravanor.loyaltyapp.components.identity.factories.RegistrationFactory;
import no.dravanor.loyaltyapp.components.identity.factories.RegistrationManagerFactory;
import no.dravanor.loyaltyapp.components.identity.factories.UiModule;
import no.dravanor.loyaltyapp.components.identity.factories.ViewFactory;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileConsentsUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileSettings;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationInput;
import no.dravanor.loyaltyapp.components.identity.util.IdentityHelper;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;

/**
 * Registration of a new member with the login (extra "login", see
 * RegistrationNavigatorFactory.DEFAULT) nobody had: the form of the member schema, then the login
 * code sent to the login. The presenter is made by the config's login type
 * (RegistrationManagerFactory).
 */
public class RegistrationActivity extends AppCompatActivity implements RegistrationView {
    /**
     * Read in onStart and submit. If the extra is absent, the login field is prefilled with null.
     */
    private static final String EXTRA_LOGIN = "login";

    /**
     * Created anew in each onCreate, so a recreated activity starts over: the form is null and
     * codeSent is false.
     */
    private RegistrationPresenter presenter;
    private IdentityConfig config;
    private ErrorMessageResolver errorMessageResolver;
    private ConsentsAcceptancePresenter acceptance;
    private TextView message;
    private ViewGroup fields;
    private EditText code;
    private View progress;
    private Button submit;
    /**
     * Kept from showForm only so showErrors can turn backend errors into messages against this
     * schema.
     */
    private MemberSchemaRRO schema;
    /**
     * Null until showForm. While it is null, onStart and the submit button fetch the schema again.
     */
    private PersonalDetailsProvider<ProfilePersonalDetails> form;
    /**
     * Once true it is never reset, and from then on submit sends the typed code instead of the
     * form.
     */
    private boolean codeSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final IdentityDependencies dependencies = AppComponentProvider.create(getApplication());
        // Calls identityConfig again on every get, instead of holding one config instance.
        final Provider<IdentityConfig> configProvider = dependencies::identityConfig;
        final ApiServiceHolder schemas = ApiServiceHolder.create(dependencies.identityConfig());
        IdentityProviders module = new IdentityProviders();
        // The same forms provider goes into the presenter factory below, and its login factory is
        // given this activity.
        Provider<DynamicProfileManager> forms = DynamicProfileManagerFactory.create(module,
                ActivityLoginFactory.create(module, () -> this, configProvider),
                DynamicProfileControllerFactory.create(module, () -> schemas, IdentityInfoFactory.create(module), configProvider),
                configProvider);
        // The get at the end builds the presenter immediately, with a new RegistrationInput and
        // RegistrationFlow over the shared schema holder.
        presenter = RegistrationManagerFactory.create(module,
                () -> new RegistrationInput(dependencies.loginView(), new ProfileConsentsUpdater(getApplicationContext())),
                () -> new RegistrationFlow(schemas, dependencies.identityApi()),
                RegistrationFactory.create(module, configProvider), dependencies::eventBus, dependencies::enqueuedMagicLinkStorage,
                dependencies::analytics, IdentityServiceFactory.create(module), forms, dependencies::editorStore, IdentityHelper::new,
                () -> new ProfileSettings(configProvider.get()), configProvider).get();
        config = configProvider.get();
        errorMessageResolver = ViewFactory.create(new ActivityModule(this), configProvider, () -> this).get();
        acceptance = LoginStringsFactory.create(new UiModule(), () -> this).get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setTitle(R.string.identity_registration_title);
        message = findViewById(R.id.registration_message);
        fields = findViewById(R.id.registration_fields);
        code = findViewById(R.id.registration_code);
        progress = findViewById(R.id.registration_progress);
        submit = findViewById(R.id.registration_submit);
        // Every tap goes through submit, which picks the action from codeSent and form.
        submit.setOnClickListener(v -> submit());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching registers the presenter on the EventBus, so from here on it hears login
        // events.
        presenter.attachView(this);
        // After a stop and start with the form already built, the form and its entries stay as
        // they were. Only a missing form (first start, or a failed schema load) triggers a new
        // fetch.
        if (form == null) {
            presenter.start(getIntent().getStringExtra(EXTRA_LOGIN));
        }
    }

    @Override
    protected void onStop() {
        // The presenter unregisters from the EventBus here, so login events posted while the
        // activity is stopped are not heard.
        presenter.detachView(false);
        super.onStop();
    }

    private void submit() {
        // Clears the last general message, so only this attempt's outcome is shown.
        message.setText(null);
        // Once the code has been sent, the button submits the typed code; the presenter trims it.
        if (codeSent) {
            presenter.verify(code.getText().toString());
            return;
        }
        // The schema never arrived, for example because loading failed, so the button retries
        // loading it.
        if (form == null) {
            presenter.start(getIntent().getStringExtra(EXTRA_LOGIN));
            return;
        }
        ConsentsBinder binder = form.getBinder();
        // Old errors are cleared first, so fields the member has since fixed drop their messages.
        // The form is sent only if local validation passes; otherwise the binder shows the errors
        // itself.
        binder.clearErrors();
        binder.validate();
        if (binder.isValid()) {
            presenter.register(form.map(binder));
        }
    }

    @Override
    public void showForm(MemberSchemaRRO schema, PersonalDetailsProvider<ProfilePersonalDetails> form, ProfilePersonalDetails values) {
        this.schema = schema;
        this.form = form;
        // The binder lays the form out in the fields container, gets the values (the prefilled
        // login), and is tied to the submit button before it is attached.
        ConsentsBinder binder = acceptance.createBinder(fields, form);
        form.write(binder, values);
        acceptance.bind(binder, submit);
        binder.attach(getFragmentManager());
    }

    @Override
    public void show() {
        // Undoes showProgress and makes the form visible again for corrections.
        fields.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        submit.setEnabled(true);
    }

    @Override
    public void showProgress() {
        // Leaves the form visible but disables the button, so the same request cannot be sent
        // twice.
        progress.setVisibility(View.VISIBLE);
        submit.setEnabled(false);
    }

    @Override
    public void showErrors(List<ProfileError> errors) {
        // Backend rejections end the progress state, so the button works again.
        show();
        for (ProfileError error : errors) {
            String text = new ValidationErrorMapper().toMessage(getResources(), error, schema);
            // Errors for properties that have a field appear under that field. Each error without
            // one overwrites the message, so only the last of those stays visible.
            FieldErrorView field = form.getBinder().getField(error.property);
            if (field != null) {
                field.setErrorMessage(text);
                field.showError();
            } else {
                message.setText(text);
            }
        }
    }

    @Override
    public void showError(Throwable error) {
        // Leaves the visibility of the form and code field as it was, so the member can retry
        // whichever stage failed.
        progress.setVisibility(View.GONE);
        submit.setEnabled(true);
        message.setText(errorMessageResolver.toMessage(error));
    }

    @Override
    public void showCodeSent(String login) {
        // From here on the button verifies a code and no longer sends the form.
        codeSent = true;
        fields.setVisibility(View.GONE);
        code.setVisibility(View.VISIBLE);
        code.requestFocus();
        submit.setText(R.string.identity_login_button);
        // The login is put into the message, so the member sees where the code went.
        message.setText(getString(R.string.identity_login_code_sent, login));
        progress.setVisibility(View.GONE);
        submit.setEnabled(true);
    }

    /**
     * The app hears of the new session, and the registration ends.
     */
    @Override
    public void onRegistered(AuthToken session) {
        // The app hears of the new session before the screen closes.
        config.getPostAuthenticationOperation().onSessionChanged(session);
        finish();
    }
}
