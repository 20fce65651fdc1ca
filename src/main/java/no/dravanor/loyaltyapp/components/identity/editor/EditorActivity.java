/*
 * Builds the dependency component before anything else, injects itself with it and keeps it, so
 * the hosted EditorFragment can fetch it through getComponent. The property name goes from
 * createIntent's extra into the title and then into the fragment's arguments.
 */
package no.dravanor.loyaltyapp.components.identity.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.InterestsComponent;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;

/**
 * Edits one property of the logged-in member's profile (extra "property", e.g. "first_name") in
 * an EditorFragment; it hands the fragment its component.
 */
public class EditorActivity extends AppCompatActivity implements ComponentProvider<InterestsComponent> {
    /**
     * createIntent and onCreate must use this same key, or the property arrives as null.
     */
    private static final String EXTRA_PROPERTY = "property";

    ErrorMessageResolver errorMessageResolver;
    AuthInterceptor labels;
    private InterestsComponent component;

    public static Intent createIntent(Context context, String property) {
        return new Intent(context, EditorActivity.class).putExtra(EXTRA_PROPERTY, property);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate because on recreation the superclass restores the fragment,
        // and the fragment's onCreate calls getComponent at once.
        component = IdentityComponent.builder()
                .appComponentProvider(AppComponentProvider.create(getApplication()))
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        String property = getIntent().getStringExtra(EXTRA_PROPERTY);
        setTitle(labels.getPropertyLabel(property));
        // On recreation the fragment manager brings back the earlier EditorFragment, so adding one
        // again would put a second editor in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.editor_container, EditorFragment.newInstance(property)).commit();
        }
    }

    @Override
    public InterestsComponent getComponent() {
        // Null until onCreate has built the component.
        return component;
    }
}
