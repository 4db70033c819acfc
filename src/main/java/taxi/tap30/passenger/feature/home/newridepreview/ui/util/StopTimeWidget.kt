/*
 * Lets the user step a stop time through a list of minute values with plus and minus buttons, and
 * shows the chosen value in an animated text switcher. currentIndex points into minuteOptions and
 * is shared by the two click handlers, the stopTimeMinutes property and updateTextColors. Each
 * step moves the index by one, changes which buttons are clickable and what icons they show, swaps
 * the text with a direction-specific animation and recolours it.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ridepreview.analytics.toStopTimeFormat
import ridepreview.binding.WidgetStopTimeBinding
import taxi.tap30.passenger.feature.ridepreview.R
import ui.safeclick.setSafeOnClickListener

class StopTimeWidget
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        lateinit var viewBinding: WidgetStopTimeBinding
        private var currentIndex = 0
        // Nine default values, so currentIndex runs from 0 to 8.
        private var minuteOptions = mutableListOf(0, 5, 10, 15, 20, 25, 30, 35, 40)

        init {
            initView(context, attrs)
        }

        private fun initView(
            context: Context,
            attrs: AttributeSet?,
        ) {
            // Passing this view as the parent attaches the inflated layout directly inside this
            // ConstraintLayout.
            viewBinding = WidgetStopTimeBinding.inflate(LayoutInflater.from(context), this)
            // The TextSwitcher builds its two child TextViews from this factory, and
            // updateTextColors casts both children, so the factory must stay set before any
            // colouring.
            viewBinding.widgetStopTimeTextSwitcher.setFactory {
                View.inflate(context, R.layout.widget_stop_time_text, null) as TextView
            }
            viewBinding.widgetStopTimePlus.setSafeOnClickListener {
                // At the last index the click is ignored. The plus button has already been made
                // unclickable at that point.
                if (currentIndex == getOptionCount() - 1) {
                    return@setSafeOnClickListener
                }

                viewBinding.widgetStopTimeMinus.isClickable = true
                viewBinding.widgetStopTimeMinus.setImageResource(R.drawable.ic_minus_active)
                // For example, with the defaults, a click at index 0 (0 minutes) moves to index 1
                // and shows 5 minutes.
                currentIndex++
                if (currentIndex == getOptionCount() - 1) {
                    // Reaching the last value, for example index 8 (40 minutes), disables plus so
                    // the user cannot step past the end.
                    viewBinding.widgetStopTimePlus.isClickable = false
                    viewBinding.widgetStopTimePlus.setImageResource(R.drawable.ic_plus_inactive)
                }
                // Increasing slides the text downward in. Decreasing sets the opposite pair below,
                // so the motion matches the direction of the step.
                viewBinding.widgetStopTimeTextSwitcher.inAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.slide_in_down)
                viewBinding.widgetStopTimeTextSwitcher.outAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.slide_out_up)
                viewBinding.widgetStopTimeTextSwitcher.setText(
                    minuteOptions[currentIndex].toStopTimeFormat(context),
                )
                updateTextColors()
            }
            viewBinding.widgetStopTimeMinus.setSafeOnClickListener {
                if (currentIndex == 0) {
                    return@setSafeOnClickListener
                }

                // Any step down leaves room to go up again, so plus is re-enabled before the index
                // moves.
                viewBinding.widgetStopTimePlus.isClickable = true
                viewBinding.widgetStopTimePlus.setImageResource(R.drawable.ic_plus_active)
                currentIndex--
                if (currentIndex == 0) {
                    viewBinding.widgetStopTimeMinus.isClickable = false
                    viewBinding.widgetStopTimeMinus.setImageResource(R.drawable.ic_minus_inactive)
                }
                viewBinding.widgetStopTimeTextSwitcher.inAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
                viewBinding.widgetStopTimeTextSwitcher.outAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
                viewBinding.widgetStopTimeTextSwitcher.setText(
                    minuteOptions[currentIndex].toStopTimeFormat(context),
                )
                updateTextColors()
            }
            // setCurrentText shows the first value without animating, which fits the initial
            // display.
            viewBinding.widgetStopTimeTextSwitcher.setCurrentText(
                minuteOptions[currentIndex].toStopTimeFormat(context),
            )
            updateTextColors()
        }

        // Only the buttons change: the icons become neutral and both buttons stop taking clicks,
        // while currentIndex and the shown text stay as they are. A later stopTimeMinutes
        // assignment makes the buttons clickable again.
        fun disableStopTimeWidget() {
            viewBinding.widgetStopTimePlus.setImageResource(R.drawable.ic_add)
            viewBinding.widgetStopTimePlus.isClickable = false
            viewBinding.widgetStopTimeMinus.setImageResource(R.drawable.ic_minus)
            viewBinding.widgetStopTimeMinus.isClickable = false
        }

        private fun getOptionCount(): Int = minuteOptions.size

        // Both switcher children are recoloured because the switcher alternates between them.
        // Index 0 is shown in the divider colour and every other value in black.
        private fun updateTextColors() {
            if (currentIndex == 0) {
                (viewBinding.widgetStopTimeTextSwitcher.getChildAt(0) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorDivider,
                    ),
                )
                (viewBinding.widgetStopTimeTextSwitcher.getChildAt(1) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorDivider,
                    ),
                )
            } else {
                (viewBinding.widgetStopTimeTextSwitcher.getChildAt(0) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black,
                    ),
                )
                (viewBinding.widgetStopTimeTextSwitcher.getChildAt(1) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black,
                    ),
                )
            }
        }

        var stopTimeMinutes: Int
            get() = minuteOptions[currentIndex]
            set(minute) {
                // indexOf returns -1 for a value not in the list, and the check below also rejects
                // index 0, so both cases leave the widget unchanged.
                val index = minuteOptions.indexOf(minute)
                if (index <= 0 || index > getOptionCount() - 1) return

                currentIndex = index
                // setText animates with whichever animations the last button click installed, or
                // with none if no button has been clicked yet.
                viewBinding.widgetStopTimeTextSwitcher.setText(minuteOptions[index].toStopTimeFormat(context))
                updateTextColors()

                // For example, with the defaults, setting 40 gives index 8 and disables plus,
                // while setting 15 gives index 3 and leaves both buttons active.
                if (currentIndex == getOptionCount() - 1) {
                    viewBinding.widgetStopTimePlus.isClickable = false
                    viewBinding.widgetStopTimePlus.setImageResource(R.drawable.ic_plus_inactive)

                    viewBinding.widgetStopTimeMinus.isClickable = true
                    viewBinding.widgetStopTimeMinus.setImageResource(R.drawable.ic_minus_active)
                } else {
                    viewBinding.widgetStopTimePlus.isClickable = true
                    viewBinding.widgetStopTimePlus.setImageResource(R.drawable.ic_plus_active)

                    viewBinding.widgetStopTimeMinus.isClickable = true
                    viewBinding.widgetStopTimeMinus.setImageResource(R.drawable.ic_minus_active)
                }
            }

        // The list is emptied and refilled in place. currentIndex and the shown text are not
        // changed, so later reads index the new list at the old position.
        fun updateStopTimeMinutes(minutes: List<Int>) {
            minuteOptions.clear()
            minuteOptions.addAll(minutes)
        }
    }
