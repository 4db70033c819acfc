package app.devtool

import android.content.Context
import androidx.multidex.MultiDex

/**
 * Installs the app's secondary dex files; the Application runs it from attachBaseContext.
 */
class MultiDexInstaller(
    private val context: Context,
) : AppInitializer {

    override fun apply() {
        MultiDex.install(context)
    }
}
