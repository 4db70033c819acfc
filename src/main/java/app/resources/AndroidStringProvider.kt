/*
 * Resolves string resources, plain or with format arguments, by delegating each call to the
 * supplied Android Context.
 */
package app.resources

import android.content.Context

class AndroidStringProvider(private val context: Context) : ResourceStrings {
    override fun getString(id: Int): String {
        return context.getString(id)
    }

    override fun getString(id: Int, vararg args: Any): String {
        return context.getString(id, *args)
    }
}
