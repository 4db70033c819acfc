package ir.dorravo

import ir.dorravo.analytics.UserIdListener

/** Hands the captured user id to the app's listener. */
internal class UserIdDispatchTask(
    private val listener: UserIdListener,
    private val provider: UserIdProvider,
) : () -> Unit {
    override fun invoke() = listener.onUserIdReceived(provider.userId)
}
