/*
 * Lets the passenger pick a day, hour and minute on three snapping wheel lists, then submits that
 * moment for a price estimate. When the view is created, it requests the app config and clears any
 * old estimate. Once the pre-booking config loads, observeConfig works out the first bookable
 * minute, fills the minute, hour and day wheels, and wires center-change callbacks. These
 * callbacks narrow the hour and minute ranges while the first day or hour is centered.
 * getSelectedTime combines the centered item of each wheel into an epoch. The estimate observer
 * navigates on success, shows errors, and toggles the submit button's loading state.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import adapter.WheelAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import args.DatePickerPreBookArgs
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import localization.getLocale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import prebook.FindingDriverSharedViewModel
import prebook.R
import prebook.TimeSelection
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.prebook.databinding.GuideDialogBinding
import taxi.tap30.passenger.feature.prebook.databinding.ScreenDatepickerprebookBinding
import time.getDayAndMonthInLocaleFormat
import app.datetime.format.getHour
import app.datetime.format.getMinutes
import app.datetime.format.toLocaleFormat
import widget.CenterSnapHelper
import widget.DialogHelper
import widget.WheelScrollListener
import java.util.Locale

class DatePickerPreBookScreen : BaseFragment() {

    private val preBookViewModel by activityViewModel<FindingDriverSharedViewModel>()

    override val applyTopMargin = true

    /**
     * Each trip value is read from the navigation arguments on first access and then cached for
     * the life of the fragment.
     */
    private val originLazy by lazy { getArgs().origin }
    private val destinationsLazy by lazy { getArgs().destinations }
    private val passengerCountLazy by lazy { getArgs().numberOfPassenger }
    private val navArgs by navArgs<DatePickerPreBookArgs>()
    private val serviceKeyLazy by lazy { getArgs().serviceKey }
    private val hourAdapter = WheelAdapter()
    private var minuteAdapter = WheelAdapter()
    private var dayAdapter = WheelAdapter()
    private val viewBinding by viewBound(ScreenDatepickerprebookBinding::bind)

    /**
     * These hold the last selection passed to selectHour and selectMinute; getSelectedTime reads
     * the wheels' centered items instead of these fields.
     */
    private var selectedHour: TimeSelection? = null
    private var selectedMinute: TimeSelection? = null

    private fun onBackClicked(it: View) {
        findNavController().popBackStack()
    }

    private fun onGuideClicked(it: View) {
        showGuideDialog()
    }

    /**
     * getSelectedTime returns null when any wheel has no valid centered item, and in that case the
     * tap does nothing.
     */
    private fun onSubmitClicked(it: View) {
        getSelectedTime()?.run {
            getPreBookViewModel().onSubmitDateClicked(
                getOrigin(),
                getDestinations().toList(),
                getServiceKey(),
                getPassengerCount(),
                this
            )
        }
    }

    /**
     * Asks the view model for the hour range, using the constraint flag and start value, and
     * refills the hour wheel. A null selection is stored, but the list is left unchanged.
     */
    private fun selectHour(timeSelection: TimeSelection?) {
        selectedHour = timeSelection
        timeSelection?.let {
            val hourList = getPreBookViewModel().getHours(
                it.hasConstraint,
                it.startTime
            )
            updateHourList(hourList)
        }
    }

    private fun selectMinute(timeSelection: TimeSelection?) {
        selectedMinute = timeSelection
        timeSelection?.let {
            val minuteList = getPreBookViewModel().getMinutes(
                it.hasConstraint,
                it.startTime
            )
            updateMinuteList(minuteList)
        }
    }

    /**
     * onFlingListener is cleared before the snap helper is attached because RecyclerView's
     * SnapHelper throws if a fling listener is already set. The scroll listener reports the
     * snapped center index to the adapter, which drives the center-change callbacks.
     */
    private fun setUpDayAdapter(from: TimeEpoch, until: TimeEpoch) {
        val snapHelper: SnapHelper = CenterSnapHelper()
        val layoutManager = LinearLayoutManager(viewBinding.dayRecyclerView.context)

        viewBinding.dayRecyclerView
            .apply {
                this.layoutManager = layoutManager
                adapter = dayAdapter
                onFlingListener = null
            }
        snapHelper.attachToRecyclerView(viewBinding.dayRecyclerView)
        viewBinding.dayRecyclerView.addOnScrollListener(
            WheelScrollListener(layoutManager, snapHelper) { lastCenterPos ->
                dayAdapter.updateCenterPosition(lastCenterPos)
            }
        )
        loadDays(from, until)
    }

    private fun setUpHourAdapter(startHour: Int) {
        val snapHelper: SnapHelper = CenterSnapHelper()
        val layoutManager = LinearLayoutManager(viewBinding.hourRecyclerView.context)

        viewBinding.hourRecyclerView
            .apply {
                this.layoutManager = layoutManager
                adapter = hourAdapter
                onFlingListener = null
            }
        snapHelper.attachToRecyclerView(viewBinding.hourRecyclerView)
        viewBinding.hourRecyclerView.addOnScrollListener(
            WheelScrollListener(layoutManager, snapHelper) { lastCenterPos ->
                hourAdapter.updateCenterPosition(lastCenterPos)
            }
        )
        // The day wheel starts on its first entry, the earliest bookable day, so the hours start
        // out constrained to startHour onward.
        val isCurrentDay = true
        val hourList = getPreBookViewModel().getHours(isCurrentDay, startHour)
        updateHourList(hourList)
        // Stores the initial selection; this also rebuilds the same constrained hour list a second
        // time.
        selectHour(TimeSelection(isCurrentDay, startHour))
    }

    private fun setUpMinuteAdapter(startMinute: Int) {
        val snapHelper: SnapHelper = CenterSnapHelper()
        val layoutManager = LinearLayoutManager(viewBinding.minRecyclerView.context)

        viewBinding.minRecyclerView
            .apply {
                this.layoutManager = layoutManager
                adapter = minuteAdapter
                onFlingListener = null
            }
        snapHelper.attachToRecyclerView(viewBinding.minRecyclerView)
        viewBinding.minRecyclerView.addOnScrollListener(
            WheelScrollListener(layoutManager, snapHelper) { lastCenterPos ->
                minuteAdapter.updateCenterPosition(lastCenterPos)
            }
        )
        val isCurrentDay = true
        val minuteList = getPreBookViewModel().getMinutes(isCurrentDay, startMinute)
        updateMinuteList(minuteList)
        selectMinute(TimeSelection(isCurrentDay, startMinute))
    }

    private fun showGuideDialog() {
        DialogHelper.showCustomDialog(
            activity,
            R.layout.dialog_prebook_hint,
            { contentView ->
                GuideDialogBinding.bind(contentView).descriptionTextView.setText(
                    R.string.datepiker_guide_description
                )
            },
            null,
            getString(R.string.preebook_datetime_pick_guide_okay_text),
            null
        )
    }

    /**
     * The flag is set before the dialog is shown, so the automatic tutorial appears only until the
     * view model reports it as shown.
     */
    override fun onResume() {
        super.onResume()
        if (!getPreBookViewModel().isShownPreBookTutorial()) {
            getPreBookViewModel().shownPreBookTutorial()
            showGuideDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPreBookViewModel().getAppConfig()
        // LiveData hands its latest value to a new observer, so clearing first keeps a leftover
        // Success from navigating away as soon as the observer below attaches.
        getPreBookViewModel().clearEstimatedPriceInfo()
        observeConfig()
        with(viewBinding) {
            prebookDatePickerBackground.setOnClickListener(::onBackClicked)
            guideLayout.setOnClickListener(::onGuideClicked)
            submitButton.setOnClickListener(::onSubmitClicked)
        }
        getPreBookViewModel().estimatePrice.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    when (it) {
                        is Success -> {
                            // The result pair is expected to hold the EstimatedPrice first and the
                            // TimeEpoch second; anything else fails these casts with a
                            // ClassCastException.
                            findNavController().navigate(
                                PreBookFragmentDirections.actionSubmitPrebook(
                                    it.result.second as TimeEpoch,
                                    getOrigin(),
                                    getDestinations(),
                                    it.result.first as EstimatedPrice,
                                    getPassengerCount(),
                                    getServiceKey()
                                )
                            )
                            // Clears the result after navigating, so that coming back to this
                            // screen does not replay the Success and navigate again.
                            getPreBookViewModel().clearEstimatedPriceInfo()
                            viewBinding.submitButton.showLoading(false)
                        }
                        is Failure -> {
                            viewBinding.submitButton.showLoading(false)
                            // A Failure with no title only stops the loading state and shows no
                            // message.
                            it.title?.let { message -> showError(message) }
                        }
                        is Loading -> {
                            viewBinding.submitButton.showLoading(true)
                        }
                    }
                }
            }
        )
    }

    /**
     * Each minute is labelled with two digits in the app's locale (5 becomes "05") and paired with
     * its raw Int, which getSelectedTime reads back. The wheel then scrolls to the index that
     * updateAdapter returns.
     */
    private fun updateMinuteList(minuteList: List<Int>) {
        val updatedList = minuteAdapter.updateAdapter(
            minuteList.map { minute ->
                String.format(getLocale().let { locale -> Locale(locale) }, "%02d", minute) to minute
            }
        )
        viewBinding.minRecyclerView.scrollToPosition(updatedList)
    }

    private fun getSelectedTime(): TimeEpoch? {
        // The bounds check turns a negative center or a stale index past the end of a shrunk list
        // into null, so no out-of-range read happens.
        val selectedDayIndex = dayAdapter.getCenterPos().takeIf { it < dayAdapter.getItems().size && it >= 0 }
        val selectedDay =
            selectedDayIndex?.let { dayAdapter.getItems()[it].second as? Day }

        val selectedHourIndex = hourAdapter.getCenterPos().takeIf { it < hourAdapter.getItems().size && it >= 0 }
        val selectedHour = selectedHourIndex?.let { hourAdapter.getItems()[it].second as? Int }
        val selectedMinuteIndex =
            minuteAdapter.getCenterPos().takeIf { it < minuteAdapter.getItems().size && it >= 0 }
        val selectedMinute =
            selectedMinuteIndex?.let { minuteAdapter.getItems()[it].second as? Int }

        // All three wheels must yield a value; the view model turns year, month, day, hour and
        // minute into calendar millis for the TimeEpoch.
        return if (selectedDay != null && selectedMinute != null && selectedHour != null) {
            TimeEpoch(
                getPreBookViewModel().getCalenderTimeMillis(
                    selectedDay.year,
                    selectedDay.month,
                    selectedDay.day,
                    selectedHour,
                    selectedMinute
                )
            )
        } else null
    }

    private fun setUpScrollListeners(startMinute: Int, startHour: Int) {
        // Only index 0, the earliest day, keeps hours from startHour onward; any later day gets
        // the unconstrained list. The summary text is refreshed after every change.
        dayAdapter.setOnCenterPositionChanged { pos ->
            val isCurrentDay = pos == 0
            selectHour(TimeSelection(isCurrentDay, startHour))
            getSelectedTime()?.let {
                viewBinding.selectedDateTextView.text =
                    it.toLocaleFormat(viewBinding.selectedDateTextView.context)
            }
        }
        hourAdapter.setOnCenterPositionChanged { pos ->
            val isCurrentDay = dayAdapter.getCenterPos() == 0 && hourAdapter.getCenterPos() == 0
            selectMinute(TimeSelection(isCurrentDay, startMinute))
            getSelectedTime()?.let {
                viewBinding.selectedDateTextView.text =
                    it.toLocaleFormat(viewBinding.selectedDateTextView.context)
            }
        }
        minuteAdapter.setOnCenterPositionChanged { pos ->
            getSelectedTime()?.let {
                viewBinding.selectedDateTextView.text =
                    it.toLocaleFormat(viewBinding.selectedDateTextView.context)
            }
        }
    }

    private fun observeConfig() {
        subscribe(getPreBookViewModel()) {
            it.preBookingConfig.onLoad {
                var availableFrom = getPreBookViewModel().getAvailableFrom()
                val availableUntil = getPreBookViewModel().getAvailableUntil()
                var startHour = getHour(availableFrom)
                var startMinute = getMinutes(availableFrom)
                // Roll over to the next hour
                if (startMinute > 55) {
                    availableFrom = TimeEpoch(availableFrom.value + (60 - startMinute) * 60_000L)
                    startHour = getHour(availableFrom)
                    startMinute = 0
                }
                // The wheels are filled before the center-change callbacks are registered. The
                // summary text is then set from the initial centered items.
                setUpMinuteAdapter(startMinute)
                setUpHourAdapter(startHour)
                setUpDayAdapter(availableFrom, availableUntil)
                setUpScrollListeners(startMinute, startHour)
                getSelectedTime()?.let {
                    viewBinding.selectedDateTextView.text =
                        it.toLocaleFormat(viewBinding.selectedDateTextView.context)
                }
            }
        }
    }

    /**
     * Labels the first day with the "today" string and the second with the "tomorrow" string plus
     * its day and month; later days show only day and month. The second element of each pair is
     * kept as the item value, which getSelectedTime casts to Day.
     */
    private fun loadDays(from: TimeEpoch, until: TimeEpoch) {
        dayAdapter.updateAdapter(
            getPreBookViewModel().getDays(
                from,
                until
            ).mapIndexed { index, pair ->
                when (index) {
                    0 -> viewBinding.dayRecyclerView.context.getString(R.string.prebookdatepicker_today)
                    1 -> viewBinding.dayRecyclerView.context.getString(
                        R.string.prebookdatepicker_tomorrow,
                        pair.first.value.getDayAndMonthInLocaleFormat(viewBinding.dayRecyclerView.context)
                    )
                    else -> pair.first.value.getDayAndMonthInLocaleFormat(viewBinding.dayRecyclerView.context)

                } to pair.second
            }
        )
    }

    /**
     * Same formatting as the minute wheel: zero-padded, locale-formatted labels paired with the
     * raw hour, followed by a scroll to the index that updateAdapter returns.
     */
    private fun updateHourList(hourList: List<Int>) {
        val updatedList = hourAdapter.updateAdapter(
            hourList.map { hour ->
                String.format(getLocale().let { locale -> Locale(locale) }, "%02d", hour) to hour
            }
        )
        viewBinding.hourRecyclerView.scrollToPosition(updatedList)
    }

    /**
     * All argument reads go through here, so the lazy fields above resolve from the navArgs
     * delegate.
     */
    private fun getArgs(): DatePickerPreBookArgs {
        return navArgs
    }

    override fun getLayoutId(): Int {
        return R.layout.screen_datepickerprebook
    }

    /**
     * These public accessors return the cached argument values used for submission and for
     * navigation after a successful estimate.
     */
    fun getOrigin() = originLazy

    fun getDestinations() = destinationsLazy

    fun getPassengerCount() = passengerCountLazy

    fun getServiceKey() = serviceKeyLazy

    /**
     * The view model is scoped to the activity, so this screen shares its estimate and config
     * state with other fragments in the same activity.
     */
    fun getPreBookViewModel(): FindingDriverSharedViewModel = preBookViewModel

}
