/*
 * Appends each resumed activity name to a funnel unless it repeats the latest entry, and asks the
 * server config to check its status after each append.
 */
package ir.dorravo.session

import ir.dorravo.internal.ServerConfig
import ir.dorravo.utils.common.rx.Relay
import ir.dorravo.utils.common.rx.justDo
import ir.dorravo.lifecycle.AppLifecycleListener as Lifecycle

class MetrixAppLifecycleListener(
    private val lifecycle: Lifecycle,
    private val serverConfig: ServerConfig,
) {
	var activityFunnel = mutableListOf<String>()

	init {
		// The empty check must run first, since last() on an empty list throws.
		onActivityResumed()
			.filter { activity -> activityFunnel.isEmpty() || !isSameActivityAsLast(activity) }
			.justDo {
				updateFunnel(it)
				serverConfig.checkConfigStatus()
			}
	}

	private fun isSameActivityAsLast(activity: String) = activityFunnel.last() == activity

	private fun updateFunnel(activityName: String) {
		activityFunnel.add(activityName)
	}

	fun onActivityPaused(): Relay<String> = lifecycle.onActivityPaused()

	fun onActivityResumed(): Relay<String> = lifecycle.onActivityResumed()
}
