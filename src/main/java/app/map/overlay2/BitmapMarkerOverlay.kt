/*
 * Holds the icon, marker positions, anchor, rotation and visibility for a layer of bitmap markers,
 * and passes each change on to the delegate once one is attached. Every setter stores the value
 * first, so settings made while the delegate is null are kept. The secondary constructors turn a
 * drawable resource or an array into the primary form.
 */
package app.map.overlay2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import cartography.map.AnchorPosition
import com.zalrerex.cartographer.LatLng

/**
 * removeImageOnDetach defaults to true exactly when no imageId is given.
 */
class BitmapMarkerOverlay(
    icon: Bitmap, markers: List<LatLng>,
    val imageId: String? = null,
    val removeImageOnDetach: Boolean = imageId == null,
) : DelegatingOverlay<IconMarkerOverlay>(), IconMarkerOverlay {

    constructor(
        context: Context,
        @DrawableRes iconResId: Int,
        markers: List<LatLng>,
        imageId: String? = null,
        removeImageOnDetach: Boolean = imageId == null,
    ) : this(
        BitmapFactory.decodeResource(context.resources, iconResId),
        markers,
        imageId,
        removeImageOnDetach
    )

    constructor(
        icon: Bitmap,
        markers: Array<LatLng>,
        imageId: String? = null,
        removeImageOnDetach: Boolean = imageId == null,
    ) : this(icon, markers.toMutableList(), imageId, removeImageOnDetach)


    override var rotation: Float? = null
        set(value) {
            field = value
            delegate?.rotation = value
        }

    override var anchor: AnchorPosition = AnchorPosition.ANCHOR_BOTTOM
        set(value) {
            field = value
            delegate?.anchor = value
        }

    override var icon: Bitmap = icon
        set(value) {
            field = value
            delegate?.icon = value
        }

    /**
     * toMutableList makes a new list, so later edits to the caller's list are not seen here.
     */
    override var markers: List<LatLng> = markers.toMutableList()
        set(value) {
            field = value
            delegate?.markers = value
        }


    /**
     * Unlike the base class, which reads visibility from the delegate, this keeps its own value,
     * starting at true.
     */
    override var visible: Boolean = true
        set(value) {
            field = value
            delegate?.visible = value
        }
}
