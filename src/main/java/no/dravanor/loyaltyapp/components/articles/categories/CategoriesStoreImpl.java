/*
 * Downloads the file at a URL with OkHttp into the given folder under the given name, and reports
 * it with the MIME type that its extension maps to. cleanUp() deletes the files in that folder.
 * Both wrap their work in Observable.fromCallable, so nothing runs until a subscriber subscribes,
 * and any exception reaches that subscriber's onError.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import no.dravanor.loyaltyapp.components.articles.article.DownloadedFile;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * Downloads the files that articles link to into a folder of the app's storage, where the
 * FileProvider hands them to other apps.
 */
public class CategoriesStoreImpl extends ArticleRepository {

    private final OkHttpClient client;
    private final File folder;
    private final MimeTypeMap mimeTypes;

    public CategoriesStoreImpl(OkHttpClient client, File folder, MimeTypeMap mimeTypes) {
        super(null, null, null);
        this.client = client;
        this.folder = folder;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public Observable<DownloadedFile> downloadFile(String url, String fileName) {
        // The request runs on whatever thread subscribes, because execute() is the blocking OkHttp
        // call.
        return Observable.fromCallable(() -> {
            // Try-with-resources closes the response, and its body, on every path, including the
            // failed-status throw.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Download of " + url + " failed: HTTP " + response.code());
                }
                folder.mkdirs();
                File file = new File(folder, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    // The whole body is read into memory before it is written to the file.
                    out.write(response.body().bytes());
                }
                // If the name has no dot, lastIndexOf gives -1 and substring(0) returns the whole
                // name; for example, "report" looks up "report" as the extension.
                String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
                return new DownloadedFile(file, mimeTypes.getMimeTypeFromExtension(extension));
            }
        });
    }

    @Override
    public Observable<Void> cleanUp() {
        return Observable.fromCallable(() -> {
            // listFiles returns null when the folder is missing or is not a directory, so there is
            // nothing to delete.
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            // Emits a single null as the Void item, so subscribers see one onNext and then
            // completion.
            return null;
        });
    }
}
