package taxi.tap30.passenger.feature.home.newridepreview

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import datepicker.PickerSelection
import extensions.getDayAndMonthInLocaleFormat
import app.datetime.format.getHour
import app.datetime.format.getMinutes
import extensions.getWeekDay
import app.android.ext.taggedHolder
import app.android.ext.toLocalDateTime
import app.datetime.format.toLocaleTimeFormat
import home.R
import loadable.ActionError
import loadable.ActionLoading
import loadable.ActionSuccess
import localization.getLocale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import prebook.R as PrebookR
import ridepreview.PrebookEvents
import ridepreview.RidePreviewPreBookScreenArgs
import submitbutton.SubmitButtonData
import submitbutton.SubmitButtonViewModel
import submitbutton.SubmitStep
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.PreBookingConfig
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.databinding.GuideDialogBinding
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewPreBookBinding
import taxi.tap30.passenger.feature.home.newridepreview.navigator.RidePreviewButtonHandler
import taxi.tap30.passenger.feature.prebook.ui.DatePickerAdapter
import prebook.ui.PreBookViewModel
import widget.DialogUtils
import widget.PickerSnapHelper
import widget.SnapScrollListener
import java.util.Locale

/**
 * Screen for pick an hour and a minute for prebook
 * */
internal class RidePreviewPreBookScreen : BaseFragment() {
    private val ridePreviewBinding by viewBound(ScreenRidePreviewPreBookBinding::bind)
    private val rideInfo: RidePreviewPreBookScreenArgs by navArgs()
    private val prebookViewModel: PreBookViewModel by activityViewModel()
    private val origin by lazy { rideInfo.origin }
    private val destinations by lazy { rideInfo.destinations }
    private val numberOfPassenger by lazy { rideInfo.numberOfPassenger }
    private val serviceKey by lazy { rideInfo.serviceKey }
    private val submitButtonViewModel: SubmitButtonViewModel by inject()

    private var minuteSelection: PickerSelection? = null
    private var hourSelection: PickerSelection? = null

    override fun onBackPressed(): Boolean {
        // Prebook-service rides defer to the base back handling. Other services pop this screen
        // and report the press as handled.
        return if (rideInfo.appServiceType == AppServiceType.Prebook) {
            super.onBackPressed()
        } else {
            findNavController().popBackStack()
            true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.screen_ride_preview_pre_book
    }

    override fun onResume() {
        super.onResume()
        // Sets the step in onResume so that, after returning to this screen, submit clicks reach
        // the PreBookDate branch below.
        submitButtonViewModel.setCurrentStep(SubmitStep.PreBookDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three adapters live only in this view; they are passed to every helper instead of
        // being stored as fields.
        val dayPicker = DatePickerAdapter()
        val hourPicker = DatePickerAdapter()
        val minutePicker = DatePickerAdapter()

        submitButtonViewModel.updateSubmitButtonData(SubmitButtonData.Text(getString(R.string.prebook_submit_date)))

        prebookViewModel.getAppConfig()
        // This is called before estimatePrice is observed below.
        prebookViewModel.clearEstimatedPriceInfo()

        // Setup pickers based on state
        observePreBookState(
            dayPickerAdapter = dayPicker,
            hourAdapter = hourPicker,
            minuteAdapter = minutePicker
        )

        // The handler is tied to the view lifecycle, so clicks stop being delivered once the view
        // is destroyed.
        val submitHandler = RidePreviewButtonHandler(submitButtonViewModel, viewLifecycleOwner)

        submitHandler.setOnClickListener {
            when (it) {
                is SubmitStep.PreBookDate -> {
                    val selectedTimeInfo = selectedTime(
                        minuteAdapter = minutePicker,
                        hourAdapter = hourPicker,
                        dayAdapter = dayPicker
                    )

                    if (selectedTimeInfo != null) {
                        prebookViewModel.onSubmitDateClicked(
                            origin, destinations.toList(), serviceKey, numberOfPassenger, selectedTimeInfo
                        )
                        // Returns true only when a date submit was actually sent. An incomplete
                        // selection returns false.
                        true
                    } else false
                }
                else -> false
            }
        }

        prebookViewModel.estimatePrice.observe(viewLifecycleOwner) {
            when (it) {
                is ActionSuccess -> {
                    submitButtonViewModel.updateSubmitButtonData(SubmitButtonData.Text(getString(R.string.prebook_submit_date)))
                    // The estimate is cleared before navigating, as it is in onViewCreated before
                    // estimatePrice is first observed.
                    prebookViewModel.clearEstimatedPriceInfo()

                    // This assumes the screen is hosted in a NavHostFragment, and the cast throws
                    // otherwise. Navigation runs on that host's parent, not on this screen's own
                    // controller.
                    val parentsParentFragment = (parentFragment as NavHostFragment).parentFragment

                    parentsParentFragment?.findNavController()?.navigate(
                        RidePreviewPreBookScreenDirections.actionSubmitPrebook(
                            it.result.second,
                            origin,
                            destinations,
                            it.result.first,
                            numberOfPassenger,
                            serviceKey
                        )
                    )
                }
                is ActionError -> {
                    submitButtonViewModel.updateSubmitButtonData(SubmitButtonData.Text(getString(R.string.prebook_submit_date)))
                    // Errors without a title only restore the button text.
                    it.title?.let { title -> showError(title) }
                }
                is ActionLoading -> {
                    // While the estimate loads, the button shows no text.
                    submitButtonViewModel.updateSubmitButtonData(SubmitButtonData.Text("", true, false))
                }
            }
        }

        ridePreviewBinding.torvaVexGuideLayout.setOnClickListener {
            showGuideDialog()
        }
    }

    private fun showGuideDialog() {
        DialogUtils.showCustomDialog(
            activity,
            R.layout.dialog_prebook_hint,
            GuideDialogInitializer,
            null,
            getString(PrebookR.string.preebook_datetime_pick_guide_okay_text),
            null
        )
    }

    /**
     * Update hour select
     * */
    private fun updateHourSelection(newSelection: PickerSelection?) {
        hourSelection = newSelection
        newSelection?.let {
            // hasConstraint false is passed when a later day is centered, so the hour list is
            // rebuilt for that day.
            val hours = prebookViewModel.getHours(it.hasConstraint, it.startTime)
            updateHourItems(hours, ridePreviewBinding.hourRecyclerView.adapter as DatePickerAdapter)
        }
    }

    /**
     * Update minute select
     * */
    private fun updateMinuteSelection(newSelection: PickerSelection?) {
        minuteSelection = newSelection
        newSelection?.let {
            // hasConstraint is true only for the earliest day and hour, per HourPickerListener.
            val minutes = prebookViewModel.getMinutes(it.hasConstraint, it.startTime)
            updateMinuteItems(minutes, ridePreviewBinding.minRecyclerView.adapter as DatePickerAdapter)
        }
    }

    /**
     * setup day picker
     * */
    private fun setUpDayPicker(from: TimeEpoch, until: TimeEpoch, dayAdapter: DatePickerAdapter) {
        val snapHelper = PickerSnapHelper()
        val manager = LinearLayoutManager(ridePreviewBinding.dayRecyclerView.context)
        ridePreviewBinding.dayRecyclerView.run {
            layoutManager = manager
            adapter = dayAdapter
            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set.
            // Clearing it first lets the picker be set up again each time the config handler runs.
            onFlingListener = null
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(SnapScrollListener(manager, snapHelper, DayScrollListener(dayAdapter)))
        }
        updateDays(from, until, dayAdapter)
    }

    /**
     * Setup hour picker
     * */
    private fun setUpHourPicker(hourNumber: Int, hourAdapter: DatePickerAdapter) {
        val snapHelper = PickerSnapHelper()
        val manager = LinearLayoutManager(ridePreviewBinding.hourRecyclerView.context)
        ridePreviewBinding.hourRecyclerView.run {
            layoutManager = manager
            adapter = hourAdapter
            onFlingListener = null
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(SnapScrollListener(manager, snapHelper, HourScrollListener(hourAdapter)))
        }
        // Update hour items
        prebookViewModel.getHours(true, hourNumber).apply {
            updateHourItems(hours = this, hourAdapter = hourAdapter)
        }
        // Set current new hour selection
        updateHourSelection(PickerSelection(hasConstraint = true, startTime = hourNumber))
    }

    /**
     * Each scroll listener forwards the snapped position to its adapter, so centerPos, which
     * selectedTime reads, follows the scroll.
     */
    private class DayScrollListener(private val adapter: DatePickerAdapter) : (Int) -> Unit {
        override fun invoke(position: Int) {
            adapter.updateCenterPosition(position)
        }
    }

    private class HourScrollListener(private val adapter: DatePickerAdapter) : (Int) -> Unit {
        override fun invoke(position: Int) {
            adapter.updateCenterPosition(position)
        }
    }

    private class MinuteScrollListener(private val adapter: DatePickerAdapter) : (Int) -> Unit {
        override fun invoke(position: Int) {
            adapter.updateCenterPosition(position)
        }
    }

    /**
     * Setup minute picker
     * */
    private fun setUpMinutePicker(minuteNumber: Int, minuteAdapter: DatePickerAdapter) {
        val snapHelper = PickerSnapHelper()
        val manager = LinearLayoutManager(ridePreviewBinding.minRecyclerView.context)
        ridePreviewBinding.minRecyclerView.run {
            layoutManager = manager
            adapter = minuteAdapter
            onFlingListener = null
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(SnapScrollListener(manager, snapHelper, MinuteScrollListener(minuteAdapter)))
        }
        // Update minute items
        prebookViewModel.getMinutes(true, minuteNumber).apply {
            updateMinuteItems(minutes = this, minuteAdapter = minuteAdapter)
        }
        // Set current new minute selection
        updateMinuteSelection(PickerSelection(hasConstraint = true, startTime = minuteNumber))
    }

    /**
     * update day adapter list
     * */
    private fun updateDays(from: TimeEpoch, until: TimeEpoch, dayAdapter: DatePickerAdapter) {
        // Index 0 is labelled "today", and index 1 is "tomorrow" plus its date. Every later day
        // shows only its formatted day and month.
        val days = prebookViewModel.getDays(from, until).mapIndexed { index, pair ->
            val date = when (index) {
                0 -> ridePreviewBinding.dayRecyclerView.context.getString(PrebookR.string.prebookdatepicker_today)
                1 -> ridePreviewBinding.dayRecyclerView.context.getString(
                    PrebookR.string.prebookdatepicker_tomorrow,
                    getDayAndMonthInLocaleFormat(pair.first, ridePreviewBinding.dayRecyclerView.context)
                )
                else -> getDayAndMonthInLocaleFormat(pair.first, ridePreviewBinding.dayRecyclerView.context)
            }
            // `!!` throws if the date formatter returns null for a day.
            Pair(date!!, pair.second)
        }
        dayAdapter.updateAdapter(days)
    }

    /**
     * Update hour adapter list
     * */
    private fun updateHourItems(hours: List<Int>, hourAdapter: DatePickerAdapter) {
        val items = hours.map {
            // Each value is zero-padded to two digits in the app locale, so 7 is shown as "07".
            // The raw Int is kept as the item's value for selectedTime.
            Pair(String.format(Locale(getLocale()), "%02d", it), it)
        }
        // updateAdapter returns the position to show, and the list jumps there without animation.
        val position = hourAdapter.updateAdapter(items)
        ridePreviewBinding.hourRecyclerView.scrollToPosition(position)
    }

    /**
     * Update minute adapter list
     * */
    private fun updateMinuteItems(minutes: List<Int>, minuteAdapter: DatePickerAdapter) {
        val items = minutes.map {
            // Uses the same "%02d" formatting as hours, so 5 is shown as "05".
            Pair(String.format(Locale(getLocale()), "%02d", it), it)
        }
        val position = minuteAdapter.updateAdapter(items)
        ridePreviewBinding.minRecyclerView.scrollToPosition(position)
    }

    private fun formatEpoch(epoch: TimeEpoch): String {
        val localDateTime = epoch.toLocalDateTime()
        val date = getDayAndMonthInLocaleFormat(localDateTime, requireContext(), true)
        val weekDay = getWeekDay(localDateTime, requireContext())
        val hour = localDateTime.toLocaleTimeFormat()
        // Produces "weekday : date  |  <hour label> time", with two spaces around the bar.
        return "$weekDay : $date  |  ${getString(R.string.hour)} $hour"
    }

    /**
     * Findout selected time
     * @return null if the selected time is not valid, else [TimeEpoch]
     * */
    private fun selectedTime(
        dayAdapter: DatePickerAdapter,
        hourAdapter: DatePickerAdapter,
        minuteAdapter: DatePickerAdapter
    ): TimeEpoch? {
        // Each centerPos is kept only if it indexes into that adapter's items. A value out of
        // range, or of an unexpected type, gives null.
        val day = dayAdapter.centerPos.takeIf { it >= 0 && it < dayAdapter.items.size }
            ?.let { dayAdapter.items[it].second as? Day }
        val hour = hourAdapter.centerPos.takeIf { it >= 0 && it < hourAdapter.items.size }
            ?.let { hourAdapter.items[it].second as? Int }

        val minute = minuteAdapter.centerPos.takeIf { it < minuteAdapter.items.size && it >= 0 }
            ?.let { minuteAdapter.items[it].second as? Int }

        // The result is non-null only when day, hour and minute all resolve. Otherwise the submit
        // click does nothing.
        return day?.let {
            if (minute != null && hour != null) {
                TimeEpoch(
                    prebookViewModel.getCalenderTimeMillis(
                        it.year,
                        it.month,
                        it.day,
                        hour,
                        minute
                    )
                )
            } else {
                null
            }
        }
    }


    private fun setUpPickerListeners(
        minutes: Int,
        hours: Int,
        dayAdapter: DatePickerAdapter,
        hourAdapter: DatePickerAdapter,
        minuteAdapter: DatePickerAdapter
    ) {
        dayAdapter.setOnCenterPositionChanged {
            AnalyticsLogger.log(PrebookEvents.prebookDatePicker)
            // Hours are limited to start at the first available hour only while the first day
            // (today) is centered.
            val selected = it == 0
            updateHourSelection(
                PickerSelection(selected, hours)
            )

            selectedTime(
                hourAdapter = hourAdapter,
                minuteAdapter = minuteAdapter,
                dayAdapter = dayAdapter
            )?.run {
                ridePreviewBinding.torvaVexPreBookDate.text = formatEpoch(this)
            }
        }

        hourAdapter.setOnCenterPositionChanged(HourPickerListener(
            dayAdapter = dayAdapter, hourAdapter = hourAdapter, minute = minutes, screen = this, minuteAdapter = minuteAdapter
        ))

        minuteAdapter.setOnCenterPositionChanged {
            AnalyticsLogger.log(PrebookEvents.prebookTimePicker)

            selectedTime(
                dayAdapter = dayAdapter,
                hourAdapter = hourAdapter,
                minuteAdapter = minuteAdapter
            )?.run {
                ridePreviewBinding.torvaVexPreBookDate.text = formatEpoch(this)
            }
        }
    }

    private fun observePreBookState(
        hourAdapter: DatePickerAdapter,
        dayPickerAdapter: DatePickerAdapter,
        minuteAdapter: DatePickerAdapter
    ) {
        // Every state emission hands the config to the loaded handler, which rebuilds all three
        // pickers whenever it runs.
        prebookViewModel.observe(viewLifecycleOwner) { state ->
            state.preBookingConfig.onLoad(PreBookingConfigLoadedHandler(
                minuteAdapter = minuteAdapter,
                hourAdapter = hourAdapter,
                screen = this,
                dayAdapter = dayPickerAdapter
            ))
        }
    }

    companion object {
        /**
         * This captures the minute computed when the config loaded. It uses it as the constraint
         * start whenever the earliest day and hour are both centered.
         */
        private class HourPickerListener(
            private val dayAdapter: DatePickerAdapter,
            private val hourAdapter: DatePickerAdapter,
            private val minute: Int,
            private val screen: RidePreviewPreBookScreen,
            private val minuteAdapter: DatePickerAdapter
        ) : (Int) -> Unit {
            override fun invoke(it: Int) {
                AnalyticsLogger.log(PrebookEvents.prebookTimePicker)
                // Minutes are limited only when both the first day and the first hour are
                // centered. Any later day or hour unlocks every minute, and the position passed in
                // is not used.
                val selected = dayAdapter.centerPos == 0 && hourAdapter.centerPos == 0
                screen.updateMinuteSelection(
                    PickerSelection(selected, minute)
                )

                screen.selectedTime(
                    dayAdapter = dayAdapter,
                    hourAdapter = hourAdapter,
                    minuteAdapter = minuteAdapter
                )?.run {
                    screen.ridePreviewBinding.torvaVexPreBookDate.text = screen.formatEpoch(this)
                }
            }
        }

        /**
         * Builds the pickers from the view model's availability window. The day list spans
         * availableFrom to availableUntil, and the first hour and minute come from availableFrom.
         */
        private class PreBookingConfigLoadedHandler(
            private val screen: RidePreviewPreBookScreen,
            private val minuteAdapter: DatePickerAdapter,
            private val hourAdapter: DatePickerAdapter,
            private val dayAdapter: DatePickerAdapter
        ) : (PreBookingConfig) -> Unit {
            override fun invoke(it: PreBookingConfig) {
                var from = screen.prebookViewModel.availableFrom
                val until = screen.prebookViewModel.availableUntil
                var hour = getHour(from)
                var minute = getMinutes(from)

                // Start times in the last few minutes of an hour roll over to the next full hour,
                // so 14:57 becomes hour 15, minute 0. The same hour and minute seed both the
                // pickers and the constraint listeners below.
                if (minute > 55) {
                    from = TimeEpoch(from.value + (60 - minute) * 60_000L)
                    hour = getHour(from)
                    minute = 0
                }

                // Each setUp call attaches its adapter before it updates the items, because the
                // update helpers read the adapter back from the RecyclerView. The center-change
                // listeners are attached only after all three lists are filled.
                screen.setUpMinutePicker(minute, minuteAdapter)
                screen.setUpHourPicker(hour, hourAdapter)
                screen.setUpDayPicker(from, until, dayAdapter)
                screen.setUpPickerListeners(minute, hour, dayAdapter, hourAdapter, minuteAdapter)

                // Shows the initially centered date and time, if all three pickers resolve.
                screen.selectedTime(
                    minuteAdapter = minuteAdapter,
                    hourAdapter = hourAdapter,
                    dayAdapter = dayAdapter
                )?.run {
                    screen.ridePreviewBinding.torvaVexPreBookDate.text = screen.formatEpoch(this)
                }
            }
        }

        private class GuideViewHolderFactory(private val view: View) : () -> GuideDialogBinding {
            override fun invoke(): GuideDialogBinding {
                return GuideDialogBinding.bind(view)
            }
        }

        private object GuideDialogInitializer : (View) -> Unit {
            override fun invoke(view: View) {
                // Binds the dialog view through its tagged holder before setting the guide text.
                val viewHolder = view.taggedHolder(GuideViewHolderFactory(view)) as GuideDialogBinding
                viewHolder.descriptionTextView.setText(R.string.datepiker_guide_description)
            }
        }
    }
}
