package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import args.RidePreviewPreBookScreenArgs
import buttonstate.ButtonState
import databinding.DialogPrebookHintBinding
import databinding.ScreenRidePreviewPreBookBinding
import datepicker.DatePickerAdapter
import app.android.ext.taggedHolder
import app.android.ext.toLocalDateTime
import taxi.tap30.passenger.extension.viewBound
import java.util.Locale
import map.state.Failed
import loadable.LoadableData
import map.state.Loaded
import map.state.Loading
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pickerconstraint.TimeConstraint
import ridepreview.R
import ridepreviewnav.RidePreviewDirections
import ridepreviewstep.RidePreviewStep
import submitbutton.RidePreviewSubmitButton
import submitclick.SubmitClickHandler
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBookingConfig
import taxi.tap30.passenger.domain.entity.TimeEpoch
import prebook.ui.PreBookViewModel
import timeutils.getDayAndMonthInLocaleFormat
import timeutils.getWeekDay
import timeutils.hour
import timeutils.locale
import timeutils.minutes
import app.datetime.format.toLocaleTimeFormat
import uikit.CenterSnapHelper
import uikit.CustomDialogs
import uikit.SnapScrollListener
import prebook.R as PrebookR

@Deprecated(message = "Deprecated feature.(clean-up backlog)")
class RidePreviewPreBookScreen : BaseFragment() {

    override val layoutId = R.layout.screen_ride_preview_pre_book

    private val binding by viewBound { view ->
        ScreenRidePreviewPreBookBinding.bind(view)
    }

    private val rideState by navArgs<RidePreviewPreBookScreenArgs>()

    /**
     * Lazy, so navigation arguments are read only when first used, after the fragment has them.
     */
    private val origin: Place by lazy {
        rideState.origin
    }

    private val destinations: Array<Place> by lazy {
        rideState.destinations
    }

    private val passengerCount: Int by lazy {
        rideState.numberOfPassenger
    }

    private val serviceKey: String by lazy {
        rideState.serviceKey
    }

    private val submitButton by inject<RidePreviewSubmitButton>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * These hold the last constraints applied to the hour and minute pickers.
     */
    private var minuteSelection: TimeConstraint? = null
    private var hourSelection: TimeConstraint? = null
    /**
     * Scoped to the activity, so its state is shared with other screens in the same activity.
     */
    private val prebookViewModel by activityViewModel<PreBookViewModel>()

    override fun onBackPressed(): Boolean {
      // For the Prebook service type, the base class handles back. Otherwise this screen pops
      // itself and reports the event consumed.
      return  if(rideState.appServiceType == AppServiceType.Prebook) super.onBackPressed() else {
            val navController = findNavController()
            navController.popBackStack()
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the shared submit button acts for the date step again after
        // returning here.
        submitButton.setCurrentStep(RidePreviewStep.PreBookDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dayPickerAdapter = DatePickerAdapter()
        val hourPickerAdapter = DatePickerAdapter()
        val minutesPickerAdapter = DatePickerAdapter()

        // Submit button
        submitButton.setButtonState(ButtonState(getString(R.string.prebook_submit_date)))
        prebookViewModel.appConfig


        // Cleared before estimatePrice is observed below. A Loaded value still held there would
        // navigate away on the first observation.
        prebookViewModel.clearEstimatedPriceInfo()

        // Pickers
        observePickers(dayPickerAdapter, hourPickerAdapter, minutesPickerAdapter)

        // The handler gets the button's current step and returns whether the click was consumed.
        SubmitClickHandler(submitButton, viewLifecycleOwner).setOnClickListener {
          onSubmitClicked(dayPickerAdapter,hourPickerAdapter,minutesPickerAdapter,it)
        }

        prebookViewModel.estimatePrice.observe(viewLifecycleOwner) { state ->
            handlePrebookState(state)
        }

        binding.torvaVexGuideLayout.setOnClickListener {
           onGuideClicked(it)
        }
    }

    private fun showGuideDialog() {
        CustomDialogs.showCustomDialog(
            activity,
            R.layout.dialog_prebook_hint,
            { bindGuideDialog(it) },
            null,
            getString(PrebookR.string.preebook_datetime_pick_guide_okay_text),
            null
        )
    }

    private fun updateDayPicker(availableFrom: TimeEpoch, availableUntil: TimeEpoch, dayPickerAdapter: DatePickerAdapter) {
        val days = prebookViewModel.getDays(availableFrom, availableUntil)
        // Index 0 is labelled "today" and index 1 "tomorrow" with its date. Later days show the
        // date only. The second value of each pair is kept as the item's value.
        dayPickerAdapter.updateAdapter(days.mapIndexed { index, pair ->
            val name = when (index) {
                0 -> binding.dayRecyclerView.context.getString(PrebookR.string.prebookdatepicker_today)
                1 -> binding.dayRecyclerView.context.getString(
                    PrebookR.string.prebookdatepicker_tomorrow,
                    pair.first.getDayAndMonthInLocaleFormat(binding.dayRecyclerView.context)
                )
                else -> pair.first.getDayAndMonthInLocaleFormat(binding.dayRecyclerView.context)
            }
            name to pair.second
        })
    }

    private fun updateHourPicker(hours: List<Int>, hourPickerAdapter: DatePickerAdapter) {
        // Two-digit labels in the app locale, e.g. 7 becomes "07". The returned position is where
        // the picker is scrolled.
        val scrollPos = hourPickerAdapter.updateAdapter(hours.map { String.format(Locale(locale), "%02d", it) to it })
        binding.hourRecyclerView.scrollToPosition(scrollPos)
    }

    private fun updateMinutePicker(minutes: List<Int>, minutesPickerAdapter: DatePickerAdapter) {
        val scrollPos = minutesPickerAdapter.updateAdapter(minutes.map { String.format(Locale(locale), "%02d", it)  to it })
        binding.minRecyclerView.scrollToPosition(scrollPos)
    }

    private fun formatDateLabel(epoch: TimeEpoch): String {
        val dateTime = epoch.toLocalDateTime()
        val date = dateTime.getDayAndMonthInLocaleFormat(requireContext(), true)
        val week = dateTime.getWeekDay(requireContext())
        val time = dateTime.toLocaleTimeFormat()
        // Produces "<weekday> : <date>  |  <hour label> <time>".
        return "$week : $date  |  ${getString(R.string.hour)} $time"
    }

    private fun getSelectedEpoch(
        dayPickerAdapter: DatePickerAdapter,
        hourPickerAdapter: DatePickerAdapter,
        minutesPickerAdapter: DatePickerAdapter
    ): TimeEpoch? {
        // Each slot is null when its picker's centre is outside the item list or the value is not
        // the expected type. Any null slot makes the result null, so the label is left unchanged
        // and submit returns false.
        val daySlot =
            if (dayPickerAdapter.centerPos.toInt() >= dayPickerAdapter.items.size || dayPickerAdapter.centerPos<0)
                null
            else
                dayPickerAdapter.items[dayPickerAdapter.centerPos].second as? Day
        val minSlot =
            if (minutesPickerAdapter.centerPos.toInt() >= minutesPickerAdapter.items.size || minutesPickerAdapter.centerPos<0)
                null
            else
                minutesPickerAdapter.items[minutesPickerAdapter.centerPos].second as? Int
        val hourSlot =
            if (hourPickerAdapter.centerPos.toInt() >= hourPickerAdapter.items.size || hourPickerAdapter.centerPos<0)
                null
            else
                hourPickerAdapter.items[hourPickerAdapter.centerPos].second as? Int

        return if (daySlot == null || minSlot == null || hourSlot == null) {
            null
        } else {
            // The year, month and day come from the Day item, and hour and minute from the other
            // pickers. The view model turns them into epoch millis.
            TimeEpoch(prebookViewModel.getCalenderTimeMillis(daySlot.year,daySlot.month,daySlot.day,hourSlot,minSlot))
        }
    }

    private fun setPickerListeners(
        startMin: Int,
        startHour: Int,
        dayPickerAdapter: DatePickerAdapter,
        hourPickerAdapter: DatePickerAdapter,
        minutesPickerAdapter: DatePickerAdapter
    ) {
        // Only the first listed day (centre index 0) limits hours to start at startHour. Any other
        // day passes no constraint.
        dayPickerAdapter.setOnCenterPositionChanged { centerPos ->
            applyHourSelection(TimeConstraint(centerPos == 0, startHour))
            val preBook= getSelectedEpoch(dayPickerAdapter, hourPickerAdapter, minutesPickerAdapter)
            preBook?.let {   binding.torvaVexPreBookDate.text = formatDateLabel(it) }
        }
        // Minutes are limited only when both the first day and the first hour are centred. The
        // adapters' centerPos values are read, not just this picker's position.
        hourPickerAdapter.setOnCenterPositionChanged { centerPos ->
            val isCurrentHour = dayPickerAdapter.centerPos == 0 && hourPickerAdapter.centerPos == 0
            applyMinuteSelection(TimeConstraint(isCurrentHour, startMin))
            val preBook= getSelectedEpoch(dayPickerAdapter, hourPickerAdapter, minutesPickerAdapter)
            preBook?.let {  binding.torvaVexPreBookDate.text = formatDateLabel(it)}
        }
        minutesPickerAdapter.setOnCenterPositionChanged { centerPos ->
            val preBook = getSelectedEpoch(dayPickerAdapter, hourPickerAdapter, minutesPickerAdapter)
            preBook?.let {   binding.torvaVexPreBookDate.text = formatDateLabel(it)}
        }

    }

    private fun applyHourSelection(hourSelection: TimeConstraint?) {
        this.hourSelection = hourSelection
        if (hourSelection != null) {
            updateHourPicker(prebookViewModel.getHours(hourSelection.hasConstraint,hourSelection.startTime), binding.hourRecyclerView.adapter as DatePickerAdapter)
        }
    }

    private fun applyMinuteSelection(minuteSelection: TimeConstraint?) {
        this.minuteSelection = minuteSelection
        if (minuteSelection != null) {
            updateMinutePicker(
                prebookViewModel.getMinutes(minuteSelection.hasConstraint,minuteSelection.startTime),
                binding.minRecyclerView.adapter as DatePickerAdapter
            )
        }
    }

    private fun observePickers(
        dayPickerAdapter: DatePickerAdapter,
        hourPickerAdapter: DatePickerAdapter,
        minutesPickerAdapter: DatePickerAdapter
    ) {
        // Picker contents depend on the prebooking config from this view-model state.
        prebookViewModel.observe(viewLifecycleOwner) { state ->
            handlePickerState(minutesPickerAdapter, hourPickerAdapter, dayPickerAdapter, state)
        }
    }

    private fun setupDayPicker(
        availableFrom: TimeEpoch,
        availableUntil: TimeEpoch,
        dayPickerAdapter: DatePickerAdapter
    ) {
        val snapHelperDay = CenterSnapHelper()
        val layoutManagerDay = LinearLayoutManager(binding.dayRecyclerView.context)
        binding.dayRecyclerView.layoutManager = layoutManagerDay
        binding.dayRecyclerView.adapter = dayPickerAdapter
        // Clears any fling listener before the snap helper attaches, so attaching does not fail if
        // this setup runs again for a later config.
        binding.dayRecyclerView.onFlingListener = null
        snapHelperDay.attachToRecyclerView(binding.dayRecyclerView)

        binding.dayRecyclerView.addOnScrollListener(
            SnapScrollListener(
                layoutManagerDay,
                snapHelperDay
            ) { centerPosition ->
                dayPickerAdapter.updateCenterPosition(centerPosition)
            }
        )

        updateDayPicker(
            availableFrom = availableFrom,
            availableUntil = availableUntil,
            dayPickerAdapter = dayPickerAdapter
        )
    }

    private fun setupHourPicker(
        startHour: Int,
        hourPickerAdapter: DatePickerAdapter
    ) {
        val snapHelperHour = CenterSnapHelper()
        val layoutManagerHour = LinearLayoutManager(binding.hourRecyclerView.context)
        binding.hourRecyclerView.layoutManager = layoutManagerHour
        binding.hourRecyclerView.adapter = hourPickerAdapter
        binding.hourRecyclerView.onFlingListener = null
        snapHelperHour.attachToRecyclerView(binding.hourRecyclerView)


        binding.hourRecyclerView.addOnScrollListener(
            SnapScrollListener(
                layoutManagerHour,
                snapHelperHour
            ) { centerPosition ->
                hourPickerAdapter.updateCenterPosition(centerPosition)
            }
        )

        updateHourPicker(
            prebookViewModel.getHours(true,startHour),
            hourPickerAdapter
        )

        applyHourSelection(TimeConstraint(true, startHour))
    }

    private fun setupMinutePicker(
        startMin: Int,
        minutesPickerAdapter: DatePickerAdapter
    ) {
        val snapHelperMinute = CenterSnapHelper()
        val layoutManagerMinute = LinearLayoutManager(binding.minRecyclerView.context)
        binding.minRecyclerView.layoutManager = layoutManagerMinute
        binding.minRecyclerView.adapter = minutesPickerAdapter
        binding.minRecyclerView.onFlingListener = null

        snapHelperMinute.attachToRecyclerView(binding.minRecyclerView)

        binding.minRecyclerView.addOnScrollListener(
            SnapScrollListener(
                layoutManagerMinute,
                snapHelperMinute
            ) { centerPosition ->
                minutesPickerAdapter.updateCenterPosition(centerPosition)
            }
        )

        updateMinutePicker(
            prebookViewModel.getMinutes(true,startMin),
            minutesPickerAdapter
        )

        applyMinuteSelection(TimeConstraint(true, startMin))
    }

    private fun bindGuideDialog(view: View) {
        view.taggedHolder { bindGuideView(view) }.descriptionTextView.setText(R.string.datepiker_guide_description)
    }

    private fun bindGuideView(view: View): DialogPrebookHintBinding = DialogPrebookHintBinding.bind(view)

    private fun onSubmitClicked(
        dayPickerAdapter: DatePickerAdapter,
        hourPickerAdapter: DatePickerAdapter,
        minutesPickerAdapter: DatePickerAdapter,
        it: RidePreviewStep?
    ): Boolean {
        // Only the date step is handled here. It returns false when another step is active or no
        // complete time is selected.
        return if (it is RidePreviewStep.PreBookDate) {
            getSelectedEpoch(
                dayPickerAdapter,
                hourPickerAdapter,
                minutesPickerAdapter
            )?.let { prebookSelected ->
                prebookViewModel.onSubmitDateClicked(
                    origin,
                    destinations.toList(),
                    serviceKey,
                    passengerCount,
                    prebookSelected
                )
                true
            } ?: false
        } else {
            false
        }
    }

    private fun onGuideClicked(it: View) {
        showGuideDialog()
    }

    /**
     * Loaded resets the button and clears the estimate before navigating, so a later observation
     * does not navigate again.
     */
    private fun handlePrebookState(state: LoadableData<Pair<EstimatedPrice, TimeEpoch>>?) {
        if (state is Loaded) {
            submitButton.setButtonState(ButtonState(getString(R.string.prebook_submit_date)))
            prebookViewModel.clearEstimatedPriceInfo()
            // This screen sits inside a NavHostFragment. The submit action is taken on the
            // controller of that host's parent. The cast throws if the parent is anything else,
            // and nothing happens if the host has no parent.
            val parentNavHost =
                parentFragment as NavHostFragment
            val hostParentFragment = parentNavHost.parentFragment
            if (hostParentFragment != null) {
                val navController = hostParentFragment.findNavController()
                navController.navigate(
                    RidePreviewDirections.actionSubmitPrebook(
                        state.result.second,
                        origin,
                        destinations,
                        state.result.first,
                        passengerCount,
                        serviceKey
                    )
                )
            }
        } else if (state is Failed) {
            submitButton.setButtonState(ButtonState(getString(R.string.prebook_submit_date)))
            // A failure shows an error only when it carries a title. The button is reset either
            // way.
            state.title?.let { showError(it) }
        } else if (state is Loading) {
            // While loading, the button shows no text.
            submitButton.setButtonState(ButtonState("",true,false))
        }
    }

    private fun onConfigLoaded(
        minutesPickerAdapter: DatePickerAdapter,
        hourPickerAdapter: DatePickerAdapter,
        dayPickerAdapter: DatePickerAdapter,
        config: PreBookingConfig
    ) {
        var availableFrom = prebookViewModel.availableFrom
        val availableUntil = prebookViewModel.availableUntil

        var minutes = availableFrom.minutes
        var hour = availableFrom.hour

        // Starts within the last few minutes of an hour roll to the next full hour, e.g.
        // availableFrom 14:57 gives hour 15 and minute 0. The same values seed the pickers and the
        // listeners below.
        if(minutes > 55) {
            availableFrom = TimeEpoch(availableFrom.value + (60 - minutes) * 60_000L)
            hour = availableFrom.hour
            minutes = 0
        }

        // Order matters. applyHourSelection and applyMinuteSelection cast the RecyclerView's own
        // adapter, so each picker must be set up before anything calls them. Listeners are
        // attached last, once all three adapters hold items.
        setupMinutePicker(minutes, minutesPickerAdapter)
        setupHourPicker( hour, hourPickerAdapter)

        setupDayPicker(availableFrom, availableUntil, dayPickerAdapter)

        setPickerListeners(minutes, hour, dayPickerAdapter, hourPickerAdapter, minutesPickerAdapter)

        this.getSelectedEpoch(
            dayPickerAdapter = dayPickerAdapter,
            hourPickerAdapter = hourPickerAdapter,
            minutesPickerAdapter = minutesPickerAdapter
        )?.let {
            binding.torvaVexPreBookDate.text = formatDateLabel(it)
        }
    }

    private fun handlePickerState(
        minutesPickerAdapter: DatePickerAdapter,
        hourPickerAdapter: DatePickerAdapter,
        dayPickerAdapter: DatePickerAdapter,
        state: PreBookViewModel.State
    ) {
        // Runs only when the config is loaded. Each such state rebuilds and refills all three
        // pickers.
        state.preBookingConfig.onLoad { config ->
            onConfigLoaded(minutesPickerAdapter, hourPickerAdapter, dayPickerAdapter, config)
        }
    }
}
