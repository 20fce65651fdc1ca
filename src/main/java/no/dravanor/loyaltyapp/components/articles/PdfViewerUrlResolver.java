package no.dravanor.loyaltyapp.components.articles;

import android.net.Uri;

import java.util.regex.Pattern;

public class PdfViewerUrlResolver implements ArticleWebViewClient.UrlResolver {
    /**
     * Accepts any url containing ".pdf", with or without a following query or fragment, e.g.
     * "files/report.pdf?v=2".
     */
    private static final Pattern PDF_PATTERN = Pattern.compile(".*\\.pdf[?#]?.*");

    @Override
    public String resolve(String url) {
        if(PDF_PATTERN.matcher(url).matches()){
            // PDF links are opened through the Google Docs viewer so the web view can show them
            // embedded. The link is encoded, so its own query and fragment stay part of it.
            return String.format("https://docs.google.com/viewer?url=%s&embedded=true", Uri.encode(url));
        }else{
            return url;
        }
    }
}
