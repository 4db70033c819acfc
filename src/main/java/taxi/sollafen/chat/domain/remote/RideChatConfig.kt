/*
 * A ride chat setting that holds only whether chat is enabled.
 */
package taxi.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class RideChatConfig(val enabled: Boolean)
