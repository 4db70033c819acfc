/*
 * Suspends until the first map touch event whose value is true, then marks touch as active.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import q0.c1_2

internal suspend fun SelectNewDestinationScreen.observeMapTouch(touchActive: c1_2<Boolean>) {
    mapState.mapTouchEvents.asFlow().first { it }
    touchActive.value = true
}
