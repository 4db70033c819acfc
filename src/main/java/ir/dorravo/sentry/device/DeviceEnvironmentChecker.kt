/*
 * Supplies device facts: memory figures read once and cached, and a heuristic check for whether
 * the app is running on an emulator. Both the ActivityManager and the memory snapshot are lazy, so
 * the first getMemoryInfo call does the system query, and every later call returns the same
 * object, or the same null if that first attempt failed. isEmulator is recomputed on every call.
 */
package ir.dorravo.sentry.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import java.io.File
import java.util.Locale

internal class DeviceEnvironmentChecker(
    private val context: Context,
    private val deviceInfoHelper: CommonDeviceInfoHelper
) {
    /**
     * The nullable cast lets a missing system service come through as null rather than throwing.
     */
    private val activityManager: ActivityManager? by lazy {
        context.applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    }

    /**
     * If activityManager is null, getMemoryInfo is skipped and the snapshot keeps MemoryInfo's
     * default values: zero totals and lowMemory false. The null from a failed query is cached by
     * lazy and never retried.
     */
    private val cachedMemoryInfo: MemoryInfoSnapshot? by lazy {
        try {
            val info = ActivityManager.MemoryInfo()
            activityManager?.getMemoryInfo(info)
            MemoryInfoSnapshot(
                info.totalMem,
                info.availMem,
                info.lowMemory
            )
        } catch (e: Exception) {
            null
        }
    }

    fun getMemoryInfo() = cachedMemoryInfo

    fun isEmulator(): Boolean {
        val phoneModel = Build.MODEL
        val buildProduct = Build.PRODUCT
        val buildHardware = Build.HARDWARE

        // This is one OR chain, and it short-circuits. The first group must match every Google
        // sdk_gphone property at once, while each later test is enough on its own. For example, a
        // FINGERPRINT starting with "generic" returns true at once, and no file is checked. The
        // QC_Reference_Phone board counts only when the manufacturer is not Xiaomi in any letter
        // case. The "nox" tests lower-case each value first. The file list is reached only when
        // every property test fails.
        return ((Build.FINGERPRINT.startsWith("google/sdk_gphone_")
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
                && Build.MODEL.startsWith("sdk_gphone_"))

                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || (Build.BOARD == "QC_Reference_Phone" && !Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) || Build.MANUFACTURER.contains(
            "Genymotion"
        )
                || Build.HOST == "Build2"
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
                || Build.FINGERPRINT.startsWith("generic")
                || phoneModel.lowercase(Locale.getDefault()).contains("droid4x")
                || (buildHardware == "goldfish")
                || (buildHardware == "vbox86")
                || (buildProduct == "sdk")
                || (buildProduct == "google_sdk")
                || (buildProduct == "sdk_x86")
                || (buildProduct == "vbox86p")
                || (Build.BOARD.lowercase(Locale.getDefault()).contains("nox"))
                || (Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox"))
                || (buildHardware.lowercase(Locale.getDefault()).contains("nox"))
                || (buildProduct.lowercase(Locale.getDefault()).contains("nox")) || (
                        listOf(
                            "/dev/socket/genyd",
                            "/dev/socket/baseband_genyd",
                            "/dev/socket/qemud",
                            "/dev/qemu_pipe",
                            "ueventd.android_x86.rc",
                            "x86.prop",
                            "ueventd.ttVM_x86.rc",
                            "init.ttVM_x86.rc",
                            "fstab.ttVM_x86",
                            "fstab.vbox86",
                            "init.vbox86.rc",
                            "ueventd.vbox86.rc",
                            "fstab.andy",
                            "ueventd.andy.rc",
                            "fstab.nox",
                            "init.nox.rc",
                            "ueventd.nox.rc",
                            "/system/app/IME/IME.apk",
                            "/system/app/AmazeFileManager/AmazeFileManager.apk",
                            "/system/app/Launcher/launcher_3.6.1_en_signed.apk",
                            "/system/app/Launcher/lib/x86/libmaa.so"
                        ).any {
                            // An exception from exists, such as a SecurityException, counts as the
                            // file not being there, so one unreadable path doesn't fail the whole
                            // check.
                            try {
                                File(it).exists()
                            } catch (e: Exception) {
                                false
                            }
                        }
                        ))
    }
}
