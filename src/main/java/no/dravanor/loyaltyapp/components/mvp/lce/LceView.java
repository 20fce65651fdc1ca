package no.dravanor.loyaltyapp.components.mvp.lce;

import no.dravanor.loyaltyapp.components.base.BaseView;

/**
 * View that loads data of type M: it shows loading, then either the data or an error.
 */
public interface LceView<M> extends BaseView {

    void showLoading(boolean pullToRefresh);

    void showError(Throwable e, boolean pullToRefresh);

    void onLoaded(M data);
}
