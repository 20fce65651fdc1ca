package no.dravanor.loyaltyapp.components.pusher;

import io.reactivex.functions.Consumer;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;

/**
 * Registers the device of the member who logged in for push messages under the device's push
 * token, and on logout unregisters that token and deletes it. The application hands over its push
 * component once at start.
 */
public final class PusherManager {
    private static final Consumer<Throwable> LOG_ERROR = error -> h.a.a_2.b(error, "push registration failed");

    private static Pusher pusher;

    private PusherManager() {
    }

    public static void initialize(PusherComponent application) {
        pusher = application.getPusherComponent();
    }

    public static void register(AuthToken session) {
        final Pusher current = pusher;
        current.getInstanceIdSource().getToken().subscribe(
                result -> current.getPushService().registerMember(session.getMember().getId(), result.getToken()),
                LOG_ERROR);
    }

    public static void unregister() {
        final Pusher current = pusher;
        current.getInstanceIdSource().getToken()
                .flatMapCompletable(result -> {
                    current.getPushService().unregister(result.getToken());
                    return current.getInstanceIdSource().deleteInstanceId();
                })
                .subscribe(() -> { }, LOG_ERROR);
    }
}
