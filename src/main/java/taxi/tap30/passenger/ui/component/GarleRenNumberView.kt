package taxi.tap30.passenger.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.android.ext.toLocaleDigits
import plates.R
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

/**
 * A view of according driver plate number
 */
class GarleRenNumberView : FrameLayout {
    /**
     * Driver plate number
     */
    var garleRenNumber: LicencePlateNumber? = null

    constructor(context: Context) : super(context) {
        // garleRenNumber is still null here, so this first render leaves the view empty.
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(context)
    }

    /**
     * Inflates parts to motor cycle plate number view
     *
     * @see LicencePlateNumber.MotorCycle
     * @see R.layout.motorcycle_plate_layout_black_and_white
     * @see R.id.plateFirstPart
     * @see R.id.plateSecondPart
     */
    private fun setMotorCyclePlateNumber(motorCycle: LicencePlateNumber.MotorCycle) {
        val inflatedView =
            View.inflate(context, R.layout.motorcycle_plate_layout_black_and_white, this)

        val firstPartTextView = inflatedView.findViewById<TextView>(R.id.plateFirstPart)!!
        val secondPartTextView = inflatedView.findViewById<TextView>(R.id.plateSecondPart)!!

        // Digits are localized before display; both parts are always set.
        firstPartTextView.text = motorCycle.firstPart.toLocaleDigits()
        secondPartTextView.text = motorCycle.secondPart.toLocaleDigits()
    }

    /**
     * Inflates parts to normal plate number view
     *
     * @see LicencePlateNumber.ThreePartPlateNumber
     * @see R.layout.car_plate_layout_black_and_white
     * @see R.id.disabled_plate_Plate_image_view
     * @see R.id.disabled_plate_first_part
     * @see R.id.disabled_plate_letter_part
     * @see R.id.disabled_plate_second_part
     * @see R.id.plateCityPart
     */
    private fun setNormalPlateNumber(normal: LicencePlateNumber.ThreePartPlateNumber) {
        val inflatedView = View.inflate(context, R.layout.car_plate_layout_black_and_white, this)

        val firstPartTextView = inflatedView.findViewById<TextView>(R.id.disabled_plate_first_part)!!
        val secondPartTextView = inflatedView.findViewById<TextView>(R.id.disabled_plate_second_part)!!
        val letterPartTextView = inflatedView.findViewById<TextView>(R.id.disabled_plate_letter_part)!!
        val cityCodeTextView = inflatedView.findViewById<TextView>(R.id.plateCityPart)!!
        val disabledSign = inflatedView.findViewById<ImageView>(R.id.disabled_plate_Plate_image_view)!!

        firstPartTextView.text = normal.firstPart.toLocaleDigits()
        secondPartTextView.text = normal.secondPart.toLocaleDigits()
        cityCodeTextView.text = normal.provinceCode.toLocaleDigits()

        val letter = normal.letter
        // A null letter is shown as the disabled sign in place of the letter text.
        if (letter != null) {
            letterPartTextView.text = letter.toLocaleDigits()
        } else {
            letterPartTextView.visibility = View.GONE
            disabledSign.visibility = View.VISIBLE
        }
    }


    /**
     * Inflates parts to simple plate number view
     *
     * @see R.layout.widget_simple_plate
     * @see R.id.plateNumber
     */
    private fun setSimplePlateNumber(plateNumber: String) {
        val inflatedView = View.inflate(context, R.layout.widget_simple_plate, this)
        val plateTextView = inflatedView.findViewById<TextView>(R.id.plateNumber)!!
        plateTextView.text = plateNumber.toLocaleDigits()
    }

    /**
     * Inflates parts to taxi plate number view
     *
     * @see LicencePlateNumber.ThreePartPlateNumber
     * @see R.layout.car_plate_layout_black_and_white
     * @see R.id.plateCityPart
     * @see R.id.plateOriginPart
     */
    private fun setTaxiPlateNumber(taxi: LicencePlateNumber.ThreePartPlateNumber) {
        // Shares the car layout with normal plates, but only the origin and city fields are filled
        // here.
        val inflatedView = View.inflate(context, R.layout.car_plate_layout_black_and_white, this)

        val plateOriginPartTextView = inflatedView.findViewById<TextView>(R.id.plateOriginPart)!!
        val plateCityPartTextView = inflatedView.findViewById<TextView>(R.id.plateCityPart)!!

        // Order is secondPart, letter, firstPart, joined by spaces. For example, "12", null and
        // "345" give "12 <taxi_letter string> 345", then the digits are localized.
        plateOriginPartTextView.text =
                listOf(
                        taxi.secondPart,
                        taxi.letter ?: inflatedView.context.getString(R.string.taxi_letter),
                        taxi.firstPart
                    ).joinToString(" ").toLocaleDigits()
        plateCityPartTextView.text = taxi.provinceCode.toLocaleDigits().toLocaleDigits()
    }

    /**
     * Renders the plate
     *
     * @see render
     */
    private fun setup(context: Context) {
        render()
    }

    /**
     * Remove all views and re-draw the view according to driver plate number
     *
     * @see setNormalPlateNumber
     * @see setMotorCyclePlateNumber
     * @see setSimplePlateNumber
     * @see setTaxiPlateNumber
     */
    private fun render() {
        // Each set* method inflates into this view. Without clearing first, repeated setData calls
        // would stack plate layouts.
        removeAllViews()

        when (val garleRen = garleRenNumber) {
            is LicencePlateNumber.MotorCycle -> {
                setMotorCyclePlateNumber(garleRen)
            }

            is LicencePlateNumber.FreeZone -> {
                setSimplePlateNumber(garleRen.plateNumber)
            }

            is LicencePlateNumber.Taxi -> {
                setTaxiPlateNumber(garleRen)
            }

            is LicencePlateNumber.Normal,
            is LicencePlateNumber.Disabled,
            is LicencePlateNumber.PublicTransport -> {
                // All three kinds share the three-part layout. Disabled is shown through a null
                // letter, not by its type.
                setNormalPlateNumber(garleRen)
            }

            is LicencePlateNumber.Other -> {
                // A null plateNumber leaves the view empty, because the views were already
                // removed.
                garleRen.plateNumber?.let { setSimplePlateNumber(it) }
            }

            null -> Unit
        }
    }

    /**
     * Set the according plate number for widget and call render
     *
     * @see render
     */
    fun setData(garleRenNumber: LicencePlateNumber) {
        // Assigning garleRenNumber directly does not redraw the view. Only this method triggers
        // render.
        this.garleRenNumber = garleRenNumber
        render()
    }
}
