package app.findingdriver.game

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.feature.findingdriver.FindingDriverViewModel
import app.findingscreen.FlappyGameLauncher
import app.ui.view.getDp
import core.ui.extension.gone
import core.ui.extension.visible
import taxi.tap30.passenger.ui.controller.finding.OldFindingDriverScreen
import ui.finding.FindingDriverGameComponent

class FindingDriverGameController(
    private val screen: OldFindingDriverScreen,
    private val onGameStarted: () -> Unit,
    private val onGameStopped: () -> Unit,
    private val onFindingAnimationEnd: () -> Unit,
) {
    /**
     * Read from the screen on every access rather than cached, so they follow the screen's current
     * scope and view model.
     */
    private val lifecycleScope: LifecycleCoroutineScope
        get() = screen.lifecycleScope
    private val viewModel: FindingDriverViewModel
        get() = screen.viewModel
    private var driverGame: FindingDriverGameComponent? = null

    companion object {
        private val largeBottomMargin = getDp(310)
        private val smallBottomMargin = getDp(290)
    }

    /**
     * The flappy launcher is wired on every call; only the driver game depends on
     * findingDriverGameEnabled.
     */
    internal fun showFindingGame() {
        val binding = screen.viewBinding
        FlappyGameLauncher.onCreateView(
            enableSwitch = binding.brateNorGameView,
            flappyGameView = binding.brateNorFlappyGame,
            onFlappyGameStarted = { onGameStarted.invoke() },
            onFlappyGameStopped = { onGameStopped.invoke() },
        )

        if (screen.findingDriverGameEnabled) {
            // With the game enabled, the config must carry levels, speedDisplayMultiplier,
            // dayStart and dayEnd; any null throws here.
            driverGame = viewModel.getGameConfig().let {
                FindingDriverGameComponent(
                    gameView = binding.brateNorGameView,
                    context = screen.requireContext(),
                    levels = it.levels!!,
                    speedDisplayMultiplier = it.speedDisplayMultiplier!!,
                    sunStart = it.dayStart!!,
                    sunEnd = it.dayEnd!!,
                    lifecycleScope = lifecycleScope,
                    onGameStarted = onGameStarted,
                    onGameStopped = onGameStopped,
                    onGameFinished = onFindingAnimationEnd,
                )
            }
            // The game view and the static backgrounds with their animation are never shown
            // together.
            binding.background2ImageView.gone()
            binding.background1ImageView.gone()
            binding.animationView.gone()
            binding.brateNorGameView.visible()

            driverGame?.initialize(
                isBikeDelivery = viewModel.isBikeDelivery(),
            )
        } else {
            binding.background2ImageView.visible()
            binding.background1ImageView.visible()
            binding.animationView.visible()
            binding.brateNorGameView.gone()
        }
    }

    // Peyk rides leave more room below the game view.
    internal fun handleGameForPeyk(isPeyk: Boolean) {
        // Only the bottom margin changes; assigning layoutParams back makes the view apply it.
        val params = screen.viewBinding.brateNorGameView.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            getDp(0),
            getDp(0),
            getDp(0),
            if (!isPeyk) smallBottomMargin else largeBottomMargin,
        )
        screen.viewBinding.brateNorGameView.layoutParams = params
    }

    internal fun onDestroy() {
        driverGame?.destroy()
    }

    internal fun pause() {
        driverGame?.paused()
    }

    internal fun isPlaying(): Boolean = driverGame?.isPlaying() ?: false
    /**
     * Unlike onDestroy, this drops the reference, so isPlaying reads false and a later
     * showFindingGame builds a fresh component.
     */
    internal fun onDestroyView() {
        driverGame?.destroy()
        driverGame = null
    }

    internal fun driverFound() {
        driverGame?.driverFound()
    }
}
