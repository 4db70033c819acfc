package ir.dorravo

/**
 * The user identity part of the Metrix core, as it registers itself in MetrixInternals once the
 * SDK is initialized.
 */
interface MetrixUserIdentity {
    fun setUserIdListener(listener: (String) -> Unit)

    fun setUserCustomId(customId: String)

    fun deleteUserCustomId()
}
