/*
 * Cancels a pre-booking through the repository, then tells the notifications repository that
 * notifications changed.
 */
package app.prebook

import app.state4.PreBookRepository
import notifications.NotificationsRepository

class CancelPreBookUseCase(
    private val preBookingRepository: PreBookRepository,
    private val notificationDataStore: NotificationsRepository
) {
    suspend fun execute(preBookId: String) {
        preBookingRepository.cancelPreBook(preBookId)
        // Reached only if cancelPreBook returns normally.
        notificationDataStore.notificationsChanged()
    }
}
