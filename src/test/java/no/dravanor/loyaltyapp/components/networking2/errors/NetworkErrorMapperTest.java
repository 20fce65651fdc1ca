/*
 * Checks NetworkErrorMapper, built on an application context. Connection failures, timeouts and
 * HTTP errors each get their own text, and the HTTP text includes the status code. Any other
 * throwable is thrown back wrapped in an ApiException2 with the original as its cause. When the
 * device reports no active network, the same throwable gets the no-connection text instead.
 */
package no.dravanor.loyaltyapp.components.networking2.errors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorMapperTest {

    @Test
    public void eachErrorKindHasItsMessageAndAnyOtherThrows() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkErrorMapper mapper = new NetworkErrorMapper(context);
        assertEquals("No internet connection. Check your connection and try again.", mapper.toMessage(new ConnectException()));
        assertEquals("The server took too long to answer. Please try again.", mapper.toMessage(new SocketTimeoutException()));
        assertEquals("The server could not handle the request (error 503).",
                mapper.toMessage(new HttpException(Response.error(503, ResponseBody.create(null, "")))));
        IllegalStateException other = new IllegalStateException();
        try {
            mapper.toMessage(other);
            // Reached only if toMessage returned normally; the catch then requires the original
            // exception as the cause.
            throw new AssertionError("no ApiException2");
        } catch (ApiException2 e) {
            assertEquals(other, e.getCause());
        }

        // With no active network, the error the mapper otherwise rejects maps to the no-connection
        // text, so the connectivity state takes precedence over its type.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("No internet connection. Check your connection and try again.", mapper.toMessage(other));
    }
}
