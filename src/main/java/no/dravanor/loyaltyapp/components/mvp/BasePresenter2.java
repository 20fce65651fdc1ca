package no.dravanor.loyaltyapp.components.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.mvp.lce.LceView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter that unsubscribes what it added through addSubscription when its view is detached.
 */
public class BasePresenter2<V extends MvpView> extends BasePresenter<V> {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Shows the loading state on the attached view, which must be an LceView.
     */
    public void setLoading(boolean isPull) {
        if (isViewAttached()) {
            ((LceView) getView()).showLoading(isPull);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        subscriptions.clear();
    }
}
