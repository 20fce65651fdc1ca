/*
 * Maps a network failure to a localized message and checks its cases in a fixed order. Errors it
 * can't place are rethrown as ApiException2, which callers must handle.
 */
package no.dravanor.loyaltyapp.components.networking2.errors;

import android.content.Context;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.loren_torg.R;
import retrofit2.HttpException;

/**
 * Turns network errors into user-facing text: no network, timeout, HTTP status. Any other error
 * throws ApiException2.
 */
public class NetworkErrorMapper {

    private final Context context;

    public NetworkErrorMapper(Context context) {
        this.context = context;
    }

    public String toMessage(Throwable error) {
        // Any error while the device is offline maps to the no-network message, even a timeout or
        // an HTTP status, because this check comes first.
        if (error instanceof ConnectException || error instanceof UnknownHostException
                || !NetworkClient.isOnline(context)) {
            return context.getString(R.string.error_no_network);
        }
        if (error instanceof SocketTimeoutException) {
            return context.getString(R.string.error_timeout);
        }
        if (error instanceof HttpException) {
            // The status code fills the string's placeholder, so a 404 response gives the
            // error_http text with 404 in it.
            return context.getString(R.string.error_http, ((HttpException) error).code());
        }
        throw new ApiException2(error);
    }

    /**
     * Same result as toMessage, including the thrown ApiException2.
     */
    public String mapToMessage(Throwable error) {
        return toMessage(error);
    }
}
