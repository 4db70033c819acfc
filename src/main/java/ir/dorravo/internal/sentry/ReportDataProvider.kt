/*
 * Gathers memory, screen and emulator data for reports. The memory figures come from a single
 * ActivityManager query, made lazily on first access and then cached, so later calls return that
 * first snapshot rather than current values.
 */
package ir.dorravo.internal.sentry

import android.app.ActivityManager
import android.content.Context
import ir.dorravo.internal.utils.EmulatorDetector
import ir.dorravo.internal.utils.common.DeviceInfoHelper

internal class ReportDataProvider(
    private val context: Context,
    private val deviceInfoHelper: DeviceInfoHelper
) {

    private val activityManager by lazy { context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? }

    /**
     * Computed once on first access by any of the three memory getters, which all read this same
     * cached result.
     */
    private val deviceMemoryInfoModel by lazy { getDeviceMemoryInfo() }

    /**
     * If the ActivityManager lookup returned null, the query is skipped and the values of the
     * unfilled MemoryInfo object are returned. Only an Exception yields null.
     */
    private fun getDeviceMemoryInfo(): MemoryInfo? {
        return try {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager?.getMemoryInfo(memoryInfo)
            MemoryInfo(
                total = memoryInfo.totalMem,
                free = memoryInfo.availMem,
                lowMemory = memoryInfo.lowMemory
            )
        } catch (e: Exception) {
            null
        }
    }

    fun getDeviceFreeMemory(): Long? {
        return deviceMemoryInfoModel?.free
    }

    fun getDeviceTotalMemory(): Long? {
        return deviceMemoryInfoModel?.total
    }

    /**
     * Joins the screen size point's x and y with an asterisk, so a point of (1080, 2340) gives
     * "1080*2340".
     */
    fun getScreenResolution(): String {
        val point = deviceInfoHelper.getScreenSize()
        return "${point.x}*${point.y}"
    }

    fun isDeviceLowOnMemory(): Boolean? {
        return deviceMemoryInfoModel?.lowMemory
    }

    fun isEmulator(): Boolean {
        return EmulatorDetector.detectEmulator()
    }
}
