/*
 * Holds the thirteen day/night sprite transitions the driver game draws and advances them together
 * each frame. The companion invoke builds every transition from one AssetEngine, using a selector
 * to take the same asset from the day pack and from the night pack. The background, both blocks
 * and the three car assets are built as animated, while the arrows, the four gauge parts and the
 * dirt particle are not. onUpdate passes one frame's delta and difficulty settings to every
 * transition, so a caller ticks this single object once per frame instead of each asset.
 */
package taxi.tap30.findingdrivergame.game.view

import android.content.Context
import app.sky.assets.DayNightAssetTransition
import app.difficulty.DifficultyController
import game.driver.engine.AssetEngine

/**
 * The primary constructor stays public, so transitions built elsewhere can be passed in directly;
 * the companion invoke is the path that builds them from an AssetEngine.
 */
class AssetCache(
    val background: DayNightAssetTransition,
    val block1: DayNightAssetTransition,
    val block2: DayNightAssetTransition,

    val car: DayNightAssetTransition,
    val carFrontLights: DayNightAssetTransition,
    val carBrakeLights: DayNightAssetTransition,
    val rightArrow: DayNightAssetTransition,
    val leftArrow: DayNightAssetTransition,
    val gaugeCircle: DayNightAssetTransition,
    val gaugeHandle: DayNightAssetTransition,
    val gaugeHandleBulb: DayNightAssetTransition,
    val gaugeBackground: DayNightAssetTransition,
    val dirtParticle: DayNightAssetTransition,
) {
    /**
     * Every one of the thirteen transitions gets the same delta and settings, including those
     * built with isAnimated false, so a newly added property also needs its own line here or it
     * will never advance.
     */
    fun onUpdate(deltaTime: Double, difficultySettings: DifficultyController.DifficultySettings) {
        background.onUpdate(delta = deltaTime, controller = difficultySettings)

        block1.onUpdate(delta = deltaTime, controller = difficultySettings)
        block2.onUpdate(delta = deltaTime, controller = difficultySettings)

        car.onUpdate(delta = deltaTime, controller = difficultySettings)
        carFrontLights.onUpdate(delta = deltaTime, controller = difficultySettings)
        carBrakeLights.onUpdate(delta = deltaTime, controller = difficultySettings)

        rightArrow.onUpdate(delta = deltaTime, controller = difficultySettings)
        leftArrow.onUpdate(delta = deltaTime, controller = difficultySettings)

        gaugeCircle.onUpdate(delta = deltaTime, controller = difficultySettings)
        gaugeHandle.onUpdate(delta = deltaTime, controller = difficultySettings)
        gaugeHandleBulb.onUpdate(delta = deltaTime, controller = difficultySettings)
        gaugeBackground.onUpdate(delta = deltaTime, controller = difficultySettings)

        dirtParticle.onUpdate(delta = deltaTime, controller = difficultySettings)
    }
    /**
     * Private construction helpers used only by invoke below.
     */
    companion object {
        /**
         * The selector runs twice, once on the day pack and once on the night pack, so both sides
         * of a transition always come from the same AssetPack2 field; for example { it.car } pairs
         * the day car with the night car.
         */
        private fun createSprite(
            context: Context,
            assetEngine: AssetEngine,
            isAnimating: Boolean,
            selector: (AssetEngine.AssetPack2) -> AssetEngine.AssetPack,
        ) = DayNightAssetTransition(
            context = context,
            assetEngine = assetEngine,
            dayAssets = selector(assetEngine.dayAssetPack()),
            nightAssets = selector(assetEngine.nightAssetPack()),
            isAnimated = isAnimating
        )

        /**
         * Lets callers write AssetCache(context, assetEngine) as if it were a constructor; each
         * createSprite call reads dayAssetPack() and nightAssetPack() again, so each pack is
         * fetched thirteen times.
         */
        operator fun invoke(
            context: Context,
            assetEngine: AssetEngine,
        ) = AssetCache(
            background = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = true
            ) { it.background },

            block1 = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = true
            ) { it.block1 },

            block2 = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = true
            ) { it.block2 },

            car = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = true
            ) { it.car },

            carFrontLights = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = true
            ) { it.carFrontLights },

            carBrakeLights = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = true
            ) { it.carBrakeLights },

            rightArrow = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = false,
            ) { it.rightArrow },

            leftArrow = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = false
            ) { it.leftArrow },

            gaugeCircle = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = false
            ) { it.gaugeCircle },

            gaugeHandle = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = false
            ) { it.gaugeHandle },

            gaugeHandleBulb = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = false
            ) { it.gaugeHandleBulb },

            gaugeBackground = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = false
            ) { it.gaugeBackground },

            dirtParticle = createSprite(
                context = context, assetEngine = assetEngine, isAnimating = false
            ) { it.dirtParticle },
        )
    }
}
