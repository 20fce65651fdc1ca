/*
 * Activity that downloads a file through its presenter and hands it to another app for viewing.
 * newIntent packs the URL, file name and title. onCreate injects dependencies, reads those extras
 * and sets the toolbar title. Each onStart calls load, which asks the presenter to showFile. The
 * presenter answers through onLoaded, which builds a FileProvider content URI and starts an
 * ACTION_VIEW for result. When that viewer returns, the activity finishes. If no app can open the
 * file, a toast is shown and the activity stays open.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticleComponents;
import no.dravanor.loyaltyapp.components.articles.injection.component.FilePreviewComponent;
import no.dravanor.loyaltyapp.components.articles.injection.component.FilePreviewInjector;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesActivityModule;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.mvp.lce.BaseActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FilePreviewActivity extends BaseActivity implements FilePreviewView {

    /**
     * Package-private so FilePreviewActivityMembersInjector can assign it; it is used to turn load
     * errors into messages.
     */
    ErrorMessageResolver errorHandler;

    /**
     * Built once and reused on later injections; it also supplies the presenter returned by
     * getPresenter.
     */
    private FilePreviewInjector articleComponent;
    private String fileUrl;
    private String fileName;

    /**
     * The extra keys "url", "filename" and "title" must match the ones onCreate reads back.
     */
    public static Intent newIntent(Context context, String url, String filename, String title) {
        final Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("filename", filename);
        intent.putExtra("title", title);
        return intent;
    }

    private void openFile(File file, String type) {
        // The authority passed is the package name, so a FileProvider must be declared with that
        // authority and the file must lie under one of its configured paths, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file);
        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        openFileIntent.setDataAndType(contentUri, type);
        // The viewing app has no access to this private content URI unless read permission is
        // granted on the intent.
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Starting an intent that no activity handles would throw ActivityNotFoundException, so
        // the handlers are counted first.
        List<ResolveInfo> applications = getPackageManager().queryIntentActivities(openFileIntent, 0);
        boolean isIntentSafe = applications.size() > 0;
        if (isIntentSafe) {
            // Request code 1 is the one onActivityResult checks to close this screen.
            startActivityForResult(openFileIntent, 1);
        }else{
            ToastHelper.show(getApplicationContext(), R.string.articles__error__file_preview_not_available, 1);
        }
    }

    /**
     * Fills the inherited loading and error view fields from the layout, so it must run after
     * setContentView.
     */
    private void initViews() {
        this.loadingView = findViewById(R.id.loadingView);
        this.errorView = (TextView) findViewById(R.id.errorView);
        this.loadingContainer = findViewById(R.id.loadingView);
    }

    /**
     * The null check means a second call reuses the existing component and only repeats the field
     * injection.
     */
    private void injectComponent() {
        if (articleComponent == null) {
            articleComponent = FilePreviewComponent.builder()
                    .setArticlesComponent(ArticleComponents.getComponent(getApplication()))
                    .setArticlesModule(new ArticlesActivityModule(this))
                    .build();
        }
        articleComponent.injectFilePreviewActivity(this);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Relies on errorHandler having been injected in onCreate.
        return errorHandler.toMessage(e);
    }

    @Override
    public void onLoaded(DownloadedFile file) {
        // The MIME type reported with the download becomes the intent type, which decides which
        // apps can open the file.
        openFile(file.getFile(), file.getMimeType());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void load(boolean isPull) {
        // Reuses the URL and name stored in onCreate. isPull is not used, so a pull and a first
        // load behave the same.
        FilePreviewPresenter presenter = (FilePreviewPresenter) getCurrentPresenter();
        presenter.showFile(fileUrl, fileName);
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter getComponent() {
        return getPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code closes the screen, so leaving the external viewer, even by cancelling,
        // also leaves the preview.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so errorHandler and the component already exist
        // while the base class sets up.
        injectComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);
        initViews();

        // Missing extras come back as null and are passed unchanged to the presenter.
        fileUrl = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("filename");
        String title = getIntent().getStringExtra("title");


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was just called with the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the download is requested again each time
        // the activity becomes visible.
        load(false);
    }

    public FilePreviewPresenter getPresenter() {
        // The presenter comes from the component built in injectComponent, so this must not be
        // called before onCreate has injected.
        return articleComponent.getArticleFileComponent();
    }
}
