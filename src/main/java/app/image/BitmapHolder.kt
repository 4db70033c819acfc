package app.image

import android.graphics.Bitmap

/**
 * Simple holder to wrap a [Bitmap]
 */
class BitmapHolder(val bitmap: Bitmap)
