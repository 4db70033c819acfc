/*
 * Receives Glide bitmap loads and republishes them as a state flow that starts empty. A failed
 * load publishes the error drawable as a bitmap when one is given. The last ride id and image URL
 * are only recorded for callers, and nothing here uses them to filter loads.
 */
package app.ride.store

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import taxi.tap30.passenger.domain.entity.RideId

class RideImageTarget : CustomTarget<Bitmap>() {

    var lastRideId: RideId = RideId("-1")
        private set

    var lastImageUrl: String = " "
        private set

    private val imageFlow = MutableStateFlow<Bitmap?>(null)

    operator fun invoke(): Flow<Bitmap?> = imageFlow

    /**
     * Clearing a load leaves the last bitmap in the flow.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    /**
     * With no error drawable, the flow keeps its previous bitmap.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.toBitmap()?.let { errorBitmap ->
            imageFlow.value = errorBitmap
        }
    }

    fun updateImageUrl(url: String) {
        lastImageUrl = url
    }

    fun updateRideId(rideId: RideId) {
        lastRideId = rideId
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        imageFlow.value = resource
    }
}
