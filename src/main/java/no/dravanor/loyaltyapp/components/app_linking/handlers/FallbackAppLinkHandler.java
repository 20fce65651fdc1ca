package no.dravanor.loyaltyapp.components.app_linking.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;

/**
 * Last in the chain: an app link no other handler takes opens the app at its start screen.
 */
public final class FallbackAppLinkHandler implements AppLinkHandler<Runnable> {
    private final Context context;

    public FallbackAppLinkHandler(Context context) {
        this.context = context;
    }

    @Override
    public Runnable resolve(Uri uri) {
        return new Runnable() {
            @Override
            public void run() {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
    }
}
