/*
 * Runs the login screen in two stages kept in loginCache. While the cache holds no login, the
 * primary button sends the typed phone number or e-mail address to LoginPresenter.login; once
 * showCodeSent stores the login, the same button calls verify with the typed code. The presenter
 * reports back through the View methods below and is attached only between onStart and onStop. On
 * success the session goes to the config, the next screen opens and IdentityActivityFlow is told.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityActivityFlow;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;
import no.dravanor.loyaltyapp.components.identity.LoginMode;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryResource;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

/**
 * Log in with a one-time code: the member types a phone number (or, in LoginMode.Email, an e-mail
 * address), gets the code by SMS (or e-mail) and types it. Without a login the member may leave
 * when the config allows skipping; by phone number the member may ask for a login link by e-mail
 * instead.
 */
public class LoginActivity extends AppCompatActivity implements LoginPresenter.View {
    /**
     * Set by component.inject in onCreate and null until then.
     */
    LoginCache loginCache;
    IdentityRouter identityRouter;
    IdentityActivityFlow activityFlow;
    IdentityConfig identityConfig;
    ErrorMessageResolver errorMessageResolver;
    CountryCodeSpinnerAdapter countryCodeSpinnerAdapter;
    AuthStorage authStorage;

    private LoginPresenter presenter;
    private Spinner countryCodeSpinner;
    private EditText msisdnField;
    private EditText emailField;
    private EditText codeField;
    private TextView message;
    private Button primaryButton;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate, so the injected fields and
        // the presenter are set before the rest of the screen's code runs.
        IdentityComponent2 component = DaggerIdentityComponent.builder()
                .identityDependencies(AppComponentProvider.create(getApplication()))
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
        presenter = component.loginPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        countryCodeSpinner = findViewById(R.id.country_code_spinner);
        msisdnField = findViewById(R.id.msisdn);
        emailField = findViewById(R.id.email);
        codeField = findViewById(R.id.code);
        message = findViewById(R.id.message);
        primaryButton = findViewById(R.id.primary);
        loadingView = findViewById(R.id.loadingView);
        Button skipButton = findViewById(R.id.skip);
        Button magicLinkButton = findViewById(R.id.magic_link);

        // Any mode other than Msisdn is treated as e-mail: the e-mail field shows, and the country
        // code, phone field and link button are hidden.
        boolean byMsisdn = identityConfig.getLoginMode() == LoginMode.Msisdn;
        countryCodeSpinner.setVisibility(byMsisdn ? View.VISIBLE : View.GONE);
        msisdnField.setVisibility(byMsisdn ? View.VISIBLE : View.GONE);
        magicLinkButton.setVisibility(byMsisdn ? View.VISIBLE : View.GONE);
        emailField.setVisibility(byMsisdn ? View.GONE : View.VISIBLE);
        skipButton.setVisibility(identityConfig.getSkippingAuthenticationEnabled() ? View.VISIBLE : View.GONE);

        MsisdnParser msisdnParser = identityConfig.getMsisdnParser();
        // The spinner lists the parser's supported formats and starts at the adapter's index for
        // the default format.
        countryCodeSpinnerAdapter.updateSupportedFormats(msisdnParser.getSupportedFormats());
        countryCodeSpinnerAdapter.updateDefaultFormat(msisdnParser.getDefaultFormat());
        countryCodeSpinner.setAdapter(countryCodeSpinnerAdapter);
        countryCodeSpinner.setSelection(countryCodeSpinnerAdapter.selectedIndex());

        primaryButton.setOnClickListener(v -> {
            message.setText(null);
            // A login in the cache means a code has already gone out, so the press verifies the
            // typed code instead of asking for a new one.
            if (loginCache.getLogin() == null) {
                presenter.login(byMsisdn ? enteredMsisdn() : emailField.getText().toString());
            } else {
                presenter.verify(loginCache.getLogin(), codeField.getText().toString());
            }
        });
        // Skipping leaves with no next screen: the launcher opens only when this screen is the
        // task's root, and then the screen closes.
        skipButton.setOnClickListener(v -> {
            leave(null);
            finish();
        });
        magicLinkButton.setOnClickListener(v -> startActivity(new Intent(this, MagicLinkActivity.class)));
    }

    /**
     * "" for an empty field, so the presenter can tell empty input from a wrong number.
     */
    private String enteredMsisdn() {
        String number = msisdnField.getText().toString().trim();
        return number.isEmpty() ? "" : ((CountryResource) countryCodeSpinner.getSelectedItem()).getCountryCode() + number;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached before start and detached after stop, so the presenter reports only to a
        // started screen.
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    protected void onStop() {
        presenter.stop();
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void showProgress() {
        loadingView.setVisibility(View.VISIBLE);
        primaryButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        loadingView.setVisibility(View.GONE);
        primaryButton.setEnabled(true);
    }

    /**
     * A login no member has (a Throwable with no message before any code went out) opens the
     * config's registration for it instead.
     */
    @Override
    public void showError(Throwable error) {
        // The class must be exactly Throwable; any subclass shows the resolved message instead.
        // The registration screen receives the typed login, built the same way as for login.
        if (loginCache.getLogin() == null && error.getClass() == Throwable.class) {
            startActivity(identityConfig.getRegistrationNavigatorFactory().create(this,
                    identityConfig.getLoginMode() == LoginMode.Msisdn ? enteredMsisdn() : emailField.getText().toString().trim()));
            finish();
            return;
        }
        message.setText(errorMessageResolver.toMessage(error));
    }

    @Override
    public void showCodeSent(String login) {
        // Stored first, so the next primary press goes to verify; the entry fields are hidden and
        // the code field takes focus.
        loginCache.setLogin(login);
        countryCodeSpinner.setVisibility(View.GONE);
        msisdnField.setVisibility(View.GONE);
        emailField.setVisibility(View.GONE);
        codeField.setVisibility(View.VISIBLE);
        codeField.requestFocus();
        primaryButton.setText(R.string.identity_login_button);
        message.setText(getString(R.string.identity_login_code_sent, login));
    }

    /**
     * The app hears of the new session. Unless the app restarts, what the config's interceptor
     * names opens next; then the flow ends this screen.
     */
    @Override
    public void onLoggedIn(AuthToken session, boolean restart) {
        identityConfig.getPostAuthenticationOperation().onSessionChanged(session);
        // On restart no next screen is opened here; in either case the flow is told that the
        // member is authenticated.
        if (!restart) {
            // intercept(null) may return no intent; leave then opens the launcher only when this
            // screen is the task root.
            leave(authStorage.intercept(null));
        }
        activityFlow.onAuthenticated();
    }

    /**
     * Opens next, or the launcher when this screen is all that is left.
     */
    private void leave(Intent next) {
        if (next != null) {
            startActivity(next);
        } else if (isTaskRoot()) {
            identityRouter.navigateToLauncher();
        }
    }
}
