/*
 * Declares the accessors through which other SDK code reaches the Metrix component's user info,
 * user configuration, SIM, network, geo, referrer and device helpers.
 */
package ir.dorravo.di

import ir.dorravo.UserConfiguration
import ir.dorravo.UserInfoHolder
import ir.dorravo.referrer.Referrer
import ir.dorravo.utils.DeviceIdHelper
import ir.dorravo.utils.DeviceInfoProvider
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.GeoUtils
import ir.dorravo.utils.NetworkInfoHelper
import ir.dorravo.utils.SimInfoHelper

/** The Metrix component's dependencies, looked up through MetrixInternals. */
internal interface MetrixComponent {
    fun userIdHolder(): UserInfoHolder
    fun userConfiguration(): UserConfiguration
    fun simInfoHelper(): SimInfoHelper
    fun networkInfoHelper(): NetworkInfoHelper
    fun geoUtils(): GeoUtils
    fun referrer(): Referrer
    fun deviceIdHelper(): DeviceIdHelper
    fun deviceInfoProvider(): DeviceInfoProvider
    /**
     * MetrixInternalComponent declares an accessor with this same name and return type.
     */
    fun deviceInfoHelper(): CommonDeviceInfoHelper
}
