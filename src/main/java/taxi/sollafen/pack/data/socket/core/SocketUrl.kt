/*
 * Wraps one url String; @Keep keeps the class from being stripped or renamed.
 */
package taxi.sollafen.pack.data.socket.core

import androidx.annotation.Keep

@Keep
internal data class SocketUrl(
    val url: String
)
