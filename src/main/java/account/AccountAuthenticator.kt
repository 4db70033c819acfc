/*
 * Plugs the app into the Android account framework: AccountManager calls these overrides, and the
 * two that do work answer with either a ready token or an Intent that opens loginActivity. Both
 * build that Intent the same way, attaching the AccountAuthenticatorResponse so the login screen
 * can report back, with extras keyed by the shared AccountStore.ACCOUNT_DETAILS names. Only
 * addAccount lets the caller-supplied extrasLoginActivity add its own extras first.
 */
package account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

class AccountAuthenticator(
        val context: Context,
        val loginActivity: Class<out Activity>,
        val extrasLoginActivity: (Intent) -> Unit
) : AbstractAccountAuthenticator(context) {

    /**
     * Same AccountIdentity instance that AccountStore uses, so extra keys and token types match on
     * both sides.
     */
    private val accountDetails = AccountStore.ACCOUNT_DETAILS

    override fun getAuthTokenLabel(authTokenType: String?): String {
        throw Exception("not implemented")
    }

    override fun confirmCredentials(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            options: Bundle?
    ): Bundle {
        throw Exception("not implemented")

    }

    override fun updateCredentials(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?
    ): Bundle {
        throw Exception("not implemented")
    }

    override fun editProperties(
            response: AccountAuthenticatorResponse?,
            accountType: String?
    ): Bundle {
        throw Exception("not implemented")
    }

    override fun getAuthToken(
            response: AccountAuthenticatorResponse?,
            account: Account,
            authTokenType: String?,
            options: Bundle?
    ): Bundle {
        // Reads only the token already cached for this type and does not fetch one, so a null or
        // empty value falls through to the login screen.
        val authToken = AccountManager.get(context).peekAuthToken(account, authTokenType)
        if (!TextUtils.isEmpty(authToken)) {
            val result = Bundle()
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken)
            return result
        }

        val intent = Intent(context, loginActivity)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        intent.putExtra(accountDetails.accountType, account.type)
        // The requested token type travels under the key named by accountDetails.refreshToken.
        intent.putExtra(accountDetails.refreshToken, authTokenType)
        val bundle = Bundle()
        // Returning KEY_INTENT instead of a token tells AccountManager to launch this Intent for
        // the user.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    override fun hasFeatures(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            features: Array<out String>?
    ): Bundle {
        throw Exception("not implemented")

    }

    override fun addAccount(
            response: AccountAuthenticatorResponse?,
            accountType: String?,
            authTokenType: String?,
            requiredFeatures: Array<out String>?,
            options: Bundle?
    ): Bundle {
        val intent = Intent(context, loginActivity)
        // Caller extras go in before the fixed ones, so the values set below overwrite any
        // clashing key.
        extrasLoginActivity(intent)
        intent.putExtra(accountDetails.accountType, accountType)
        intent.putExtra(accountDetails.accessToken, authTokenType)
        intent.putExtra(accountDetails.isAddingAccount, true)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)

        val bundle = Bundle()
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)

        return bundle
    }
}
