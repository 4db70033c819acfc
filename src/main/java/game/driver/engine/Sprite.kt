/*
 * Holds the mutable position, lane, size and life flags of one drawable game object, which
 * SpriteEngine reuses.
 */
package game.driver.engine

import game.driver.engine.AssetEngine.AssetType

open class Sprite(
    open var assetType: AssetType
) {

    var y = 0
    var previousLane = -1
    var lane = -1
    var startX = -Float.MAX_VALUE
    var startY = -Float.MAX_VALUE
    var currentWidth = 0
    var currentHeight = 0

    var isDead = false
    var isInitialized = false

    var alpha: Float = 1.0f

    // TODO: where this should be?
    var size: Float = 1.0f

    init {
        reset(-1)
    }

    /**
     * Reset clears the flags, alpha and y, but startX, startY and the dimensions keep their last
     * values.
     */
    open fun reset(lane: Int) {
        isInitialized = false
        isDead = false
        alpha = 1.0f
        this.lane = lane
        previousLane = lane
        y = 0
    }

    val endX
        get() = startX + currentWidth

    val endY
        get() = startY + currentHeight
}
