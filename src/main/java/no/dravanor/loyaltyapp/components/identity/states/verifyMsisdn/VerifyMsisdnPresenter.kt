/*
 * Loads the signed-in user's profile and chooses a path: if the number is already verified, the
 * flow completes; otherwise the screen is prefilled with any stored number. A submitted number is
 * saved to the profile first when it differs from the stored one, and then a verification SMS is
 * requested. The profile fetch runs on an IO thread and its result is handled on the main thread.
 * A 401 response refreshes the token and retries the load, and every logout callback runs
 * postLogoutOperation. lastMsisdn links the load step to the submit step.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn

import no.dravanor.loyaltyapp.components.base.BasePresenter
import no.dravanor.loyaltyapp.components.identity.Authenticator
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2 as IdentityManager
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository as UpdateProfilePropertyPartiallyInteractor
import no.dravanor.loyaltyapp.components.identity.profile.interactor.VerifyMsisdnVerificationSmsCallback
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfilePresenter as VerifyMsisdnVerificationSmsInteractor
import retrofit2.Response
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VerifyMsisdnPresenter(
        private val identityManager: IdentityManager,
        private val authenticator: Authenticator,
        private val refreshTokenDelegate: RefreshTokenDelegate,
        private val postLogoutOperation: PostLogoutOperation,
        private val msisdnParser: MsisdnParser,
        private val verifyMsisdnVerificationSmsInteractor: VerifyMsisdnVerificationSmsInteractor,
        private val updateProfilePropertyPartiallyInteractor: UpdateProfilePropertyPartiallyInteractor
) : BasePresenter<VerifyMsisdnView>() {

    /**
     * This is the stored number rebuilt as country prefix plus subscriber number, or null when the
     * profile has none or it cannot be parsed. For example, prefix "47" and subscriber "91234567"
     * give "4791234567".
     */
    private var lastMsisdn: String? = null

    fun loadUserProfile() {
        // Without a session there is nothing to fetch, so the flow completes at once.
        if (null === authenticator.session) {
            view!!.onVerificationCompleted()
            return
        }

        if (isViewAttached) {
            view?.showViewState(ContentState.LOADING)
        }

        // Any thrown error, network failures included, switches the screen to the error panel,
        // where the retry button calls this method again.
        identityManager.fetchUser(authenticator.accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    response -> handleResponse(response)
                }, {
                    showError()
                })
    }

    /**
     * A successful response with a body goes on to the profile step. A 401 goes to refresh and
     * retry. Any other code, or a success with an empty body, shows the error panel.
     */
    private fun handleResponse(response: Response<UserRRO>) {
        if (response.isSuccessful && null != response.body()) {
            handleUserProfile(response.body()!!)
        } else {
            if (response.code() == 401) {
                refreshTokenAndRetry()
            } else {
                showError()
            }
        }
    }

    private fun handleUserProfile(user: UserRRO) {
        val currentMsisdn = user.profile.properties.get("msisdn")
        if (null != currentMsisdn && user.hasVerifiedMsisdn() && isViewAttached) {
            view?.showAlreadyVerified()
            view?.onVerificationCompleted()
            return
        }

        if (isViewAttached) {
            view?.showViewState(ContentState.CONTENT)
        }

        // The formats must be shown before showMsisdn, because the view looks up the country
        // code's index in the adapter these formats fill.
        view?.showCountryFormats(msisdnParser.supportedFormats, msisdnParser.defaultFormat)

        // A stored number that cannot be parsed clears lastMsisdn, so the next submission always
        // takes the update path.
        if (null != currentMsisdn && null != msisdnParser.parse(currentMsisdn as String)) {
            val eg164Msisdn = msisdnParser.parse(currentMsisdn)!!
            val countryCode = eg164Msisdn.countryPrefix
            val msisdn = eg164Msisdn.subscriberNumber
            lastMsisdn = countryCode + msisdn

            view?.showMsisdn(msisdn, countryCode)
        } else {
            lastMsisdn = null
        }
    }

    private fun refreshTokenAndRetry() {
        refreshTokenDelegate.refresh(object : RefreshTokenDelegate.AuthStateCallback {
            override fun onAuthenticated() {
                // Retries the whole load, which can refresh the token again if the retry also
                // returns 401.
                loadUserProfile()
            }

            override fun onError(error: Throwable) {
                showError()
            }

            override fun onLogout() {
                postLogoutOperation.execute()
            }
        })
    }

    private fun showError() {
        if (isViewAttached) {
            view?.showViewState(ContentState.ERROR)
        }
    }

    /**
     * A parsed number equal to lastMsisdn only triggers the SMS. For example, when "4791234567" is
     * both stored and entered, no profile update happens. A different number is saved first.
     * Unparseable input shows the empty-input state when the string is empty, and the
     * invalid-number dialog otherwise; the activity sends "" for an empty field.
     */
    fun onMsisdnEntered(login: String) {
        if (!isViewAttached) {
            return
        }

        val eg164Msisdn = msisdnParser.parse(login)
        if (eg164Msisdn != null) {
            if (lastMsisdn == eg164Msisdn.fullNumber) {
                requestVerificationSms(eg164Msisdn.fullNumber)
            } else {
                updateMsisdnProperty(eg164Msisdn.fullNumber)
            }
        } else if (login.isEmpty()) {
            view!!.showEmptyMsisdn()
        } else {
            view!!.showInvalidMsisdn()
        }
    }

    /**
     * Sends a single-property update. Success chains into the SMS request, and each failure shows
     * its own message before returning to the content panel.
     */
    private fun updateMsisdnProperty(msisdn: String) {
        val properties = hashMapOf<String, Any>(Pair("msisdn", msisdn))
        updateProfilePropertyPartiallyInteractor.update(properties, object : UpdateProfilePropertyPartiallyInteractor.Callback {
            override fun onSuccess() {
                requestVerificationSms(msisdn)
            }

            override fun onValidationError(keyFailure: Set<ProfileError>) {
                view?.showInvalidMsisdn()
                view?.showViewState(ContentState.CONTENT)
            }

            override fun onError() {
                view?.showSmsError()
                view?.showViewState(ContentState.CONTENT)
            }

            override fun onDuplicateMsisdn() {
                view?.showDuplicateMsisdn()
                view?.showViewState(ContentState.CONTENT)
            }

            override fun onLogout() {
                postLogoutOperation.execute()
            }
        })
    }

    /**
     * Shows loading while the SMS is requested. On success it shows a toast and completes the
     * flow; on error it shows a toast and returns to the content panel.
     */
    private fun requestVerificationSms(login: String) {
        view?.showViewState(ContentState.LOADING)

        val eg164Msisdn = String.format(login)
        verifyMsisdnVerificationSmsInteractor.send(eg164Msisdn, object : VerifyMsisdnVerificationSmsCallback {
            override fun onSuccess() {
                view?.showSmsSent()
                view?.onVerificationCompleted()
            }

            override fun onError(error: Throwable) {
                view?.showSmsError()
                view?.showViewState(ContentState.CONTENT)
            }

            override fun onLogout() {
                postLogoutOperation.execute()
            }
        })
    }
}
