/*
 * Reads device and display details on demand: CPU ABI, brand, manufacturer, model, OS release and
 * SDK level, screen density, orientation and pixel size, plus a root check. Each exposed value is
 * computed in a custom getter, so every read queries Build or the context's resources again and
 * nothing is cached. String values are lower-cased. Several reads are wrapped so that any
 * Throwable gives null instead of reaching the caller.
 */
@file:Suppress("DEPRECATION_ERROR")

package ir.dorravo.utils.common

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Point
import android.os.Build
import ir.dorravo.device.JsonUtils
import java.io.File

class CommonDeviceInfoHelper(private val context: Context) {

    @Suppress("DEPRECATION")
    private val cpuAbiFromBuild
        get() = try {
            // Reads the field through JsonUtils by name, so any Throwable, including a failed cast
            // to String, gives null.
            JsonUtils.getStaticFieldValue("android.os.Build", "CPU_ABI") as String
        } catch (t: Throwable) {
            null
        }

    val cpuAbiFromSupportedAbis
        get() = try {
            (JsonUtils.getStaticFieldValue("android.os.Build", "SUPPORTED_ABIS") as Array<String?>)
        } catch (t: Throwable) {
            null
        }.let {
            // Prefers the first entry of SUPPORTED_ABIS, so ["arm64-v8a", "armeabi-v7a"] gives
            // "arm64-v8a". A null or empty array falls back to CPU_ABI, but a null first entry
            // gives null with no fallback.
            if (it != null && it.isNotEmpty()) it[0]?.toLowerCase()
            else cpuAbiFromBuild?.toLowerCase()
        }

    val deviceBrand get() = Build.BRAND.toLowerCase()

    val deviceManufacturer get() = Build.MANUFACTURER.toLowerCase()

    val deviceModel get() = Build.MODEL.toLowerCase()

    val OSVersion get() = Build.VERSION.RELEASE.toLowerCase()

    val OSVersionCode get() = Build.VERSION.SDK_INT

    val screenDensity
        get() = try {
            context.resources.displayMetrics.densityDpi
        } catch (t: Throwable) {
            null
        }

    val screenOrientation
        get() = try {
            // Only portrait and landscape get names; any other value gives "unknown", while a
            // thrown error gives null.
            when (context.resources.configuration.orientation) {
                ORIENTATION_PORTRAIT -> "portrait"
                ORIENTATION_LANDSCAPE -> "landscape"
                else -> "unknown"
            }
        } catch (t: Throwable) {
            null
        }

    /**
     * Width and height come from displayMetrics in pixels, and this getter has no try block.
     */
    val screenSize
        get() = Point().apply {
            context.resources.displayMetrics
                .let { set(it.widthPixels, it.heightPixels) }
        }

    fun isRooted(): Boolean {
        // A build tagged with test-keys counts as rooted before any file is checked.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true

        val paths = arrayOf("/data/local/bin/su", "/data/local/su", "/data/local/xbin/su", "/sbin/su", "/su/bin", "/su/bin/su",
                "/system/app/SuperSU", "/system/app/SuperSU.apk", "/system/app/Superuser",
                "/system/app/Superuser.apk", "/system/bin/failsafe/su", "/system/bin/su",
                "/system/sd/xbin/su", "/system/xbin/daemonsu", "/system/xbin/su")
        // Returns on the first path that exists. An exception from one check is ignored and the
        // loop moves on, so false means none of the listed paths was found.
        for (path in paths) try {
            if (File(path).exists()) return true
        } catch (ignored: Exception) {
        }

        return false
    }
}
