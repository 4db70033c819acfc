/*
 * An image view used as a map marker that is moved and rotated on screen by animation. Build it
 * through invoke so that the layout size and the size field match, because setPosition subtracts
 * half of size to centre the image on the given point.
 */
package taxi.tap30.passenger.ui.marker

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.zalrerex.cartographer.LatLng

class MarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Only setPosition writes this, and it records the target location as soon as the move starts.
     */
    var currentLocation: LatLng? = null
        private set
    var currentPosition: Point? = null
    var size: Int = 0

    fun setPosition(
        position: Point,
        location: LatLng,
        angle: Float? = null,
        time: Long = 1000L,
        animated: Boolean = true
    ) {
        currentLocation = location

        // With no angle given, the target is the current rotation, so the change below is zero and
        // the marker keeps its heading.
        val targetAngle = angle ?: rotation

        // rotationBy takes a change rather than a target, so a rotation of 30 with an angle of 90
        // gives 60.
        val realAngle = targetAngle - rotation

        animate()
            .x(position.x - size / 2f)
            .y(position.y - size / 2f)
            .rotationBy(realAngle)
            .setDuration(if (animated) time else 0)
            .start()
    }

    companion object {
        operator fun invoke(context: Context, size: Int): MarkerView {
            val marker = MarkerView(context)
            marker.layoutParams = ViewGroup.LayoutParams(size, size)
            marker.size = size
            return marker
        }
    }
}
