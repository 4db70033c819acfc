/*
 * Holds one boolean, enable, read from app configuration data.
 */
package taxi.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
internal data class AppConfigDto(val enable: Boolean)
