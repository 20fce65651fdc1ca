/*
 * Shows terms HTML in a WebView with an OK button that pops this fragment off the back stack. On
 * first creation the HTML from the arguments is wrapped in a page whose style loads the app font
 * from assets and justifies the text; onSaveInstanceState saves that wrapped page, and a recreated
 * fragment reads it back without wrapping again.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import no.dravanor.loyaltyapp.components.identity.R;

public class TermsAndConditionsFragment extends Fragment {

    private static final String KEY_TERMS_AND_CONDITIONS_HTML = "no.dravanor.loyaltyapp.terms_and_conditions_html";

    private String html;

    private WebView webView;

    private Button okButton;

    /**
     * Create a new instance of {@link TermsAndConditionsFragment}.
     *
     * @param html Raw HTML to display in a WebView inside this fragment.
     * @return the new fragment containing the HTML.
     */
    public static TermsAndConditionsFragment newInstance(String html) {
        final TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        final Bundle args = new Bundle();
        args.putString(KEY_TERMS_AND_CONDITIONS_HTML, html);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved bundle holds the already wrapped page under the same key.
        final Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        html = args.getString(KEY_TERMS_AND_CONDITIONS_HTML);
        // The font file is loaded from the app's assets, at the path given by the font_path string
        // resource.
        final String useCustomFont = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/" + getString(R.string.font_path) + "\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>";
        // Wrapping only on first creation keeps the head and body tags from being added twice
        // after recreation.
        if (savedInstanceState == null) {
            html = useCustomFont + html + "</body></html>";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_profile_terms_and_conditions_html, container, false);

        webView = (WebView) layout.findViewById(R.id.terms_and_conditions_text);
        okButton = (Button) layout.findViewById(R.id.terms_and_conditions_ok);
        okButton.setOnClickListener(TermsOkClickListener.create(this));

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the loaded terms page.
        webSettings.setJavaScriptEnabled(true);

        // The page is loaded with an empty base URL and an empty history URL as UTF-8 HTML.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8" , "");

        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the wrapped page so that onCreate can restore it without wrapping again.
        outState.putString(KEY_TERMS_AND_CONDITIONS_HTML, html);
    }


}
