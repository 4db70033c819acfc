package compose.extension

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.android.ext.toBitmap

/**
 * Draws the drawable resource [id] (vector or bitmap) into a bitmap of its intrinsic size, for use
 * as a map marker icon.
 */
fun Context.drawableIdToBitmap(@DrawableRes id: Int): Bitmap =
    requireNotNull(AppCompatResources.getDrawable(this, id)) { "No drawable for resource $id" }.toBitmap()
