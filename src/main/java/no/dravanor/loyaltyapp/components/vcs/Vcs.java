/*
 * Sends one asynchronous request per check() and acts only in the OkHttp callback: a successful
 * answer whose minimum is above this app's versionCode tracks the event and posts a long Toast.
 * Failures, non-2xx answers and up-to-date versions end with no message to the user.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.loren_torg.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Version check: asks the backend (GET base URL + "vcs/android", answering
 * {"minimum_version": <version code>}) for the oldest app version it still serves. When this app
 * is older, the user is told to update and "vcs:update_required" is tracked.
 */
public final class Vcs {
    private final String baseUrl;
    private final SessionProvider sessionProvider;
    private final OkHttpClient client;
    private final DmpTracker tracker;

    public Vcs(String baseUrl, SessionProvider sessionProvider, OkHttpClient client, DmpTracker tracker) {
        this.baseUrl = baseUrl;
        this.sessionProvider = sessionProvider;
        this.client = client;
        this.tracker = tracker;
    }

    public void check(final Context context) {
        Request.Builder request = new Request.Builder().url(baseUrl + "vcs/android");
        // With no session, the request goes out without an Authorization header.
        AuthToken session = sessionProvider.getSession();
        if (session != null) {
            request.header("Authorization", "Bearer " + session.getAccessToken());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                h.a.a_2.b(e, "version check failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()
                            && versionCode(context) < new Gson().fromJson(response.body().charStream(), Versions.class).minimum_version) {
                        tracker.track("vcs:update_required");
                        // OkHttp runs this callback on a background thread, so the Toast is posted
                        // to the main looper.
                        new Handler(Looper.getMainLooper()).post(() ->
                                Toast.makeText(context, R.string.vcs_update_required, Toast.LENGTH_LONG).show());
                    }
                } finally {
                    // Closing in finally releases the response even when parsing or the version
                    // lookup throws.
                    response.close();
                }
            }
        });
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked lookup failure into an unchecked one, which propagates out of
            // onResponse after the finally block has closed the response.
            throw new IllegalStateException(e);
        }
    }

    private static final class Versions {
        int minimum_version;
    }
}
