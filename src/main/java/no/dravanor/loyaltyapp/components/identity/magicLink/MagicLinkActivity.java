/*
 * Keeps one identity component for itself and its fragments, and swaps its pages as the magic-link
 * handler relays steps posted on the EventBus. The first page is added only on first creation. The
 * handler listens only between onStart and onStop.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;

/**
 * Log in by a link sent by e-mail: an introduction, the form asking for the link, then a note that
 * the link is on its way. The pages follow the magic-link steps.
 */
public class MagicLinkActivity extends AppCompatActivity implements ComponentProvider<IdentityComponent2>, MagicLinkHandler.Listener {
    private IdentityComponent2 component;
    private MagicLinkHandler magicLinkHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, which recreates saved fragments, so a restored fragment
        // that calls getComponent() finds it set.
        component = DaggerIdentityComponent.builder()
                .identityDependencies(AppComponentProvider.create(getApplication()))
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
        magicLinkHandler = component.magicLinkHandler();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_link);
        if (savedInstanceState == null) {
            // After recreation the fragment manager brings back the current page, so adding one
            // here again would stack a second page.
            getFragmentManager().beginTransaction().add(R.id.contentView, new FirstMagicLinkFragment()).commit();
        }
    }

    @Override
    public IdentityComponent2 getComponent() {
        return component;
    }

    @Override
    protected void onStart() {
        super.onStart();
        magicLinkHandler.start(this);
    }

    @Override
    protected void onStop() {
        magicLinkHandler.stop();
        super.onStop();
    }

    @Override
    public void onStep(int step) {
        if (step == MagicLinkEvent.INTRO_READ) {
            getFragmentManager().beginTransaction().replace(R.id.contentView, new MagicLinkRequestHandler()).commit();
        } else if (step == MagicLinkEvent.LINK_SENT) {
            findViewById(R.id.contentView).setVisibility(View.GONE);
            findViewById(R.id.magic_link_sent).setVisibility(View.VISIBLE);
        }
    }
}
