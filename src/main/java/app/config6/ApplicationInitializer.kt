package app.config6

import android.app.Application
import app.di2.AppDependencies
import app.di2.DependencyContainer

/**
 * this class creates the platform component of the application
 * */
class ApplicationInitializer(
	private val application: Application
) {

	/**
	 * Builds a new DependencyContainer on every call. Nothing is cached here.
	 */
	internal fun platformComponent(serverConnection: ServerConnection): AppDependencies =
		DependencyContainer(application , serverConnection)
}
