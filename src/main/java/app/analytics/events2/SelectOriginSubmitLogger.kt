/*
 * Logs the origin-submit click event, tagged with the current user id.
 */
package app.analytics.events2

import analytics4.log
import task.IntTask as GetUserIdTask

class SelectOriginSubmitLogger(private val getUserIdUseCase: GetUserIdTask) {
   fun execute(){
        log(selectOriginSubmitButtonClickedEvent(getUserIdUseCase.execute()))
    }
}
