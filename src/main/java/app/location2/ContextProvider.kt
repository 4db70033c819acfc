/*
 * Wraps an Android Context and reads its package name again on each access.
 */
package app.location2

import android.content.Context

class ContextProvider(val context: Context) {

    val packageName: String
        get() = context.packageName
}
