/*
 * Builds its own identity component and takes the magic-link presenter and step handler from it.
 * On first creation it hands the link's login and code to the presenter once. Between onStart and
 * onStop, the presenter hears the login outcome and the handler hears the LOGGED_IN step the
 * presenter posts, which moves the activity on and closes it. Failures show a fixed message.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;

/**
 * Opens a login link (the app link "lgn"): extra "otp" for a link sent by e-mail, or "msisdn" and
 * "token" for one sent by SMS. Once logged in, what the config's interceptor names opens, else the
 * app starts anew.
 */
public class LoginWithMagicLinkActivity extends AppCompatActivity implements MagicLinkView, MagicLinkHandler.Listener {
    IdentityRouter identityRouter;
    AuthStorage authStorage;

    private MagicLinkPresenter presenter;
    private MagicLinkHandler magicLinkHandler;
    private View progress;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and lookups happen before super.onCreate, so the fields are set before
        // anything the superclass restores can use them.
        IdentityComponent2 component = DaggerIdentityComponent.builder()
                .identityDependencies(AppComponentProvider.create(getApplication()))
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
        presenter = component.magicLinkPresenter();
        magicLinkHandler = component.magicLinkHandler();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_link);
        progress = findViewById(R.id.loadingView);
        message = findViewById(R.id.message);
        presenter.attachView(this);
        // Only on first creation, so a recreated activity does not send the one-time code again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // An e-mail link has no "msisdn" extra, so the login is null and the presenter falls
            // back to the stored address. "otp" wins over "token" when both are present.
            presenter.login(intent.getStringExtra("msisdn"),
                    intent.hasExtra("otp") ? intent.getStringExtra("otp") : intent.getStringExtra("token"));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
        magicLinkHandler.start(this);
    }

    @Override
    protected void onStop() {
        // Stopped in the reverse order of onStart.
        magicLinkHandler.stop();
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStep(int step) {
        if (step == MagicLinkEvent.LOGGED_IN) {
            // A non-null Intent from intercept is opened next, while null restarts the app through
            // the router. Either way this screen then finishes.
            Intent next = authStorage.intercept(null);
            if (next != null) {
                startActivity(next);
            } else {
                identityRouter.restart();
            }
            finish();
        }
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable th) {
        // The throwable is not used, so every failure shows the same text.
        message.setText(R.string.identity_magic_link_failed);
    }
}
