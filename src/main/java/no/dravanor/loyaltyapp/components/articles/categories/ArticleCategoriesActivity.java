/*
 * Shows the categories of a menu item as tabs, with one article list per tab. onCreate builds a
 * CategoriesComponent from the application's common component and the intent extras, then injects
 * the fields. It then sets up the drawer layout, toolbar and tabs, and asks the current
 * CategoryController to load. onLoaded receives the categories and either shows the empty text or
 * fills the pager with one CategoriesFragment per category. Those fragments reach back into this
 * activity for the component and for error messages, so both must be ready before any page is
 * created.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesActivityModule;
import no.dravanor.loyaltyapp.components.articles.injection.CategoriesModule;
import no.dravanor.loyaltyapp.components.articles.injection.component.CategoriesComponent;
import no.dravanor.loyaltyapp.components.articles.injection.component.DaggerArticlesComponent2;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticleComponents;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.mvp.lce.BaseActivity;
import no.dravanor.loyaltyapp.components.mvp.lce.LceView;
import no.dravanor.loyaltyapp.components.views.state.ViewStateHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The categories of a menu item as tabs, each with its article list. The extras "categoryId",
 * "parentCategoryId" and "includeSubcategories" choose them (CategoriesModule).
 */
public class ArticleCategoriesActivity extends BaseActivity implements LceView<List<ArticleCategory>> {

    /**
     * CategoriesActivityMembersInjector fills these during injectCategoriesActivity; they are
     * package-visible so that injector can assign them.
     */
    ErrorMessageResolver errorMessageResolver;
    AuthenticationNavigator guestNavigator;
    AuthenticationNavigator navigator;
    NavigationDrawerHelper drawerHelper;

    /**
     * Kept after onCreate so that each CategoriesFragment can build its own subcomponent from it
     * through getCategoriesComponent.
     */
    private CategoriesComponent component;
    private ViewPager pager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views inflated in this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, which attaches its controller.
        component = DaggerArticlesComponent2.builder()
                .setCommonComponent(ArticleComponents.getComponent(getApplication()))
                .setArticlesModule(new ArticlesActivityModule(this))
                .setCategoriesModule(new CategoriesModule(getIntent().getStringExtra("categoryId"),
                        getIntent().getStringExtra("parentCategoryId"),
                        getIntent().getBooleanExtra("includeSubcategories", false)))
                .build();
        // drawerHelper and errorMessageResolver stay null until this call, and both are used right
        // after it.
        component.injectCategoriesActivity(this);
        super.onCreate(savedInstanceState);
        // The helper is given the screen layout here, and the findViewById lookups that follow
        // depend on it.
        drawerHelper.attach(R.layout.activity_article_categories);
        drawerHelper.setupToolbar(R.id.toolbar);
        loadingView = findViewById(R.id.loadingView);
        errorView = (TextView) findViewById(R.id.errorView);
        loadingContainer = findViewById(R.id.article_categories);
        pager = (ViewPager) findViewById(R.id.article_pager);
        ((TabLayout) findViewById(R.id.article_tabs)).setupWithViewPager(pager);
        // load ignores this flag and always asks the controller to load.
        load(false);
    }

    public CategoriesComponent getCategoriesComponent() {
        return component;
    }

    @Override
    public MvpPresenter getComponent() {
        return component.categoriesComponent();
    }

    /**
     * The current presenter is cast to CategoryController, so any other presenter type would fail
     * here with a ClassCastException.
     */
    @Override
    public void load(boolean pullToRefresh) {
        ((CategoryController) getCurrentPresenter()).load();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // This method is protected but still reachable from CategoriesFragment in the same
        // package, so errors shown in the tabs use the same messages as the activity.
        return errorMessageResolver.toMessage(e);
    }

    @Override
    public void onLoaded(final List<ArticleCategory> categories) {
        // With no categories, the empty text goes into the error view and no adapter is set, so no
        // tabs are made.
        if (categories.isEmpty()) {
            errorView.setText(R.string.articles__empty);
            ViewStateHelper.showError(loadingView, loadingContainer, errorView);
            return;
        }
        // The adapter keeps the given list, and page n is a CategoriesFragment for
        // categories.get(n).getId(). The state pager adapter can drop off-screen pages and
        // recreate them, so a page may be built more than once.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CategoriesFragment.newInstance(categories.get(position).getId());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        ViewStateHelper.showContent(loadingView, loadingContainer, errorView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer helper gets the home button first, and the default handling runs only when
        // the helper returns false.
        return drawerHelper.handleHomeItem(item) || super.onOptionsItemSelected(item);
    }
}
