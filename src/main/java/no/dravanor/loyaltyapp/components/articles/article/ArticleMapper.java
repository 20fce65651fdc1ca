package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Intent;

import java.net.URISyntaxException;

/**
 * Reads the answer of an article link: an intent URI ("intent:...;end") names the screen that
 * shows the article. Any other body gives null, and the link is shown as a page.
 */
public class ArticleMapper {

    public Intent parse(String body) {
        String uri = body.trim();
        if (!uri.startsWith("intent:")) {
            return null;
        }
        try {
            return Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
