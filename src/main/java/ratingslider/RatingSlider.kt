package ratingslider

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.text3.ColorPalette
import ratingslider.RatingItemState.NumberState
import ratingslider.RatingItemState.SelectedState
import ratingslider.RatingItemState.UnselectedState
import navigation.Pixel as Px
import navigation.px

/**
 * The custom rating slider class. This class controls all events on the rating slider.
 * For example: width of items, color of track, position of pinned items, etc.
 *
 * @param sliderWidth width of slider
 * @param sidePadding width of side items
 */
internal class RatingSlider(private val sliderWidth: Px, private val sidePadding: Px) {
    /**
     * Eleven items, 0 through 10, so each item's index in the list equals its value.
     */
    private val defaultRatingItems = (0..10).map { value -> RatingItem(value, NumberState) }

    /**
     * Null means no rating is chosen yet.
     */
    private val selectedRating = mutableStateOf(null as Int?)

    /**
     * Initializers run top to bottom. trackWidth must stay above ratingItemWidth, which divides
     * it.
     */
    private val trackWidth = calculateTrackWidth()
    val ratingItemWidth = calculateRatingItemWidth()
    private val ratingColors = buildRatingColors()

    /**
     * Reads selectedRating, so the items are rebuilt whenever the selection changes.
     */
    private val ratingItemsState = derivedStateOf {
        defaultRatingItems.map { item ->
            item.copy(state = ratingItemState(item))
        }
    }
    private val gradientState = derivedStateOf {
        // ratingColors maps null to transparent, so the fallback only applies to values outside
        // 0..10.
        val dynamicGradientColor = ratingColors[getSelectedRating()] ?: Color.Transparent
        val selectedOffset = calculateSelectedOffset()
        RatingSliderGradient(
            startColor = ColorPalette.gray50,
            endColor = dynamicGradientColor,
            endX = selectedOffset
        )
    }

    val gradient: RatingSliderGradient
        get() = gradientState.value

    val ratingItems: List<RatingItem>
        get() = ratingItemsState.value

    fun currentRating(): Int? = getSelectedRating()

    /**
     * Updates the rating based on touch event in horizontal axis of calculation base.
     *
     * @param x The position of touch event in horizontal axis.
     */
    fun onTouch(x: Float) {
        // ratingAt never returns a negative value, so toInt rounds down.
        updateSelectedRating(ratingAt(x).toInt())
    }

    fun updateSelectedRating(rating: Int?) {
        setSelectedRating(rating)
    }

    private fun calculateTrackWidth() = sliderWidth - (sidePadding + sidePadding)

    /**
     * Calculates the horizontal offset of the selected rating, used as the end of the gradient.
     * It depends on whether no rating, the last rating or another rating is selected.
     *
     * @return offset of the selected rating
     */
    private fun calculateSelectedOffset(): Float {
        // With sliderWidth 150 and sidePadding 20, the track is 110 and each item is 10. Null
        // gives 0. Rating 3 gives 1*20 + 4*10 = 60, the right edge of item 3. Rating 10 gives 2*20
        // + 11*10 = 150, the full width including the right padding.
        val selectRatingIndex =
            getSelectedRating().let {
                when (it) {
                    null -> 0
                    defaultRatingItems.last().value -> 2
                    else -> 1
                }
            } * sidePadding.value + ((getSelectedRating() ?: -1) + 1) * ratingItemWidth.value

        return selectRatingIndex.toFloat()
    }

    /**
     * Branch order matters. With no selection every item shows its number. Otherwise the selected
     * item wins, and among the rest only the first and last keep their numbers.
     */
    private fun ratingItemState(item: RatingItem): RatingItemState {
        val mustShowAllNumbers = getSelectedRating() == null
        val isSelected = getSelectedRating() == item.value
        val isEdgeItem = isEdgeItem(item)

        return when {
            mustShowAllNumbers -> NumberState
            isSelected -> SelectedState
            !isEdgeItem -> UnselectedState
            else -> NumberState
        }
    }

    /**
     * For example, a track of 110 split over 11 items gives 10 per item.
     */
    private fun calculateRatingItemWidth() = trackWidth / defaultRatingItems.size.px

    /**
     * Keys are 0..10 plus null, which maps to transparent.
     */
    private fun buildRatingColors(): Map<Int?, Color> {
        val colors: MutableMap<Int?, Color> = hashMapOf(
            IntRange(start = 0, endInclusive = 4) to ColorPalette.red100,
            IntRange(start = 5, endInclusive = 6) to ColorPalette.yellow100,
            IntRange(start = 7, endInclusive = 8) to ColorPalette.gray100,
            IntRange(start = 9, endInclusive = 10) to ColorPalette.green100,
        ).flatMap { (rangeOfValues, color) ->
            rangeOfValues.map { rangeItem ->
                rangeItem to color
            }
        }.toMap().toMutableMap()
        colors.put(null, Color.Transparent)
        return colors
    }

    /**
     * @return rating at the [x] position of the indicator. This method holds the logic of the
     * rating items behaviour like sizes of the items.
     *
     * @param x horizontal position of the indicator.
     */
    private fun ratingAt(x: Float): Float {
        // With the sizes above, x = 65 gives 45 / 10 = 4.5, which onTouch turns into 4. Touches on
        // the padding clamp to the track ends, and the track's right end (110 / 10 = 11) is capped
        // at 10.
        val indicatorX = x - sidePadding.value
        val beyondEdges = indicatorX.coerceIn(0f, trackWidth.value)
        return (beyondEdges / ratingItemWidth.value).coerceIn(0f, (defaultRatingItems.size - 1).toFloat())
    }

    private fun getSelectedRating(): Int? {
        return selectedRating.value
    }

    private fun isEdgeItem(item: RatingItem): Boolean {
        val isFirstItem = item.value == defaultRatingItems.first().value
        val isLastItem = item.value == defaultRatingItems.last().value

        return isFirstItem || isLastItem
    }

    private fun setSelectedRating(rating: Int?) {
        selectedRating.value = rating
    }
}
