/*
 * Turns drawable resources into ARGB_8888 bitmaps. createBitmapFromVector loads a drawable and
 * picks a path by its runtime type: a bitmap drawable hands back its own bitmap, and either vector
 * kind is drawn at its intrinsic size by the matching converter. createBitmapFromDrawable instead
 * draws any drawable stretched to the width and height the caller gives.
 */
package app.android.ext

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.ui.view.getDrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.ui.view.getDrawableCompat

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun vectorDrawableToBitmap(drawable: VectorDrawable?): Bitmap {

    // The non-null assertion throws on a null drawable; the bitmap takes the drawable's intrinsic
    // width and height.
    return Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    ).apply {
        val canvas = Canvas(this)
        // Bounds match the canvas, so the vector fills the whole bitmap at its intrinsic size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }
}


fun vectorDrawableCompatToBitmap(drawable: VectorDrawableCompat?): Bitmap {

    return Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    ).apply {
        val canvas = Canvas(this)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }
}

fun createBitmapFromDrawable(
    resources: Resources,
    resId: Int,
    width: Int,
    height: Int
): Bitmap {
    // Throws if the resource resolves to no drawable; e.g. width 48 and height 24 stretch it into
    // a 48x24 bitmap.
    val drawable = ResourcesCompat.getDrawable(resources, resId, null)!!
    val canvas = Canvas()
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    canvas.setBitmap(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return bitmap
}

fun createBitmapFromVector(context: Context, @DrawableRes resId: Int): Bitmap {
    val drawableCompat = context.getDrawableCompat(resId)
    // A vector drawable is rendered into a new bitmap, but a bitmap drawable returns its existing
    // bitmap rather than a new one.
    return when (drawableCompat) {
        is BitmapDrawable -> {
            (drawableCompat).bitmap!!
        }
        is VectorDrawableCompat -> {
            vectorDrawableCompatToBitmap(drawableCompat)
        }
        is VectorDrawable -> {
            vectorDrawableToBitmap(drawableCompat)
        }
        else -> {
            // Any drawable that is neither a bitmap nor a vector ends here.
            throw IllegalArgumentException("Unsupported drawable type")
        }
    }
}
