/*
 * Shows the member card screen, either as a guest prompt or with the signed-in member's name, id,
 * birthday, login identity and a QR code of the string the presenter supplies. onCreate builds the
 * Dagger component, injects the public fields, hands the layout to the navigation helper and
 * attaches the presenter. onResume then lets the presenter choose guest or member state and call
 * back into the view methods here. View lookups share a per-activity cache. The QR bitmap is built
 * in a posted task so the container's size can be read.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.DaggerMemberCardComponent;
import no.dravanor.loyaltyapp.components.identity.di.MemberCardComponent;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public final class MemberCardQrCodeActivity extends AppCompatActivity implements MemberCardQrCodeView {
    /**
     * Maps view ids to looked-up views. It is created lazily on the first findCachedViewById call.
     */
    private HashMap _$_findViewCache;

    /**
     * The public fields are written by MemberCardQrCodeActivityMembersInjector and must be set
     * before onCreate reads them.
     */
    public NavigationDrawerHelper navigationDelegate;
    public AuthenticationNavigator guestAuthenticationNavigator;
    public MemberCardQrCodePresenter presenter;
    public IdentityConfig config;

    private MemberCardComponent activityComponent;

    private final void injectDependencies() {
        MemberCardComponent component;

        // The component combines app-level dependencies with an ActivityModule wrapping this
        // activity, and is kept for the activity's lifetime.
        this.activityComponent = DaggerMemberCardComponent.builder().identityDependencies(AppComponentProvider.create(getApplication())).activityModule(new ActivityModule((Activity)this)).build();

        component = this.activityComponent;
        component.inject(this);
    }

    /**
     * The first lookup of an id calls findViewById and stores the result. A miss is stored as
     * null, which reads back as null, so ids that were not found are searched again on each call.
     */
    public View findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showLoginEmail(String email) {
        // The email and phone variants write to the same login text and icon, so whichever runs
        // last is what the screen shows.
        TextView login = (TextView)this.findCachedViewById(AppResources.id.login);
        login.setText((CharSequence)email);
        ((ImageView)this.findCachedViewById(AppResources.id.loginImage)).setImageResource(AppResources.drawable.ic_member_card_email);
    }

    @Override
    public void showMemberDetails(String name, int memberId) {
        TextView memberName = (TextView)this.findCachedViewById(AppResources.id.memberName);
        memberName.setText((CharSequence)name);
        TextView memberId2 = (TextView)this.findCachedViewById(AppResources.id.memberId);
        String string = this.getString(AppResources.string.identity_member_id_format);
        Object[] objects = new Object[]{memberId};
        // The resource format string gets the member id as its only argument. Arrays.copyOf passes
        // a one-element copy as the varargs array, and formatting uses the default locale.
        String string2 = String.format(string, Arrays.copyOf(objects, objects.length));
        memberId2.setText((CharSequence)string2);
    }

    @Override
    public void showBirthday(Date date) {
        IdentityConfig identityConfig = this.config;
        // The pattern comes from IdentityConfig and is applied in the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(identityConfig.getUiDateFormat(), Locale.getDefault());
        TextView birthdayText = (TextView)this.findCachedViewById(AppResources.id.birthday);
        // A null birthday shows "-" instead of a formatted date.
        birthdayText.setText((CharSequence)(date == null ? "-" : simpleDateFormat.format(date)));
    }

    @Override
    public void showLoginMsisdn(Msisdn msisdn) {
        TextView login = (TextView)this.findCachedViewById(AppResources.id.login);
        login.setText((CharSequence)msisdn.getValue());
        ((ImageView)this.findCachedViewById(AppResources.id.loginImage)).setImageResource(AppResources.drawable.ic_member_card_phone);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply to this
        // activity's views.
        super.attachBaseContext((Context)CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Encoding is posted to the container and runs later on the UI thread, typically after layout
     * has given the container a non-zero width and height to read.
     */
    @Override
    public void showQrCode(String memberId) {
        ((FrameLayout)this.findCachedViewById(AppResources.id.memberCardQrCodeContainer)).post(new Runnable() {
            @Override
            public final void run() {
                BitMatrix bitMatrix;
                MultiFormatWriter writer = new MultiFormatWriter();
                try {
                    FrameLayout memberCardQrCodeContainer = (FrameLayout)MemberCardQrCodeActivity.this.findCachedViewById(AppResources.id.memberCardQrCodeContainer);
                    int containerHeight = memberCardQrCodeContainer.getHeight();
                    FrameLayout memberCardQrCodeContainer2 = (FrameLayout)MemberCardQrCodeActivity.this.findCachedViewById(AppResources.id.memberCardQrCodeContainer);
                    // Square code sized to the larger side of the container
                    int codeSize = containerHeight > memberCardQrCodeContainer2.getWidth() ? containerHeight : memberCardQrCodeContainer2.getWidth();
                    // Worked case: a 600 by 800 container gives codeSize 800, so an 800 by 800
                    // matrix is requested.
                    bitMatrix = writer.encode(memberId.toString(), BarcodeFormat.QR_CODE, codeSize, codeSize);
                    // BarcodeEncoder converts the matrix to a bitmap, which then fills the
                    // memberCardQrCode image.
                    Bitmap bitmapRaw = new BarcodeEncoder().createBitmap(bitMatrix);

                    ImageView memberCardQrCode = (ImageView)MemberCardQrCodeActivity.this.findCachedViewById(AppResources.id.memberCardQrCode);
                    memberCardQrCode.setImageBitmap(bitmapRaw);
                }
                catch (WriterException e) {
                    // If encoding fails, only the stack trace is printed and the image keeps its
                    // previous content.
                    e.printStackTrace();
                }
            }
        });
    }

    public final MemberCardQrCodePresenter getPresenter() {
        MemberCardQrCodePresenter memberCardQrCodePresenter = this.presenter;
        return memberCardQrCodePresenter;
    }

    public final CharSequence getGuestMessage() {
        String string = this.getString(AppResources.string.message_guest_state);
        CharSequence charSequence = string;
        return charSequence;
    }

    @Override
    public void showContent() {
        LinearLayout guestView = (LinearLayout)this.findCachedViewById(AppResources.id.guestView);
        // 8 is View.GONE and 0 is View.VISIBLE. showContent and showGuestState set the two
        // containers to opposite states.
        guestView.setVisibility(8);
        RelativeLayout contentView = (RelativeLayout)this.findCachedViewById(AppResources.id.contentView);
        contentView.setVisibility(0);
    }

    @Override
    public void showGuestState() {
        LinearLayout guestView = (LinearLayout)this.findCachedViewById(AppResources.id.guestView);
        guestView.setVisibility(0);
        RelativeLayout contentView = (RelativeLayout)this.findCachedViewById(AppResources.id.contentView);
        contentView.setVisibility(8);
        TextView guestMessage = (TextView)this.findCachedViewById(AppResources.id.guest_message);
        guestMessage.setText(this.getGuestMessage());
    }

    @Override
    public void openGuestAuthentication() {
        AuthenticationNavigator authenticationNavigator = this.guestAuthenticationNavigator;
        authenticationNavigator.navigate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so navigationDelegate and presenter are set before they are used
        // below.
        this.injectDependencies();
        super.onCreate(savedInstanceState);

        NavigationDrawerHelper navigationDrawerHelper = this.navigationDelegate;
        // The layout id is handed to the navigation helper instead of setContentView. The
        // guest_button lookup below depends on that layout being in place.
        navigationDrawerHelper.attach(AppResources.layout.activity_member_card_qr_code);

        NavigationDrawerHelper navigationDrawerHelper2 = this.navigationDelegate;
        navigationDrawerHelper2.setupToolbar(AppResources.id.toolbar);
        ((Button)this.findCachedViewById(AppResources.id.guest_button)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The click goes to the presenter, which calls back openGuestAuthentication if a
                // view is attached.
                MemberCardQrCodeActivity.this.getPresenter().onGuestButtonClick();
            }
        }));
        MemberCardQrCodePresenter memberCardQrCodePresenter = this.presenter;
        // The view is attached last, after the toolbar and click listener are set up. The first
        // state is drawn later, in onResume.
        memberCardQrCodePresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MemberCardQrCodePresenter memberCardQrCodePresenter = this.presenter;
        memberCardQrCodePresenter.detachView(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NavigationDrawerHelper helper = this.navigationDelegate;
        // The navigation helper sees the item first; super gets it only when the helper returns
        // false.
        return helper.handleHomeItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MemberCardQrCodePresenter memberCardQrCodePresenter = this.presenter;
        // The presenter re-chooses between guest and member state on every resume, so a sign-in
        // completed elsewhere shows on return.
        memberCardQrCodePresenter.resume();
    }
}
