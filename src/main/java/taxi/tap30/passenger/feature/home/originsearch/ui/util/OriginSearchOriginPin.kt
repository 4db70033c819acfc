/*
 * Draws a map origin pin with Compose inside a FrameLayout and moves it over a screen point by
 * setting translation. With no title the pin shows the default origin icon and description; with a
 * title it shows a selected pin carrying that title. updatePosition stores the target point and
 * offsets the view so that the pin's bottom-center lands on the point. When Compose reports the
 * pin's measured size, refreshPosition applies the stored point again with that size. If
 * updatePosition runs before the size is known, zero offsets are used until the size arrives.
 */
package taxi.tap30.passenger.feature.home.originsearch.ui.util

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.IntSize
import app.theme2.PassengerTheme
import g40.PassengerThemeTokens
import lz.UiText
import pa0.R
import tc0.PinContent
import uc0.MapPin

class OriginSearchOriginPin @JvmOverloads constructor(
    context: Context,
    private val pinTitle: UiText?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val originPinComposeView = ComposeView(context).apply {
            // The composition is disposed when the view detaches from the window or is released
            // from a pool.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                OriginPin()
            }
        }
        addView(originPinComposeView)
    }

    @Composable
    private fun OriginPin() {
        PassengerTheme {
            val originIcon = PassengerThemeTokens.icons.filled.origin
            // remember has no keys, and pinTitle is a constructor val, so the pin content is
            // chosen once per composition and never changes.
            val pinContent by remember {
                mutableStateOf(
                    if (pinTitle == null) {
                        PinContent.Default(
                            icon = originIcon,
                            description = UiText.Res(R.string.df_v4_origin_pin_description)
                        )
                    } else {
                        PinContent.Selected(
                            title = pinTitle,
                            testTag = "RIDE_REQUEST_SELECTED_ORIGIN_PIN"
                        )
                    }
                )
            }
            MapPin(
                pinContent = pinContent,
                isLoading = false,
                iconTint = PassengerThemeTokens.colors.content.accent,
                onViewClicked = {},
                modifier = Modifier.onSizeChanged {
                    // The offsets in updatePosition depend on this size, so the last point is
                    // applied again whenever the size changes.
                    pinSize = it
                    refreshPosition()
                }
            )
        }
    }

    /**
     * This stays null until the first updatePosition call, and until then refreshPosition does
     * nothing.
     */
    private var lastLocation: Point? = null

    private var pinSize: IntSize? = null

    private fun refreshPosition() {
        lastLocation?.let { updatePosition(it) }
    }

    fun updatePosition(locationOnScreen: Point) {
        lastLocation = locationOnScreen
        // For example, point (500, 800) with a 60×100 pin gives a translation of (470, 700), which
        // centers the pin horizontally and puts its bottom edge on the point.
        val x = locationOnScreen.x - (pinSize?.width ?: 0) / 2
        val y = locationOnScreen.y - (pinSize?.height ?: 0)

        translationX = x.toFloat()
        translationY = y.toFloat()
    }

    companion object {

        fun create(context: Context, pinTitle: UiText?): OriginSearchOriginPin {
            return OriginSearchOriginPin(
                context,
                pinTitle
            ).also {
                it.invalidate()
            }
        }
    }
}
