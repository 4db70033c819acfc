/*
 * Draws a horizontal 0–10 rating scale and reports which step the user touches. Each constructor
 * calls initPaints, which sets up the two paints. onDraw fills the bottom half of the view with a
 * rounded background and then draws eleven dots, labelling the even ones. A touch-down is mapped
 * to a step and passed to the listener set through setOnRateClickListener; dispose clears that
 * listener.
 */
package passenger.feature.nps.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.Locale
import passenger.feature.nps.R
import app.ui.view.dp

class RateTripView : View {
    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    private lateinit var paint: Paint
    private lateinit var recPaint: Paint
    private var rect = RectF(0f, 0f, 0f, 0f)

    private var rateClickListener: RateClickListener? = null

    /**
     * The 11 dots are spaced over width minus 24dp, starting 8dp in. For example, with xSpace
     * 300dp each step is 30dp and dot 10 sits at 308dp. Only even indexes get a number label.
     */
    private fun drawRateDots(canvas: Canvas) {
        val xSpace = width - 24.dp
        for (i in 0..10) {
            val x = 8.dp + i * xSpace / 10
            val y = height.toFloat() / 2
            canvas.drawCircle(x.toFloat() + 3.dp, y + 14.dp, 3.dp.toFloat(), paint)
            if (i % 2 == 0) {
                // The label locale is "en" only when the configuration locale string is exactly
                // "en"; any other locale formats the digits with "fa".
                val language = resources.configuration.locale.toString()
                val dotNumber = String.format(
                    Locale(if (language == "en") language else "fa"),
                    "%d", i
                )
                canvas.drawText(dotNumber, x - 1.dp.toFloat(), y - 8.dp.toFloat(), paint)
            }
        }
    }

    private fun initPaints() {
        paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.grey)
        }
        paint.typeface = TypefaceUtils.load(
                resources.assets,
                "fonts/Dana-Medium.ttf"
            )
        // The 14sp size is truncated to whole pixels before use.
        paint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
                .toInt().toFloat()
        recPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.rate_trip_view_background)
        }
    }

    fun dispose() {
        rateClickListener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(
            0f,
            (height / 2).toFloat(),
            width.toFloat(),
            height.toFloat()
        )
        // The rounded background covers only the lower half of the view, which leaves the upper
        // half for the number labels.
        canvas.drawRoundRect(
            rect,
            12.dp.toFloat(),
            12.dp.toFloat(),
            recPaint
        )
        drawRateDots(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Maps the touch x to a step across eleven equal bands. With width 330 and x 165,
            // 165/330*11 = 5.5, truncated to 5.
            val value = (event.x / width * 11).toInt()
            rateClickListener?.onRateClicked(value, event)
        }
        // The listener runs only on ACTION_DOWN, but every event still goes to the default View
        // handling.
        return super.onTouchEvent(event)
    }

    interface RateClickListener {
        fun onRateClicked(rate: Int, event: MotionEvent)
    }

    fun setOnRateClickListener(onRateClickListener: RateClickListener) {
        rateClickListener = onRateClickListener
    }
}
