/*
 * Implements UpdateListener by saving each show-up-time update as a one-element list holding a
 * ShowUpTimeNotification with show set to true.
 */
package app.notification

import app.ride.cache.ShowUpTimeNotificationsCache
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.domain.entity.ShowUpTimeNotification

class ShowUpTimeNotificationSaver(
    private val dataStore: ShowUpTimeNotificationsCache
) : UpdateListener<ShowUpTimeReductionDto> {

    override fun newUpdate(data: ShowUpTimeReductionDto) {
       dataStore.save(listOf(
           ShowUpTimeNotification(show = true, title = data.title, text = data.text)
       ))
    }
}
