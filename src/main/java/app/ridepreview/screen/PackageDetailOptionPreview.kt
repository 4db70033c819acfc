/*
 * Renders PackageDetailOptionScreen with fixed sample data inside a ColumnScope so the layout can
 * be previewed. The sample uses the PackageValue type, five option labels that all share the key
 * "key", an insurance note, and empty callbacks.
 */
package app.ridepreview.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.PackageOption

@Composable
fun ColumnScope.PackageDetailOptionPreview() {
    PackageDetailOptionScreen(
        packageDetailType = PackageDetailType.PackageValue,
        packageOptions = listOf(
            PackageOption("key", "کمتر از یک میلیون تومان"),
            PackageOption("key", "تا 2 میلیون تومان"),
            PackageOption("key", "تا 3 میلیون تومان"),
            PackageOption("key", "تا 4 میلیون تومان"),
            PackageOption("key", "تا 5 میلیون تومان"),
        ),
        insuranceNote = "ارسال بسته با ارزش بیشتر از ۵ میلیون تومان مجاز نیست.",
        onDismiss = {}
    ) {

    }
}
