package ir.dorravo.di

import ir.dorravo.UserConfiguration
import ir.dorravo.UserInfoHolder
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
}
