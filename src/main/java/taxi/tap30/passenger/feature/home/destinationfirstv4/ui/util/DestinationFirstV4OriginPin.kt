/*
 * Hosts a Compose map pin inside a classic view and moves it with translations so that the pin's
 * bottom center lands on a screen point. The pin's measured size and the last anchor point are
 * shared between the composition and the positioning methods. Each size change re-runs the
 * positioning against the stored point, so callers may set the point before or after the pin is
 * measured.
 */
package taxi.tap30.passenger.feature.home.destinationfirstv4.ui.util

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import d2.onSizeChanged
import app.theme2.GalrotixTheme as AppTheme
import e3.u_2
import home.R
import mappin.MapPin
import pinstate.MapPinState
import text.UiText
import theme.PassengerNewTheme
import app.android.ext.getLocationOnScreen
import v0.mutableStateOf

/**
 * Custom view showing the origin pin on the map.
 */

internal class DestinationFirstV4OriginPin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val selectedOrigin: UiText?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Measured pin size. While it is null the offsets are zero, so the view's top-left corner sits
     * on the anchor point.
     */
    private var pinSize: u_2? = null
    /**
     * Last anchor passed to updatePosition, which refreshPosition reuses after a resize.
     */
    private var pinLocation: Point? = null

    init {
        View.inflate(context, R.layout.view_destiantion_first_v4_origin_pin, this)
        val composeView = findViewById<ComposeView>(R.id.composePin)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2)
        composeView.setContent {
            PassengerNewTheme {
                val icon = AppTheme.icons.filled.origin
                // The pin state is chosen once from selectedOrigin. With no origin the icon is
                // shown with a description; otherwise the origin text is shown as a label.
                val pinState = remember {
                    mutableStateOf(
                        when (selectedOrigin) {
                            null -> {
                                MapPinState.Icon(
                                    icon,
                                    UiText.Resource(R.string.df_v4_origin_pin_description)
                                )
                            }
                            else -> {
                                MapPinState.Label(
                                    selectedOrigin,
                                    "DESTINATION_FIRST_SELECTED_ORIGIN_PIN"
                                )
                            }
                        }
                    )
                }

                MapPin(
                    pinState.value,
                    false,
                    AppTheme.colors.content.accent,
                    {},
                    Modifier
                        .onSizeChanged { size ->
                            pinSize = size
                            // Re-anchors with the new size so the pin stays bottom-centred on the
                            // same point.
                            refreshPosition()
                        }
                )
            }
        }
    }

    /**
     * Refreshes the pin position from the stored anchor point, or from this view's location on
     * screen when no point has been set yet.
     *
     */
    fun refreshPosition() {
        updatePosition(locationOnScreen = pinLocation ?: getLocationOnScreen(this))
    }

    /**
     * Moves the pin so that its bottom center sits at the given point.
     *
     * @param locationOnScreen
     */
    fun updatePosition(locationOnScreen: Point) {
        pinLocation = locationOnScreen
        val pinPoint = Point(locationOnScreen.x, locationOnScreen.y)
        // Example: an anchor of (200, 500) with a 40x60 pin gives a translation of (180, 440). The
        // width is halved with integer division, so a width of 41 also subtracts 20.
        val x: Float = pinPoint.x.toFloat() - (pinSize?.let { it.width / 2 } ?: 0)
        val y: Float = pinPoint.y.toFloat() - (pinSize?.let { it.height } ?: 0)
        translationX = x
        translationY = y
    }

    companion object {
        /**
         * Creates view of DestinationFirstV4OriginPin
         *
         * @param context [Context]
         * @return [DestinationFirstV4OriginPin]
         */
        fun create(context: Context, selectedOrigin: UiText?): DestinationFirstV4OriginPin {
            // Passes attrs as null and uses the default style, supplying only the origin text.
            val originPin = DestinationFirstV4OriginPin(context, selectedOrigin = selectedOrigin)
            originPin.invalidate()
            return originPin
        }
    }
}
