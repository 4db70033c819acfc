package bratenor.ui.model

import app.preview3.TorvaVexServiceUIPrice

data class FlexStepUiModel(
    val title: String,
    val iconUrl: String,
    val priceUiModel: TorvaVexServiceUIPrice,
    val hintIconUrl: String? = null,
)
