/*
 * Renders each tile grid layout composable (two large, two average, three combined, three average,
 * four small, and a mixed stack) with hardcoded mock tiles from getMockTileComponent and
 * getMockPillBadge, so each can be viewed without live data. Each layout has a plain preview
 * object and a Themed counterpart. Every object exposes its content as an operator invoke
 * extension on ColumnScope, so writing ObjectName() inside a column scope draws it. The themed
 * objects wrap the plain ones in PassengerPreviewTheme, and that call still relies on the outer
 * ColumnScope receiver.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.feature.superapp.R
import app.theme2.PassengerPreviewTheme
import app.tile.ImagePreviewType
import app.tile.ImagePreviewType.ImageSize

// Previews for Two Large Layout
private object TwoLargeLayoutPreview {
    /**
     * Declared as an operator invoke on ColumnScope so call sites write TwoLargeLayoutPreview()
     * instead of a named function; the call only resolves where a ColumnScope receiver is
     * available.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Horizontal 8dp padding keeps the two side-by-side tiles off the edges; the three- and
        // four-tile previews below call their layouts directly without this wrapper.
        Column(modifier = Modifier.padding(horizontal = 8.dp)) {
            // Arguments are positional: the two tiles in order, then an empty zero-argument
            // lambda, an empty three-parameter lambda and the "main_grid" string. Both lambdas do
            // nothing, so nothing runs from them in the preview.
            TwoLargeComponentLayout(
                getMockTileComponent(
                    title = "درخواست سفر",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_car_artwork,
                        size = ImageSize.Large
                    )
                ),
                getMockTileComponent(
                    title = "پیک فوری",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_bike_artwork,
                        size = ImageSize.Large
                    )
                ),
                {},
                { _, _, _ -> },
                "main_grid"
            )
        }
    }
}

/**
 * Shows the same content as TwoLargeLayoutPreview, but inside PassengerPreviewTheme, so the layout
 * picks up whatever that theme provides.
 */
private object ThemedTwoLargeLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        PassengerPreviewTheme {
            // Resolves to TwoLargeLayoutPreview's ColumnScope invoke because the enclosing
            // invoke's ColumnScope receiver stays an implicit receiver inside the theme lambda;
            // moving this call outside such a scope would stop it compiling.
            TwoLargeLayoutPreview()
        }
    }
}

// Previews for Two Average Layout
private object TwoAverageLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(horizontal = 8.dp)) {
            // Uses the same titles and drawables as the large preview but with ImageSize.Medium,
            // so the two previews differ only in the layout and the image size.
            TwoAverageComponentLayout(
                getMockTileComponent(
                    title = "درخواست سفر",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_car_artwork,
                        size = ImageSize.Medium
                    )
                ),
                getMockTileComponent(
                    title = "پیک فوری",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_bike_artwork,
                        size = ImageSize.Medium
                    )
                ),
                {},
                { _, _, _ -> },
                "main_grid"
            )
        }
    }
}

private object ThemedTwoAverageLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        PassengerPreviewTheme {
            // Same wrapping pattern as the two-large themed preview, again relying on the outer
            // ColumnScope receiver.
            TwoAverageLayoutPreview()
        }
    }
}

// Previews for Three Combined Layout
private object ThreeCombinedLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        // All three tiles share the ic_intercity drawable. The first uses a Large image and the
        // other two use Average, and only the third carries a pill badge.
        ThreeCombinedComponentLayout(
            getMockTileComponent(
                title = "بین شهری",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_intercity,
                    size = ImageSize.Large
                )
            ),
            getMockTileComponent(
                title = "پیک اقتصادی",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_intercity,
                    size = ImageSize.Average
                )
            ),
            getMockTileComponent(
                title = "سرویس مدرسه",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_intercity,
                    size = ImageSize.Average
                ),
                pillBadge = getMockPillBadge("جدید")
            ),
            {},
            { _, _, _ -> },
            "main_grid"
        )
    }
}

private object ThemedThreeCombinedLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        PassengerPreviewTheme {
            // Themed wrapper for the combined layout; it passes no padding of its own, so the
            // layout sits flush with the column.
            ThreeCombinedLayoutPreview()
        }
    }
}

// Previews for Three Average Layout
private object ThreeAverageLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        // Unlike the combined preview, the first tile here uses ic_school with a Large image and a
        // badge. The third tile also has a badge, so two badges show at once.
        ThreeAverageComponentLayout(
            getMockTileComponent(
                title = "بین شهری",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_school,
                    size = ImageSize.Large
                ),
                pillBadge = getMockPillBadge("جدید")
            ),
            getMockTileComponent(
                title = "پیک اقتصادی",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_intercity,
                    size = ImageSize.Average
                )
            ),
            getMockTileComponent(
                title = "سرویس مدرسه",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_intercity,
                    size = ImageSize.Average
                ),
                pillBadge = getMockPillBadge("جدید")
            ),
            {},
            { _, _, _ -> },
            "main_grid"
        )
    }
}

private object ThemedThreeAverageLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        PassengerPreviewTheme {
            // Themed wrapper for the three-average layout, built the same way as the other themed
            // objects.
            ThreeAverageLayoutPreview()
        }
    }
}

// Previews for Four Small Layout
private object FourSmallLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        // Four tiles are passed in order. The third and fourth are identical, each with a badge,
        // and the first uses a Large image while the rest use Average.
        FourSmallComponentLayout(
            getMockTileComponent(
                title = "بین شهری",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_school,
                    size = ImageSize.Large
                ),
                pillBadge = getMockPillBadge("جدید")
            ),
            getMockTileComponent(
                title = "پیک اقتصادی",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_intercity,
                    size = ImageSize.Average
                )
            ),
            getMockTileComponent(
                title = "سرویس مدرسه",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_intercity,
                    size = ImageSize.Average
                ),
                pillBadge = getMockPillBadge("جدید")
            ),
            getMockTileComponent(
                title = "سرویس مدرسه",
                imagePreview = ImagePreviewType(
                    resId = R.drawable.ic_intercity,
                    size = ImageSize.Average
                ),
                pillBadge = getMockPillBadge("جدید")
            ),
            {},
            { _, _, _ -> },
            "main_grid"
        )
    }
}

private object ThemedFourSmallLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        PassengerPreviewTheme {
            // Themed wrapper for the four-small layout.
            FourSmallLayoutPreview()
        }
    }
}

// Previews for Mixed Layout (showing different layouts together)
private object MixedLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        // Stacks two layouts vertically. Arrangement.Top and Alignment.Start place children from
        // the top-start with no extra spacing between them, so the explicit spacers set every
        // vertical gap.
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 34dp gap above the first row, matched by the 34dp spacer at the bottom, so the
            // pair of rows is framed evenly.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(34.dp))
            
            // Here the first large tile gets a "جدید" badge, unlike the standalone two-large
            // preview, so badge placement can be checked next to another layout.
            TwoLargeComponentLayout(
                getMockTileComponent(
                    title = "درخواست سفر",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_car_artwork,
                        size = ImageSize.Large
                    ),
                    pillBadge = getMockPillBadge("جدید")
                ),
                getMockTileComponent(
                    title = "پیک فوری",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_bike_artwork,
                        size = ImageSize.Large
                    )
                ),
                {},
                { _, _, _ -> },
                "main_grid"
            )
            
            // A 12dp gap separates the two-tile row from the three-tile row. It is the only gap
            // between the two layouts, since the column adds none.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
            
            // Each tile uses a different drawable (ic_intercity, ic_pack, ic_school), all at
            // Average size, and only the last has a badge.
            ThreeAverageComponentLayout(
                getMockTileComponent(
                    title = "بین شهری",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_intercity,
                        size = ImageSize.Average
                    )
                ),
                getMockTileComponent(
                    title = "پیک اقتصادی",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_pack,
                        size = ImageSize.Average
                    )
                ),
                getMockTileComponent(
                    title = "سرویس مدرسه",
                    imagePreview = ImagePreviewType(
                        resId = R.drawable.ic_school,
                        size = ImageSize.Average
                    ),
                    pillBadge = getMockPillBadge("جدید")
                ),
                {},
                { _, _, _ -> },
                "main_grid"
            )
            
            // The closing 34dp spacer mirrors the top one.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(34.dp))
        }
    }
}

private object ThemedMixedLayoutPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        PassengerPreviewTheme {
            // The theme wraps the whole stacked column, so both rows and all three spacers render
            // inside a single PassengerPreviewTheme call.
            MixedLayoutPreview()
        }
    }
}
