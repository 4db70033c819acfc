package app.version

import android.content.Context
import android.content.pm.ApplicationInfo
import org.koin.java.KoinJavaComponent

/**
 * The installed app's version name, read from the package manager through the application context
 * that Koin holds. Empty when it cannot be read.
 */
object AppVersionProvider {
    val versionName: String
        get() = runCatching {
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull().orEmpty()

    /**
     * True when the installed app is a debuggable build; false when it cannot be read.
     */
    fun isDebug(): Boolean = runCatching {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }.getOrDefault(false)
}
