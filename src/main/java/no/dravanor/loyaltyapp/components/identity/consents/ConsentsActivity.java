/*
 * Shows the logged-in member's consents as a form built from the member schema and saves them.
 * onCreate builds the presenter from the app's dependencies and wires the Save button. onStart
 * attaches the view and loads, and onStop detaches it, so presenter callbacks arrive only between
 * those two. showConsents builds the form provider that the Save listener later reads, and
 * showSaved or showError hide the progress that a click showed.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.ConsentsBinder;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityFacadeImpl;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;
import no.dravanor.loyaltyapp.components.identity.PersonalDetailsProvider;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityDependencies;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileController;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.factories.ConsentsPresenterProvider;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.factories.UiModule;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;

/**
 * The logged-in member's consents (app link "prl/con"), one switch each; Save sends the switches'
 * states. A guest is sent to the login.
 */
public class ConsentsActivity extends AppCompatActivity implements ConsentsView {
    /**
     * Made once in onCreate and attached in onStart, so every ConsentsView callback below runs
     * while the activity is started.
     */
    private ConsentsPresenter presenter;
    private IdentityConfig config;
    private ViewGroup fields;
    private Button save;
    private View progress;
    /**
     * Set only by showConsents, and the Save listener reads it, so it stays null until the
     * consents have been shown once.
     */
    private PersonalDetailsProvider<ProfilePersonalDetails> form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A new dependency set for each activity instance; the lambdas below reach into it only
        // when the provider factory asks.
        final IdentityDependencies dependencies = AppComponentProvider.create(getApplication());
        config = dependencies.identityConfig();
        // Each dependency goes in as a method reference or lambda, so it is built only when the
        // provider needs it. The ConsentRepository is built from the same identity API and
        // authenticator this dependency set holds. All of this runs before super.onCreate.
        presenter = ConsentsPresenterProvider.create(new IdentityComponent(), dependencies::eventBus,
                dependencies::profileEditor, dependencies::authenticator, dependencies::authInterceptor, dependencies::editorStore,
                () -> new ConsentRepository(dependencies.identityApi(), dependencies.authenticator()), dependencies::analytics).get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consents);
        setTitle(R.string.identity_consents_title);
        fields = findViewById(R.id.consents_fields);
        progress = findViewById(R.id.consents_progress);
        save = findViewById(R.id.consents_save);
        // The progress shown here stays until the presenter calls showSaved or showError; the form
        // maps its bound switches back into the consents map that is sent.
        save.setOnClickListener(v -> {
            progress.setVisibility(View.VISIBLE);
            presenter.save(form.map(form.getBinder()).consents);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.load();
    }

    @Override
    protected void onStop() {
        // Passing false means the instance is not retained; the presenter also unregisters from
        // the event bus here, so a save that finishes while stopped is not shown.
        presenter.detachView(false);
        super.onStop();
    }

    @Override
    public void showConsents(MemberSchemaRRO schema, UserConsentsRRO consents) {
        // A new form manager is built on every showConsents call, so a reload in onStart rebuilds
        // the fields from the fresh schema.
        DynamicProfileManager forms = new DynamicProfileManager(new IdentityPicker(this),
                new DynamicProfileController(schema, new IdentityFacadeImpl(), config), null);
        forms.init();
        // Only the schema's consents become fields, keyed by name in schema order, because byName
        // keeps insertion order.
        form = forms.createProvider(MemberSchemaRRO.byName(schema.consents), false);
        ConsentsBinder binder = new UiModule().provideLoginStrings(this).createBinder(fields, form);
        // The presenter passes an empty map when the member has no consents, so this call always
        // gets an object to read the switch states from.
        form.write(binder, consents);
        binder.attach(getFragmentManager());
        progress.setVisibility(View.GONE);
        // Save becomes usable here, once the form it reads exists.
        save.setEnabled(true);
    }

    @Override
    public void showSaved() {
        progress.setVisibility(View.GONE);
        ToastHelper.show(this, R.string.consents_updated_message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showError(Throwable error) {
        progress.setVisibility(View.GONE);
        ToastHelper.show(this, R.string.identity_profile_update_error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showGuest() {
        // finish() removes this screen after sending the guest to authentication.
        config.getGuestStateAuthenticationNavigatorFactory().create(this).navigate();
        finish();
    }
}
