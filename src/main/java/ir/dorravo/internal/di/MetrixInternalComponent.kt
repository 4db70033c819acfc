/*
 * Declares accessors for the SDK's shared internals: app and manifest info, device info, the
 * context, the global lifecycle, Moshi, storage, advertising info, server config, the network
 * courier and the crash reporter.
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.sentry.CrashReporter
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.ManifestReader

internal interface MetrixInternalComponent {
    fun applicationInfoHelper(): ApplicationInfoHelper
    fun manifestReader(): ManifestReader
    fun deviceInfoHelper(): CommonDeviceInfoHelper
    fun context(): Context
    fun globalLifecycle(): MetrixGlobalLifecycle
    fun metrixMoshi(): MetrixMoshi
    fun metrixStorage(): MetrixStorage
    fun advertisingInfoProvider(): AdvertisingInfoProvider
    /**
     * ServerConfig's constructor takes a MetrixGlobalLifecycle, a NetworkCourier and a
     * MetrixStorage, the types that globalLifecycle, networkCourier and metrixStorage return.
     */
    fun serverConfig(): ServerConfig
    fun networkCourier(): NetworkCourier
    fun crashReporter(): CrashReporter
}
