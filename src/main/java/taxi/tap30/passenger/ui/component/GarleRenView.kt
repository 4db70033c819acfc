package taxi.tap30.passenger.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import plates.R
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

/**
 * Draws corresponding views for driver plate number.
 *
 * @property plateCode
 * @property cityCode
 */
class GarleRenView : FrameLayout {
    /**
     * Driver plate code.
     */
    lateinit var plateCode: TextView

    /**
     * City code.
     */
    lateinit var cityCode: TextView

    /**
     * Inflates the driver plate layout.
     *
     * @param context The Context that will be associated with the FrameLayout.
     * @see R.id.plateOriginPart
     * @see R.id.plateCityPart
     * @see R.layout.widget_driver_plate
     */
    constructor(context: Context) : super(context) {
        // Every constructor must inflate the layout. Otherwise reading plateCode or cityCode
        // throws, since both are lateinit.
        inflateViews(context)
    }

    /**
     * Inflates the driver plate layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateViews(context)
    }

    /**
     * Inflates the driver plate layout.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateViews(context)
    }

    /**
     * Actual duty of inflate views.
     *
     * @see R.layout.widget_driver_plate
     */
    private fun inflateViews(context: Context) {
        // The layout is inflated into this view. plateCode and cityCode are bound only to its
        // origin and city ids, and the class never writes their text itself.
        View.inflate(context, R.layout.widget_driver_plate, this)
        plateCode = findViewById(R.id.plateOriginPart)
        cityCode = findViewById(R.id.plateCityPart)

    }

    /**
     * Does nothing.
     */
    @Deprecated("Use GarleRenNumberView")
    fun setData(plateNumber: LicencePlateNumber) {
    }
}
