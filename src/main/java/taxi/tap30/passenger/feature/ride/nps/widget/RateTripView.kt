/*
 * Draws a rating scale of 0 to 10 and reports a tapped rate to a listener. Every constructor calls
 * initPaints before any drawing. onDraw fills a rounded background over the lower half of the
 * view, then drawScale places 11 evenly spaced dots with labels on the even ones. A touch-down is
 * turned into a rate and passed to the listener until dispose clears it.
 */
package taxi.tap30.passenger.feature.ride.nps.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.view.getDp
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.Locale
import taxi.tap30.passenger.R

class RateTripView : View {

    private lateinit var textPaint: Paint
    private lateinit var backgroundPaint: Paint
    private var rateClickListener: RateClickListener? = null

    constructor(context: Context) : super(context) {
        initPaints()
    }

    private fun drawScale(canvas: Canvas) {
        // Keeps 24dp of margin out of the spacing. For a 344dp-wide view, the ticks spread over
        // 320dp.
        val totalWidth = width - getDp(24)

        for (i in 0..10) {
            // Tick i sits at i tenths of totalWidth plus 8dp. For 320dp and i = 5, that is 160 + 8
            // = 168dp.
            val currentX = (i * totalWidth / 10) + getDp(8)
            val currentY = height / 2f

            canvas.drawCircle(currentX.toFloat() + getDp(3), currentY + getDp(14), getDp(3).toFloat(), textPaint)
            if (i % 2 == 0) {
                // Only a locale string of exactly "en" formats with "en". Any other string, such
                // as "en_US", formats with "fa".
                val text = String.format(Locale(if (resources.configuration.locale.toString()!="en") "fa" else "en"),"%d", i)
                canvas.drawText(text, currentX.toFloat() - getDp(1), currentY - getDp(8), textPaint)
            }
        }
    }

    private fun initPaints() {
        textPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.grey)
        }
        textPaint.typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Medium.ttf")
        // Converts 14sp to pixels and drops the fraction, so the text size is a whole pixel count.
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics).toInt().toFloat()
        backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.rate_trip_view_background)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The one shared RectF is reset on every draw to the lower half of the view.
        bounds.set(0f, (height / 2).toFloat(), width.toFloat(), height.toFloat())
        canvas.drawRoundRect(bounds, getDp(12).toFloat(), getDp(12).toFloat(), backgroundPaint)
        drawScale(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Maps the touch position across the width to a rate from 0 to 10
            rateClickListener?.onRateClicked(((event.x / width) * 11).toInt(), event)
        }
        return super.onTouchEvent(event)
    }

    fun setOnRateClickListener(rateClickListener: RateClickListener) {
        this.rateClickListener = rateClickListener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    interface RateClickListener {
        fun onRateClicked(rate: Int, event: MotionEvent)
    }

    /**
     * After this call, touches still run but no rate is reported.
     */
    fun dispose() {
        rateClickListener = null
    }

    var bounds: RectF = RectF(0f, 0f, 0f, 0f)
}
