package app.config4

import app.architecture.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Fetches the Google advertising ID, retrying on failure, and exposes it as a flow.
 */
class GoogleAdIdUseCase(
    private val passengerAdvertisingIdClient: GoogleAdIdClient,
    private val appScope: AppScope
) {

    /**
     * Starts fetching the Google advertising ID, cancelling any fetch still running.
     */
    fun execute() {
        // Only one fetch writes adIdState at a time.
        job?.cancel()
        // Makes up to 5 attempts with a fixed 1000 ms pause between them, so at most 4 s are spent
        // waiting.
        job = appScope.launch {
            runCatching {
                var lastException: Exception? = null
                var delayMs = retryDelay
                repeat(retryCount) { attempt ->
                    try {
                        adIdState.value = passengerAdvertisingIdClient()
                        // Success ends the whole coroutine and skips any remaining attempts.
                        return@launch
                    } catch (exception: Exception) {
                        lastException = exception
                        // There is no pause after the last attempt; its exception is rethrown and
                        // printed by onFailure.
                        if (attempt == retryCount - 1) {
                            throw lastException!!
                        }
                        delay(delayMs)
                    }
                }
                throw lastException!!
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Provides the google ad ID stream for consumers.
     */
    val googleAdId: Flow<String?> get() = adIdState

    var job: Job? = null
    /**
     * Stays null until a fetch succeeds, and is also null when the client returns no id.
     */
    private val adIdState = MutableStateFlow<String?>(null)

    companion object {
        const val retryCount = 5
        const val retryDelay = 1000L
    }
}
