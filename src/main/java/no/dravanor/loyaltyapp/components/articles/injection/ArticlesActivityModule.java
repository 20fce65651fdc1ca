package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
public class ArticlesActivityModule {
    /**
     * The activity is fixed at construction; every method below builds its result from this same
     * instance.
     */
    private final AppCompatActivity activity;

    public ArticlesActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Expose a value obtained from the activity to dependents in the graph.
     */
    public FragmentManager getFragment() {
        // Returns whatever the activity's e() yields; ArticlesFragmentFactory rejects a null
        // result here with NullPointerException.
        return activity.getSupportFragmentManager();
    }

    /**
     * Expose the navigator to dependents in the graph.
     */
    public NavigationDrawerHelper provideNavigator(final ArticlesConfig config) {
        return config.getErrorMapper().create(activity);
    }

    /**
     * Expose the navigator built by the auth service
     */
    public AuthenticationNavigator provideIdentityNavigator(final ArticlesConfig config) {
        return config.getAuthService().create(activity);
    }

    /**
     * Expose the navigator built from the token store
     */
    public AuthenticationNavigator provideIdentityRepository(final ArticlesConfig config) {
        return config.getTokenStore().create(activity);
    }
}
