/*
 * Binds a list of articles into RecyclerView rows and opens the article that is tapped.
 * setArticles replaces the held list and redraws it. onBindViewHolder fills each reused Row with
 * the title, the joined date and place, and the lead, which is shown only when the scraper flag
 * was true. When a Picasso instance was given, it also loads a cropped image into the row. A click
 * wraps the article in ArticleInfo, and its PDF flag decides which screen opens.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.article.ArticleInfo;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

/**
 * Shows articles as rows: image (the list image when the article has none), title, start date and
 * place, and with the scraper its lead. A tapped PDF article opens in FilePreviewActivity, any
 * other in WebDetailsActivity.
 */
public class ArticleListPresenter extends RecyclerView.Adapter<ArticleListPresenter.Row> {

    /**
     * When this is null, no image is loaded for any row.
     */
    private final Picasso picasso;
    /**
     * The fallback image for articles that have no list image of their own; its width and height
     * also set the load size.
     */
    private final RemoteImage listImage;
    private final boolean showLead;
    private final List<Article> articles = new ArrayList<>();

    /** Without Picasso: rows show no image. */
    public ArticleListPresenter(Locale locale, SessionProvider sessionProvider, FragmentManager fragmentManager,
                                ArticleWebLoader webLoader) {
        // Every delegated value is null or false, so this instance also hides the lead.
        this(null, null, false, false, false, null);
    }

    public ArticleListPresenter(Picasso picasso, RemoteImage listImage, boolean debug, boolean loggingEnabled,
                                boolean scraperEnabled, String languageTag) {
        this.picasso = picasso;
        this.listImage = listImage;
        this.showLead = scraperEnabled;
        // debug turns on Picasso's colored source indicators on images, and loggingEnabled turns
        // on its log output. Both change the given Picasso instance itself.
        if (picasso != null) {
            picasso.setIndicatorsEnabled(debug);
            picasso.setLoggingEnabled(loggingEnabled);
        }
    }

    public void setArticles(List<Article> articles) {
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list do not reach the rows until setArticles is called again.
        this.articles.clear();
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Article article = articles.get(position);
        row.title.setText(article.getTitle());
        List<String> details = new ArrayList<>();
        // Null parts are skipped before joining. For example, start date S and place P give "S  ·
        // P", a null place gives "S", and both null give empty text.
        for (String detail : new String[]{article.getStartDate(), article.getPlace()}) {
            if (detail != null) details.add(detail);
        }
        row.details.setText(TextUtils.join("  ·  ", details));
        // The lead text is set even when it is hidden, so a reused row never keeps the lead of a
        // previous article.
        row.lead.setText(article.getLead());
        row.lead.setVisibility(showLead ? View.VISIBLE : View.GONE);
        if (picasso != null) {
            // The article's own list image is preferred, and the adapter-wide listImage is used
            // only when the article has none.
            RemoteImage image = article.getListImage() != null ? article.getListImage() : listImage;
            // resize sets the target size, and centerCrop fills that size by cutting off whatever
            // overflows.
            picasso.load(image.getUrl()).resize(image.getWidth(), image.getHeight()).centerCrop().into(row.image);
        }
        // A new listener is set on each bind because rows are reused for other positions; the
        // lambda captures the article at this position.
        row.itemView.setOnClickListener(view -> open(view.getContext(), new ArticleInfo(article)));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * URI.create throws IllegalArgumentException for a URL that is not a valid URI, while the PDF
     * branch passes the URL on as a plain string.
     */
    private void open(Context context, ArticleInfo article) {
        context.startActivity(article.isPdf()
                ? FilePreviewActivity.newIntent(context, article.getUrl(), article.getPdfFileName(), article.getTitle())
                : WebDetailsActivity.newIntent(context, URI.create(article.getUrl()), article.getTitle()));
    }

    /**
     * The four views are looked up once per inflated row, so binding does not search the view tree
     * again.
     */
    static final class Row extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView details;
        final TextView lead;

        Row(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.article_image);
            title = (TextView) view.findViewById(R.id.article_title);
            details = (TextView) view.findViewById(R.id.article_details);
            lead = (TextView) view.findViewById(R.id.article_lead);
        }
    }
}
