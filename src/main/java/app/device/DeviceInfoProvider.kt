package app.device

import android.os.Build
import app.installation.MobileOs

/**
 * Device facts sent in the action logger's client metadata.
 */
object DeviceInfoProvider {
    fun getOsName(): MobileOs = MobileOs.ANDROID

    fun getOsVersion(): String = Build.VERSION.RELEASE.orEmpty()

    fun getDeviceModel(): String = Build.MODEL.orEmpty()
}
