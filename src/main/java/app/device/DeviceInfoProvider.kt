package app.device

import android.os.Build

/**
 * Device facts sent in the action logger's client metadata.
 */
object DeviceInfoProvider {
    fun getOsVersion(): String = Build.VERSION.RELEASE.orEmpty()

    fun getDeviceModel(): String = Build.MODEL.orEmpty()
}
