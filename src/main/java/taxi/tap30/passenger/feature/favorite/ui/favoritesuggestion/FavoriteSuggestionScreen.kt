/*
 * Shows a suggestion to save a coordinate as a favorite: a map is centred on that point with a
 * pin, a bottom panel slides in, and a 10-second progress countdown runs. The map comes from the
 * hosting activity when it supplies one, with an activity-scoped MapStateManager, and otherwise
 * from a map fragment built inside this screen. Accept, remind-later and cancel each log an event,
 * report the choice to the view model and pop this screen. The countdown ending counts as
 * remind-later.
 */
package taxi.tap30.passenger.feature.favorite.ui.favoritesuggestion

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import favoritesuggestion.FavoriteSuggestionArgs
import favoritesuggestion.FavoriteSuggestionViewModel
import map.CameraUpdateFactory
import mapstate.MapFragmentBuilder
import mapstate.MapFragmentHost
import mapstate.MapStateManager
import marker.PinMarker
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.safeclick.setSafeOnClickListener
import sollafen.maps.view.MapFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.databinding.ScreenFavoriteSuggestionBinding
import taxi.tap30.passenger.extension.viewBound

class FavoriteSuggestionScreen :
    BaseFragment() {

    private val viewBinding by viewBound(ScreenFavoriteSuggestionBinding::bind)
    private val args by navArgs<FavoriteSuggestionArgs>()
    /**
     * Koin builds the view model lazily with coordinates as its parameter, so nothing may read
     * viewModel before coordinates is assigned in onViewCreated.
     */
    private val viewModel: FavoriteSuggestionViewModel by viewModel {
        parametersOf(coordinates)
    }
    private var marker: PinMarker? = null
    private lateinit var mapStateManager: MapStateManager

    lateinit var coordinates: Coordinates
    private var progressAnimator: ValueAnimator? = null

    override fun getLayoutId(): Int = R.layout.screen_favorite_suggestion

    /**
     * Cancelling the animator first keeps its end listener from calling onRemindLater during
     * teardown. Touch is turned back on and the pin removed because an activity-owned map outlives
     * this screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        cancelAnimator()
        detachMarker()
        enableMapTouch()
        mapStateManager.detach()
    }

    /**
     * At the first resume the countdown is already running. If the screen resumes after the
     * countdown stopped, it is closed as remind-later.
     */
    override fun onResume() {
        super.onResume()

        when {
            progressAnimator?.isRunning == true -> Unit // Keep the animation running
            else -> onRemindLater()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before anything below touches viewModel, because the view model's
        // parameter is read from coordinates.
        coordinates = args.coordinate.toLatLng()

        // initMapStateManager must come before setupMap, because createMapFragment attaches the
        // new map to mapStateManager.
        initMapStateManager()
        setupMap()

        viewModel.logFavoriteSuggestionShownEvent()
        subscribeOnView(viewModel) { }
        setupListeners()

        showBottomView()
        startProgressAnimation()
    }

    /**
     * The choice follows setupMap: a host-supplied map is shared through the activity-scoped
     * manager, while a map built here gets a manager scoped to this fragment.
     */
    private fun initMapStateManager() {
        mapStateManager = when {
            findActivityMapFragment() != null -> {
                getActivityViewModel<MapStateManager>()
            }

            else -> getViewModel<MapStateManager>()
        }
    }

    private fun setupMap() {
        if (findActivityMapFragment() == null) {
            createMapFragment()
        }

        postMapPadding()
    }

    private fun findActivityMapFragment(): MapFragment? {
        return (activity as? MapFragmentHost)?.requireMapFragment
    }

    private fun createMapFragment(): MapFragment {
        return MapFragmentBuilder(requireContext(), childFragmentManager, viewBinding.mapContainerView)
            .build()
            .also { mapFragment ->
                mapFragment.setupPassengerMap(viewModel.mapStyle)
                mapStateManager.attachTo(mapFragment, viewLifecycleOwner)
            }
    }

    /**
     * The bottom view's height is zero until layout, so the padding is computed in a posted
     * callback.
     */
    private fun postMapPadding() {
        viewBinding.favoriteSuggestionBottomView.post {
            applyMapPadding()
        }
    }

    private fun applyMapPadding() {
        // The padding is three quarters of the panel height, so a 400 px panel gives 300 px. The
        // camera centre is moved above the panel.
        val mapPadding = viewBinding.favoriteSuggestionBottomView.height * 3 / 4

        mapStateManager.applyOnMap { map ->
            map.setMapTouchEnabled(false)

            // Detaching before attaching keeps repeated calls from leaving more than one pin on
            // the map.
            detachMarker()
            attachMarker()

            map.setPadding(0, 0, 0, mapPadding)
            map.camera.move(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(coordinates.latitude, coordinates.longitude),
                    FAVORITE_SUGGESTION_MAP_ZOOM_LEVEL
                )
            )
        }
    }

    private fun detachMarker() {
        marker?.let { marker ->
            mapStateManager.applyOnMap { map ->
                map.detach(marker)
            }
        }
    }

    /**
     * The new pin is stored in marker so that detachMarker can remove it later.
     */
    private fun attachMarker() {
        mapStateManager.applyOnMap { map ->
            marker = PinMarker(
                requireContext(),
                R.drawable.pin_fav,
                listOf(coordinates.toLatLng())
            )

            marker?.let { map.attach(it) }
        }
    }

    private fun enableMapTouch() {
        mapStateManager.applyOnMap { map ->
            map.setMapTouchEnabled(true)
        }
    }

    private fun setupListeners() {
        viewBinding.favoriteSuggestionRemindMeLaterTextView.setSafeOnClickListener {
            onRemindLater()
        }
        viewBinding.favoriteSuggestionBackButton.setSafeOnClickListener { onRemindLater() }
        viewBinding.favoriteSuggestionAcceptButton.setSafeOnClickListener { onAccept() }
        viewBinding.favoriteSuggestionCancelButton.setSafeOnClickListener { onCancel() }
    }

    /**
     * The suggestion screen is popped before navigating, so the add-favorite dialog replaces it
     * and receives the original argument coordinate.
     */
    private fun onAccept() {
        viewModel.logFavoriteSuggestionAcceptEvent()
        viewModel.suggestionAccepted()
        findNavController().popBackStack()
        findNavController().navigate(
            directions = FavoriteSuggestionDirections.actionGlobalShowAddFavoriteDialog(
                args.coordinate
            )
        )
    }

    private fun onRemindLater() {
        viewModel.logFavoriteSuggestionRemindLaterEvent()
        viewModel.suggestionRejected()
        findNavController().popBackStack()
    }

    /**
     * Unlike onRemindLater, this reports a permanent rejection.
     */
    private fun onCancel() {
        viewModel.logFavoriteSuggestionDeclineEvent()
        viewModel.suggestionRejectedPermanently()
        findNavController().popBackStack()
    }

    private fun showBottomView() {
        requireView()
        // Ensure the View has been laid out before accessing its height
        viewBinding.favoriteSuggestionBottomView.post {
            slideInBottomView()
        }
    }

    /**
     * The panel starts shifted down by its own height and animates to its laid-out place while
     * fading to full opacity over SLIDE_IN_DURATION.
     */
    private fun slideInBottomView() {
        viewBinding.favoriteSuggestionBottomView.translationY =
            viewBinding.favoriteSuggestionBottomView.height.toFloat()
        viewBinding.favoriteSuggestionBottomView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(SLIDE_IN_DURATION)
            .start()
    }

    private fun startProgressAnimation() {
        // The animator counts from 0 to 1000 linearly over PROGRESS_ANIMATION_DURATION. Its end
        // listener closes the screen as remind-later.
        val animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = PROGRESS_ANIMATION_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener(::updateProgress)
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // A cancel is followed by an end callback, so removing the listener here keeps
                    // a cancel from reaching onRemindLater.
                    override fun onAnimationCancel(animator: Animator) {
                        animator.removeListener(this)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animator.removeListener(this)
                        onRemindLater()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
        }
        progressAnimator = animator
        animator.start()
    }

    private fun updateProgress(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // The 0 to 1000 value is scaled to the 0 to 100 progress range, so 537 becomes 53.
        viewBinding.favoriteSuggestionProgress.progress = value / 10
    }

    /**
     * Listeners are removed before end(), because end() fires onAnimationEnd and would otherwise
     * call onRemindLater while the view is being destroyed.
     */
    private fun cancelAnimator() {
        progressAnimator?.apply {
            if (isRunning) {
                this.removeAllListeners()
            }
            end()
        }
        progressAnimator = null
    }

    private companion object {
        const val PROGRESS_ANIMATION_DURATION = 10_000L
        const val SLIDE_IN_DURATION = 500L
        const val FAVORITE_SUGGESTION_MAP_ZOOM_LEVEL = 16f
    }
}
