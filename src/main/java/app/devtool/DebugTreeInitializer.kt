/*
 * Plants Timber's DebugTree as an app initialization step, but only when the injected
 * debuggability check returns true.
 */
package app.devtool

import android.content.Context
import security.integrity.IsDebuggableUseCase
import timber.log.Timber

class DebugTreeInitializer(
    private val isDebuggableUseCase: IsDebuggableUseCase,
    private val context: Context,
) : AppInitializer {

    override fun apply() {
        if (isDebuggableUseCase.invoke()) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
