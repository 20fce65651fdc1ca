package no.dravanor.loyaltyapp.components.app_linking.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.parser.DeepLinkParser;

/**
 * Opens one activity for the links of its key. A link names its screen by its first one or two
 * path segments ("nws", "prl/con"); a further segment is an item of that screen
 * ("prl/con/&lt;consent id&gt;"), so "prl" and "prl/con" never take each other's links. The link's
 * parameters go into the intent as DeepLinkParser reads them.
 */
public final class ActivityAppLinkHandler implements AppLinkHandler<Runnable> {
    private final String key;
    private final Class<? extends Activity> activity;
    private final Context context;

    public ActivityAppLinkHandler(String key, Class<? extends Activity> activity, Context context) {
        this.key = key;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public Runnable resolve(final Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (!key.equals(TextUtils.join("/", segments.subList(0, Math.min(2, segments.size()))))) {
            return null;
        }
        return new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, activity);
                // The context is the application's, which starts activities only in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new DeepLinkParser(uri).applyToIntent(intent);
                context.startActivity(intent);
            }
        };
    }
}
