/*
 * Lets the user pick a destination carpool station for an origin passed in navigation arguments.
 * The station list first shows placeholder rows, then asks the view model for stations and
 * observes the result. On success it replaces the rows and preselects a station. The continue
 * button is visible only while a destination is selected; pressing it sets a SelectedRoute result
 * built from the origin and the chosen station, then pops back. The screen also links to the full
 * line view and lists five fixed guide bullets.
 */
package taxi.tap30.passenger.feature.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.zalrerex.cartographer.LatLng
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.common.state.ErrorState
import taxi.tap30.common.state.LoadingState
import taxi.tap30.common.state.SuccessState
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import analytics4.log
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.carpool.CarpoolEvents
import taxi.tap30.passenger.feature.carpool.R
import taxi.tap30.passenger.feature.carpool.databinding.FragmentCarpoolGuideBinding
import taxi.tap30.passenger.ui.window.WindowDecor

class CarpoolGuideScreen : BaseFragment() {

    private val args: CarpoolGuideArgs by navArgs()

    private val stationsViewModel by lazy { getViewModel<CarpoolGuideViewModel>() }

    /**
     * Adapter rows are either a real station or an empty placeholder shown while loading.
     */
    sealed class StationListItem {

        data class Station(val item: PoiItem.CircledPoiItem) : StationListItem()

        object PlaceholderItem : StationListItem()
    }

    override val applyTopMargin = false

    override fun getLayoutId() = R.layout.fragment_carpool_guide

    /**
     * Set either by a tap on a row or by the station chosen in a success state; it controls the
     * continue button and is read by its click handler.
     */
    private var selectedDestination: PoiItem.CircledPoiItem? = null

    private val viewBinding by viewBound(FragmentCarpoolGuideBinding::bind)

    /**
     * The button's visibility always mirrors whether a destination is currently chosen.
     */
    private fun updateContinueButton() {
        viewBinding.carpoolGuideContinueButton.isVisible = selectedDestination != null
    }

    /**
     * The bullet is inflated against the description container so it gets matching layout params,
     * but it is not attached; the caller adds it.
     */
    private fun createBulletView(text: String): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_carpool_bullet, viewBinding.carpoolGuideDescriptionLinear, false
        )
        view.findViewById<TextView>(R.id.textBulletItemDescription).text = text
        return view
    }

    override fun onResume() {
        // The status bar styling is reapplied on every resume, so it is restored when returning
        // from another screen.
        WindowDecor.zero(activity).darkStatusBarTint()
            .translucent(true)
            .statusBarColor(R.color.white).dawn()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.carpoolGuideToolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        viewBinding.carpoolGuideToolbar.title = getString(R.string.carpool_guide)
        viewBinding.carpoolGuideToolbar.setNavigationIcon(R.drawable.ic_back_primary)
        viewBinding.carpoolGuideToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        viewBinding.carpoolGuideOriginStationTitle.setText(args.originTitle)

        // Three placeholder rows are shown until the stations are loaded
        viewBinding.carpoolGuideDestinationSuggestionsRecycler.adapter = CarpoolStationAdapter(
            VectorDrawableCompat.create(resources, R.drawable.ic_destination_point_stroke_green, null),
            VectorDrawableCompat.create(resources, R.drawable.ic_destination_gray, null),
        ) {
            // A row tap stores the chosen station and refreshes the continue button immediately.
            selectedDestination = it
            updateContinueButton()
        }.apply { setItemsAndNotify(List(3) { StationListItem.PlaceholderItem }) }

        // The request sends the origin coordinates, the origin id and the destination taken from
        // the arguments.
        stationsViewModel.checkStations(
            Coordinates(args.origin.latitude, args.origin.longitude),
            args.originId,
            args.destination
        )
        // Only a success state changes the list; loading and error states leave the current rows,
        // including the placeholders, as they are. The cast relies on the adapter set above.
        stationsViewModel.stations.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SuccessState -> {
                    (viewBinding.carpoolGuideDestinationSuggestionsRecycler.adapter as CarpoolStationAdapter).apply {
                        setSelectedItem(state.data.selectedStation)
                        val items = state.data.items
                        setItemsAndNotify(items.map { StationListItem.Station(it) })
                        // The station chosen by the state overrides any tap made while loading. If
                        // it is null, the continue button hides again.
                        selectedDestination = state.data.selectedStation
                        updateContinueButton()
                    }
                }
                is LoadingState -> {
                    (viewBinding.carpoolGuideDestinationSuggestionsRecycler.adapter as CarpoolStationAdapter).apply {

                    }
                }
                is ErrorState -> {}
            }
        }

        // This handler can only run while the button is visible, and the button is visible only
        // when selectedDestination is non-null, which the assertion relies on.
        viewBinding.carpoolGuideContinueButton.setOnClickListener {
            val origin = args.origin
            setResult(
                CarpoolStationAdapter.SelectedRouteKey,
                CarpoolStationAdapter.SelectedRoute(
                    LatLng(origin.latitude, origin.longitude),
                    selectedDestination!!.location.toLatLng()
                )
            )
            findNavController().popBackStack()
        }

        // The event is logged before navigating to the full line screen.
        viewBinding.carpoolGuideAllLineText.setOnClickListener {
            log(CarpoolEvents.hamkhatRoutesGuide)
            findNavController().navigate(CarpoolGuideDirections.actionShowCarpoolLine())
        }

        viewBinding.carpoolGuideDescriptionLinear.apply {
            // Existing children are cleared first so that recreating the view does not duplicate
            // the five bullets, which are added in fixed order.
            removeAllViews()

            addView(createBulletView(getString(R.string.carpool_guide_description1)))
            addView(createBulletView(getString(R.string.carpool_guide_description2)))
            addView(createBulletView(getString(R.string.carpool_guide_description3)))
            addView(createBulletView(getString(R.string.carpool_guide_description4)))
            addView(createBulletView(getString(R.string.carpool_guide_description5)))
        }
    }
}
