package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.common.ui.ScreenView;
import no.dravanor.loyaltyapp.components.networking2.connectivity.ConnectivityChecker;
import retrofit2.HttpException;

/**
 * Words the errors of the identity screens: no network, the backend failing, an error with its
 * own message (a form's rule), and a login the backend refused (an error with no message).
 */
public class IdentityScreenView implements ScreenView {
    private final Context context;
    private final ConnectivityChecker connectivityChecker;

    public IdentityScreenView(Context context, ConnectivityChecker connectivityChecker) {
        this.context = context;
        this.connectivityChecker = connectivityChecker;
    }

    @Override
    public String toMessage(Throwable throwable) {
        if (!connectivityChecker.isOnline() || throwable instanceof IOException) {
            return context.getString(R.string.identity_error_connection);
        }
        if (throwable instanceof HttpException) {
            return context.getString(R.string.identity_error_server);
        }
        return throwable.getMessage() != null ? throwable.getMessage() : context.getString(R.string.identity_error_login_failed);
    }
}
