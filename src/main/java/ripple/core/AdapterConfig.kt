/*
 * Groups the HTTP sender, local store and optional logger; the constructor is internal, so only
 * this module can create one.
 */
package ripple.core

import app.data.HttpSender
import app.data.LocalStore
import app.data.Logger2

data class AdapterConfig @JvmOverloads internal constructor(
    val httpAdapter: HttpSender,
    val storageAdapter: LocalStore,
    val loggerAdapter: Logger2? = null
)
