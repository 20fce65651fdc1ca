/*
 * An MVP screen where the user picks a country code from a spinner and types a phone number, which
 * a presenter then checks, saves to the profile and confirms by SMS. The presenter drives the
 * screen through the view methods: it switches among the content, loading and error panels, fills
 * the spinner, prefills a known number and shows toasts. Each resume asks the presenter to reload
 * the profile, and the two buttons call back into it. When verification completes, the activity
 * starts the intent handed to create(), or the launcher if this is the task root, and then
 * finishes.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import javax.inject.Inject
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper
import no.dravanor.loyaltyapp.components.common.ui.ToastHelper
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper
import no.dravanor.loyaltyapp.components.identity.R as AppResources
import no.dravanor.loyaltyapp.components.identity.AuthStorage
import no.dravanor.loyaltyapp.components.identity.IdentityRouter
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider
import no.dravanor.loyaltyapp.components.identity.di.DaggerIdentityComponent
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent2 as IdentityComponent
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule
import no.dravanor.loyaltyapp.components.identity.login.BackgroundDrawables
import no.dravanor.loyaltyapp.components.identity.login.InvalidMsisdnFragment
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryResource
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat

open class VerifyMsisdnActivity : MvpActivity<VerifyMsisdnView, MvpPresenter<VerifyMsisdnView>>(), VerifyMsisdnView {
    /**
     * Built once in injectDependencies and reused afterwards; providePresenter dereferences it
     * with !!, so it must not run before injection.
     */
    private var component: IdentityComponent? = null

    /**
     * Every post-authentication intent read from the extras goes through its intercept call before
     * this screen decides where to go next.
     */
    @Inject
    internal lateinit var postAuthenticationIntentInterceptor: AuthStorage

    @Inject
    internal lateinit var launcherNavigator: IdentityRouter

    @Inject
    internal lateinit var navigationDelegate: NavigationDrawerHelper

    @Inject
    internal lateinit var countryCodeSpinnerAdapter: CountryCodeSpinnerAdapter

    /**
     * These views are assigned in initViews, so reading them before onCreate has finished throws.
     */
    lateinit var msisdnField: EditText
    lateinit var primaryButton: Button
    lateinit var countryCodeSpinner: Spinner
    lateinit var contentViewLayout: View
    lateinit var loadingViewLayout: View
    lateinit var errorViewLayout: View
    lateinit var errorRetryButton: Button

    /**
     * Open so that a subclass can supply a different presenter. It throws if the component has not
     * been built yet.
     */
    open fun providePresenter(): VerifyMsisdnPresenter {
        return component!!.verifyMsisdnPresenter()
    }

    /**
     * Wraps the base context so that Calligraphy can apply its font handling to views inflated by
     * this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun createPresenter(): MvpPresenter<VerifyMsisdnView> {
        return providePresenter()
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate because the base class may ask createPresenter for
        // the presenter there, and that needs the component.
        injectDependencies()
        super.onCreate(bundle)

        // The layout is attached through the drawer helper, so the views looked up in initViews
        // exist only after this call.
        navigationDelegate.attach(AppResources.layout.activity_unverified_msisdn)
        navigationDelegate.setupToolbar(AppResources.id.toolbar)

        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return navigationDelegate.handleHomeItem(item)
    }

    override fun onResume() {
        super.onResume()

        navigationDelegate.refresh()

        (getPresenter() as VerifyMsisdnPresenter).loadUserProfile()
    }

    /**
     * A bitmap background is rewrapped by BackgroundDrawables with the given gravity string, and
     * any other drawable type is used as it is. If the resource is missing, the error is printed
     * and the finally block sets a null background, so the assignment happens in every case.
     */
    private fun loadBackground() {
        var drawable: Drawable? = null
        try {
            drawable = ContextCompat.getDrawable(this, AppResources.drawable.bg_login)
            if (drawable is BitmapDrawable) {
                val bmp = drawable.bitmap
                drawable = BackgroundDrawables.create(resources, bmp, "bottom|fill_horizontal|clip_vertical")
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } finally {
            val contentView = findViewById<View>(AppResources.id.contentView)
            contentView.background = drawable
        }
    }

    private fun initViews() {
        loadBackground()

        msisdnField = findViewById<View>(AppResources.id.msisdn) as EditText
        primaryButton = findViewById<View>(AppResources.id.primary) as Button
        countryCodeSpinner = findViewById<View>(AppResources.id.country_code_spinner) as Spinner

        contentViewLayout = findViewById(AppResources.id.contentView)
        loadingViewLayout = findViewById(AppResources.id.loadingView)
        errorViewLayout = findViewById(AppResources.id.errorView)
        errorRetryButton = findViewById<View>(AppResources.id.errorRetry) as Button

        // Both listeners look up the presenter at click time rather than when they are created.
        primaryButton.setOnClickListener { (getPresenter() as VerifyMsisdnPresenter).onMsisdnEntered(enteredMsisdn) }
        errorRetryButton.setOnClickListener { (getPresenter() as VerifyMsisdnPresenter).loadUserProfile() }
    }

    /**
     * An empty field gives "" whatever country is selected, so the presenter can tell empty input
     * from invalid input. Otherwise the selected code is prefixed. For example, "47" and
     * "91234567" give "4791234567". The spinner must already hold items: a null selectedItem
     * makes the cast throw.
     */
    private val enteredMsisdn: String
        get() {
            val msisdn = msisdnField.text.toString()
            val countryCode = (countryCodeSpinner.selectedItem as CountryResource).countryCode

            if (msisdn.isEmpty()) {
                return ""
            }
            return countryCode + msisdn
        }

    /**
     * Empty input keeps the content panel visible and shakes the field to draw attention to it,
     * with no dialog.
     */
    override fun showEmptyMsisdn() {
        showViewState(ContentState.CONTENT)
        shakeView(msisdnField)
        msisdnField.requestFocus()
    }

    override fun showInvalidMsisdn() {
        showViewState(ContentState.CONTENT)

        // Each call adds a new InvalidMsisdnFragment under the tag "invalid_msisdn".
        fragmentManager.beginTransaction()
                .add(InvalidMsisdnFragment(), "invalid_msisdn")
                .commit()
        msisdnField.requestFocus()
    }

    /**
     * Exactly one of the three panels is visible at a time. For example, LOADING hides content and
     * error and shows only the loading panel.
     */
    override fun showViewState(currentView: ContentState) {
        contentViewLayout.visibility = if (currentView === ContentState.CONTENT) View.VISIBLE else View.GONE
        loadingViewLayout.visibility = if (currentView === ContentState.LOADING) View.VISIBLE else View.GONE
        errorViewLayout.visibility = if (currentView === ContentState.ERROR) View.VISIBLE else View.GONE
    }

    override fun showMsisdn(msisdn: String, countryCode: String) {
        msisdnField.setText(msisdn)
        countryCodeSpinner.setSelection(indexOfCountryCode(countryCode))
    }

    /**
     * Searches the adapter's formats in order and returns the index of the first one with a
     * matching country code. Unknown codes give 0, the first entry. For example, with formats
     * whose codes are "46" and "47", the code "47" gives 1.
     */
    private fun indexOfCountryCode(countryCode: String): Int {
        countryCodeSpinnerAdapter.supportedFormats.forEachIndexed { index, value ->
            if (countryCode == value.countryResource.countryCode) {
                return index
            }
        }
        return 0
    }

    /**
     * The adapter data is updated before it is attached, and the selection is set afterwards, so
     * the spinner opens on the adapter's default format.
     */
    override fun showCountryFormats(supportedFormats: List<MsisdnFormat>, defaultFormat: MsisdnFormat) {
        countryCodeSpinnerAdapter.updateSupportedFormats(supportedFormats)
        countryCodeSpinnerAdapter.updateDefaultFormat(defaultFormat)
        countryCodeSpinnerAdapter.notifyDataSetChanged()

        countryCodeSpinner.adapter = countryCodeSpinnerAdapter
        countryCodeSpinner.setSelection(countryCodeSpinnerAdapter.selectedIndex())
    }

    override fun onVerificationCompleted() {
        completeFlow(2)
    }

    /**
     * A post-authentication intent wins if there is one. Without it, the launcher opens only when
     * this activity is the root of its task, so it does not stack on top of an existing task. The
     * result is set and the activity finishes either way.
     */
    private fun completeFlow(result: Int) {
        val postIntent = postAuthenticationIntent
        if (null != postIntent) {
            startActivity(postIntent)
        } else {
            if (isTaskRoot) {
                launcherNavigator.navigateToLauncher()
            }
        }

        setResultAndFinish(result)
    }

    /**
     * The extra may be absent, which happens when create() was given a null intent; whatever
     * intercept returns for it decides the branch in completeFlow.
     */
    private val postAuthenticationIntent: Intent?
        get() = postAuthenticationIntentInterceptor.intercept(intent.getParcelableExtra<Intent>(EXTRA_POST_AUTHENTICATION_INTENT))

    private fun shakeView(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(this@VerifyMsisdnActivity.applicationContext, AppResources.anim.shake))
    }

    private fun setResultAndFinish(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun showSmsSent() {
        ToastHelper.show(this, AppResources.string.identity_verification_sms_sent, Toast.LENGTH_LONG)
    }

    override fun showSmsError() {
        ToastHelper.show(this, AppResources.string.identity_verification_sms_error, Toast.LENGTH_LONG)
    }

    override fun showDuplicateMsisdn() {
        ToastHelper.show(this, AppResources.string.identity_duplicated_msisdn_in_community, Toast.LENGTH_LONG)
    }

    override fun showAlreadyVerified() {
        ToastHelper.show(this, AppResources.string.identity_number_verified_already, Toast.LENGTH_LONG)
    }

    /**
     * Builds the component only on the first call, but injects the fields on every call.
     */
    protected fun injectDependencies() {
        if (null == component) {
            component = DaggerIdentityComponent.builder()
                    .identityDependencies(AppComponentProvider.create(application))
                    .activityModule(ActivityModule(this))
                    .build()
        }
        component!!.inject(this)
    }

    companion object {
        private const val EXTRA_POST_AUTHENTICATION_INTENT = "no.dravanor.loyaltyapp.post_authentication_intent"

        /**
         * Stores the optional follow-up intent as an extra; it is read back through
         * postAuthenticationIntent when the flow completes.
         */
        fun create(context: Context, intent: Intent?): Intent {
            val result = Intent(context, VerifyMsisdnActivity::class.java)
            result.putExtra(EXTRA_POST_AUTHENTICATION_INTENT, intent)
            return result
        }
    }
}
