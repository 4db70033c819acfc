package app.devtool

import android.content.Context
import security.integrity.IsDebuggableUseCase
import timber.log.Timber

/**
 * Plants the file log tree on debuggable builds, so the logs that ExportableLogsViewModel shares
 * are written to FileLogTree's output file.
 */
class PreferencesStore(
    private val isDebuggableUseCase: IsDebuggableUseCase,
    private val context: Context,
) : AppInitializer {

    override fun apply() {
        if (isDebuggableUseCase.invoke()) {
            Timber.plant(FileLogTree(context))
        }
    }
}
