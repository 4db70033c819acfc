/*
 * Pairs a custom view holder with a map coordinate.
 */
package app.map.overlay

import app.map.overlay2.CustomViewHolder
import com.zalrerex.cartographer.LatLng

data class AttachmentWithLatLng(
    val attachment: CustomViewHolder,
    val latLng: LatLng,
)
