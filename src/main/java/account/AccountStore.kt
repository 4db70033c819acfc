/*
 * Keeps the signed-in session in a single Android account named and typed by ACCOUNT_DETAILS,
 * storing refresh, access and SSO tokens as auth tokens and the phone number as user data. Every
 * read or write builds a fresh Account value through createAccount, which compares equal to the
 * stored one. Writers call ensureAccountExists first so the account is there before a token is
 * set. deleteAccount schedules logout work, removes the account and resets local tutorial and
 * tooltip preferences, and most readers turn any failure into null.
 */
package account

import android.accounts.Account
import android.accounts.AccountManager
import app.auth.RefreshTokenRepository
import app.auth6.AccountIdentity
import app.auth6.AuthTokenStore
import app.model.PhoneNumber
import taxi.tap30.passenger.data.preferences.booleanPref
import taxi.tap30.passenger.data.preferences.intPref
import taxi.tap30.passenger.data.preferences.nonNullStringPref
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker

class AccountStore(
        private val accountManager: AccountManager,
        private val deleteFCMToken: DeleteFCMTokenWorker.TokenDeletionScheduler,
        private val logoutWorkerUseCase: LogoutUserWorker.LogoutScheduler
) : AuthTokenStore, RefreshTokenRepository {

    companion object {
        /**
         * Shared with AccountAuthenticator, which keys its login Intent extras by these same
         * names.
         */
        val ACCOUNT_DETAILS = AccountIdentity("taxi.tap30.passenger", "tap30_passenger")
    }

    /**
     * Preference-backed counters and flags. deleteAccount puts all of them back to these defaults
     * except cloudMessagingToken.
     */
    private var showHomeTutorialCounter by intPref("show_home_tutorial_counter", 0)
    private var showCreditTutorialCounter by intPref("show_credit_tutorial_counter", 0)
    private var showVoiceSearchTutorialCounter by intPref("show_voice_search_tutorial_counter", 0)
    private var rideCountForShowTutorial by intPref("show_safety", 0)
    private var isShownPoiItemsLatestState by booleanPref("is_shown_poi_items", false)
    private var tipTooltipShownCounter by intPref("tip_tooltip_counter", 0)
    private var cloudMessagingToken by nonNullStringPref("cloud_messaging_token", "")

    fun ensureAccountExists() {
        val account = createAccount()
        // Passes a null password and null user data. If the account already exists, AccountManager
        // leaves it as it is and the false it returns is ignored, so repeated calls are fine.
        accountManager.addAccountExplicitly(account, null, null)
    }

    override fun addAccount(refreshToken: String, accessToken: String, phoneNumber: String) {
        ensureAccountExists()
        val account = createAccount()
        accountManager.setAuthToken(account, ACCOUNT_DETAILS.refreshToken, refreshToken)
        accountManager.setAuthToken(account, ACCOUNT_DETAILS.accessToken, accessToken)
        accountManager.setUserData(account, "phoneNumber", phoneNumber)
    }

    private fun createAccount() = Account(ACCOUNT_DETAILS.accountUserName, ACCOUNT_DETAILS.accountType)

    fun getAccountDetails() = ACCOUNT_DETAILS

    override fun deleteAccount() {
        // Any exception is swallowed, and the steps after the failing one, such as the preference
        // resets, are skipped.
        runCatching {
            // Logout and token deletion are scheduled only when an access token is still stored;
            // without one the account is just removed.
            accessToken?.let {
                logoutWorkerUseCase.execute(it, cloudMessagingToken)
                deleteFCMToken.execute()
            }
            val account = createAccount()
            accountManager.removeAccount(account, null, null)
            showHomeTutorialCounter = 0
            showCreditTutorialCounter = 0
            showVoiceSearchTutorialCounter = 0
            rideCountForShowTutorial = 0
            isShownPoiItemsLatestState = false
            tipTooltipShownCounter = 0
        }
    }

    override fun getLastSavedPhoneNumber(): PhoneNumber? = try {
        // Missing user data makes the !! throw, and the catch turns that into null, as it does for
        // any other exception.
        PhoneNumber(accountManager.getUserData(createAccount(), "phoneNumber")!!)
    } catch (e: Exception) {
        null
    }

    override fun getRefreshToken(): String? = runCatching {
        accountManager.peekAuthToken(createAccount(), ACCOUNT_DETAILS.refreshToken)
    }.getOrNull()

    override fun getSsoToken(): String? = runCatching {
        accountManager.peekAuthToken(createAccount(), ACCOUNT_DETAILS.ssoToken)
    }.getOrNull()

    override fun invalidateAccessToken() {
        runCatching {
            accessToken = null
            accountManager.invalidateAuthToken(
                /* accountType = */ createAccount().type,
                /* authToken = */ ACCOUNT_DETAILS.accessToken
            )
        }.onFailure { it.printStackTrace() }
    }

    override fun invalidateRefreshToken() {
        // Unlike most other methods here, this one is not wrapped in runCatching, so
        // AccountManager errors reach the caller.
        accountManager.invalidateAuthToken(createAccount().type, ACCOUNT_DETAILS.refreshToken)
        accountManager.invalidateAuthToken(createAccount().type, ACCOUNT_DETAILS.accessToken)
        accountManager.removeAccount(createAccount(), null, null)
    }

    /**
     * True only when an account of this type exists and at least one of the access or refresh
     * tokens can be peeked.
     */
    override fun isAuthenticated(): Boolean =
        accountManager.getAccountsByType(ACCOUNT_DETAILS.accountType).isNotEmpty() && (
                accessToken != null || getRefreshToken() != null
                )

    override var accessToken: String?
        get() = runCatching {
            accountManager.peekAuthToken(createAccount(), ACCOUNT_DETAILS.accessToken)
        }.getOrNull()
        set(value) {
            ensureAccountExists()
            accountManager.setAuthToken(createAccount(), ACCOUNT_DETAILS.accessToken, value)
            // Setting null stores the null and also calls invalidateAuthToken with the access
            // token type.
            if (value == null)
                accountManager.invalidateAuthToken(createAccount().type, ACCOUNT_DETAILS.accessToken)
        }

    override fun setRefreshToken(refreshToken: String) {
        ensureAccountExists()
        accountManager.setAuthToken(createAccount(), ACCOUNT_DETAILS.refreshToken, refreshToken)
    }

    override fun setSsoToken(ssoToken: String) {
        ensureAccountExists()
        accountManager.setAuthToken(createAccount(), ACCOUNT_DETAILS.ssoToken, ssoToken)
    }
}
