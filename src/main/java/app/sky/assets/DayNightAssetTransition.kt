/*
 * Blends between a day asset pack and a night asset pack as the asset engine's time of day
 * changes. Each onUpdate moves transition toward 1 when isNight is set and toward 0 otherwise, at
 * a delta-scaled speed, clamped to 0..1. Callers read the two packs and the blend through
 * startAsset, endAsset and currentTransition. After blending, it polls the engine's time and
 * updates isNight when that time changes.
 */
package app.sky.assets

import android.content.Context
import app.difficulty.DifficultyController
import game.driver.engine.AssetEngine
import game.driver.engine.AssetEngine.TimeOfDay
import game.driver.engine.GameComponent

class DayNightAssetTransition(
    private val context: Context,
    private val assetEngine: AssetEngine,
    private val dayAsset: AssetEngine.AssetPack,
    private val nightAsset: AssetEngine.AssetPack,
    private val animating: Boolean,
) : GameComponent {

    private var isNight = false
    val scaledWidth: Float = dayAsset.scaledWidth
    val scaledHeight: Float = dayAsset.scaledHeight

    /**
     * Blend progress from dayAsset at 0 to nightAsset at 1.
     */
    private var transition = 0f
    private val transitionSpeed = 0.4f

    fun startAsset(): AssetEngine.AssetPack = dayAsset
    fun endAsset(): AssetEngine.AssetPack = nightAsset
    fun currentTransition(): Float = transition

    override fun onUpdate(
        delta: Double,
        difficultySettings: DifficultyController.DifficultySettings
    ) {
        // When not animating, neither the blend nor isNight ever changes, so transition stays at
        // 0.
        if (!animating) return

        if (isNight) {
            if (transition < 1f) {
                transition =
                    (transition + DifficultyController.DifficultySettings.withDeltaTime(
                        transitionSpeed,
                        delta,
                        context
                    ))
                        .coerceIn(0f, 1f)
            }
        } else {
            if (transition > 0f) {
                transition =
                    (transition - DifficultyController.DifficultySettings.withDeltaTime(
                        transitionSpeed,
                        delta,
                        context
                    ))
                        .coerceIn(0f, 1f)
            }
        }

        val currentTime = assetEngine.currentTime()
        // Compares with the time seen at construction or at the last switch, so the starting time
        // alone never triggers a switch.
        if (lastTime == currentTime) return
        // Switch only when the new time of day disagrees with the current mode
        if ((currentTime != TimeOfDay.Night || !isNight) && (currentTime != TimeOfDay.Day || isNight)) {
            lastTime = currentTime
            isNight = currentTime == TimeOfDay.Night
        }
    }

    /**
     * Declared below onUpdate but set in init during construction, so it holds the engine's time
     * when the object was created.
     */
    private var lastTime: TimeOfDay
    init {
        lastTime = assetEngine.currentTime()
    }
}
