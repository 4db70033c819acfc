/*
 * Keeps a screen state that shows whether account data deletion is enabled and holds the deletion
 * link. Each app config emission updates the enabled flag, and enabled configs trigger a fetch of
 * the link, which is stored as Loading, Success or Failure. A click flag is raised and later
 * cleared by the screen.
 */
package dataDeletion

import app.config8.AppConfigRepository
import datadeletion.DataDeletionLink
import app.deletion.DataDeletionLinkUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.AppConfig

internal class DataDeletionViewModel(
    private val getDataDeletionLinkUseCase: DataDeletionLinkUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<DataDeletionViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * link stays Idle until the first enabled config starts a fetch.
     */
    internal data class State(
        val link: Resource<String> = Idle,
        val isDataDeletionEnable: Boolean = false,
        val isDataDeletionRowClicked: Boolean = false,
    )

    init {
        observeDataDeletionStatus()
    }

    private fun observeDataDeletionStatus() {
        launch {
            execute {
                // onEach runs before filter, so the enabled flag follows every config, including
                // disabled ones, while a disabled config fetches nothing and leaves link
                // unchanged.
                appConfigDataStore.appConfigFlow().onEach { updateDataDeletionEnable(it) }
                    .filter { it.deleteAccount.enable }
                    .mapLatest {
                        // A failure becomes a Result value rather than an exception thrown out of
                        // the flow.
                        runCatching {
                            applyState { copy(link = Loading) }
                            getDataDeletionLinkUseCase.execute()
                        }
                    }
                    .collectSafely { result ->
                        result.exceptionOrNull()?.let { onError(it) }
                        result.onSuccess { onLinkLoaded(it) }
                    }
            }
        }
    }

    private fun updateDataDeletionEnable(appConfig: AppConfig) {
        applyState { copy(isDataDeletionEnable = appConfig.deleteAccount.enable) }
    }

    private fun onError(error: Throwable) {
        applyState { copy(link = Failure(error, errorParser.parse(error))) }
    }

    private fun onLinkLoaded(dataDeletionLink: DataDeletionLink) {
        applyState { copy(link = Success(dataDeletionLink.link)) }
    }

    /**
     * The screen should call onDeleteAccountRowClickActionFinished after acting, or the flag stays
     * true.
     */
    fun onDeleteAccountRowClicked() {
        applyState { copy(isDataDeletionRowClicked = true) }
    }

    fun onDeleteAccountRowClickActionFinished() {
        applyState { copy(isDataDeletionRowClicked = false) }
    }
}
