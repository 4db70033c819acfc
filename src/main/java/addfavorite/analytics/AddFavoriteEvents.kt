package addfavorite.analytics

import analytics4.FavoriteScreenEvents
import analytics4.log
import home.analytics.createVersionedEvent

/**
 * Logs that the add-favorite confirm sheet was shown; the event name carries "edit" when an
 * existing favourite is being edited and "add" otherwise.
 */
fun logConfirmBottomSheetView(isEditing: Boolean) {
    log(createVersionedEvent(FavoriteScreenEvents.confirmBottomSheetView(if (isEditing) "edit" else "add")))
}
