/*
 * Each page is created by newInstance with only a coupon id in its arguments. In onViewCreated it
 * looks up its views, asks the hosting CategoryDetailsActivity for a per-coupon subcomponent,
 * injects itself and attaches CategoryPresenter, which then calls back the View methods. The
 * presenter lives from onViewCreated to onDestroyView, matching the views it writes to.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.R;
import no.dravanor.loyaltyapp.components.coupons.WebActivateActivity;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsModule;
import no.dravanor.loyaltyapp.components.coupons.di.components.DetailsListSubcomponent;

/**
 * One coupon of the details screen: its text, its use date or the activation countdown, and the
 * button that activates it.
 */
public class DetailsListFragment extends Fragment implements CategoryPresenter.View {
    private static final String ARG_COUPON_ID = "coupon_id";

    ErrorMessageResolver errorMessageResolver;
    CouponConfig config;

    private CategoryPresenter presenter;
    private TextView title;
    private TextView description;
    private TextView status;
    private TextView error;
    private View activate;

    public static DetailsListFragment newInstance(String couponId) {
        Bundle arguments = new Bundle();
        // The id travels in the arguments bundle, so a fragment the system recreates still knows
        // its coupon.
        arguments.putString(ARG_COUPON_ID, couponId);
        DetailsListFragment fragment = new DetailsListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title = (TextView) view.findViewById(R.id.coupon_title);
        description = (TextView) view.findViewById(R.id.coupon_description);
        status = (TextView) view.findViewById(R.id.coupon_status);
        error = (TextView) view.findViewById(R.id.coupon_error);
        activate = view.findViewById(R.id.coupon_activate);
        // The cast requires the host to be a CategoryDetailsActivity; any other host throws
        // ClassCastException.
        DetailsListSubcomponent component = ((CategoryDetailsActivity) getActivity()).getComponent()
                .newDetailsComponent(new CouponDetailsModule(getArguments().getString(ARG_COUPON_ID)));
        component.inject(this);
        presenter = component.getPresenter();
        activate.setOnClickListener(v -> presenter.activate());
        // Views and the click listener are set up before attaching, since the presenter can call
        // back as soon as it is attached.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showCoupon(Coupon coupon) {
        title.setText(coupon.title());
        description.setText(coupon.description());
        description.setVisibility(config.isShowCouponDescription() ? View.VISIBLE : View.GONE);
        // A coupon counts as used when it has a use date. The status then shows that date in the
        // configured UI format; otherwise the status is blanked. The activate button shows only
        // for an unused coupon, and only when config does not disable activation.
        boolean used = coupon.useDate() != null;
        status.setText(used ? getString(R.string.coupons_used_on, config.getUiDateFormat().format(coupon.useDate())) : "");
        activate.setVisibility(used || config.isActivatingCouponDisabled() ? View.GONE : View.VISIBLE);
        // Any earlier error is hidden whenever a coupon is drawn.
        error.setVisibility(View.GONE);
    }

    @Override
    public void showTimer(long secondsLeft) {
        status.setText(getString(R.string.coupons_valid_for, secondsLeft));
        // The button stays hidden during the countdown. showCoupon, called when the timer
        // completes, decides its visibility again.
        activate.setVisibility(View.GONE);
    }

    @Override
    public void openActivationPage(Uri uri) {
        startActivity(WebActivateActivity.createIntent(getContext(), uri));
    }

    @Override
    public void showError(Throwable throwable) {
        error.setText(errorMessageResolver.toMessage(throwable));
        error.setVisibility(View.VISIBLE);
    }
}
