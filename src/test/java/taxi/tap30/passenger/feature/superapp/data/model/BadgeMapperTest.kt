/*
 * Parses a badge whose type is "STAR" with Gson, maps it through toBadge, and expects a Pill
 * carrying the text and both colors.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import androidx.compose.ui.graphics.Color
import app.badge.Badge
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgeMapperTest {

    @Test
    fun aBadgeOfATypeThisVersionDoesNotKnowIsShownAsAPill() {
        val json = """{"bgColor":"#ff0000","textColor":"#000000","text":"new","type":"STAR"}"""

        val badge = Gson().fromJson(json, BadgeDto::class.java).toBadge()

        // Each six-digit hex color gains a fully opaque alpha, so "#ff0000" becomes
        // Color(0xFFFF0000).
        assertEquals(Badge.Pill(text = "new", backgroundColor = Color(0xFFFF0000), contentColor = Color(0xFF000000)), badge)
    }
}
