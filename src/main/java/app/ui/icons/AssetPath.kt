/*
 * Wraps a path inside the app's assets, which is opened or read as text through a Context;
 * equality and hashing depend on the path alone.
 */
package app.ui.icons

import android.content.Context
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class AssetPath(val path: String) {
    val originalPath: String
        get() = path

    fun getInputStream(context: Context): InputStream {
        return context.assets.open(path)
    }

    fun readText(context: Context): String {
        // use closes the reader, and with it the asset stream, even when reading throws.
        BufferedReader(InputStreamReader(getInputStream(context))).use {
            return it.readText()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetPath) return false

        return path == other.path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
