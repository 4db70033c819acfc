/*
 * Shows a prompt asking the passenger to save a location as a favorite, with the map held on that
 * point. On view creation it turns the navigation argument into coordinates, pads the map by the
 * bottom panel's height and moves the camera there, waiting for a layout pass if the panel is not
 * yet measured. Each of the three buttons pops this screen, sends a feedback type for the
 * coordinates through the home view model and logs an analytics event. Accepting also opens the
 * add-favorite dialog. onResume repeats the padding and animates the camera back to the point.
 */
package taxi.tap30.passenger.feature.home.favorite

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import analytics4.log
import app.core.passenger.feature.home.R
import app.core.passenger.feature.home.favorite.FavoriteSuggestionScreenArgs
import app.core.passenger.feature.home.favorite.FavoriteSuggestionScreenDirections
import app.core.passenger.feature.home.favoriteSuggestionAcceptEvent
import app.core.passenger.feature.home.favoriteSuggestionDeclineEvent
import app.core.passenger.feature.home.favoriteSuggestionEvent
import app.core.passenger.feature.home.favoriteSuggestionRemindLaterEvent
import app.core.passenger.feature.home.favoriteSuggestionShowEvent
import app.core.passenger.feature.home.screen.HomeScreens
import search.mapper.toCoordinate
import com.google.android.material.button.MaterialButton
import com.zalrerex.cartographer.LatLng
import map.core.api.CameraUpdate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.RequestRideScreen

class FavoriteSuggestionScreen : RequestRideScreen(HomeScreens.Type.FavoriteSuggestion) {
    override val layoutId: Int = R.layout.screen_favorite_suggestion
    /**
     * Resolved lazily from the fragment arguments and throws IllegalStateException when they are
     * null.
     */
    val args: FavoriteSuggestionScreenArgs by NavArgsLazy(FavoriteSuggestionScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException,
     * so the listeners and onResume depend on that call having run first.
     */
    lateinit var coordinates: Coordinates


    /**
     * Disables map gestures for this screen, and onResume also sets this on the map itself.
     */
    override val mapTouchEnabled: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log(favoriteSuggestionShowEvent)

        coordinates = args.coordinate.toCoordinate()

        val constraintLayout: ConstraintLayout = requireView().findViewById(R.id.favoriteSuggestionBottomView)
        // The padding needs the bottom view's height, so wait for its layout if it has none yet.
        if (ViewCompat.isLaidOut(constraintLayout) && !constraintLayout.isLayoutRequested) {
            val constraintLayout1: ConstraintLayout = requireView().findViewById(R.id.favoriteSuggestionBottomView)
            // The padding uses the measured height, which is only valid once the panel has been
            // laid out.
            setPadding(0, 0, 0, constraintLayout1.height)

            mapState.applyOnMap {
                // Centers on the suggested point at zoom 16.
                camera.move(CameraUpdate.newLatLngZoom(LatLng(coordinates.latitude, coordinates.longitude), 16F))
            }
        } else {
            constraintLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Unregisters on the first callback, so the padding and camera move run once
                    // and not on every later relayout.
                    v!!.removeOnLayoutChangeListener(this)
                    val constraintLayout1: ConstraintLayout = requireView().findViewById(R.id.favoriteSuggestionBottomView)
                    setPadding(0, 0, 0, constraintLayout1.height)

                    mapState.applyOnMap {
                        camera.move(CameraUpdate.newLatLngZoom(LatLng(coordinates.latitude, coordinates.longitude), 16F))
                    }
                }
            })
        }

        log(favoriteSuggestionEvent)

        view.findViewById<TextView>(R.id.favoriteSuggestionRemindMeLaterTextView).setOnClickListener {
            homeViewModel.sendFavoriteSuggestionFeedback(coordinates, SmartLocationFeedbackType.LATER)
            log(favoriteSuggestionRemindLaterEvent)
            findNavController().popBackStack()
        }

        view.findViewById<MaterialButton>(R.id.favoriteSuggestionAcceptButton).setOnClickListener {
            log(favoriteSuggestionAcceptEvent)
            findNavController().popBackStack()

            // The place is rebuilt from the argument rather than taken from coordinates, though
            // both come from args.coordinate.
            findNavController().navigate(
                FavoriteSuggestionScreenDirections.actionGlobalShowAddFavoriteDialog(
                    place = args.coordinate.toCoordinate().toLatLng()
                )
            )
            homeViewModel.sendFavoriteSuggestionFeedback(coordinates, SmartLocationFeedbackType.YES)

        }

        view.findViewById<MaterialButton>(R.id.favoriteSuggestionCancelButton).setOnClickListener {
            findNavController().popBackStack()
            homeViewModel.sendFavoriteSuggestionFeedback(coordinates, SmartLocationFeedbackType.NEVER)
            log(favoriteSuggestionDeclineEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the panel may not be laid out yet, so the height can be 0. The
        // layout listener in onViewCreated then sets the real padding.
        val constraintLayout: ConstraintLayout = requireView().findViewById(R.id.favoriteSuggestionBottomView)
        setPadding(0, 0, 0, constraintLayout.height)

        mapState.applyOnMap {
            mapTouchEnabled = false
            // Animates without a zoom, so any zoom set earlier is kept.
            camera.animate(CameraUpdate.newLatLng(LatLng(coordinates.latitude, coordinates.longitude)))
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
