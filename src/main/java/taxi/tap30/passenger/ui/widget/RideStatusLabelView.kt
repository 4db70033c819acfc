/*
 * Shows a ride status either as a single simple title or as a phase label plus a separate alert
 * label carrying a time. The init block inflates the layout into this view and looks up three
 * labels, while the simple title comes from a binding on the first child that is built lazily.
 * setSimpleLabel shows only the title, colored by alert level. setTimeLabel hides the title, shows
 * the driver-waiting label or the ride label depending on phase, then lets updateAlertLabel show
 * the time. Both public methods set the visibility of all four labels, so they can be called in
 * any order.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.bindings.TimeLabelBinding
import app.ride.state.AlertLevel
import app.ride.state.RidePhase
import app.android.ext.StyledString
import app.android.ext.formatWithStyle
import app.android.ext.TextStyle2
import taxi.tap30.passenger.R

class RideStatusLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val rideLabel: TextView
    private val driverWaitingLabel: TextView
    private val alertLabel: TextView

    /**
     * Built lazily so the binding is made after init has inflated the layout.
     */
    private val viewBindingLazy = lazy { bindViewBinding() }
    private val viewBinding by viewBindingLazy

    private fun bindViewBinding(): TimeLabelBinding {
        return TimeLabelBinding.bind(getChildAt(0))
    }

    init {
        // Passing this as root attaches the layout, which the findViewById calls below depend on.
        View.inflate(context, 2131558851, this)

        rideLabel = findViewById<TextView>(R.id.label_ride_status)!!
        driverWaitingLabel = findViewById<TextView>(R.id.label_driver_eta)!!
        alertLabel = findViewById<TextView>(R.id.label_alert)!!
    }

    /**
     * Only time is shown; the title parameter is not read. The alert label is made visible even
     * when time is empty.
     */
    private fun updateAlertLabel(alertLevel: AlertLevel?, title: String, time: String) {
        alertLabel.visibility = View.VISIBLE
        // Alert styles the whole time string bold and in the primary color; a null level or any
        // other level takes the plain branch.
        if (alertLevel == AlertLevel.Alert) {
            val primaryColor = ContextCompat.getColor(context, 2131099850)
            val style = listOf(
                TextStyle2.BoldStyle,
                TextStyle2.ColoredText(primaryColor),
            )

            val styledString = time.formatWithStyle(
                listOf(StyledString(time, style)),
            )
            // SPANNABLE keeps the styling that formatWithStyle attached to the text.
            alertLabel.setText(styledString, TextView.BufferType.SPANNABLE)
            alertLabel.setBackgroundResource(2131232314)
        } else {
            alertLabel.setBackgroundResource(2131231167)
            alertLabel.setTextColor(ContextCompat.getColor(context, 2131100670))
            alertLabel.text = time
        }
        alertLabel.invalidate()
    }

    fun setSimpleLabel(text: String, alertLevel: AlertLevel? = null) {
        alertLabel.visibility = View.GONE
        driverWaitingLabel.visibility = View.GONE
        rideLabel.visibility = View.GONE
        viewBinding.titleSimple.visibility = View.VISIBLE
        viewBinding.titleSimple.text = text;
        // Alert uses the first color; null or any other level uses the second.
        if (alertLevel == AlertLevel.Alert) {
            viewBinding.titleSimple.setTextColor(ContextCompat.getColor(context, 2131099850))
        } else {
            viewBinding.titleSimple.setTextColor(ContextCompat.getColor(context, 2131100670))
        }
        viewBinding.titleSimple.invalidate()
    }

    fun setTimeLabel(text: String, time: String = "", type: RidePhase, alertLevel: AlertLevel? = null) {
        viewBinding.titleSimple.visibility = View.GONE
        // Only DriverWaiting uses driverWaitingLabel; every other RidePhase shows rideLabel
        // instead.
        if (type == RidePhase.DriverWaiting) {
            rideLabel.visibility = View.GONE
            driverWaitingLabel.visibility = View.VISIBLE
            driverWaitingLabel.text = text
            driverWaitingLabel.invalidate()
        } else {
            driverWaitingLabel.visibility = View.GONE
            rideLabel.visibility = View.VISIBLE
            rideLabel.text = text
            rideLabel.invalidate()
        }

        updateAlertLabel(alertLevel, text, time)
        invalidate()
    }
}
