/*
 * OK handler for the terms screen: it immediately pops the top back-stack entry of the hosting
 * activity's fragment manager, which removes the terms fragment added by
 * ProfileFragmentNavigator.addTerms.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.view.View;

final class TermsOkClickListener implements View.OnClickListener {
    private final TermsAndConditionsFragment terms;

    private TermsOkClickListener(TermsAndConditionsFragment terms) {
        this.terms = terms;
    }

    public static View.OnClickListener create(TermsAndConditionsFragment terms) {
        return new TermsOkClickListener(terms) ;
    }

    @Override
    public void onClick(View v) {
        // getActivity returns null once the fragment is detached, so this only works while the
        // fragment is attached.
        terms.getActivity().getFragmentManager().popBackStackImmediate();
    }
}
