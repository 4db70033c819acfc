/*
 * Runs the pre-book date and time picker screen, with three snapping lists for day, hour and
 * minute, all filled from PreBookViewModel once its pre-booking config has loaded. Each change of
 * a list's centered item flows down the lists. A day change rebuilds the hours, limited to later
 * hours only for the first day. An hour change rebuilds the minutes, limited only for the first
 * day's first hour. Every change redraws the selected-date label. Submit turns the three centered
 * items into a TimeEpoch and asks the view model for a price estimate. The estimatePrice observer
 * then opens the submit screen, shows an error snackbar or shows loading.
 */
package taxi.tap30.passenger.feature.pre_book.controller

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import taxi.tap30.passenger.R
import butterknife.BindView
import timepicker.TimeState
import calendar.DateTimeCalendar
import navigation.PreBookFlow
import entity.CalendarDate
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TimeEpoch
import datetime.getDayAndMonthInLocaleFormat
import datetime.getHour
import datetime.getMinutes
import datetime.toLocaleFormat
import OJE.XTU_2
import OJE.YCE_2
import prebook.CenterScrollListener
import prebook.SnapHelperFactory
import q.injectViewModel
import adapter.PickerAdapter
import base.BaseController
import resource.Error
import app.resource.Loading
import app.resource.Success
import locale.AppLocale
import statusbar.StatusBarStyler
import dialog.DialogHelper
import java.util.Locale
import java.util.TimeZone
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import analytics.FlurryAgent
import navigation.Navigator
import prebook.PreBookViewModel
import taxi.tap30.passenger.ui.widget.SubmitButton

class DatePickerPreBookController(args: Bundle) : BaseController(args) {
    /**
     * The Koin instance is looked up when the controller is built, but the Navigator itself is
     * only resolved the first time the navigator getter is read.
     */
    private val navigatorLazy: Lazy<Navigator> = t.NZV_2.get().koin.let { koin ->
        lazy<Navigator> { koin.get(Navigator::class, null, koin.defaultScope, null) }
    }
    private val flurryAgentLazy: Lazy<FlurryAgent> = t.NZV_2.get().koin.let { koin ->
        lazy<FlurryAgent> { koin.get(FlurryAgent::class, null, koin.defaultScope, null) }
    }
    /**
     * The view model store owner is the hosting activity, so this PreBookViewModel lives in the
     * activity's scope rather than this controller's.
     */
    private val preBookViewModelLazy: Lazy<PreBookViewModel> = t.NZV_2.get().koin.let { koin ->
        koin.injectViewModel(
            q.NZV_2(PreBookViewModel::class, this, koin.defaultScope, null, { activity as ViewModelStoreOwner }, null)
        )
    }


    /**
     * These hold the last TimeState used to rebuild each list; hasConstraint and startTime are
     * passed straight to getHours or getMinutes.
     */
    private var pickedHourState: TimeState? = null
    private var pickedMinState: TimeState? = null

    internal var errorSnackBar: TopErrorSnackBar? = null


    /**
     * Each adapter's centerPos is what selectedDateMillis reads to find the chosen day, hour and
     * minute.
     */
    private val hoursAdapter = PickerAdapter()
    private var minutesPickerAdapter = PickerAdapter()
    private var dayPickerAdapter = PickerAdapter()

    private var rootView: ViewGroup? = null
    private var guideView: ViewGroup? = null

    @BindView(R.id.recyclerview_prebookdatepicker_hour)
    lateinit var hoursRecyclerView: androidx.recyclerview.widget.RecyclerView
    @BindView(R.id.recyclerview_prebookdatepicker_min)
    lateinit var minutesRecyclerView: androidx.recyclerview.widget.RecyclerView
    @BindView(R.id.recyclerview_prebookdatepicker_day)
    lateinit var daysRecyclerView: androidx.recyclerview.widget.RecyclerView
    @BindView(R.id.textview_prebookdatepicker_selecteddate)
    lateinit var selectedDateTextView: TextView

    /**
     * The keys "origin" and "destinations" must match those written by create; a missing entry
     * fails the cast as soon as the controller is built.
     */
    val origin: Place = args.getSerializable("origin") as Place
    val destination: Place = args.getSerializable("destinations") as Place

    /**
     * Logs the back press, then leaves the actual back handling to the base controller.
     */
    override fun handleBack(): Boolean {
        flurryAgent.prebookDatePickerBackPressed()
        return super.handleBack()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)


        // Requesting the config first is what leads to the onLoad block in observePreBookState,
        // which sets up all three pickers.
        preBookViewModel.getAppConfig()

        observePreBookState()

        guideView = view.findViewById<LinearLayout>(R.id.layout_prebookdatepicker_guide)
        guideView?.setOnClickListener {
            showGuideDialog()
            flurryAgent.onPrebookDatePickerGuideClicked()
        }

        rootView = view.findViewById<FrameLayout>(R.id.layout_prebookdatepicker_root)
        // A tap on the root layout is logged the same way as a back press and pops this
        // controller.
        rootView?.setOnClickListener {
            flurryAgent.prebookDatePickerBackPressed(); popController(this@DatePickerPreBookController)
        }

        view.findViewById<SubmitButton>(R.id.button_prebookdatepicker_submit).apply {
            view.context.getString(R.string.prebookdatepicker_submit).also { textView.text = it }
            // If any picker has no valid centered item, selectedDateMillis returns null and no
            // request is sent.
            setOnSubmitClick {
                selectedDateMillis()?.let {
                    preBookViewModel.onSubmitDateClicked(
                        origin.location, destination.location, it
                    )
                }
            }
        }



        preBookViewModel.estimatePrice.observe(this@DatePickerPreBookController, Observer {
            it?.let {
                when (it) {
                    is Success -> {
                        // The pair from a successful estimate is passed as its two parts to the
                        // submit screen, along with the origin and destination.
                        navigator.preBook.openSubmitPreBook(PreBookFlow(router), origin, destination,
                            it.result.first, it.result.second)
                        view.findViewById<SubmitButton>(R.id.button_prebookdatepicker_submit).hideLoading()
                        flurryAgent.submitPrebookDatePickerButton()

                    }
                    is Error -> {
                        view.findViewById<SubmitButton>(R.id.button_prebookdatepicker_submit).hideLoading()
                        // An Error without a title only hides the loading state; no snackbar
                        // appears.
                        it.title?.let {
                            errorSnackBar = TopErrorSnackBar.make(
                                view,
                                it,
                                true
                            )
                            errorSnackBar?.show()
                        }
                    }
                    is Loading -> {
                        view.findViewById<SubmitButton>(R.id.button_prebookdatepicker_submit).showLoading()
                    }
                    else -> {

                    }
                }
            }
        })
        // The flag is set before the dialog opens, so the guide appears on its own at most once,
        // as long as the view model keeps that flag.
        if (!preBookViewModel.isShownPreBookTutorial){
            preBookViewModel.shownPreBookTutorial()
            showGuideDialog()
        }



    }

    override fun getLayoutId() = R.layout.controller_datepickerprebook

    companion object {
        /**
         * The only shown way to build the arguments Bundle that the constructor reads.
         */
        fun create(origin: Place, destination: Place): DatePickerPreBookController {
            return DatePickerPreBookController(Bundle().apply {
                putSerializable("origin", origin)
                putSerializable("destinations", destination)
            })
        }
    }


    /**
     * Each minute becomes a label and value pair, with the label zero-padded in the app locale, so
     * 5 shows as "05". The position returned by updateAdapter is scrolled into view.
     */
    private fun setMinuteItems(items: List<Int>) {
        val pickerItems = items.map { minute ->
            val locale = Locale(AppLocale.getLocale())
            Pair(String.format(locale, "%02d", minute), minute)
        }
        minutesPickerAdapter.updateAdapter(pickerItems).also { minutesRecyclerView.scrollToPosition(it) }
    }

    private fun setHourItems(items: List<Int>) {
        val pickerItems = items.map { hour ->
            val locale = Locale(AppLocale.getLocale())
            Pair(String.format(locale, "%02d", hour), hour)
        }
        hoursAdapter.updateAdapter(pickerItems).also { hoursRecyclerView.scrollToPosition(it) }
    }

    /**
     * A null state is stored but leaves the hour list as it is.
     */
    private fun setPickedHour(timeState: TimeState?) {
        pickedHourState = timeState
        pickedHourState?.let { state ->
            setHourItems(preBookViewModel.getHours(state.hasConstraint, state.startTime))
        }
    }

    private fun setPickedMinute(timeState: TimeState?) {
        pickedMinState = timeState
        pickedMinState?.let { state ->
            setMinuteItems(preBookViewModel.getMinutes(state.hasConstraint, state.startTime))
        }
    }

    private fun observePreBookState() {
        subscribe(preBookViewModel) {
            it.preBookingConfig.onLoad {
                // availableFrom is var because the rounding below can move it forward.
                var fromDate = preBookViewModel.availableFrom
                val toDate = preBookViewModel.availableUntil

                var hour = fromDate.getHour()
                var minute = fromDate.getMinutes()

                // Roll over to the start of the next hour
                if (minute > 55) {
                    fromDate = TimeEpoch(fromDate.value + (60 - minute) * 60_000L)
                    minute = 0
                    hour = fromDate.getHour()
                }


                // The shifted fromDate is also what the day list starts from. The label is
                // refreshed last, after all three adapters have items.
                setUpMinutesPicker(minute)
                setUpHoursPicker(hour)
                setUpDayAdapter(fromDate, toDate)
                setUpPickerListeners(minute, hour)
                updateSelectedDateText()
            }
        }

    }


    /**
     * The minute list is set up with a fresh snap helper and layout manager. Its scroll listener
     * reports the snapped center to the adapter, which sets centerPos.
     */
    private fun setUpMinutesPicker(minute: Int) {
        val snapHelper = SnapHelperFactory.createLinearSnapHelper()

        val layoutManager = LinearLayoutManager(minutesRecyclerView.context)
        minutesRecyclerView.layoutManager = layoutManager
        minutesRecyclerView.adapter = minutesPickerAdapter
        // Clears any fling listener from an earlier setup before the snap helper is attached.
        minutesRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(minutesRecyclerView)
        minutesRecyclerView.addOnScrollListener(CenterScrollListener(layoutManager, snapHelper) {
            minutesPickerAdapter.updateCenterPosition(it)
        })

        // Add items
        val pickerItems = preBookViewModel.getMinutes(true, minute)
        setMinuteItems(pickerItems)

        // Records the starting state as constrained to the loaded minute, matching the list built
        // just above.
        setPickedMinute(TimeState(true, minute))
    }

    private fun setUpHoursPicker(hour: Int) {
        val snapHelper = SnapHelperFactory.createLinearSnapHelper()

        val layoutManager = LinearLayoutManager(hoursRecyclerView.context)
        hoursRecyclerView.layoutManager = layoutManager
        hoursRecyclerView.adapter = hoursAdapter
        hoursRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(hoursRecyclerView)
        hoursRecyclerView.addOnScrollListener(CenterScrollListener(layoutManager, snapHelper) {
            hoursAdapter.updateCenterPosition(it)
        })

        // Add items
        val pickerItems = preBookViewModel.getHours(true, hour)
        setHourItems(pickerItems)

        // Records the starting hour state as constrained to the loaded hour.
        setPickedHour(TimeState(true, hour))
    }

    private fun setUpDayAdapter(availableFrom: TimeEpoch, availableUntil: TimeEpoch) {
        val snapHelper = SnapHelperFactory.createLinearSnapHelper()

        val layoutManager = LinearLayoutManager(daysRecyclerView.context)
        daysRecyclerView.layoutManager = layoutManager
        daysRecyclerView.adapter = dayPickerAdapter
        daysRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(daysRecyclerView)
        daysRecyclerView.addOnScrollListener(CenterScrollListener(layoutManager, snapHelper) {
            dayPickerAdapter.updateCenterPosition(it)
        })

        updateDayItems(availableFrom, availableUntil)
    }

    /**
     * The listeners keep the minute and hour from load time as the lower bounds for the first day.
     * On other days the lists are asked for without a constraint.
     */
    private fun setUpPickerListeners(minute: Int, hour: Int) {
        dayPickerAdapter.setOnCenterPositionChanged {
            // Only day index 0, the first available day, limits the hours to those from the loaded
            // hour onward.
            setPickedHour(TimeState(it == 0, hour))
            updateSelectedDateText()
        }
        hoursAdapter.setOnCenterPositionChanged {
            // The minutes are limited only when day 0 and hour 0 are both centered, that is the
            // first hour of the first day. For example, day 0 with hour index 2 gives
            // TimeState(false, minute).
            val isDayToday = dayPickerAdapter.centerPos == 0 && hoursAdapter.centerPos == 0

            setPickedMinute(TimeState(isDayToday, minute))
            updateSelectedDateText()

        }
        minutesPickerAdapter.setOnCenterPositionChanged {
            updateSelectedDateText()
        }
    }

    /**
     * Only the labels change here, and the second value of each day pair is kept as the item's
     * value. Index 0 reads as today, index 1 as tomorrow with its date, and the rest as the date
     * alone.
     */
    private fun updateDayItems(availableFrom: TimeEpoch, availableUntil: TimeEpoch) {
        val pickerItems = preBookViewModel.getDays(availableFrom, availableUntil)
            .mapIndexed { index, item ->

                val dayItem = when (index) {
                    0 -> daysRecyclerView.context.getString(R.string.prebookdatepicker_today)
                    1 -> daysRecyclerView.context.getString(R.string.prebookdatepicker_tomorrow, item.first.value.getDayAndMonthInLocaleFormat(daysRecyclerView.context))
                    else -> {
                        item.first.value.getDayAndMonthInLocaleFormat(daysRecyclerView.context)
                    }
                }
                Pair(dayItem, item.second)
            }

        dayPickerAdapter.updateAdapter(pickerItems)
    }

    /**
     * Opens the guide dialog with the hint layout, a description text and a single confirm button
     * label.
     */
    private fun showGuideDialog() {
        DialogHelper.showCustomDialog(
            activity,
            R.layout.dialog_prebook_hint,
            {
                it.findViewById<TextView>(R.id.descriptionTextView).setText(R.string.datepiker_guide_description)
            },
            null,
            getString(R.string.preebook_datetime_pick_guide_okay_text),
            null
        )
    }

    /**
     * Each centered position is checked against its adapter's item count, and its value is taken
     * with a safe cast. Any out-of-range position or wrong type makes the whole result null.
     * Example: day 2024/3/4 at hour 9 and minute 30 becomes a calendar time in the device's
     * default time zone.
     */
    private fun selectedDateMillis(): TimeEpoch? {
        val day = dayPickerAdapter.centerPos.toInt().let { pos ->
            val index = 0 until dayPickerAdapter.items.size
            if (pos in index)
                dayPickerAdapter.items[pos].second as? CalendarDate
            else null
        }


        val hour = hoursAdapter.centerPos.toInt().let { pos ->
            if (pos in 0 until hoursAdapter.items.size)
                hoursAdapter.items[pos].second as? Int
            else
                null

        }

        val minute = minutesPickerAdapter.centerPos.toInt().let { pos ->
            val index = 0 until minutesPickerAdapter.items.size
            if (pos in index)
                minutesPickerAdapter.items[pos].second as? Int
            else
                null
        }
        if (day != null && hour != null && minute != null) {
            val calendar = DateTimeCalendar(day.year, day.month, day.day, hour, minute)
            calendar.timeZone = TimeZone.getDefault()
            val currentTime = calendar.timeInMillis
            return TimeEpoch(currentTime)
        }
        return null
    }

    private fun updateSelectedDateText() {
        selectedDateMillis()?.let {
            // The lateinit label may not be bound yet when a picker callback fires, so this check
            // keeps the write from throwing.
            if (::selectedDateTextView.isInitialized) {
                selectedDateTextView.text = it.toLocaleFormat(selectedDateTextView.context)
            }
        }


    }


    /**
     * Dismisses any open error snackbar and drops the click listeners set in onViewCreated before
     * the base class disposes.
     */
    override fun dispose() {
        errorSnackBar?.dismiss()
        rootView?.setOnClickListener(null)
        guideView?.setOnClickListener(null)
        super.dispose()
    }


    override fun onChangeEnded(changeHandler: YCE_2, changeType: XTU_2) {
        super.onChangeEnded(changeHandler, changeType)
        // Sets the dark status bar tint again when this controller comes back into view after the
        // one above it is popped.
        if (changeType == XTU_2.POP_ENTER) {
            StatusBarStyler.zero(activity)
                .darkStatusBarTint()
                .dawn()

        }

    }


    /**
     * These getters resolve their lazies on first read, so the dependencies are only created when
     * the screen first uses them.
     */
    val flurryAgent: FlurryAgent
        get() {
            return flurryAgentLazy.value
        }
    val preBookViewModel: PreBookViewModel
        get() {
            return preBookViewModelLazy.value
        }
    val navigator: Navigator
        get() {
            return navigatorLazy.value
        }

}
