/*
 * Shows the trip progress layout in a view group and keeps its view styled and fed with preview
 * routes. bind swaps the layout in, makes the view binding, and passes the style and the distance
 * formatter options to reloadOnChange together with a TripProgressReloader. Each invoke of the
 * reloader restyles the view, builds a PreviewRoutesHolder over the host's store and formatters
 * from the options, and returns a RoutePreviewBinder as the listener.
 */
package app.tripprogress

import android.transition.Scene
import android.transition.TransitionManager
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.binder.ViewBinder
import app.directions.model.DistanceRemainingFormatter
import app.directions.model.EstimatedTimeToArrivalFormatter
import app.directions.model.TimeRemainingFormatter
import app.directions.model.TripProgressFormatters
import app.dropin.DropInContext
import app.extensions.reloadOnChange
import app.mapbox.bindings.TripProgressViewBinding
import app.navigation17.NavigationListener
import app.preview2.RoutePreviewBinder
import app.units.DistanceFormatterOptions
import com.mapbox.navigation.dropin.R

internal class TripProgressBinder(
    private val host: DropInContext,
) : ViewBinder {

    override fun bind(viewGroup: ViewGroup): NavigationListener {
        val sceneRoot = Scene.getSceneForLayout(
            viewGroup, R.layout.mapbox_trip_progress_view_layout, viewGroup.context
        )
        // The scene is entered before binding, so the layout's views are already in viewGroup when
        // TripProgressViewBinding is bound to it.
        TransitionManager.go(sceneRoot)
        val binding = TripProgressViewBinding.bind(viewGroup)

        return host.styles.tripProgressStyle.reloadOnChange(
            host.options.distanceFormatterOptions,
            TripProgressReloader(binding, this)
        )
    }

    private class TripProgressReloader(
        private val binding: TripProgressViewBinding,
        private val binder: TripProgressBinder
    ) : (Int, DistanceFormatterOptions) -> NavigationListener {
        override fun invoke(
            styleRes: Int,
            distanceFormatterOptions: DistanceFormatterOptions
        ): NavigationListener {
            binding.priviLioView.updateStyle(styleRes)
            // The holder reads the store in the view model's scope, so its flow is scoped to the
            // view model rather than to the returned listener.
            val contract = PreviewRoutesHolder(
                binder.host.viewModel.viewModelScope, binder.host.store
            )
            // Only the distance formatter takes the options; the two time formatters use just the
            // view's context.
            val formatters = TripProgressFormatters.Builder(binding.priviLioView.context)
                .distanceRemainingFormatter(DistanceRemainingFormatter(distanceFormatterOptions))
                .timeRemainingFormatter(
                    TimeRemainingFormatter(
                        binding.priviLioView.context
                    )
                )
                .estimatedTimeToArrivalFormatter(
                    EstimatedTimeToArrivalFormatter(
                        binding.priviLioView.context
                    )
                )
                .build()
            return RoutePreviewBinder(
                target = binding.priviLioView,
                contract = { contract },
                formatters = formatters
            )
        }

    }
}
