/*
 * Wraps one socket URL string; the URL format is not checked here.
 */
package taxi.sollafen.socket.core

import androidx.annotation.Keep

@Keep
data class SocketUrl(val url: String)
