/*
 * Models server errors as exceptions: Gson fills the base code field, and each subtype fixes its
 * code to a NetworkErrorType id and carries its own message. The base message is marked transient,
 * so Gson skips it there, and the subtypes supply the message instead.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Network error with an error code, with subtypes for the known error kinds.
 */
open class NetworkError(
    @field:SerializedName("code")
    val code: String?,
    @Transient
    override val message: String?
) : Exception(message) {
    /**
     * Wraps any throwable under a fixed code and message string; the throwable is kept only as a
     * property and is not passed on as the exception's cause.
     */
    data class UnknownNetworkErrorType(val throwable: Throwable) : NetworkError("UNKNOWN_NETWORK_ERROR", "UNKNOWN_ERROR")
    data class InvalidTokenType(
        @SerializedName("message")
        override val message: String?
    ) : NetworkError(NetworkErrorType.INVALID_TOKEN.id, message)

    data class UserBlockType(
        @SerializedName("message")
        override val message: String?
    ) : NetworkError(NetworkErrorType.PERMISSION_DENIED_FOR_BLOCKED_USER.id, message)

    data class UserNotFoundType(
        @SerializedName("message")
        override val message: String?
    ) : NetworkError(NetworkErrorType.USER_NOT_FOUND.id, message)

    data class UnAuthenticatedType(
        @SerializedName("message")
        override val message: String?
    ) : NetworkError(NetworkErrorType.UNAUTHENTICATED_USER.id, message)

    data class TacApprove(
        @SerializedName("payload")
        val payload: TacInfoResponse,
        override val message: String?
    ) : NetworkError(NetworkErrorType.NEW_VERSION_OF_TAC_SHOULD_BE_AGREED.id, message)
}
