/*
 * Watches the current ride and, once its status is anything other than FINDING_DRIVER, loads the
 * driver's profile picture as a circle-cropped bitmap into a ride image target. The ride comes
 * from GetRideUseCase, RideProfileImageUpdater decides whether a reload is needed, and Glide
 * performs the load.
 */
package app.notification3

import android.content.Context
import app.ride.store.RideImageTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.RideStatus

class ProfileBitmapUpdater
    (
    val context: Context,
    val rideUseCase: GetRideUseCase,
    val profileBitmapDataStore: RideImageTarget,
    private val checkToUpdateProfileBitmapUseCase: RideProfileImageUpdater,
) {

    // Suspends while the ride flow emits; collectLatest drops unfinished handling of an older ride
    // when a newer one arrives.
    suspend operator fun invoke() {
        rideUseCase
            .getRide()
            .filterNotNull()
            .filter { it.status != RideStatus.FINDING_DRIVER }
            .collectLatest { ride ->
                val newProfilePictureUrl = ride.driver?.profile?.pictureUrl.orEmpty()
                // A missing driver or URL is checked as an empty string, while Glide gets the raw
                // URL; a failed load shows the placeholder avatar.
                if (checkToUpdateProfileBitmapUseCase.execute(ride.id, newProfilePictureUrl)) {
                    // Glide delivers the finished bitmap asynchronously to profileBitmapDataStore
                    // rather than returning it here.
                    Glide.with(context)
                        .asBitmap()
                        .load(ride.driver?.profile?.pictureUrl)
                        .circleCrop()
                        .apply(RequestOptions().placeholder(R.drawable.passenger_avatar_placeholder)
                            .error(R.drawable.passenger_avatar_placeholder))
                        .into(profileBitmapDataStore)
                }
            }
    }

}
