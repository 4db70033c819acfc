/*
 * Builds two preview bodies for a column scope. Each one creates a single selected
 * RidePreviewServiceItem with the NORMAL key and renders it through
 * SubgroupRedesignServiceSelection with a Success(Unit) state, an empty title and no-op callbacks.
 */
package app.preview3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.resource.Success
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

/**
 * Fills every text field and all price arguments.
 */
private val ServiceSelectionPreviewOneContent: @Composable ColumnScope.() -> Unit = {
    val item1 = RidePreviewServiceItem(
        RidePreviewServiceKey("NORMAL"),
        "",
        "",
        "کلاسیک",
        "پایان سفر: ۱۷:۳۰",
        ItemState.Selected,
        RidePreviewServiceUIPrice(
            "تومان",
            15,
            14000L,
            DiscountType.NORMAL,
            18000L,
            18000L,
        ),
        null,
        null,
    ) { }
    SubgroupRedesignServiceSelection(
        item1,
        Success(Unit),
        {},
        onServiceSelected = {},
        title = "",
    )
}
/**
 * Differs from the first preview by using an empty fifth string and passing null as the second and
 * last price arguments, so it covers the case where those values are absent.
 */
private val ServiceSelectionPreviewTwoContent: @Composable ColumnScope.() -> Unit = {
    val item2 = RidePreviewServiceItem(
        RidePreviewServiceKey("NORMAL"),
        "",
        "",
        "عنوان",
        "",
        ItemState.Selected,
        RidePreviewServiceUIPrice(
            "تومان",
            null,
            78000L,
            DiscountType.NORMAL,
            18000L,
            null,
        ),
        null,
        null,
    ) { }
    SubgroupRedesignServiceSelection(
        item2,
        Success(Unit),
        {},
        onServiceSelected = {},
        title = "",
    )
}

/**
 * Each getter returns the same private lambda instance on every access.
 */
object SubgroupServiceSelectionPreviews {
    val ServiceSelectionPreviewOne: @Composable ColumnScope.() -> Unit
        get() = ServiceSelectionPreviewOneContent

    val ServiceSelectionPreviewTwo: @Composable ColumnScope.() -> Unit
        get() = ServiceSelectionPreviewTwoContent
}
