package ir.dorravo

import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.cpuExecutor

/**
 * The Metrix SDK's handle, as analytics events receive it in their Metrix callback; the SDK's
 * calls stand on [MetrixApi].
 */
class Metrix {
    /**
     * The user identity calls; each runs on the SDK's cpu executor against the registered
     * identity component and is dropped when the SDK is not initialized.
     */
    companion object {
        @JvmStatic
        fun setUserIdListener(listener: (String) -> Unit) = cpuExecutor {
            MetrixInternals.getComponent(MetrixUserIdentity::class.java)?.setUserIdListener(listener)
        }

        @JvmStatic
        fun setUserCustomId(customId: String) = cpuExecutor {
            MetrixInternals.getComponent(MetrixUserIdentity::class.java)?.setUserCustomId(customId)
        }

        @JvmStatic
        fun deleteUserCustomId() = cpuExecutor {
            MetrixInternals.getComponent(MetrixUserIdentity::class.java)?.deleteUserCustomId()
        }
    }
}
