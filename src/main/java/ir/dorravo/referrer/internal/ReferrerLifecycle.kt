package ir.dorravo.referrer.internal

import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.utils.common.MultiStepLifecycleState

/** Completes once the referrer of every store was retrieved (or found unavailable). */
class ReferrerLifecycle {
    private val state = MultiStepLifecycleState(DeviceStoreSourceType.values().map { it.name })

    fun referrerDataRetrieved(source: DeviceStoreSourceType) = state.complete(source.name)

    fun waitForReferrerData(todo: () -> Unit) = state.wait(todo = todo)
}
