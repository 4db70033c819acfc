/*
 * Wraps an Android Application so the init layer can hand it to the core platform component
 * factory.
 */
package app.init

import android.app.Application

class ApplicationHolder(
    val application: Application,
)
