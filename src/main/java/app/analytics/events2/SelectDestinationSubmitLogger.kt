/*
 * Logs the destination-submit click event, tagged with the current user id.
 */
package app.analytics.events2

import analytics4.log
import task.IntTask as GetUserIdTask

class SelectDestinationSubmitLogger(private val getUserIdUseCase: GetUserIdTask){
   fun execute(){
        log(
            selectDestinationSubmitButtonClickedEvent(
                userId = getUserIdUseCase.execute()
            )
        )
    }
}
