/*
 * Lets the user pick a date from three scrolling columns for year, month and day, each a
 * RecyclerView whose centered item, held there by a snap helper, counts as the selection. The
 * setUp*Picker calls attach a layout manager, an adapter, snapping and a center callback that
 * records the value and forwards it. The update* calls replace a column's items, and the select*
 * calls store a value and then scroll to it once queued work runs. The picked year, month and day
 * are combined into selectedDate and, using a calendar chosen from the locale, into
 * selectedTimeEpoch.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ae0.DatePickerAdapter
import ae0.DatePickerItem
import ae0.DatePickerType

import kz.CenterScrollListener
import kz.CenterSnapHelper

import ps0.CalendarType
import ps0.DateConverters
import app.datetime.format.CalendarDate as LocalDate
import app.android.ext.LocaleProvider as LocaleUtils
import calendar.Year as YearValue

import taxi.tap30.passenger.domain.entity.TimeEpoch

import ud0.LayoutIds
import ud0.ViewIds

import v40.LocaleContextUtils

class LocaleBasedDatePicker : LinearLayout {

    // Reading builds the epoch from the picked date; a set value is only stored.
    var selectedTimeEpoch: TimeEpoch? = null
        get() {
            // Null until year, month and day are all set; the conversion uses the Gregorian or
            // Jalali calendar chosen below.
            return selectedDate?.let {
                DateConverters.toTimeEpoch(
                    it,
                    calendarType
                )
            }
        }
    /**
     * Only a locale string of exactly "en" gives Gregorian, and every other value gives Jalali;
     * the choice is fixed when the view is created.
     */
    private val calendarType =
        if (LocaleUtils.getStringLocale() == "en") CalendarType.Gregorian else CalendarType.Jalali
    /**
     * Written only here, either by the select* calls or by the center callbacks in the setup
     * methods.
     */
    var selectedYear: YearValue? = null
        private set
    var selectedMonthIndex: Int? = null
        private set
    var selectedDay: Int? = null
        private set
    /**
     * Looked up on first use, which must come after initView has inflated the layout.
     */
    private val yearPickerRecyclerView: RecyclerView by lazy { findViewById(ViewIds.YearPickerRecyclerView) }
    private val monthPickerRecyclerView: RecyclerView by lazy { findViewById(ViewIds.MonthPickerRecyclerView) }
    private val dayPickerRecyclerView: RecyclerView by lazy { findViewById(ViewIds.DayPickerRecyclerView) }
    /**
     * Built once on first use, with a context wrapped in the locale string of that moment.
     */
    private val yearAdapter by lazy {
        DatePickerAdapter(
            LocaleContextUtils.wrapLocaledContext(context, LocaleUtils.getStringLocale()),
            DatePickerType.YEAR
        )
    }
    private val monthAdapter by lazy {
        DatePickerAdapter(
            LocaleContextUtils.wrapLocaledContext(context, LocaleUtils.getStringLocale()),
            DatePickerType.MONTH
        )
    }
    private val dayAdapter by lazy {
        DatePickerAdapter(
            LocaleContextUtils.wrapLocaledContext(context, LocaleUtils.getStringLocale()),
            DatePickerType.DAY
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    fun initView(context: Context) {
        inflate(context, LayoutIds.view_datepicker, this)
        // Nested scrolling is off for all three lists, so their scrolls are not passed on to a
        // scrolling parent.
        yearPickerRecyclerView.isNestedScrollingEnabled = false
        monthPickerRecyclerView.isNestedScrollingEnabled = false
        dayPickerRecyclerView.isNestedScrollingEnabled = false
    }

    private fun scrollDayPickerTo(position: Int) {
        dayPickerRecyclerView.scrollToPosition(position)
    }

    private fun scrollMonthPickerTo(position: Int) {
        monthPickerRecyclerView.scrollToPosition(position)
    }

    private fun scrollYearPickerTo(position: Int) {
        yearPickerRecyclerView.scrollToPosition(position)
    }

    /**
     * The day column reports no selections until this has run; a null list leaves the adapter's
     * current items as they are.
     */
    fun setUpDayPicker(days: List<Int>? = null, listener: (DatePickerItem) -> Unit) {
        setUpDayPickerRecyclerView(listener)
        days?.let { updateDays(it) }
    }

    private fun setUpDayPickerRecyclerView(listener: (DatePickerItem) -> Unit) {
        val snapHelper = CenterSnapHelper()
        val layoutManager = LinearLayoutManager(context)
        dayPickerRecyclerView.layoutManager = layoutManager
        dayPickerRecyclerView.adapter = dayAdapter
        // Stores the centered day before the caller's listener runs, so the listener can read
        // selectedDay or selectedDate.
        dayAdapter.setOnCenterItemChanged { datePickerItem ->
            selectedDay = datePickerItem.value
            listener(datePickerItem)
        }
        snapHelper.attachToRecyclerView(dayPickerRecyclerView)

        // On each scroll, the listener hands the snapped center position to the adapter.
        dayPickerRecyclerView.addOnScrollListener(
            CenterScrollListener(
                layoutManager,
                snapHelper
            ) { position -> dayAdapter.updateCenterPosition(position) }
        )
    }

    fun setUpMonthPicker(months: List<Int>? = null, listener: (DatePickerItem) -> Unit) {
        setUpMonthPickerRecyclerView(listener)
        months?.let { updateMonths(it) }
    }

    private fun setUpMonthPickerRecyclerView(listener: (DatePickerItem) -> Unit) {
        val snapHelper = CenterSnapHelper()
        val layoutManager = LinearLayoutManager(context)
        monthPickerRecyclerView.layoutManager = layoutManager
        monthPickerRecyclerView.adapter = monthAdapter
        monthAdapter.setOnCenterItemChanged { datePickerItem ->
            selectedMonthIndex = datePickerItem.value
            listener(datePickerItem)
        }
        snapHelper.attachToRecyclerView(monthPickerRecyclerView)
        monthPickerRecyclerView.addOnScrollListener(
            CenterScrollListener(
                layoutManager,
                snapHelper
            ) { position -> monthAdapter.updateCenterPosition(position) }
        )
    }

    fun setUpYearPicker(years: List<Int>? = null, listener: (DatePickerItem) -> Unit) {
        setUpYearPickerRecyclerView(listener)
        years?.let { updateYears(it) }
    }

    private fun setUpYearPickerRecyclerView(listener: (DatePickerItem) -> Unit) {
        val snapHelper = CenterSnapHelper()
        val layoutManager = LinearLayoutManager(context)
        yearPickerRecyclerView.layoutManager = layoutManager
        yearPickerRecyclerView.adapter = yearAdapter
        yearAdapter.setOnCenterItemChanged { datePickerItem ->
            selectedYear = YearValue(datePickerItem.value)
            listener(datePickerItem)
        }
        snapHelper.attachToRecyclerView(yearPickerRecyclerView)
        yearPickerRecyclerView.addOnScrollListener(
            CenterScrollListener(
                layoutManager,
                snapHelper
            ) { position -> yearAdapter.updateCenterPosition(position) }
        )
    }

    fun selectDay(day: Int) {
        selectedDay = day
        // The day value is mapped to its position among the items last passed to updateDays.
        val centeredItemIndex = dayAdapter.getItemIndex(day)
        // Posting defers the scroll until the view's queued work runs, so the stored value is set
        // at once but the list moves later.
        dayPickerRecyclerView.post { scrollDayPickerTo(centeredItemIndex) }
    }

    fun selectMonth(monthIndex: Int) {
        selectedMonthIndex = monthIndex
        // Unlike day and year, the month index is used directly as the list position.
        monthPickerRecyclerView.post { scrollMonthPickerTo(monthIndex) }
    }

    fun selectYear(year: YearValue) {
        selectedYear = year
        val centeredItemIndex = yearAdapter.getItemIndex(year.year)
        yearPickerRecyclerView.post { scrollYearPickerTo(centeredItemIndex) }
    }

    private fun toCenterItems(days: List<Int>) = days.map { day -> DatePickerItem(day) }

    /**
     * Each field is set immediately in year, month, day order, and the three scrolls all happen
     * later through post.
     */
    fun selectDate(date: LocalDate) {
        selectYear(date.year)
        selectMonth(date.monthIndex)
        selectDay(date.day)
    }

    fun updateDays(days: List<Int>) {
        // Replacing the items leaves selectedDay unchanged, even if that day is no longer in the
        // list.
        dayAdapter.update(toCenterItems(days))
    }

    fun updateMonths(months: List<Int>) {
        monthAdapter.update(toCenterItems(months))
    }

    fun updateYears(years: List<Int>) {
        yearAdapter.update(toCenterItems(years))
    }

    val selectedDate: LocalDate?
        get() {
            // Returns null while any of the three parts is unset, such as before the first
            // centered item or select* call.
            if (null != selectedDay && null != selectedYear && null != selectedMonthIndex) {
                return LocalDate(
                    selectedYear!!,
                    selectedMonthIndex!!,
                    selectedDay!!
                )
            }
            return null
        }

}
