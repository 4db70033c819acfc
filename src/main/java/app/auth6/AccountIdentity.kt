package app.auth6

/**
 * The system account that holds the passenger's tokens: its type and user name, plus the keys
 * under which each token is stored on the account (also used as intent extra keys by the
 * authenticator).
 */
data class AccountIdentity(
    val accountType: String,
    val accountUserName: String,
    val accessToken: String = "access_token",
    val refreshToken: String = "refresh_token",
    val ssoToken: String = "sso_token",
    val isAddingAccount: String = "is_adding_account",
)
