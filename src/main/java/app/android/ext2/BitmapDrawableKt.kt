/*
 * Wraps a bitmap in a drawable tied to the given resources.
 */
package app.android.ext2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun Bitmap.toDrawable(resources: Resources) = BitmapDrawable(resources, this)
