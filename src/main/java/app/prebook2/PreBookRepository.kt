package app.prebook2

import app.ride.ui.PrebookSelectedDate

import app.ride.action.PrebookRequest

import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookRideRequestDto

import kotlinx.coroutines.flow.StateFlow

interface PreBookRepository {
    /**
     * Suspends until cancellation finishes. requestId selects the request to cancel, and reason
     * goes with it.
     */
    suspend fun cancelPrebookRequest(dispatchingId: String, prebookId: String)

    suspend fun getPrebookRequests(): PrebookRequest

    fun getPrebookSelectedDateFlow(): StateFlow<PrebookSelectedDate?>

    /**
     * Returned synchronously as an int, so reading the count never suspends.
     */
    fun getRemainingPrebookBadgeCount(): Int

    /**
     * The caller supplies the requestId together with the request body.
     */
    suspend fun requestPreBookRide(dto: PreBookRideRequestDto, dispatchingId: String)

    fun seenPrebookOnboardingBadgeUseCase()

    fun setPrebookSelectedDate(date: PrebookSelectedDate?)
}
