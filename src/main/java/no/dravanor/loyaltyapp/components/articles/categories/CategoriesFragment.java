/*
 * Shows the article list of one category inside ArticleCategoriesActivity. newInstance stores the
 * category id as the "menuItem" argument. onViewCreated uses that id to build a subcomponent from
 * the host activity's component, injects the fields and connects the list adapter. It then
 * attaches the ArticleFilter and starts the load. The LceView methods switch between the loading,
 * error and content views with ViewStateHelper, and the filter is destroyed together with the
 * view.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesModule2;
import no.dravanor.loyaltyapp.components.articles.injection.component.CategoryListComponent;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.mvp.lce.LceView;
import no.dravanor.loyaltyapp.components.views.state.ViewStateHelper;

/**
 * The article list of one category (its menu item) inside ArticleCategoriesActivity. An empty list
 * and a failed fetch show their message in place of the list.
 */
public class CategoriesFragment extends Fragment implements LceView<List<Article>> {

    ArticleListPresenter articleListPresenter;
    ArticleRepository articleRepository;
    RefreshTokenDelegate refreshTokenDelegate;
    PostLogoutOperation postLogoutOperation;

    /**
     * A new filter is made in each onViewCreated and destroyed in onDestroyView, so it lives
     * exactly as long as the view.
     */
    private ArticleFilter filter;
    private RecyclerView listView;
    private View loadingView;
    private TextView errorView;

    /**
     * Arguments survive the fragment being recreated by the pager or the system, unlike plain
     * fields, so the id is kept there.
     */
    public static CategoriesFragment newInstance(String menuItem) {
        Bundle arguments = new Bundle();
        arguments.putString("menuItem", menuItem);
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be ArticleCategoriesActivity with its component already built in onCreate;
        // any other host throws a ClassCastException here.
        CategoryListComponent component = ((ArticleCategoriesActivity) getActivity()).getCategoriesComponent()
                .createCategoriesSubcomponent(new ArticlesModule2(getArguments().getString("menuItem")));
        // This must run before setAdapter below, which uses the injected articleListPresenter.
        component.inject(this);
        listView = (RecyclerView) view.findViewById(R.id.article_list);
        loadingView = view.findViewById(R.id.loadingView);
        errorView = (TextView) view.findViewById(R.id.errorView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(articleListPresenter);
        filter = component.getCategories();
        // The view is attached before loadArticles so that results and errors have somewhere to
        // go.
        filter.attachView(this);
        filter.loadArticles();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the filter when the view goes away; the next onViewCreated makes a new one.
        filter.destroy();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        ViewStateHelper.showLoading(loadingView, listView, errorView);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Uses the activity's resolver, so a tab words its errors the same way as the activity.
        errorView.setText(((ArticleCategoriesActivity) getActivity()).getErrorMessage(e, pullToRefresh));
        ViewStateHelper.showError(loadingView, listView, errorView);
    }

    @Override
    public void onLoaded(List<Article> articles) {
        // An empty list shows the empty text through the error view, and the adapter keeps
        // whatever rows it held before.
        if (articles.isEmpty()) {
            errorView.setText(R.string.articles__empty);
            ViewStateHelper.showError(loadingView, listView, errorView);
        } else {
            articleListPresenter.setArticles(articles);
            ViewStateHelper.showContent(loadingView, listView, errorView);
        }
    }
}
