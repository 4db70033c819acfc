/*
 * Logs an announcement banner select analytics event tagged with the current user id, read on
 * every call.
 */
package app.superapp.usecase

import analytics4.log
import superapp.analytics.events.announcementBannerSelectEvent
import task.IntTask

class AnnouncementBannerTracker(private val userIdUseCase: IntTask) {
    fun execute() =
        log(announcementBannerSelectEvent(userId = userIdUseCase.execute()))
}
