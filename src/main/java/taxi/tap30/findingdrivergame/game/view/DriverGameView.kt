/*
 * A custom View that draws the driver game by stacking six layers on one Canvas: background,
 * sprites, dirt, player car, speed gauge and arrows, in that order. Lane geometry comes from the
 * view width once it is laid out, and the asset engine, collision detector and finish callback
 * arrive through initialize. The shared AssetCache and every layer are built lazily from those
 * values on first use. Each onUpdate ticks the asset cache, then every layer, then invalidates so
 * onDraw repaints, while start, stop and state changes are forwarded to all layers and sprite, car
 * and dirt data go to the matching layer.
 */
package taxi.tap30.findingdrivergame.game.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.game.controller.DriverGameController
import app.difficulty.DifficultyController
import game.driver.engine.AssetEngine
import game.driver.engine.CollisionDetector
import game.driver.engine.GameComponent
import game.driver.engine.Sprite
import game.hud.ArrowOverlay
import game.hud.CarRenderer
import game.hud.DirtLayer
import game.hud.Layer2
import game.hud.ScrollingBackground
import game.hud.SpeedGauge
import game.hud.SpriteLayer
import scene.GameObject
import kotlin.math.roundToInt

/**
 * Also implements GameComponent, so a game loop drives it through onStart, onUpdate,
 * onStateChanged and onStop.
 */
class DriverGameView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr), GameComponent {

    /**
     * Each factory reads the view's fields at call time, and each is called only from a lazy
     * delegate, so height, width, laneWidth, startX and scrollOffset are copied into a layer when
     * it is first touched and are not refreshed if the view is resized later.
     */
    companion object {
        private fun createAssetCacheStore(context: Context, view: DriverGameView) =
            AssetCache(context, view.assetEngine)

        private fun createDirtDrawer(view: DriverGameView) =
            DirtLayer(
                paint = view.paint,
                assetEngine = view.assetEngine,
            )

        private fun createBackgroundDrawer(context: Context, view: DriverGameView) =
            ScrollingBackground(
                context = context,
                assetCacheStore = view.assetCacheStore,
                assetEngine = view.assetEngine,
                paint = view.paint,
                h = view.height,
            )

        private fun createArrowDrawer(context: Context, view: DriverGameView) =
            ArrowOverlay(
                context = context,
                w = view.width,
                h = view.height,
                assetEngine = view.assetEngine,
                assetCacheStore = view.assetCacheStore,
                paint = view.paint,
            )

        private fun createGaugeDrawer(context: Context, view: DriverGameView) =
            SpeedGauge(
                context = context,
                w = view.width,
                h = view.height,
                assetEngine = view.assetEngine,
                paint = view.paint,
            )

        /**
         * SpriteLayer gets laneWidth, startX and scrollOffset as plain Ints, so it must first be
         * accessed after the layout listener has set them or it keeps zeros.
         */
        private fun createSpriteDrawer(view: DriverGameView) =
            SpriteLayer(
                h = view.height,
                laneWidth = view.laneWidth,
                startX = view.startX,
                roadOffset = view.scrollOffset,
                assetCacheStore = view.assetCacheStore,
                paint = view.paint,
            )

        /**
         * Only the player layer receives the collision detector and the finish callback; both must
         * already be set by initialize when this runs.
         */
        private fun createPlayerDrawer(view: DriverGameView, context: Context) =
            CarRenderer(
                h = view.height,
                laneWidth = view.laneWidth,
                extraStartX = view.startX,
                roadOffset = view.scrollOffset,
                context = context,
                assetPackCache = view.assetCacheStore,
                assetEngine = view.assetEngine,
                paint = view.paint,
                physicsEngine = view.physicsEngine,
                onFinishCompleted = view.onFinishCompleted,
            )

        /**
         * List order is paint order: later layers draw over earlier ones, so the gauge and arrows
         * end on top of the car, and the car on top of dirt and sprites; updates and lifecycle
         * calls follow the same order.
         */
        private fun createDrawers(view: DriverGameView) =
            listOf(
                view.backgroundDrawer,
                view.spriteDrawer,
                view.dirtDrawer,
                view.playerDrawer,
                view.gaugeDrawer,
                view.arrowDrawer
            )

        /**
         * Sixteen percent of the width, rounded; a width of 1080 gives 172.8, which rounds to 173.
         */
        private fun computeEdgePadding(view: DriverGameView) =
            (view.width * 0.16f).roundToInt()
    }

    /**
     * Reading the car position builds playerDrawer on first call, which needs initialize to have
     * run and the layout to be done.
     */
    fun carLocationX(): Float = playerDrawer.carX()

    fun carLocationY(): Float = playerDrawer.carY()

    /**
     * Checked only by onDraw; the other callbacks do not test it, so they must come after
     * initialize because building any layer reads the lateinit engines.
     */
    private var initialized = false
    /**
     * Lane geometry in pixels, zero until the first layout sets it.
     */
    private var laneWidth = 0
    private var startX = 0
    private var scrollOffset = 0
    private val paint: Paint = Paint()

    /**
     * Set only by initialize; reading any of these before then throws.
     */
    private lateinit var assetEngine: AssetEngine
    private lateinit var physicsEngine: CollisionDetector
    private lateinit var onFinishCompleted: () -> Unit

    /**
     * Built on first access; this one instance is shared by the background, arrow, sprite and
     * player layers, so its single onUpdate advances the transitions all of them draw.
     */
    private val assetCacheStore by lazy { createAssetCacheStore(context, this) }
    private val dirtDrawer by lazy { createDirtDrawer(this) }
    private val backgroundDrawer by lazy { createBackgroundDrawer(context, this) }
    private val arrowDrawer by lazy { createArrowDrawer(context, this) }
    private val gaugeDrawer by lazy { createGaugeDrawer(context, this) }
    private val spriteDrawer by lazy { createSpriteDrawer(this) }
    private val playerDrawer by lazy { createPlayerDrawer(this, context) }
    /**
     * The first read builds all six layers at once, along with anything they depend on that is not
     * built yet.
     */
    private val drawers by lazy { createDrawers(this) }
    /**
     * Lazy, so it keeps the width from its first read; here that read happens in the layout code
     * below.
     */
    private val edgePadding by lazy { computeEdgePadding(this) }

    init {
        // If view is already laid out, compute immediately
        if (isLaidOut() && !isLayoutRequested) {
            // With a width of 1080, startX is 173 and laneWidth is (1080 - 346) / 3 = 244 by
            // integer division, leaving two pixels spare.
            startX = edgePadding
            scrollOffset = 0
            laneWidth = (width - edgePadding * 2) / 3
        } else {
            // Wait until the view is laid out (width/height valid)
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // remove to avoid repeated callbacks
                    v.removeOnLayoutChangeListener(this)
                    // edgePadding is first read here, after layout, so it is based on the real
                    // width rather than zero.
                    startX = edgePadding
                    scrollOffset = 0
                    // Three equal lanes fill the width between the two side margins; integer
                    // division drops any remainder.
                    laneWidth = (v.width - edgePadding * 2) / 3
                }
            })
        }
    }

    /**
     * Initializes the view with the given asset engine, physics engine and finish callback.
     *
     * @param assetEngine The asset engine to use for loading game assets.
     * @param physicsEngine The physics engine to use for collision detection.
     * @param onFinishCompleted Called when the finish is completed.
     */
    fun initialize(
        assetEngine: AssetEngine,
        physicsEngine: CollisionDetector,
        onFinishCompleted: () -> Unit,
    ) {
        // Only stores the values; no layer is built here, so the lazy layers are created later on
        // first use.
        this.assetEngine = assetEngine
        this.physicsEngine = physicsEngine
        this.onFinishCompleted = onFinishCompleted
        // Set after the engines so onDraw never passes its guard while an engine is still unset.
        initialized = true
    }

    override fun onDraw(canvas: Canvas) {
        // Skips drawing until initialize, since touching drawers would build layers that read
        // unset engines.
        if (!initialized) return
        drawers.forEach { drawer ->
            drawer.onDraw(canvas = canvas)
        }
    }

    /**
     * Forwarded to each layer in list order.
     */
    override fun onStart() = drawers.forEach(Layer2::onStart)

    /**
     * Every layer sees the new state in paint order.
     */
    override fun onStateChanged(state: DriverGameController.GameState) =
        drawers.forEach { it.onStateChanged(state = state) }

    override fun onStop() = drawers.forEach(Layer2::onStop)

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultyController.DifficultySettings) {
        // The cache is ticked before the layers so they work with transitions already advanced for
        // this frame.
        assetCacheStore.onUpdate(deltaTime, difficultySettings)
        drawers.forEach { drawer ->
            drawer.onUpdate(deltaTime, difficultySettings)
        }
        // Requests a redraw, so each update leads to a later onDraw on the UI thread.
        invalidate()
    }

    fun spritesUpdated(sprites: Set<Sprite>) {
        // Goes only to the sprite layer; building it here also builds the shared asset cache.
        spriteDrawer.spritesUpdated(sprites)
    }

    fun updateCar(playerGameObject: GameObject.PlayerGameObject?) {
        // Null is passed through unchanged to the player layer.
        playerDrawer.updateCar(playerGameObject)
    }

    fun updateDirt(dirtSprites: List<Sprite>) {
        // Goes only to the dirt layer, which draws these sprites with the asset engine.
        dirtDrawer.updateDirtSprites(dirtSprites = dirtSprites)
    }
}
