package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;

/**
 * Factory for creating {@link ProfileConsentsUpdater}.
 */
public final class ProfileModelFactory implements a.a.b_2<ProfileConsentsUpdater> {
    /**
     * The context is resolved on every a() call, not at construction.
     */
    private final javax.a.a_2<Context> contextProvider;

    public ProfileModelFactory(javax.a.a_2<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.b_2<ProfileConsentsUpdater> create(
            javax.a.a_2<Context> contextProvider) {
        return new ProfileModelFactory(contextProvider);
    }

    /**
     * Creates a new {@link ProfileConsentsUpdater} from the provided context.
     *
     * @return new instance of the ProfileConsentsUpdater
     */
    @Override
    public ProfileConsentsUpdater a() {
        // Each call creates a new ProfileConsentsUpdater; nothing is cached.
        return new ProfileConsentsUpdater(contextProvider.a());
    }

}
