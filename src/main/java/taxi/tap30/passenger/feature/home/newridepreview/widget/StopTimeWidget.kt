/*
 * Lets the user pick a stop time by stepping through a list of minute values with plus and minus
 * buttons. The current choice is selectedIndex, a position in minuteOptions. Both click handlers
 * and setStopTimeMinutes move it, then push the formatted value into a text switcher and recolor
 * its two texts through updateTextColors. Button icons and clickability follow the index: minus is
 * disabled at the first entry and plus at the last. Callers can replace the option list and read
 * back the chosen minutes.
 */
package taxi.tap30.passenger.feature.home.newridepreview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import c20.StopTimeWidgetBinding
import p50.StopTimeFormats
import ui.safeclick.setSafeOnClickListener
import w10.AnimationIds
import w10.BlueNotificationBinding
import w10.ColorIds
import w10.DrawableIds

class StopTimeWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Defaults to 0, 5, ..., 40, which is nine entries, so the last index is 8.
   * updateStopTimeMinutes swaps the contents of this same list in place.
   */
  private val minuteOptions: MutableList<Int> = (0..40 step 5).toMutableList()
  private lateinit var viewBinding: StopTimeWidgetBinding

  /** Call setupViews in init */
  init {
    setupViews(context, attrs)
  }

  /**
   * Disable stop time widget: minus and plus buttons get their default icons and are no longer
   * clickable
   */
  fun disableStopTimeWidget() {
    viewBinding.widgetStopTimePlus.setImageResource(DrawableIds.ic_add)
    viewBinding.widgetStopTimePlus.isClickable = false
    viewBinding.widgetStopTimeMinus.setImageResource(DrawableIds.ic_minus)
    viewBinding.widgetStopTimeMinus.isClickable = false
  }

  /**
   * this method set click listener on minus and plus button and increase or decrease
   * @see minuteOptions index and get correctly value, also set state with add or minus button and
   * set correctly text
   */
  private fun setupViews(context: Context, attrs: AttributeSet?) {
    // Passing this as the parent attaches the inflated layout directly to the widget.
    viewBinding = StopTimeWidgetBinding.inflate(LayoutInflater.from(context), this)

    // The switcher calls the factory once for each of its two children. Both must be TextViews,
    // because setText and the casts in updateTextColors depend on it.
    viewBinding.widgetStopTimeTextSwitcher.setFactory {
      createTextView(context)
    }

    viewBinding.widgetStopTimePlus.setSafeOnClickListener {
      // A tap at the last entry is ignored, so the index can never step past the list.
      if (selectedIndex == getMinuteCount() - 1)
        return@setSafeOnClickListener

      viewBinding.widgetStopTimeMinus.isClickable = true
      viewBinding.widgetStopTimeMinus.setImageResource(DrawableIds.ic_minus_active)
      // For example, going from index 7 (35 minutes) to index 8 (40 minutes) reaches the end, so
      // the next block disables plus.
      selectedIndex++
      if (selectedIndex == getMinuteCount() - 1) {
        viewBinding.widgetStopTimePlus.isClickable = false
        viewBinding.widgetStopTimePlus.setImageResource(DrawableIds.ic_plus_inactive)
      }
      // Plus uses the down-in and up-out animation pair, and minus uses the opposite pair. The
      // animations are set before setText so the change is animated.
      val animInLeft: Animation = AnimationUtils.loadAnimation(context, AnimationIds.slide_in_down)
      viewBinding.widgetStopTimeTextSwitcher.inAnimation = animInLeft

      val animOutLeft = AnimationUtils.loadAnimation(context, AnimationIds.slide_out_up)
      viewBinding.widgetStopTimeTextSwitcher.outAnimation = animOutLeft
      viewBinding.widgetStopTimeTextSwitcher.setText(StopTimeFormats.toStopTimeFormat(minuteOptions[selectedIndex], context))

      updateTextColors()
    }

    viewBinding.widgetStopTimeMinus.setSafeOnClickListener {
      // A tap at the first entry is ignored, so the index can never go below zero.
      if (selectedIndex == 0)
        return@setSafeOnClickListener

      viewBinding.widgetStopTimePlus.isClickable = true
      viewBinding.widgetStopTimePlus.setImageResource(DrawableIds.ic_plus_active)
      selectedIndex--
      if (selectedIndex == 0) {
        viewBinding.widgetStopTimeMinus.isClickable = false
        viewBinding.widgetStopTimeMinus.setImageResource(DrawableIds.ic_minus_inactive)
      }

      val animInLeft: Animation = AnimationUtils.loadAnimation(context, AnimationIds.slide_in_up)
      viewBinding.widgetStopTimeTextSwitcher.inAnimation = animInLeft

      val animOutLeft = AnimationUtils.loadAnimation(context, AnimationIds.slide_out_down)
      viewBinding.widgetStopTimeTextSwitcher.outAnimation = animOutLeft

      viewBinding.widgetStopTimeTextSwitcher.setText(StopTimeFormats.toStopTimeFormat(minuteOptions[selectedIndex], context))
      updateTextColors()
    }

    // setCurrentText shows the starting value without running an animation.
    viewBinding.widgetStopTimeTextSwitcher.setCurrentText(
      StopTimeFormats.toStopTimeFormat(
        minuteOptions[selectedIndex],
        context
      )
    )
    updateTextColors()
  }

  private fun updateTextColors() {
    with(viewBinding) {
      // At index 0 (0 minutes by default), both texts get the divider color; at any other index
      // they are black. Both children are painted so the view about to be swapped in matches the
      // one shown.
      if (selectedIndex == 0) {
        (widgetStopTimeTextSwitcher.getChildAt(0) as TextView).setTextColor(
          ContextCompat.getColor(
            context,
            ColorIds.colorDivider
          )
        )
        (widgetStopTimeTextSwitcher.getChildAt(1) as TextView).setTextColor(
          ContextCompat.getColor(
            context,
            ColorIds.colorDivider
          )
        )
      } else {
        (widgetStopTimeTextSwitcher.getChildAt(0) as TextView).setTextColor(
          ContextCompat.getColor(
            context,
            ColorIds.black
          )
        )
        (widgetStopTimeTextSwitcher.getChildAt(1) as TextView).setTextColor(
          ContextCompat.getColor(
            context,
            ColorIds.black
          )
        )
      }
    }
  }

  fun setStopTimeMinutes(minutes: Int) {
    // indexOf returns -1 when the value is not in the list.
    val selectedMin = minuteOptions.indexOf(minutes)
    // Only positions 1 and above are applied, so a missing value or the first option leaves
    // everything unchanged. For example, 15 gives index 3 with both buttons active, and 40 gives
    // index 8 with plus disabled.
    if (selectedMin > 0 && selectedMin <= getMinuteCount() - 1) {
      selectedIndex = selectedMin
      with(viewBinding) {
        widgetStopTimeTextSwitcher.setText(
          StopTimeFormats.toStopTimeFormat(
            minuteOptions[selectedIndex],
            context
          )
        )
        updateTextColors()
        if (selectedIndex == getMinuteCount() - 1) {
          widgetStopTimePlus.isClickable = false
          widgetStopTimePlus.setImageResource(DrawableIds.ic_plus_inactive)
          widgetStopTimeMinus.isClickable = true
          widgetStopTimeMinus.setImageResource(DrawableIds.ic_minus_active)
        } else {
          widgetStopTimePlus.isClickable = true
          widgetStopTimePlus.setImageResource(DrawableIds.ic_plus_active)
          widgetStopTimeMinus.isClickable = true
          widgetStopTimeMinus.setImageResource(DrawableIds.ic_minus_active)
        }
      }
    }
  }

  fun updateStopTimeMinutes(minutes: List<Int>) {
    // The selected index and the shown text are not changed here.
    minuteOptions.clear()
    minuteOptions.addAll(minutes)
  }

  fun getStopTimeMinutes(): Int = minuteOptions[selectedIndex]

  /**
   * Starts at the first option. The click handlers and setStopTimeMinutes only move it within 0 to
   * getMinuteCount() - 1.
   */
  private var selectedIndex = 0
  fun getMinuteCount(): Int = minuteOptions.size

  companion object {
    /**
     * The view is inflated with no parent so that the text switcher can add it as a child itself.
     */
    private fun createTextView(context: Context): View =
      View.inflate(context, BlueNotificationBinding.widget_stop_time_text, null) as TextView
  }
}
