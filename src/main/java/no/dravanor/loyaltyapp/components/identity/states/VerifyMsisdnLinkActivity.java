/*
 * Handles an incoming verification link in one pass through onCreate. It builds the identity
 * component, injects the router and storage, and checks that there is a session and a link. It
 * then posts the link's two query values to the identity API. Success shows a toast, moves on to
 * the intercepted intent or restarts the app, and closes the screen; any failure keeps the screen
 * open with a message.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.IdentityDependencies;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opens the link of the SMS that verifies a phone number (lorentorg://verify?msisdn=..&amp;token=..)
 * and verifies the logged-in member's number with it. Then what the config's interceptor names
 * opens, else the app starts anew. A link that can't verify leaves a message.
 */
public class VerifyMsisdnLinkActivity extends AppCompatActivity {
    IdentityRouter identityRouter;
    AuthStorage authStorage;

    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept in a local so the same dependencies serve the session check and the API call, which
        // are not injected fields.
        IdentityDependencies dependencies = AppComponentProvider.create(getApplication());
        // Injection happens before super.onCreate, so identityRouter and authStorage are set
        // before anything in the activity's creation can use them.
        DaggerIdentityComponent.builder()
                .identityDependencies(dependencies)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_link);
        message = findViewById(R.id.message);

        Uri link = getIntent().getData();
        // No session or no link data means nothing to verify: the failure message shows and no
        // request is sent.
        if (dependencies.authenticator().getSession() == null || link == null) {
            failed();
            return;
        }
        // A parameter missing from the link is put as null, which HashMap accepts, and it is left
        // to the backend to reject.
        Map<String, String> verification = new HashMap<>();
        verification.put("msisdn", link.getQueryParameter("msisdn"));
        verification.put("token", link.getQueryParameter("token"));
        // The request runs on the io scheduler, and its result comes back on the main thread
        // because verified() and failed() touch views and start activities. A non-2xx response and
        // a thrown error both end in failed().
        dependencies.identityApi().verifyMsisdn(dependencies.authenticator().getAccessToken(), verification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        verified();
                    } else {
                        failed();
                    }
                }, error -> failed());
    }

    private void verified() {
        ToastHelper.show(this, R.string.identity_msisdn_verified, Toast.LENGTH_LONG);
        // intercept(null) gives the intent a pending flow left to open, or null when there is
        // none, in which case the app restarts instead.
        Intent next = authStorage.intercept(null);
        if (next != null) {
            startActivity(next);
        } else {
            identityRouter.restart();
        }
        // The link screen closes in both branches, so back does not return to it.
        finish();
    }

    private void failed() {
        // The spinner is hidden and the activity stays open, so the message remains visible until
        // the user leaves.
        findViewById(R.id.loadingView).setVisibility(android.view.View.GONE);
        message.setText(R.string.identity_msisdn_link_failed);
    }
}
