/*
 * Hosts the member card in the navigation drawer. It builds its own member card component from the
 * application, takes a presenter from it, and on every resume lets that presenter choose between
 * the member's name and number and the guest prompt. Button clicks go to the presenter, which
 * calls back openQrCode or openGuestAuthentication; the activity only switches views and starts
 * the next screen. The presenter is attached once in onCreate and detached in onDestroy, so it
 * stays attached through onPause and onStop.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.DaggerMemberCardComponent;
import no.dravanor.loyaltyapp.components.identity.di.MemberCardComponent;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The member card of the drawer: the member's name and number, with a button to the card's QR
 * code, or for a guest a prompt to log in.
 */
public class MemberCardActivity extends AppCompatActivity implements MemberCardView {
    NavigationDrawerHelper navigationDelegate;
    AuthenticationNavigator authenticationNavigator;
    IdentityConfig config;

    private MemberCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built for each activity from the application's identity dependencies
        // and an activity module holding this activity. Injection and fetching the presenter come
        // before super.onCreate, so the fields are ready for the rest of onCreate.
        MemberCardComponent component = DaggerMemberCardComponent.builder()
                .identityDependencies(AppComponentProvider.create(getApplication()))
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
        presenter = component.memberCardPresenter();
        super.onCreate(savedInstanceState);

        navigationDelegate.attach(R.layout.activity_member_card);
        navigationDelegate.setupToolbar(R.id.toolbar);
        // Both buttons only forward to the presenter, which calls back only while a view is
        // attached.
        findViewById(R.id.guest_button).setOnClickListener(v -> presenter.onGuestButtonClick());
        findViewById(R.id.member_card_show_qr).setOnClickListener(v -> presenter.onQrCodeClick());
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDelegate.refresh();
        // The presenter tracks the screen view and refills the card here, so the card matches a
        // login or logout done while the screen was in the background.
        presenter.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer helper gets the item first; any item it does not handle falls back to the
        // default handling.
        return navigationDelegate.handleHomeItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showMember(String name, int memberId) {
        findViewById(R.id.guestView).setVisibility(View.GONE);
        findViewById(R.id.contentView).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.memberName)).setText(name);
        ((TextView) findViewById(R.id.memberId)).setText(getString(R.string.identity_member_id_format, memberId));
    }

    @Override
    public void showGuestState() {
        findViewById(R.id.contentView).setVisibility(View.GONE);
        findViewById(R.id.guestView).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.guest_message)).setText(R.string.message_guest_state);
    }

    @Override
    public void openQrCode() {
        startActivity(new Intent(this, MemberCardQrCodeActivity.class));
    }

    @Override
    public void openGuestAuthentication() {
        authenticationNavigator.navigate();
    }
}
