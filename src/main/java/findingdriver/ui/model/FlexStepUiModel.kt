/*
 * Display data for one step; the hint icon URL is optional and defaults to null.
 */
package findingdriver.ui.model

import app.preview3.RidePreviewServiceUIPrice

data class FlexStepUiModel(
    val title: String,
    val iconUrl: String,
    val priceUiModel: RidePreviewServiceUIPrice,
    val hintIconUrl: String? = null,
)
