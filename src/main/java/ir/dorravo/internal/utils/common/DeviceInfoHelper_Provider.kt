/*
 * Builds one CommonDeviceInfoHelper from the app context on the first get, the same type that
 * MetrixComponent and MetrixInternalComponent expose as deviceInfoHelper.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.utils.common.CommonDeviceInfoHelper

internal object DeviceInfoHelper_Provider : Provider<CommonDeviceInfoHelper> {
    private val instance by lazy { CommonDeviceInfoHelper(Context_Provider.get()) }
    override fun get(): CommonDeviceInfoHelper = instance
}
