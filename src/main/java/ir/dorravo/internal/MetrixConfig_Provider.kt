/*
 * Lazily builds one MetrixConfig from the shared task scheduler, Moshi and storage, plus a
 * MetrixApi created here on that same Moshi.
 */
package ir.dorravo.internal

import ir.dorravo.di.MetrixStorage_Provider
import ir.dorravo.internal.task.TaskScheduler_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.network.MetrixApi

internal object MetrixConfig_Provider : Provider<MetrixConfig> {
    private val instance by lazy {
        MetrixConfig(TaskScheduler_Provider.get(), MetrixApi(MetrixMoshi_Provider.get()), MetrixMoshi_Provider.get(), MetrixStorage_Provider.get())
    }
    override fun get(): MetrixConfig = instance
}
