/*
 * Resolves string ids through the given context's resources.
 */
package resourcesimpl

import android.content.Context
import resources.ResourceProvider

/**
 * [ResourceProvider] backed by the application context's resources.
 */
class AndroidResourceProvider(private val context: Context) : ResourceProvider {
    /**
     * Without arguments the plain getString returns the text as stored, with any format specifiers
     * left unformatted.
     */
    override fun getString(id: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) context.getString(id) else context.getString(id, *formatArgs)
}
