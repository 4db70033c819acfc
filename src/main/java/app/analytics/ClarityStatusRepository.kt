package app.analytics

/**
 * Remembers whether Clarity has been started in this process; false until StartClarityUseCase
 * reports it. Screen names are sent to Clarity only once this is true.
 */
class ClarityStatusRepository {

    @Volatile
    var isInitialized: Boolean = false
        private set

    fun setInitStatus(initialized: Boolean) {
        isInitialized = initialized
    }
}
