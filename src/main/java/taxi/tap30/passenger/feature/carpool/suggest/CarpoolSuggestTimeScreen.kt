/*
 * Shows a form where the user suggests a carpool time and edits origin and destination texts, then
 * sends the suggestion to the view model along with the origin and destination passed as
 * navigation arguments. The view model's state drives the text fields, the submit button's enabled
 * and loading look, and one-time toasts, while user edits flow back through text watchers. Two
 * vertical pagers list hours and minutes, and page changes are handed to their adapters. On
 * submit, the selected item of each adapter is read, and the screen pops itself when the view
 * model's submitSuggest emits.
 */
package taxi.tap30.passenger.feature.carpool.suggest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import org.koin.android.ext.android.inject

import taxi.tap30.core.adapter.ItemLayout
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.state.ErrorState
import taxi.tap30.core.state.LoadingState
import taxi.tap30.core.state.SuccessState
import com.webengage.sdk.android.Analytics
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.carpool.CarpoolEvents
import taxi.tap30.passenger.feature.carpool.R
import taxi.tap30.passenger.feature.carpool.databinding.FragmentCarpoolSuggestTimeBinding
import taxi.tap30.passenger.feature.carpool.databinding.ItemCarpoolSuggestHourBinding
import taxi.tap30.passenger.ui.statusbar.StatusBarStyler
import taxi.tap30.passenger.utils.imperativeUiDp
import app.android.ext.taggedHolder
import app.android.ext.toLocaleDigits

class CarpoolSuggestTimeScreen : BaseFragment() {

    private val suggestArgs: CarpoolSuggestTimeScreenArgs by navArgs()
    private val suggestViewModel: CarpoolSuggestTimeViewModel by inject()
    private val viewBinding: FragmentCarpoolSuggestTimeBinding by viewBound(FragmentCarpoolSuggestTimeBinding::bind)
    /**
     * The suggestState object seen in the previous state emission, kept only to detect when a new
     * one arrives.
     */
    private var lastSuggestState: Any? = null

    override val layoutId = R.layout.fragment_carpool_suggest_time
    override val applyTopMargin: Boolean = false

    override fun onResume() {
        // Styles the status bar with a white background and dark tint each time the screen
        // resumes, before the base class's own resume work.
        StatusBarStyler.zero(activity).darkStatusBarTint().translucent(true).statusBarColor(R.color.white).dawn()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.carpoolSuggestTimeToolbar.setNavigationOnClickListener {
            navigateBack(it)
        }

        // Each emission overwrites both text fields. Each field's tag is set before setText, so
        // the watcher below sees matching text and does not echo the value back to the view model.
        suggestViewModel.observe(viewLifecycleOwner) {
            viewBinding.carpoolSuggestOriginInputEditText.tag = it.originSuggest
            viewBinding.carpoolSuggestOriginInputEditText.setText(it.originSuggest)

            viewBinding.carpoolSuggestDestinationInputEditText.tag = it.destinationSuggest
            viewBinding.carpoolSuggestDestinationInputEditText.setText(it.destinationSuggest)

            viewBinding.carpoolSuggestSubmitButton.isEnabled = it.canSubmitCarpool

            // Compares by reference, not equality. If a later emission carries the same
            // suggestState object, for example after a text edit, no toast is shown again.
            val suggestStateChanged = it.suggestState !== lastSuggestState
            lastSuggestState = it.suggestState

            // Success does not turn off the loading indicator here. Any emission from
            // submitSuggest pops the screen.
            when (it.suggestState) {
                is LoadingState -> viewBinding.carpoolSuggestSubmitButton.showLoading(true)
                is ErrorState -> {
                    viewBinding.carpoolSuggestSubmitButton.showLoading(false)
                    if (suggestStateChanged) Toast.makeText(
                        requireContext(),
                        getString(R.string.error_unknown),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is SuccessState -> {
                    if (suggestStateChanged) Toast.makeText(
                        requireContext(),
                        getString(R.string.submit_suggest_succes),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Leaves the screen on any emission, whatever the value.
        suggestViewModel.submitSuggest.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewBinding.carpoolSuggestSubmitButton.setOnClickListener {
            onSubmitClick(it)
        }

        // Hours run from 1 to 24 (24 pages), and minutes come in quarter steps: 0, 15, 30 and 45.
        // Both use the same item layout and differ only in item type and renderer.
        viewBinding.carpoolSuggestTimeHourPager.adapter = TimeSuggestAdapter().apply {
            addLayout(
                ItemLayout(
                    viewType = TimeSuggestItem.Hour::class,
                    layoutId = R.layout.item_carpool_suggest_hour,
                    onBind = HourItemRenderer
                )
            )
            setItemsAndNotify((1..24).map { TimeSuggestItem.Hour(it) })
        }
        viewBinding.carpoolSuggestTimeMinutePager.adapter = TimeSuggestAdapter().apply {
            addLayout(
                ItemLayout(
                    viewType = TimeSuggestItem.Minute::class,
                    layoutId = R.layout.item_carpool_suggest_hour,
                    onBind = MinuteItemRenderer
                )
            )
            setItemsAndNotify(listOf(0, 15, 30, 45).map { TimeSuggestItem.Minute(it) })
        }

        // Forwards each settled page to its adapter. The adapter's items and their isSelected
        // flags are what onSubmitClick reads later.
        viewBinding.carpoolSuggestTimeMinutePager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (viewBinding.carpoolSuggestTimeMinutePager.adapter as TimeSuggestAdapter).pageSelected(position)
            }
        })

        viewBinding.carpoolSuggestTimeHourPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (viewBinding.carpoolSuggestTimeHourPager.adapter as TimeSuggestAdapter).pageSelected(position)
            }
        })

        // Vertical padding lets the neighbouring values show around the selected one
        (viewBinding.carpoolSuggestTimeMinutePager.get(0) as RecyclerView).apply {
            clipToPadding = false
            setPadding(0, 46.imperativeUiDp, 0, 46.imperativeUiDp)
        }
        (viewBinding.carpoolSuggestTimeHourPager.get(0) as RecyclerView).apply {
            clipToPadding = false
            setPadding(0, 46.imperativeUiDp, 0, 46.imperativeUiDp)
        }

        // Posted so that it runs after this setup pass, once the adapters are set. Moving to page
        // 1 fires onPageSelected, so an item is marked as selected.
        viewBinding.carpoolSuggestTimeMinutePager.post {
            selectDefaultMinute()
        }

        viewBinding.carpoolSuggestTimeHourPager.post {
            selectDefaultHour()
        }

        // The tag holds the text last set from the state, so only user edits are reported
        viewBinding.carpoolSuggestOriginInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Example: the state sets "Tehran", so the tag and text both read "Tehran" and the
                // change is skipped. When the user types "Tehran2", the two differ and the new
                // text is reported. A null editable is reported as an empty string.
                if (viewBinding.carpoolSuggestOriginInputEditText.tag?.toString() != editable?.toString()) {
                    suggestViewModel.originSuggestChanged(editable?.toString() ?: "")
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        viewBinding.carpoolSuggestDestinationInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Same tag check as for origin, which keeps state-driven text from being sent
                // back.
                if (viewBinding.carpoolSuggestDestinationInputEditText.tag?.toString() != editable?.toString()) {
                    suggestViewModel.destinationSuggestChanged(editable?.toString() ?: "")
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    private fun selectDefaultHour() {
        // Index 1 of the hour list is the value 2.
        viewBinding.carpoolSuggestTimeHourPager.currentItem = 1
    }

    private fun selectDefaultMinute() {
        // Index 1 of the minute list is the value 15.
        viewBinding.carpoolSuggestTimeMinutePager.currentItem = 1
    }


    /**
     * Logs the analytics event first, then reads the selection from each adapter. first throws if
     * no item is flagged, so the pagers must have reported a selected page before the user
     * submits.
     */
    private fun onSubmitClick(view: View) {
        Analytics.log(CarpoolEvents.hamkhatTimeOfferSubmit)
        val selectedHour = (viewBinding.carpoolSuggestTimeHourPager.adapter as TimeSuggestAdapter).items.first { it.isSelected }.let {
            (it as TimeSuggestItem.Hour).value
        }

        val selectedMinute = (viewBinding.carpoolSuggestTimeMinutePager.adapter as TimeSuggestAdapter).items.first { it.isSelected }.let {
            (it as TimeSuggestItem.Minute).value
        }

        // The hour and minute go in as the integer values shown on the pages, for example 2 and 15
        // for the default pages.
        suggestViewModel.suggest(selectedHour, selectedMinute, suggestArgs.origin, suggestArgs.destination)
    }

    /**
     * The clicked view is not used. This has the same effect as the submitSuggest observer.
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * isSelected is a constructor property of the sealed base, not of the data classes. So equals,
     * hashCode and copy of Hour and Minute depend only on value, and the flag is mutable state
     * shared through the item instance.
     */
    sealed class TimeSuggestItem(var isSelected: Boolean = false) {
        data class Hour(val value: Int) : TimeSuggestItem()

        data class Minute(val value: Int) : TimeSuggestItem()
    }

    /**
     * Renders a minute page. It colours the number with the primary colour when the item is
     * selected and black otherwise, so the page needs rebinding after selection changes.
     */
    private object MinuteItemRenderer : (View, TimeSuggestItem.Minute) -> Unit {
        override fun invoke(view: View, item: TimeSuggestItem.Minute) {
            // taggedHolder is given a factory that binds ItemCarpoolSuggestHourBinding to this
            // view when a holder is needed.
            with(view.taggedHolder(MinuteItemBindingFactory(view))) {
                carpoolSuggestAdapterItemText.text = item.value.toLocaleDigits(false)
                carpoolSuggestAdapterItemText.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        if (item.isSelected) R.color.colorPrimary else R.color.black
                    )
                )
            }
        }

        /**
         * Binds the hour item layout, which minute pages also use.
         */
        private class MinuteItemBindingFactory(private val view: View) : () -> ItemCarpoolSuggestHourBinding {
            override fun invoke(): ItemCarpoolSuggestHourBinding {
                return ItemCarpoolSuggestHourBinding.bind(view)
            }
        }
    }

    /**
     * Renders hour pages the same way as minutes: the number is coloured the primary colour when
     * selected and black otherwise.
     */
    private object HourItemRenderer : (View, TimeSuggestItem.Hour) -> Unit {
        override fun invoke(view: View, item: TimeSuggestItem.Hour) {
            with(view.taggedHolder(HourItemBindingFactory(view))) {
                carpoolSuggestAdapterItemText.text = item.value.toLocaleDigits(false)
                carpoolSuggestAdapterItemText.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        if (item.isSelected) R.color.colorPrimary else R.color.black
                    )
                )
            }
        }

        /**
         * Creates the view binding for an hour page from its view.
         */
        private class HourItemBindingFactory(private val view: View) : () -> ItemCarpoolSuggestHourBinding {
            override fun invoke(): ItemCarpoolSuggestHourBinding {
                return ItemCarpoolSuggestHourBinding.bind(view)
            }
        }
    }
}
