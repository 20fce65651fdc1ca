/*
 * Base presenter that holds its view through a WeakReference, so the presenter does not keep the
 * view alive. attach sets the reference and detach clears it. getView returns null when detached
 * or when the view has been collected, which is why subclasses check it before use.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import java.lang.ref.WeakReference;

import no.dravanor.loyaltyapp.components.base.BaseView;
import no.dravanor.loyaltyapp.components.mvp.MvpView;

public class BasePresenter<V extends BaseView> implements MvpView<V> {
    private WeakReference<V> viewRef;

    @Override
    public void attach(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detach(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Has no default behavior; subclasses override it to act once the view is ready.
     */
    public void onViewReady() {
    }

    public final boolean isAttached() {
        return getView() != null;
    }

    public final V getView() {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }
}
