/*
 * Checks that a scale too small to cover the crop container is raised to the minimum covering
 * scale for a very wide bitmap.
 */
package app.imagecrop

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CropBitmapUtilsTest {

    @Test
    fun aWidePanoramaIsClampedToTheScaleThatCoversTheCrop() {
        // The bitmap is 40 times wider than tall, while the container is twice as tall as wide, so
        // height decides the covering scale.
        val panorama = Bitmap.createBitmap(4000, 100, Bitmap.Config.ARGB_8888)
        val container = Size(400f, 800f)

        // A delta of 0 demands that the clamped value equal the minimum exactly.
        assertEquals(minScaleToCoverCrop(panorama, container), clampScale(1f, panorama, container), 0f)
    }
}
