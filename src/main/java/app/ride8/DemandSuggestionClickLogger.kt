package app.ride8

import analytics.acDemandSuggestionClick
import analytics.log
import task.IntTask

class DemandSuggestionClickLogger(
    private val getUserIdUseCase: IntTask
) {

    /**
     * The user id is looked up on every click, not at construction.
     */
    fun execute(key: String) {
        log(acDemandSuggestionClick(key,getUserIdUseCase.execute()))
    }
}
