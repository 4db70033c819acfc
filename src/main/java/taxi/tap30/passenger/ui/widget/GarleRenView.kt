/*
 * A FrameLayout that inflates a driver-plate layout once at construction and keeps references to
 * its two text fields. setData is deprecated and has an empty body, so nothing here fills
 * plateCode or cityCode; any text must be written to those fields directly.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import rideresources.R

import taxi.tap30.passenger.domain.entity.LicencePlateNumber

class GarleRenView : FrameLayout {

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context)
    }

    lateinit var plateCode: TextView
    lateinit var cityCode: TextView

    fun setup(context: Context) {

        View.inflate(context, R.layout.widget_driver_plate, this)
        // The !! makes construction throw if the inflated layout lacks either ID.
        plateCode = findViewById<TextView>(R.id.plateOriginPart)!!
        cityCode = findViewById<TextView>(R.id.plateCityPart)!!
    }

    @Deprecated("Use GarleRenNumberView")
    fun setData(plateNumber: LicencePlateNumber) {
    }
}
