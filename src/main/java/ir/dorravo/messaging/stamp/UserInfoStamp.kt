/*
 * Produces a one-entry stamp map holding the current user id from the component's user id holder,
 * read afresh on each call.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Provides the user id of the events sent
 */
internal object UserInfoStamp : DynamicStamp() {
    private var metrix: MetrixComponent? = null

    override val type: ParcelStampType
        get() = ParcelStampType.USER_INFO_STAMP

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val userIdHolder = metrix!!.userIdHolder()
        val userId = userIdHolder.userId

        // An empty id is mapped to null, so "" yields userId=null while "u1" yields userId="u1".
        return mapOf(
            "userId" to if (userId.isNotEmpty()) userId else null
        )
    }
}
