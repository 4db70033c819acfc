/*
 * Submits a new pre-booking, signals that notifications changed, and returns the pre-book the
 * repository produced.
 */
package app.prebook

import app.state4.PreBookRepository
import notifications.NotificationsRepository
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.SubmitPreBook

class SubmitPreBookUseCase(
    private val preBookingRepository: PreBookRepository,
    private val notificationDataStore: NotificationsRepository
) {
    suspend fun execute(preBook: SubmitPreBook): PreBook {
        val preBookResponse = preBookingRepository.submitPreBook(preBook)
        // Signalled before returning; if submitPreBook throws, this line is never reached.
        notificationDataStore.notificationsChanged()
        return preBookResponse
    }
}
