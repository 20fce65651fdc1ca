/*
 * Full-screen activity that shows the page at the Uri from its intent in the WebViewFragment
 * declared in its layout. createIntent stores the Uri under the "uri" extra, and onCreate and
 * onNewIntent both read it back and pass it to the fragment. An intent without that extra finishes
 * the activity.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import no.dravanor.loyaltyapp.components.core.web.WebViewFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WebActivateActivity extends AppCompatActivity {
    private WebViewFragment webViewFragment;

    /**
     * Method for creating an intent
     *
     * @param context context
     * @param uri     web activate uri
     * @return activity intent
     */
    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, WebActivateActivity.class);
        intent.putExtra("uri", uri);
        return intent;
    }

    private void loadUriFromIntent() {
        if (getIntent().hasExtra("uri")) {
            // A null Uri stored under the extra reaches the fragment, which loads Uri.EMPTY
            // instead.
            final Uri uri = getIntent().getParcelableExtra("uri");
            webViewFragment.loadUri(uri);
        } else {
            finish();
        }
    }

    private void setupFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because requestWindowFeature has to
        // be called before any content is added.
        setupFullscreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_activate);
        // The fragment comes from the layout, so it exists after setContentView. Its loadUri keeps
        // the Uri until the fragment's view is created.
        webViewFragment = (WebViewFragment) getFragmentManager().findFragmentById(R.id.activity_web_webview_fragment);
        //noinspection ConstantConditions
        loadUriFromIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so loadUriFromIntent reads the new Uri rather than the one
        // that started the activity.
        setIntent(intent);
        loadUriFromIntent();
    }
}
