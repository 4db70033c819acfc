package app.preview3

import androidx.compose.runtime.Composable
import app.resource.Resource
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

@Composable
fun PreviewServiceItemPriceArea(
    price: RidePreviewServiceUIPrice,
    priceRefreshState: Resource<Unit>,
    serviceKey: String
) {
    // The spacer is emitted before the price, giving a fixed gap ahead of it.
    GalrotixSpacer(SpacerSize.Type12)

    RidePreviewServicePrice(
        servicePrice = price,
        priceRefreshState = priceRefreshState,
        serviceKey = serviceKey
    )
}
