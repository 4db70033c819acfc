/*
 * Renders one search result row in Compose: an icon, a title whose match with the search query can
 * be bolded, an optional subtitle, a distance label and, below them, an optional horizontally
 * scrolling strip of entrance buttons. SearchItem stacks SearchItemAddressDetail over
 * SearchItemEntrances. SearchItemAddressDetail handles the row click and composes the icon and the
 * text column. The title passes through splitAtHighlight, which returns a three-part split, and
 * each part is appended with appendTextWithStyle into a single annotated string. SearchItemShimmer
 * is a loading placeholder with similar proportions, and it has its own preview.
 */
package ridepreview.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.search.model.SearchEntrance
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.inputBody
import app.ui.theme.separator
import app.ui.theme.subTitle
import app.ui.theme.subtitle3
import app.ui.theme.xLarge
import app.designsystem.extension.localized
import app.designsystem.extension.testTag
import app.designsystem.extension.UrlImage

import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Passing null entrances leaves out the entrance strip entirely. An empty list still composes the
 * strip, which then holds only its two spacers. A click on the address row and a click on an
 * entrance button go to separate callbacks.
 */
@Composable
fun SearchItem(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    distance: String,
    entrances: List<SearchEntrance>? = null,
    query: String?,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    testTagTitle: String? = null,
    onClick: () -> Unit,
    onEntranceSelected: (SearchEntrance) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        SearchItemAddressDetail(query, title, subtitle, imageUrl, distance, testTag, testTagTitle, onClick)
        entrances?.let { SearchItemEntrances(it, onEntranceSelected) }
    }
}

@Composable
fun SearchItemShimmer() {
    // Mirrors the item layout with placeholder blocks: a 32dp square where the icon goes, two
    // stacked bars for the title and subtitle, a short bar where the distance goes, and a 0.5dp
    // separator underneath.
    Row(
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SearchResultShimmerLoading(32.dp, 32.dp, MaterialTheme.shapes.xLarge)

        Spacer(modifier = Modifier.size(8.dp))

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1 gives the title and subtitle bars the remaining width, which pushes the
                // distance bar to the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    SearchResultShimmerLoading(85.dp, 10.dp)
                    Spacer(modifier = Modifier.size(16.dp))
                    SearchResultShimmerLoading(174.dp, 8.dp)
                }
                SearchResultShimmerLoading(40.dp, 8.dp)
            }

            Spacer(modifier = Modifier.size(8.dp))
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.separator)
                    .height(0.5.dp)
            )
        }
    }
}

@Preview
@Composable
fun SearchItemShimmerPreview() {
    // Wrapped in the preview theme because the shimmer reads MaterialTheme shapes and colors.
    PassengerOldPreviewTheme(LocalNavigation) { SearchItemShimmer() }
}

@Composable
fun SearchItemAddressDetail(
    query: String?,
    title: String,
    subtitle: String?,
    imageUrl: String?,
    distance: String,
    testTag: String? = null,
    testTagTitle: String? = null,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the touch area covers the full row width,
    // including the 16dp side insets.
    Row(
        Modifier.fillMaxWidth()
            .clickable {
                onClick.invoke()
            }
            .testTag(testTag)
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SearchItemIcon(imageUrl)

        Spacer(modifier = Modifier.size(8.dp))

        SearchItemTitleAndDescriptionContent(
            query,
            title,
            subtitle,
            distance,
            testTagTitle
        )
    }
}

@Composable
fun SearchItemEntrances(
    entrances: List<SearchEntrance>,
    onEntranceSelected: (SearchEntrance) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = GalrotixTheme.paddings.padding12)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading 60dp spacer and the trailing 12dp spacer sit inside the scrolled content, so
        // they scroll along with the buttons instead of staying fixed.
        Spacer(modifier = Modifier.width(60.dp))
        // Each button is wrapped in key(entrance.id), so its composition state stays with its
        // entrance when the list is reordered or items are added or removed.
        entrances.forEach { entrance ->
            key(entrance.id) {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(title = entrance.title),
                    modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding4),
                    onClick = { onEntranceSelected(entrance) },
                    state = ButtonState.Enabled
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
    }
}

@Composable
fun SearchItemIcon(
    imageUrl: String?,
) {
    // A remote image is drawn as a fixed 32dp square with no content description. Without a URL,
    // the bundled city drawable is shown at its own size and announced with a localized
    // placeholder label.
    if (imageUrl != null) {
        UrlImage(
            url = imageUrl,
            modifier = Modifier.size(32.dp, 32.dp),
            contentDescription = null,
        )
    } else {
        Image(
            painter = painterResource(R.drawable.ic_search_city_item),
            contentDescription = stringResource(R.string.search_city_placeholder)
        )
    }
}

@Composable
fun SearchItemTitleAndDescriptionContent(
    query: String?,
    title: String,
    subtitle: String?,
    distance: String,
    testTagTitle: String? = null,
) {
    Column {
        Spacer(modifier = Modifier.size(8.dp))
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Sets a 42dp minimum height on the text column whether or not a subtitle is present.
            // Center arrangement places shorter content in the middle of that space.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 42.dp),
                verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
            ) {
                // The split is cached per query and title pair, so recomposition does not rescan
                // the title. For title "Azadi Square" and query "Square", indexOf returns 6, so
                // start is "Azadi ", middle is "Square" and end is the empty string.
                val partiallyBoldText = remember(query, title) { splitAtHighlight(title, query) }
                Text(
                    text = buildAnnotatedString {
                        // start and end are appended only when non-null, while the middle is
                        // always appended. When nothing matches, the middle is an empty bold span,
                        // so only the plain title is visible.
                        partiallyBoldText.start?.let { appendTextWithStyle(it, false) }
                        appendTextWithStyle(partiallyBoldText.middle, true)
                        partiallyBoldText.end?.let { appendTextWithStyle(it, false) }
                    },
                    modifier = Modifier.testTag(testTagTitle),
                    style = MaterialTheme.typography.inputBody
                )

                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }

            // The distance sits outside the weighted column, so it keeps its natural width at the
            // end of the row and the title wraps before it.
            Text(
                text = distance,
                style = MaterialTheme.typography.subtitle3
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
    }
}

/**
 * Marked Composable because it reads MaterialTheme colors. It can be called inside
 * buildAnnotatedString because that builder runs its lambda inline during composition. Bold and
 * plain parts share the color and the 14sp size and differ only in weight. Text goes through
 * localized() before it is appended.
 */
@Composable
private fun AnnotatedString.Builder.appendTextWithStyle(text: String, isBold: Boolean) =
    withStyle(
        SpanStyle(
            color = MaterialTheme.colors.subTitle,
            fontSize = 14.sp,
            fontWeight = if (isBold) FontWeight.ExtraBold else FontWeight.Normal
        )
    ) { append(text.localized()) }

// Splits the text around the first occurrence of the query so that part can be shown in bold.
private fun splitAtHighlight(text: String, query: String?): PartiallyBoldText {
    // Falls back to an unhighlighted split when the query is null or blank, or when the
    // BoldTextInSearch toggle is off. The smart cast after isNullOrBlank lets query be used as
    // non-null in the else branch.
    return if (query.isNullOrBlank() || FeatureToggle.BoldTextInSearch.enabled.not()) {
        PartiallyBoldText(text, "", null)
    } else {
        // indexOf is case-sensitive here. A query that differs from the title only in letter case
        // finds no match, and the title stays plain.
        val highlightIndex = text.indexOf(query)
        if (highlightIndex < 0) {
            PartiallyBoldText(text, "", null)
        } else {
            // The middle part reuses query itself, which equals the matched substring because the
            // match is exact. When the query ends the title, end is the empty string rather than
            // null.
            val queryEndIndex = highlightIndex + query.length
            val start = text.substring(0, highlightIndex)
            val end = text.substring(queryEndIndex)
            PartiallyBoldText(start, query, end)
        }
    }
}
