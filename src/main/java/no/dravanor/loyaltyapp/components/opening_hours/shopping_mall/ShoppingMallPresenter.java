/*
 * Fetches the mall's opening hours through the API on an I/O thread and delivers them on the main
 * thread. Each success is stored in the repository before the view gets it. On failure the
 * presenter reads the repository and falls back to that copy.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import no.dravanor.loyaltyapp.components.core.settings.AppSettings;
import no.dravanor.loyaltyapp.components.mvp.BasePresenter2;
import no.dravanor.loyaltyapp.components.mvp.lce.LceView;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursApi;
import no.dravanor.loyaltyapp.components.opening_hours.api.rro.ShoppingMallRRO;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the mall's opening hours and keeps them; when loading fails, the hours kept from before are
 * shown, else the error.
 */
public class ShoppingMallPresenter extends BasePresenter2<LceView<ShoppingMallRRO>> {

    private final OpeningHoursApi api;
    private final ShoppingMallRepository repository;

    public ShoppingMallPresenter(OpeningHoursApi api, ShoppingMallRepository repository, AppSettings settings) {
        this.api = api;
        this.repository = repository;
    }

    public void load() {
        setLoading(false);
        // The mall name comes from the repository, and the subscription is registered with the
        // base presenter.
        addSubscription(api.getOpeningHours(repository.getShoppingMall())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mall -> {
                    // Saved before showing, so a later failed load has this copy to fall back on.
                    repository.save(mall);
                    ifViewAttached(view -> view.onLoaded(mall));
                }, error -> {
                    // Example: after one successful load, an offline retry shows the saved hours;
                    // on a first launch offline nothing is saved, so the error is shown.
                    ShoppingMallRRO saved = repository.getSaved();
                    // The view may have been detached while the request ran; then nothing is
                    // shown.
                    ifViewAttached(view -> {
                        if (saved != null) {
                            view.onLoaded(saved);
                        } else {
                            view.showError(error, false);
                        }
                    });
                }));
    }
}
