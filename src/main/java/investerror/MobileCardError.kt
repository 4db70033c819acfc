package investerror

/** The card given for withdrawals does not belong to the user's mobile number. */
class MobileCardError(
    override val message: String?,
    override val cause: Throwable?,
) : Exception(message, cause)
