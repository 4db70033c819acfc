package app.game2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import java.util.UUID

/**
 * An obstacle made of a top and a bottom block, with a scoring gap between them.
 *
 * The geometry fields are `var` so an instance can be reused through [createFrom]. The [id] also
 * changes on reuse, so anything identity-sensitive ([equals]) treats a reused instance as a new object.
 */
class Obstacle(
    var xPosition: Double,
    var width: Double,
    var topHeight: Double,
    var bottomHeight: Double,
    var screenHeight: Double,
    var scored: Boolean = false,
    var isShielded: Boolean = false,
    var id: String = UUID.randomUUID().toString(),
) {
    /** Copies geometry from [addedBlock] and resets the flags and the [id]. */
    fun createFrom(addedBlock: Obstacle){
        // Copies every geometry field, so the reused block keeps nothing from its previous
        // placement.
        xPosition = addedBlock.xPosition
        width = addedBlock.width
        topHeight = addedBlock.topHeight
        bottomHeight = addedBlock.bottomHeight
        screenHeight = addedBlock.screenHeight
        scored = false
        isShielded = false
        // A new id makes the reused instance unequal to its previous self.
        id = UUID.randomUUID().toString()
    }

    /** Identity-based equality: two obstacles are equal only when their [id]s match. */
    override fun equals(other: Any?) = other is Obstacle && id == other.id

    fun getTopRect() = Rect(
        offset = Offset(xPosition.toFloat(), 0f),
        size = Size(width.toFloat(), topHeight.toFloat())
    )

    /**
     * The block hangs from the screen bottom: with screenHeight 1000 and bottomHeight 300 it
     * starts at y 700.
     */
    fun getBottomRect() = Rect(
        offset = Offset(xPosition.toFloat(), (screenHeight - bottomHeight).toFloat()),
        size = Size(width.toFloat(), bottomHeight.toFloat())
    )

    /**
     * The gap between the blocks, spanning from the top block's bottom-left to the bottom block's
     * top-right.
     */
    fun getScoreRect(): Rect = Rect(getTopRect().bottomLeft, getBottomRect().topRight)
}
