/*
 * Shows a searchable list of carpool lines and passes the chosen line's origin and destination
 * coordinates back to the previous screen. The fragment observes LineViewModel: loading, error and
 * success states switch the progress, error and empty views, and success fills the list adapter
 * with searchData. Each text edit is forwarded to searchTextChanged. Scrolling near the end of the
 * list and the retry button both call loadData. Picking a row stores a result under ResultKey and
 * then pops the back stack to a target chosen by isRideRequestRedesign.
 */
package taxi.tap30.passenger.feature.carpool.line

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.common.models.ErrorState
import taxi.tap30.common.models.LoadingState
import taxi.tap30.common.models.SuccessState
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.NavigationIds
import analytics4.log
import taxi.tap30.passenger.data.navigation.deeplink.DeepLinkManager
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.adapter.EasyBindingAdapter
import taxi.tap30.passenger.extension.adapter.EasyBindingLayout
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.carpool.HamkhatEvents
import taxi.tap30.passenger.feature.carpool.LineStation
import taxi.tap30.passenger.feature.carpool.R
import taxi.tap30.passenger.feature.carpool.databinding.FragmentCarpoolLineBinding
import taxi.tap30.passenger.feature.carpool.databinding.ItemCarpoolLineBinding
import app.view.util.StatusBar
import taxi.tap30.ride.request.shared.viewmodel.CarpoolViewModel

class CarpoolLineScreen : BaseFragment() {
    /**
     * Key under which selectLine stores the CarpoolLineData result for the screen it returns to.
     */
    object ResultKey
    /**
     * origin is the selected line's origin station location, and destinations keep the order of
     * its destinationStations.
     */
    data class CarpoolLineData(val origin: taxi.tap30.passenger.domain.entity.Coordinates, val destinations: List<taxi.tap30.passenger.domain.entity.Coordinates>)

    private val lineViewModel: LineViewModel by inject()
    private val carpoolViewModel: CarpoolViewModel by activityViewModel()
    private val deepLinkHandler: DeepLinkManager by inject()
    private val viewBinding by viewBound(FragmentCarpoolLineBinding::bind)

    override fun getLayoutId() = R.layout.fragment_carpool_line

    /**
     * The status bar is restyled every time the screen resumes, before the base class runs its own
     * onResume.
     */
    override fun onResume() {
        StatusBar.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(R.color.white)
            .dawn()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.carpoolLineToolbar.title = getString(R.string.ecoline_lines)
        viewBinding.carpoolLineToolbar.setNavigationOnClickListener { onBackClicked(it) }
        viewBinding.carpoolLineSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                lineViewModel.searchTextChanged(s.toString())
                // The button shows only while the field has text. Tapping it clears the text and
                // focuses the field.
                viewBinding.carpoolSearchInputButton.visibility =
                    if (s.toString().isEmpty()) View.GONE else View.VISIBLE
            }
        })
        // The hint is cleared while the field has focus and restored from search_lines when focus
        // leaves.
        viewBinding.carpoolLineSearchInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewBinding.carpoolLineTextInputLayout.hint = ""
            } else {
                viewBinding.carpoolLineTextInputLayout.hint = getString(R.string.search_lines)
            }
        }
        viewBinding.carpoolSearchInputButton.setOnClickListener {
            // Setting empty text fires afterTextChanged, so the view model gets an empty search
            // and the clear button is hidden.
            viewBinding.carpoolLineSearchInput.setText("")
            viewBinding.carpoolLineSearchInput.requestFocus()
        }
        lineViewModel.observe(viewLifecycleOwner) { viewState ->
            when (val data = viewState.state.data) {
                is SuccessState -> {
                    hideLoading()
                    hideErrorView()
                    val adapter =
                        viewBinding.carpoolLineLinesRecycler.adapter as EasyBindingAdapter<LineStation>
                    // The list shows searchData, the filtered result, and the empty view follows
                    // that same list. For example, a search that matches nothing clears the rows
                    // and shows the empty view.
                    adapter.setItemsAndNotify(viewState.state.searchData)

                    if (viewState.state.searchData.isEmpty()) {
                        showEmptyView()
                    } else {
                        hideEmptyView()
                    }

                }
                is ErrorState -> {
                    hideLoading()
                    showErrorView()
                }
                is LoadingState -> {
                    // Loading hides any earlier error but leaves the current rows and empty view
                    // as they were.
                    hideErrorView()
                    showLoading()
                }
            }
        }
        viewBinding.carpoolLineLinesRecycler.adapter =
            EasyBindingAdapter<LineStation>().apply {
                addLayout(EasyBindingLayout<LineStation, ItemCarpoolLineBinding>(
                    LineStation::class,
                    R.layout.item_carpool_line,
                    ItemCarpoolLineBinding::bind
                ) { item, itemIndex ->
                    with(getViewBinding(this)) {
                        // LineStationBinder fills the row's carpoolLineLinear container with the
                        // stations of the item.
                        LineStationBinder.bind(carpoolLineLinear, item)
                    }
                    // The click listener is set on the row's root view and sends the bound item to
                    // selectLine.
                    setOnClickListener { selectLine(item, it) }
                })
            }
        viewBinding.carpoolLineLinesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard is hidden only when the user starts dragging the list, not on
                // programmatic scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    hideKeyboard()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // More data is requested once the last fully visible row passes the item count
                // minus three. For example, with 20 items the threshold is 17, so rows 18 and 19
                // trigger it. This check runs on every scroll callback past the threshold, so
                // loadData can be called many times in a row.
                if ((viewBinding.carpoolLineLinesRecycler.layoutManager as LinearLayoutManager)
                        .findLastCompletelyVisibleItemPosition() >
                    (viewBinding.carpoolLineLinesRecycler.adapter as EasyBindingAdapter<LineStation>)
                        .items
                        .size - 3
                ) {
                    lineViewModel.loadData()
                }
            }
        })
        viewBinding.carpoolLineErrorView.errorRetryButton.setOnClickListener { lineViewModel.loadData() }
        // todo: how about unknown deeplinks?
        deepLinkHandler.currentDeepLink()?.let { deepLink ->
            if (deepLink == DeepLinkDefinition.CarpoolLine) {
                deepLinkHandler.deepLinkHandled(deepLink)
            }
        }
    }

    /**
     * The result is set before navigating so it is in place when the earlier destination reads it.
     */
    private fun selectLine(selectedLine: LineStation, it: View) {
        log(HamkhatEvents.hamkhatSelectRoute)
        log(HamkhatEvents.hamkhatSearchTap)
        hideKeyboard()
        val origin = selectedLine.originStation.location
        val destinations = selectedLine.destinationStations.map { it.location }
        setResult(ResultKey, CarpoolLineData(origin, destinations))
        // In the redesign flow only this screen is popped. Otherwise the stack is popped back to
        // the origin-destination destination, keeping it. If that destination is not on the stack,
        // popBackStack returns false and the code pops back to the ride request graph instead.
        if (carpoolViewModel.isRideRequestRedesign()) {
            findNavController().popBackStack()
        } else {
            if (!findNavController().popBackStack(
                    NavigationIds.originDestinationId(),
                    false
                )
            ) {
                findNavController().popBackStack(
                    R.id.ride_request_nav_graph,
                    false
                )
            }
        }
    }

    /**
     * The keyboard is hidden before popping so it does not stay open over the previous screen.
     */
    private fun onBackClicked(it: View) {
        hideKeyboard()
        findNavController().popBackStack()
    }

    override fun getApplyTopMargin() = false

    private fun showErrorView() {
        viewBinding.carpoolLineErrorView.root.visibility = View.VISIBLE
    }

    private fun hideErrorView() {
        viewBinding.carpoolLineErrorView.root.visibility = View.GONE
    }

    private fun showEmptyView() {
        viewBinding.carpoolLineEmptyView.root.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        viewBinding.carpoolLineEmptyView.root.visibility = View.GONE
    }

     fun hideLoading() {
        viewBinding.carpoolLineProgress.visibility = View.GONE
    }

     fun showLoading() {
        viewBinding.carpoolLineProgress.visibility = View.VISIBLE
    }
}
