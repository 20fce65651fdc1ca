/*
 * Shows the form where a member asks for a login link by e-mail, and hands the trimmed address to
 * a presenter taken from the activity's identity component. The presenter is attached and started
 * while the fragment is visible, and stopped and detached in reverse order. It drives the view
 * back through showProgress, hideProgress and showError, whose progress and message views are
 * looked up when the view is created.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent2;

/**
 * The form asking for a login link by e-mail. Its activity must be a
 * ComponentProvider&lt;IdentityComponent2&gt;.
 */
public class MagicLinkRequestHandler extends Fragment implements MagicLinkView {
    ErrorMessageResolver errorMessageResolver;

    private MagicLinkPresenter2 presenter;
    private View progress;
    private TextView error;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is cast without a check, so a host that does not provide this component
        // fails here with a ClassCastException. Injection and fetching the presenter run before
        // super.onCreate.
        IdentityComponent2 component = ((ComponentProvider<IdentityComponent2>) getActivity()).getComponent();
        component.inject(this);
        presenter = component.magicLinkPresenter2();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magic_link_request, container, false);
        EditText email = view.findViewById(R.id.email);
        progress = view.findViewById(R.id.loadingView);
        error = view.findViewById(R.id.message);
        view.findViewById(R.id.primary).setOnClickListener(v -> {
            // The last error is cleared before each request, so an old message never stays beside
            // a new attempt. Spaces around the typed address are trimmed before it reaches the
            // presenter.
            error.setText(null);
            presenter.requestMagicLink(email.getText().toString().trim());
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onStop() {
        presenter.stop();
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable th) {
        error.setText(errorMessageResolver.toMessage(th));
    }
}
