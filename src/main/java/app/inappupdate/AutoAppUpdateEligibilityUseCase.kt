/*
 * Decides, as a flow of booleans, whether to prompt for update-install permission. It combines
 * three sources: the app config (only entries with auto update enabled pass), the user-granted
 * permission state, and the last time the prompt was shown. `combine` emits nothing until each
 * source has produced a value. On each emission the lambda also reads the market, the install
 * permission and a persisted counter.
 */
package app.inappupdate

import app.config8.AppConfigRepository
import app.device.TimeAssistant
import app.update.api.InAppUpdateRepository
import apkinstall.PermissionState2
import appinfo.AppInfoProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import storage.PersistentStorage
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoAppUpdateEligibilityUseCase(
	private val xAgent: AppInfoProvider,
	private val permissionHandler: PermissionState2,
	private val appConfigDataStore: AppConfigRepository,
	private val inAppUpdateRepository: InAppUpdateRepository,
	private val timeAssistant: TimeAssistant,
	persistentStorage: PersistentStorage,
) {

	/**
	 * Persisted under a fixed key with default 0; once it reaches 10, `shouldShowUpdateModal` is
	 * always false.
	 */
	private var getPermissionNotifyCount by PersistedIntDelegate(
		persistentStorage,
		"GetInstallAppPermissionCount",
		0
	)


	/**
	 * The config value itself is ignored; it only gates emissions through the filter.
	 */
	fun execute(): Flow<Boolean> = combine(
		flow = appConfigDataStore.appConfigFlow()
			.filter { it.autoAppUpdate.enable },
		flow2 = inAppUpdateRepository.getUserGrantedPermissionState(),
		flow3 = inAppUpdateRepository.lastInAppUpdateModalShowTimeFlow()
	) { _, userGrantedPermission, lastShowTime ->

		val applicationAccessType = xAgent.execute().market
		val hasGetInstallAppPermission = permissionHandler.isGranted()
		val isEligibleAppAccessLevel = applicationAccessType == "direct"

		// At most 10 notifications, at least three days apart
		val shouldShowUpdateModal = if (getPermissionNotifyCount < 10) {
			// E.g. a gap of 2.5 days gives false; exactly 3 days passes because the comparison is
			// `>=`.
			val dayBetweenTwoDates = timeAssistant.getNowMillis() - (lastShowTime)
			dayBetweenTwoDates >= TimeUnit.DAYS.toMillis(3)
		} else {
			false
		}

		// True only for the "direct" market, when either permission check fails, and when the
		// count and time gates both allow it.
		isEligibleAppAccessLevel &&
				(!hasGetInstallAppPermission ||
						!userGrantedPermission) &&
				shouldShowUpdateModal

	}

	/**
	 * Reads and writes storage on every property access, with nothing cached in memory.
	 */
	private class PersistedIntDelegate(
		private val persistentStorage: PersistentStorage,
		private val name: String,
		private val defaultValue: Int,
	) : ReadWriteProperty<Any?, Int> {

		override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
			return persistentStorage.getData(name, Int::class.javaObjectType, defaultValue) as Int
		}

		override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
			persistentStorage.setData(name, Int::class.javaObjectType, value)
		}
	}

	companion object {

	}
}
