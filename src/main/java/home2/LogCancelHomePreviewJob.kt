/*
 * Records a place-details cancel action for the current routing destination, but only when
 * canLogHomePreviewAction allows it; otherwise execute does nothing.
 */
package home2

import home.PlaceDetailsActionData
import home.PlaceDetailsActionType
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData

internal class LogCancelHomePreviewJob(private val viewModel: HomeViewModel) {

    suspend fun execute() {
        if (viewModel.canLogHomePreviewAction()) {
            // Read once from the current value; a missing destination or poi leaves poiUid null,
            // and the action is still logged.
            val toTripId = viewModel.observeRoutingDestination().value?.poi?.poiUid
            viewModel.logAppAction(
                ClientSideData(
                    actionLogType = ActionLogType.TYPE_PLACE_DETAILS_ACTION,
                    placeDetailsActionData = PlaceDetailsActionData(
                        poiUid = toTripId,
                        type = PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_CANCEL
                    )
                )
            )
        }
    }
}
