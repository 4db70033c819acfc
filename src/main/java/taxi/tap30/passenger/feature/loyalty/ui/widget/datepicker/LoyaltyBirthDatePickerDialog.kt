/*
 * Shows a bottom sheet where the user picks a birth date on day, month and year wheels and hands
 * the confirmed epoch to the activity-scoped SignUpViewModel. The day, month and year lists come
 * from a fragment-scoped BirthDateViewModel, and LiveData observers push them into the picker.
 * Each month or year change asks that view model to recompute the days, then refreshes the label.
 * A stored date preselects the wheels; otherwise every part starts at -1 and confirm stays
 * disabled until all three parts are picked.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import calendar.CalendarType
import app.datetime.format.CalendarDate as LocalDate
import calendar.Year
import app.android.ext.getStringLocale
import calendar.toLocaleDate
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.java.KoinJavaComponent
import picker.toDayMonthYearFormat
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.loyalty.R
import taxi.tap30.passenger.feature.loyalty.databinding.DialogLoyaltyDatepickerBinding
import taxi.tap30.passenger.extension.viewBound
import viewmodel.BirthDateViewModel
import viewmodel.SignUpViewModel

class LoyaltyBirthDatePickerDialog :
    BaseBottomSheetDialogFragment(R.layout.dialog_loyalty_datepicker) {

    override val isFixedSize: Boolean
        get() = true

    private val viewModel by viewModel<BirthDateViewModel>()

    // Shared with the hosting activity so the chosen date reaches the caller.
    private val birthDateViewModel: SignUpViewModel by KoinJavaComponent.getKoin().let { koin ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Resolved lazily on first access, which happens in onViewCreated; the owner lambda
            // casts the host activity, so the fragment must be attached by then.
            koin.getViewModel(
                owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) },
                clazz = SignUpViewModel::class
            )
        }
    }

    /**
     * Computed once when the dialog instance is built: a locale of "en" gives Gregorian, and any
     * other value gives Jalali. It decides how stored epochs become dates in this dialog.
     */
    private val calendarType: CalendarType = if (getStringLocale() == "en") {
        CalendarType.Gregorian
    } else CalendarType.Jalali

    private val viewBinding by viewBound(DialogLoyaltyDatepickerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val datePicker = viewBinding.datePickerLayout.localeBasedDatePicker
        val dateTextView = viewBinding.datePickerLayout.BirthDateTextView
        setupPickers(datePicker, dateTextView)

        viewBinding.datePickerLayout.ConfirmBirthDateButton.setOnClickListener {
            // When the picker has no complete date this is null, so the tap does nothing and the
            // dialog stays open.
            viewBinding.datePickerLayout.localeBasedDatePicker.selectedTimeEpoch?.let {
                birthDateViewModel.selectedBirthDate.value = it
                dismiss()
            }
        }
    }

    private fun setupPickers(
        localeBasedDatePicker: LocaleBasedDatePicker,
        birthDateTextView: TextView
    ) {
        // The label is set first from the stored epoch, if any. Observers are attached before
        // binding so that the LiveData updates triggered by selectDate reach the picker.
        updateBirthDateText(birthDateTextView, null)
        observePickerData(localeBasedDatePicker)
        bindSelectedDate(localeBasedDatePicker, birthDateTextView)
    }

    private fun bindSelectedDate(
        localeBasedDatePicker: LocaleBasedDatePicker,
        birthDateTextView: TextView
    ) {
        val epoch = birthDateViewModel.selectedBirthDate.value
        val localDate = epoch?.toLocaleDate(calendarType)
        if (localDate != null) {
            // The date's monthIndex is passed with +1, so an index of 6 reaches the constructor as
            // 7; the same shift is used for the picker's selectDate below.
            viewModel.selectDate(LocalDate(localDate.year, localDate.monthIndex + 1, localDate.day))
            localeBasedDatePicker.setUpDayPicker(viewModel.days.value) {
                updateBirthDateText(birthDateTextView, localeBasedDatePicker.selectedDate)
            }
            localeBasedDatePicker.setUpMonthPicker(viewModel.monthsIndex.value) {
                // Days are recomputed for the new month with the picker's current year, falling
                // back to the stored date's year while the picker has none.
                viewModel.reComputeDays(
                    it.value,
                    localeBasedDatePicker.selectedYear ?: (localDate.year)
                )
                updateBirthDateText(birthDateTextView, localeBasedDatePicker.selectedDate)
            }
            // The year wheel takes the raw values of the view model's year list, and a year change
            // recomputes days with the picker's month or the stored month index.
            localeBasedDatePicker.setUpYearPicker(viewModel.years.value?.map { it.value }) {
                viewModel.reComputeDays(
                    (localeBasedDatePicker.selectedMonthIndex) ?: localDate.monthIndex,
                    Year(it.value)
                )
                updateBirthDateText(birthDateTextView, localeBasedDatePicker.selectedDate)
            }
            localeBasedDatePicker.selectDate(
                LocalDate(
                    localDate.year,
                    localDate.monthIndex + 1,
                    localDate.day
                )
            )
        } else {
            // With no stored epoch, the view model starts from a date whose every part is -1,
            // meaning nothing is selected.
            viewModel.selectDate(LocalDate(Year(-1), -1, -1))
            localeBasedDatePicker.setUpDayPicker(viewModel.days.value) {
                updateBirthDateText(birthDateTextView, localeBasedDatePicker.selectedDate)
            }

            localeBasedDatePicker.setUpMonthPicker(viewModel.monthsIndex.value) {
                viewModel.reComputeDays(
                    (it.value),
                    localeBasedDatePicker.selectedYear
                        ?: LocalDate(Year(-1), -1, -1).year
                )
                updateBirthDateText(birthDateTextView, localeBasedDatePicker.selectedDate)
            }

            localeBasedDatePicker.setUpYearPicker(viewModel.years.value?.map { it.value }) {
                viewModel.reComputeDays(
                    localeBasedDatePicker.selectedMonthIndex ?: LocalDate(Year(-1), -1, -1).monthIndex,
                    Year(it.value)
                )
                updateBirthDateText(birthDateTextView, localeBasedDatePicker.selectedDate)
            }
            localeBasedDatePicker.selectDate(LocalDate(Year(-1), -1, -1))
            // Confirm starts disabled; updateBirthDateText enables it once day, month and year are
            // all set.
            viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(false)
        }
    }

    private fun observePickerData(localeBasedDatePicker: LocaleBasedDatePicker) {
        viewModel.run {
            // Observers are tied to this dialog's lifecycle, and null emissions are ignored, so
            // the picker keeps its previous list.
            days.observe(this@LoyaltyBirthDatePickerDialog) {
                it?.let { localeBasedDatePicker.updateDays(it) }
            }
            monthsIndex.observe(this@LoyaltyBirthDatePickerDialog) {
                it?.let {
                    localeBasedDatePicker.updateMonths(it)
                }
            }
            years.observe(this@LoyaltyBirthDatePickerDialog) {
                it?.let {
                    localeBasedDatePicker.updateYears(
                        it.map { year ->
                            year.year
                        }
                    )
                }
            }
        }
    }

    private fun updateBirthDateText(
        birthDateTextView: TextView,
        selectedDate: LocalDate?
    ) {
        // The picker's date wins; otherwise the stored epoch is converted with the dialog's
        // calendar type.
        val localDate = (selectedDate
            ?: birthDateViewModel.selectedBirthDate.value?.toLocaleDate(calendarType))
        // When both sources are null, the label and the confirm button are left unchanged.
        if (localDate != null) {
            // -1 marks a part of the date that is not selected yet.
            if (localDate.day == -1 || localDate.year.year == -1 || localDate.monthIndex == -1) {
                birthDateTextView.text = getString(R.string.not_selected_date)
                viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(false)
            } else {
                // Only a date with every part set gets formatted, for example day 5, month 3, year
                // 1370, and only then is confirm enabled.
                birthDateTextView.text = localDate.toDayMonthYearFormat(
                    requireContext()
                )
                viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(true)
            }
        }
    }
}
