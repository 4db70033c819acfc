/*
 * Draws a licence plate by inflating one of three layouts into this FrameLayout, chosen by the
 * plate's subtype. setData stores the plate and calls updatePlateView, which clears the children
 * and dispatches to a per-type filler. Each filler converts digits with toLocaleDigits. The
 * constructors also run updatePlateView through setup, but plate is still null then, so the view
 * starts empty.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import rideresources.R

import stringutils.toLocaleDigits

import taxi.tap30.passenger.domain.entity.LicencePlateNumber

class GarleRenNumberView : FrameLayout {

    /**
     * Assigning this alone does not redraw; setData or updatePlateView must follow.
     */
    var plate: LicencePlateNumber? = null

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context)
    }

    fun setup(context: Context) {
        updatePlateView()
    }

    fun updatePlateView() {
        // View.inflate with this as root attaches the layout, so without clearing, repeated
        // setData calls would stack layouts and findViewById could hit the old children.
        removeAllViews()
        plate?.let {
            when (it) {
                is LicencePlateNumber.MotorCycle -> setMotorCyclePlateNumber(it)
                is LicencePlateNumber.FreeZone -> setSimplePlateNumber(it.plateNumber)
                is LicencePlateNumber.Other -> it.plateNumber?.let { simplePlate -> setSimplePlateNumber(simplePlate) }
                is LicencePlateNumber.Taxi -> setTaxiPlateNumber(it)
                is LicencePlateNumber.Disabled -> setNormalPlateNumber(it)
                is LicencePlateNumber.PublicTransport -> setNormalPlateNumber(it)
                is LicencePlateNumber.Normal -> setNormalPlateNumber(it)
            }
        }

    }

    private fun setMotorCyclePlateNumber(threePartPlateNumber: LicencePlateNumber.MotorCycle) {
        // View.inflate returns this root, so the lookups below search the freshly cleared
        // children.
        val view = View.inflate(context, R.layout.motorcycle_plate_layout_black_and_white, this)
        val plateFirstPart = view.findViewById<TextView>(R.id.plateFirstPart)
        val plateSecondPart = view.findViewById<TextView>(R.id.plateSecondPart)
        plateFirstPart.text = threePartPlateNumber.firstPart.toLocaleDigits()
        plateSecondPart.text = threePartPlateNumber.secondPart.toLocaleDigits()
    }

    private fun setNormalPlateNumber(threePartPlateNumber: LicencePlateNumber.ThreePartPlateNumber) {
        val view = View.inflate(context, R.layout.car_plate_layout_black_and_white, this)
        val plateFirstPart = view.findViewById<TextView>(R.id.disabled_plate_first_part)
        val plateSecondPart = view.findViewById<TextView>(R.id.disabled_plate_second_part)
        val plateLetter = view.findViewById<TextView>(R.id.disabled_plate_letter_part)
        val plateCityPart = view.findViewById<TextView>(R.id.plateCityPart)
        val plateImageView = view.findViewById<ImageView>(R.id.disabled_plate_Plate_image_view)
        plateFirstPart.text = threePartPlateNumber.firstPart.toLocaleDigits()
        plateSecondPart.text = threePartPlateNumber.secondPart.toLocaleDigits()
        plateCityPart.text = threePartPlateNumber.provinceCode.toLocaleDigits()
        // With no letter, the letter text is hidden and the plate image is shown in its place.
        threePartPlateNumber.letter?.let {
            plateLetter.text = it.toLocaleDigits()
        } ?: run {
            plateLetter.visibility = GONE
            plateImageView.visibility = VISIBLE
        }

    }

    private fun setSimplePlateNumber(plateNumber: String) {
        val view = View.inflate(context, R.layout.widget_simple_plate, this)
        view.findViewById<TextView>(R.id.plateNumber).text = plateNumber.toLocaleDigits()
    }

    private fun setTaxiPlateNumber(plate: LicencePlateNumber.ThreePartPlateNumber) {
        val view = View.inflate(context, R.layout.car_plate_layout_black_and_white, this)
        val platePart1 = view.findViewById<TextView>(R.id.plateOriginPart)
        val platePart2 = view.findViewById<TextView>(R.id.plateCityPart)
        // The origin part is built as second part, letter, first part, joined by spaces, with the
        // taxi_letter string used when letter is null. For example, second "123", no letter and
        // first "45" gives "123 <taxi letter> 45".
        val platePart1Valid = buildList {
            add(plate.secondPart)
            add(
                plate.letter
                    ?: view.context.getString(R.string.taxi_letter)
            )
            add(plate.firstPart)
        }.joinToString(" ")
        platePart1.text = platePart1Valid.toLocaleDigits()
        platePart2.text = plate.provinceCode.toLocaleDigits().toLocaleDigits()
    }

    /**
     * This is the entry point for showing a plate: it replaces any previously drawn plate.
     */
    fun setData(garleRenNumber: LicencePlateNumber) {
        plate = garleRenNumber
        updatePlateView()
    }
}
