package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;

/**
 * Factory for creating {@link ProfileConsentsUpdater}.
 */
public final class ProfileModelFactory implements dagger.internal.Factory<ProfileConsentsUpdater> {
    /**
     * The context is resolved on every a() call, not at construction.
     */
    private final javax.inject.Provider<Context> contextProvider;

    public ProfileModelFactory(javax.inject.Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<ProfileConsentsUpdater> create(
            javax.inject.Provider<Context> contextProvider) {
        return new ProfileModelFactory(contextProvider);
    }

    /**
     * Creates a new {@link ProfileConsentsUpdater} from the provided context.
     *
     * @return new instance of the ProfileConsentsUpdater
     */
    @Override
    public ProfileConsentsUpdater get() {
        // Each call creates a new ProfileConsentsUpdater; nothing is cached.
        return new ProfileConsentsUpdater(contextProvider.get());
    }

}
