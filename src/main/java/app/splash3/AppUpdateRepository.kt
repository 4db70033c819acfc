/*
 * Tracks the current in-app update info, mirrors it into a state flow for observers, and counts
 * how many more times an optional update may be shown. setUpdateInfo feeds new info in,
 * onUpdateShown counts down, and both checks read the cache.
 */
package app.splash3

import app.state4.AppUpdateStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.UpdateInfo

open class AppUpdateRepository(
    private val appUpdateCache: UpdateCache
) : AppUpdateStore {

    private val inAppUpdateState = MutableStateFlow(appUpdateCache.inAppUpdate)

    /**
     * Returns early when the info equals the stored one. Otherwise a new non-null version resets
     * the counter: version 5 to 6 with skipCount 2 sets it to 2.
     */
    private fun applyUpdateInfo(updateInfo: UpdateInfo?) {
        if (updateInfo == appUpdateCache.inAppUpdate) {
            return
        }

        val oldVersion = appUpdateCache.inAppUpdate?.version
        appUpdateCache.inAppUpdate = updateInfo
        inAppUpdateState.value = appUpdateCache.inAppUpdate

        if (oldVersion != updateInfo?.version && updateInfo != null) {
            // reset the counter if the version has changed
            appUpdateCache.updateAvailableCount = updateInfo.skipCount
        }
    }

    override fun getInAppUpdateInfo(): StateFlow<UpdateInfo?> = inAppUpdateState

    /**
     * Floored at 0, so a counter of 1 reaches 0 and shouldShowOptionalUpdate turns false.
     */
    override fun onUpdateShown(updateInfo: UpdateInfo) {
        appUpdateCache.updateAvailableCount = (appUpdateCache.updateAvailableCount - 1).coerceAtLeast(0)
    }

    override fun setUpdateInfo(updateInfo: UpdateInfo?) {
        applyUpdateInfo(updateInfo)
        if (updateInfo == null) {
            appUpdateCache.updateAvailableCount = 0
        }
    }

    override fun shouldShowForcedUpdate(): Boolean {
        return appUpdateCache.inAppUpdate?.isForced == true
    }

    override fun shouldShowOptionalUpdate(): Boolean {
        return appUpdateCache.updateAvailableCount > 0 && appUpdateCache.inAppUpdate?.isForced == false
    }

}
