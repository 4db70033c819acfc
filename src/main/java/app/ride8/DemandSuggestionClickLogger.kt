/*
 * Logs a demand-suggestion click event carrying the given key and the IntTask's current value.
 */
package app.ride8

import analytics4.acDemandSuggestionClick
import analytics4.log
import task.IntTask

class DemandSuggestionClickLogger(
    private val getUserIdUseCase: IntTask
) {

    fun execute(key: String) {
        log(acDemandSuggestionClick(key,getUserIdUseCase.execute()))
    }
}
