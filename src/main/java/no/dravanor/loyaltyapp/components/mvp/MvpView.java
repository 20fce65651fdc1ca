package no.dravanor.loyaltyapp.components.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * Presenter contract of a screen: attach and detach its view V. Mosby's calls are passed on to
 * them; detachView() keeps the presenter, destroy() ends it.
 */
public interface MvpView<V extends com.hannesdorfmann.mosby3.mvp.MvpView> extends MvpPresenter<V> {

    void attach(V view);

    void detach(boolean retainInstance);

    @Override
    default void attachView(V view) {
        attach(view);
    }

    @Override
    default void detachView(boolean retainInstance) {
        detach(retainInstance);
    }

    @Override
    default void detachView() {
        detach(true);
    }

    @Override
    default void destroy() {
        detach(false);
    }
}
