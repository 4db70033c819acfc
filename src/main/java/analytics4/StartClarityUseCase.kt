/*
 * Starts Clarity session recording when the feature toggle is on and the app config supplies an
 * enabled Clarity project id. It then attaches the analytics user id in the background and marks
 * Clarity as initialised.
 */
package analytics4

import android.content.Context
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import app.analytics.ClarityStatusRepository
import app.config4.GetAppConfigUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.isFeatureEnabled

class StartClarityUseCase(
    private val applicationContext: Context,
    private val getAnalyticsUserIdUseCase: GetAnalyticsUserIdUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val clarityStatusRepository: ClarityStatusRepository
) {

    /**
     * Null when the config has no value, no Clarity section, or Clarity is disabled.
     */
    private fun getClarityProjectId(): String? = getAppConfigUseCase.execute().value
        ?.clarity
        ?.takeIf { it.enable }
        ?.projectId

    private fun CoroutineScope.setUserId() {
        launch {
            // When there is no identified user, no custom id is set.
            val userId = getAnalyticsUserIdUseCase.execute() ?: return@launch

            Clarity.setCustomUserId(userId)
        }
    }

    fun execute(coroutineScope: CoroutineScope) {
        if (!isFeatureEnabled(FeatureToggle.Clarity)) return

        val projectId = getClarityProjectId() ?: return
        val config = ClarityConfig(projectId = projectId, logLevel = LogLevel.Verbose)

        Clarity.initialize(applicationContext, config)

        coroutineScope.launch {
            setUserId()
        }

        // Set right after the launch, without waiting for the user id, and skipped when either
        // early return fires.
        clarityStatusRepository.setInitStatus(true)
    }
}
