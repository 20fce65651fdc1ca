package no.dravanor.loyaltyapp.components.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Mosby presenter that holds its view weakly; getView() is null while no view is attached. It can
 * also be handed out as the project's presenter contract, where attach and detach do the same.
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V>
        implements no.dravanor.loyaltyapp.components.mvp.MvpView<V> {

    @Override
    public void attach(V view) {
        attachView(view);
    }

    @Override
    public void detach(boolean retainInstance) {
        detachView();
    }
}
