/*
 * Keeps the current user id in a string delegated to storage under "metrix_user_id", with an empty
 * default meaning "unknown". When the id is empty, checkUserIdStatus tries to recover it through
 * legacy support. Setting an id tells the lifecycle that it was captured and sends it to the
 * optional listener on the UI executor.
 */
package ir.dorravo

import ir.dorravo.internal.LegacySupportPatch
import ir.dorravo.internal.MetrixLifecycle
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.uiExecutor
import ir.dorravo.analytics.UserIdListener

/**
 * Used to set and get information about current user like user id
 */
internal class UserInfoHolder(
    private val metrixLifecycle: MetrixLifecycle,
    private val legacySupport: LegacySupportPatch,
    metrixStorage: MetrixStorage
) {
    var userId: String by metrixStorage.storedString("metrix_user_id", "")
        private set

    private var userIdListener: UserIdListener? = null

    /**
     * The listener is captured when this runs, but the id is read inside the posted block, so it
     * reports whatever id is stored when the block runs.
     */
    private fun callUserIdListener() {
        userIdListener?.let {
            uiExecutor {
                it.onUserIdReceived(userId)
            }
        }
    }

    fun checkUserIdStatus() {
        if (userId.isEmpty()) {
            legacySupport.getLegacyUserId()?.let {
                Mlog.info("UserApi", "Legacy userId was found for current user", "id" to it)
                updateUserId(it)
            }
        }
        // This is checked again after the legacy lookup, so an id already stored and one just
        // recovered both reach userIdCaptured.
        if (userId.isNotEmpty()) {
            metrixLifecycle.userIdCaptured()
        }
    }

    fun setUserIdListener(listener: UserIdListener?) {
        this.userIdListener = listener
        // A listener set after the id is known is called at once, so it does not miss the value.
        // Passing null removes the listener.
        if (userId.isNotEmpty()) {
            callUserIdListener()
        }
    }

    fun updateUserId(id: String? = null) {
        // A null id does nothing.
        id?.let {
            Mlog.debug("Event", "Updating userId", "New id" to id)
            userId = id
            metrixLifecycle.userIdCaptured()
            callUserIdListener()
        }
    }
}
