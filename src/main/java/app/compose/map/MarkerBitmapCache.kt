/*
 * Builds the map marker bitmaps once from drawable resources and hands them out through accessor
 * functions. The constructor calls loadBitmaps, which assigns all five bitmaps together in one
 * pass. Once construction succeeds, the accessors therefore read initialised fields. The context
 * is supplied as a function and is called only while the bitmaps load.
 */
package app.compose.map

import android.content.Context
import android.graphics.Bitmap
import app.android.ext.createBitmapFromDrawable
import app.android.ext.createBitmapFromVector
import app.ui.view.getDp
import taxi.tap30.passenger.core.compose.R

class MarkerBitmapCache(private val context: () -> Context) {

  private lateinit var _originMarkerBitmap: Bitmap
  private lateinit var _otherPassengerPickupBitmap: Bitmap
  private lateinit var _otherPassengerDropBitmap: Bitmap
  private lateinit var _destinationMarkerBitmap: Bitmap
  private lateinit var _lineDestinationMarkerBitmap: Bitmap

  init {
    loadBitmaps()
  }

  fun loadBitmaps() {
    // Only the origin field is checked, because all five are assigned together; a repeat call
    // after a successful load does nothing.
    if (!::_originMarkerBitmap.isInitialized) {
      val markerSize = 20.getDp()
      // The drop icon is drawn at three quarters of markerSize, so a markerSize of 40 gives 30. It
      // is then scaled back up to markerSize.
      val iconSize = (markerSize * 0.75f).toInt()

      _originMarkerBitmap = Bitmap.createScaledBitmap(
        createBitmapFromVector(context(), R.drawable.ic_origin_vector),
        markerSize, markerSize, true
      )
      _otherPassengerPickupBitmap = Bitmap.createScaledBitmap(
        createBitmapFromVector(context(), R.drawable.ic_origin_vector),
        markerSize, markerSize, true
      )
      _destinationMarkerBitmap = Bitmap.createScaledBitmap(
        createBitmapFromVector(context(), R.drawable.ic_destination_vector),
        markerSize, markerSize, true
      )
      _lineDestinationMarkerBitmap = Bitmap.createScaledBitmap(
        createBitmapFromVector(context(), R.drawable.ic_destination_vector),
        markerSize, markerSize, true
      )
      _otherPassengerDropBitmap = Bitmap.createScaledBitmap(
        createBitmapFromDrawable(
          context().resources,
          R.drawable.ic_destination_vector,
          iconSize,
          iconSize
        ),
        markerSize, markerSize, true
      )
    }

  }

  fun destinationMarkerBitmap(): Bitmap = _destinationMarkerBitmap
  fun otherPassengerDropBitmap(): Bitmap = _otherPassengerDropBitmap
  fun originMarkerBitmap(): Bitmap = _originMarkerBitmap
  fun lineDestinationMarkerBitmap(): Bitmap = _lineDestinationMarkerBitmap
  fun otherPassengerPickupBitmap(): Bitmap = _otherPassengerPickupBitmap
}
