package taxi.tap30.passenger.feature.favorite.suggestion

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import favoritesuggestion.FavoriteSuggestionArgs
import favoritesuggestion.FavoriteSuggestionViewModel
import map.CameraUpdateFactory
import marker.FavoritePinLayer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.databinding.ScreenFavoriteSuggestionBinding

class FavoriteSuggestionScreen : BaseFragment() {
    private val viewBinding by viewBound(ScreenFavoriteSuggestionBinding::bind)
    private val args: FavoriteSuggestionArgs by navArgs()
    private val viewModel: FavoriteSuggestionViewModel by viewModel {
        parametersOf(
            coordinates
        )
    }

    lateinit var coordinates: Coordinates

    private var progressAnimator: ValueAnimator? = null

    override fun getLayoutId() = R.layout.screen_favorite_suggestion

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        coordinates = args.coordinate.toLatLng()
        viewModel.logFavoriteSuggestionShownEvent()
        subscribeOnView(viewModel) {}

        // Setup Map
        viewModel.mapStyle.observe(this) { style ->
            if (style != null) {
                getMapFragment()?.setupPassengerMap(requireContext(), style)
                scheduleMapPadding(view)
            }
        }

        viewBinding.favoriteSuggestionRemindMeLaterTextView.setSafeOnClickListener {
            remindMeLater()
        }
        viewBinding.favoriteSuggestionBackButton.setSafeOnClickListener {
            remindMeLater()
        }
        viewBinding.favoriteSuggestionAcceptButton.setSafeOnClickListener {
            acceptSuggestion()
        }
        viewBinding.favoriteSuggestionCancelButton.setSafeOnClickListener {
            declineSuggestion()
        }

        scheduleBottomViewAnimation()
        startProgressAnimation()
    }

    private fun scheduleMapPadding(view: View) {
        viewBinding.favoriteSuggestionBottomView.post {
            adjustMapPadding()
        }
    }

    private fun slideInBottomView() {
        viewBinding.favoriteSuggestionBottomView.translationY = viewBinding.favoriteSuggestionBottomView.height.toFloat()
        viewBinding.favoriteSuggestionBottomView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(500)
            .start()
    }

    private fun scheduleBottomViewAnimation() {
        requireView()
        viewBinding.favoriteSuggestionBottomView.post {
            slideInBottomView()
        }
    }

    private fun startProgressAnimation() {
        progressAnimator =
            ValueAnimator
                .ofInt(0, 1000)
                .apply {
                    duration = 10 * 1000
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        updateProgress(it)
                    }
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                removeListener(this)
                                remindMeLater()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                removeListener(this)
                            }

                            override fun onAnimationRepeat(animation: Animator) {}
                        },
                    )
                }
        progressAnimator?.start()
    }

    private fun cancelProgressAnimation() {
        progressAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.removeAllListeners()
            }
            animator.end()
        }
        progressAnimator = null
    }

    private fun updateProgress(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        // Progress fills from 0 to 100 while the countdown runs.
        viewBinding.favoriteSuggestionProgress.setProgress(progress / 10)
    }

    override fun onResume() {
        super.onResume()
        if (progressAnimator?.isRunning != true) {
            remindMeLater()
        }
    }

    private fun acceptSuggestion() {
        viewModel.logFavoriteSuggestionAcceptEvent()
        viewModel.suggestionAccepted()
        findNavController().popBackStack()
        findNavController().navigate(
            FavoriteSuggestionScreenDirections.actionGlobalShowAddFavoriteDialog(
                args.coordinate,
            ),
        )
    }

    private fun declineSuggestion() {
        viewModel.logFavoriteSuggestionDeclineEvent()
        viewModel.suggestionRejectedPermanently()
        findNavController().popBackStack()
    }

    private fun remindMeLater() {
        viewModel.logFavoriteSuggestionRemindLaterEvent()
        viewModel.suggestionRejected()
        findNavController().popBackStack()
    }

    private fun getMapFragment(): MapFragment? = childFragmentManager.findFragmentById(R.id.favoriteSuggestionMap) as? MapFragment

    private fun adjustMapPadding() {
        val bottomPadding = (viewBinding.favoriteSuggestionBottomView.height * 3) / 4
        val mapFragment = getMapFragment()
        mapFragment?.onReady {
            setMapTouchEnabled(false)
            attach(
                FavoritePinLayer(
                    mapFragment.requireContext(),
                    R.drawable.pin_fav,
                    listOf(coordinates.toLatLng()),
                ),
            )

            // Update padding based on view heights
            setPadding(0, 0, 0, bottomPadding)
            camera.move(
                CameraUpdateFactory.newLatLngZoom(LatLng(coordinates.latitude, coordinates.longitude), ZOOM_LEVEL),
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelProgressAnimation()
    }

    companion object {
        private const val ZOOM_LEVEL = 16f
    }
}
