/*
 * Creates the single listener on first get from the lifecycle and server config providers; because
 * its constructor subscribes to resumes, that subscription happens once here.
 */
package ir.dorravo.session

import ir.dorravo.lifecycle.Lifecycle_Provider
import ir.dorravo.internal.ServerConfig_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object MetrixAppLifecycleListener_Provider : Provider<MetrixAppLifecycleListener> {
	private lateinit var instance : MetrixAppLifecycleListener

	override fun get(): MetrixAppLifecycleListener {
		if (!::instance.isInitialized) {
			instance = MetrixAppLifecycleListener(Lifecycle_Provider.get(), ServerConfig_Provider.get())
		}
		return instance
	}
}
