/*
 * Activity that shows an article URL in a CustomWebViewFragment. newIntent packs the URI as a
 * Serializable extra, along with a title. onCreate injects webLoader and disposer, sets the
 * toolbar title and hands the fragment and URI to ArticleWebLoader.openUrl, with itself as the
 * MobileEventListener. Back presses step through the web history before leaving, and onStop
 * disposes the ArticleEvents instance.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import java.net.URI;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticleComponents;
import no.dravanor.loyaltyapp.components.articles.injection.component.WebDetailsComponent;
import no.dravanor.loyaltyapp.components.articles.injection.component.WebDetailsInjector;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesActivityModule;
import no.dravanor.loyaltyapp.components.core.web.MobileEventListener;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WebDetailsActivity extends AppCompatActivity implements MobileEventListener {

    private WebDetailsInjector component;
    /**
     * Package-private so WebDetailsActivityMembersInjector can assign it, as with disposer below.
     */
    ArticleWebLoader webLoader;
    ArticleEvents disposer;

    public static Intent newIntent(Context context, URI articleUri, String title) {
        final Intent intent = new Intent(context, WebDetailsActivity.class);
        // java.net.URI is Serializable, which is why onCreate reads it back with
        // getSerializableExtra.
        intent.putExtra("url", articleUri);
        intent.putExtra("title", title);
        return intent;
    }

    private void loadPage(CustomWebViewFragment fragment, URI articleUri) {
        webLoader.openUrl(fragment, articleUri, this);
    }

    private CustomWebViewFragment getWebFragment() {
        // Looks up the fragment declared in the layout under R.id.loadable; if the layout has
        // none, this returns null.
        return (CustomWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.loadable);
    }


    private void injectComponent() {
        component = WebDetailsComponent.builder()
                .setArticlesComponent(ArticleComponents.getComponent(getApplication()))
                .setArticlesModule(new ArticlesActivityModule(this)).build();
        // A new component is built on every onCreate, so a recreated activity gets freshly
        // provided fields.
        component.injectWebDetailsActivity(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        CustomWebViewFragment webFragment = getWebFragment();
        // Back first walks the web page history, and only leaves the activity when there is
        // nothing left to go back to.
        if (webFragment.canGoBack()) {
            webFragment.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before anything else in onCreate, because loadPage below needs
        // webLoader.
        injectComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_details);

        URI articleUri = (URI) getIntent().getSerializableExtra("url");
        String title = getIntent().getStringExtra("title");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);

        // The page is loaded only here, so a recreated activity loads the extra's URI again from
        // the start.
        loadPage(getWebFragment(), articleUri);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, while disposer is injected only in onCreate.
        disposer.dispose();
    }

    @Override
    public void onMobileEvent(String eventName, int versionCode, String data) {

    }
}
