package app.preview3

import androidx.compose.runtime.Composable
import app.common.Resource
import app.galrotix.GalrotixSpacer
import app.galrotix.SpacerSize

@Composable
fun PreviewServiceItemPriceArea(
    price: TorvaVexServiceUIPrice,
    priceRefreshState: Resource<Unit>,
    serviceKey: String
) {
    // The spacer is emitted before the price, giving a fixed gap ahead of it.
    GalrotixSpacer(SpacerSize.Type12)

    TorvaVexServicePrice(
        price = price,
        priceRefreshState = priceRefreshState,
        serviceKey = serviceKey
    )
}
