/*
 * Wraps an Article for the detail screen: it passes the title and URL through and derives whether
 * the URL is a PDF and a file name to save it under.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.api.Article;

public class ArticleInfo {

    private final Article article;

    public ArticleInfo(Article article) {
        this.article = article;
    }

    public String getTitle() {
        return article.getTitle();
    }

    public String getUrl() {
        return article.getUrl();
    }

    public boolean isPdf() {
        // The URL must end in ".pdf", optionally followed by a query or fragment, so
        // ".../a.pdf?x=1" matches while ".../a.pdf.html" and ".PDF" do not.
        return article.getUrl().matches(".*\\.pdf([#?].*)?");
    }

    public String getPdfFileName() {
        // Keeps only letters, digits, underscores and spaces, so "Menu: Spring!" becomes "Menu
        // Spring.pdf".
        return article.getTitle().replaceAll("[^\\p{Alnum}\\p{Digit}_ ]", "") + ".pdf";
    }
}
