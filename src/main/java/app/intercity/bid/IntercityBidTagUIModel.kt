/*
 * Holds one bid tag's display data, with its colors already converted to Compose colors.
 */
package app.intercity.bid

import androidx.compose.ui.graphics.Color

data class IntercityBidTagUIModel(
    val key: String,
    val text: String,
    val iconUrl: String,
    val textColor: Color?,
    val backgroundColor: Color?,
)
