package no.dravanor.loyaltyapp.components.articles.article;

import java.io.File;

/**
 * A file saved to storage, with the MIME type another app needs to open it.
 */
public class DownloadedFile {

    private final File file;
    private final String mimeType;

    public DownloadedFile(File file, String mimeType) {
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
