/*
 * Lazily creates the single TaskScheduler from the app context; MetrixConfig_Provider passes it
 * into MetrixConfig.
 */
package ir.dorravo.internal.task

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object TaskScheduler_Provider : Provider<TaskScheduler> {
    private val instance by lazy { TaskScheduler(Context_Provider.get()) }
    override fun get(): TaskScheduler = instance
}
