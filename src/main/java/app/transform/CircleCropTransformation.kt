package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import app.mimetype.safeConfig
import layout.size.Size

/**
 * A [BitmapTransformation] which crops the center of an image into a circle.
 */
class CircleCropTransformation : BitmapTransformation() {
    override val cacheKey: String = CircleCropTransformation::class.qualifiedName.toString()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Uses the shorter side, so a 300x200 input gives a 200x200 output.
        val diameter = minOf(input.width, input.height)
        val output = Bitmap.createBitmap(diameter, diameter, input.safeConfig)
        val canvas = Canvas(output)
        val paint = newScaledShaderPaint(input, diameter, diameter) // circle has the same width and height
        // Center and radius are half the diameter, so the circle touches all four edges.
        canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, paint)
        return output
    }
}
