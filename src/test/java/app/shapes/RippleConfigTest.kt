/*
 * Draws a white box with a black ripple under native graphics and puts it into the hovered state
 * through its interaction source. It then reads back one pixel. That pixel's red channel must fall
 * in 200..250: below 255 shows the hover layer drew, and 200 or more shows it stayed light.
 */
package app.shapes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The hover layer of the app's ripple is a light tint, not a near-opaque cover. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RippleConfigTest {

    @Test
    fun hoveringTintsLightly() {
        val hover = MutableInteractionSource()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(Modifier.size(40.dp).background(Color.White).indication(hover, ripple(color = Color.Black))) }
        ShadowLooper.idleMainLooper()
        hover.tryEmit(HoverInteraction.Enter())
        // Advances the main looper by one second so the hover layer can finish animating in.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val root = activity.findViewById<View>(android.R.id.content)!!
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Pixel (5, 5) lies inside the 40 dp box at any density. Black at alpha a over white gives
        // red 255·(1−a), so the accepted range means alpha from about 0.02 (250) to about 0.22
        // (200).
        val red = android.graphics.Color.red(bitmap.getPixel(5, 5))
        assertTrue("hovered pixel red $red", red in 200..250)
    }
}
