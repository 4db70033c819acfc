/*
 * Renders one search sub-section as an optional vendor header above a horizontal row of
 * fixed-width product cards. The vendor's open state sets whether every card is shown as
 * available. Clicking a product that has a call-to-action first reports the click through
 * onItemClick, then opens the product's call-to-action URL.
 */
package superappsearch.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.android.ext.orTrue
import app.search.model2.SearchSubSectionUiModel
import app.theme2.GalrotixTheme
import app.view.util.isNotNull
import app.view.util.openUrl

/**
 * sectionIndex is zero-based here and is passed to onItemClick as a one-based position.
 */
@Composable
fun SearchSubSectionContent(
    subSection: SearchSubSectionUiModel,
    sectionIndex: Int,
    onItemClick: (String, String, String, Int, Int, Int, String?, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read during composition because the click lambda below runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(modifier = modifier) {
        subSection.vendor?.let { vendor ->
            VendorItem(
                store = vendor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .padding(bottom = GalrotixTheme.paddings.padding8),
            )
        }
        // This is null when there is no vendor or its isOpen is null, and orTrue then decides
        // availability for all products in the row.
        val isOpen = subSection.vendor?.isOpen.orTrue()

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = GalrotixTheme.paddings.padding16),
            horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
        ) {
            // Lazy list keys must be unique, so two products with the same documentId in one
            // sub-section make the row throw.
            itemsIndexed(
                items = subSection.products,
                key = { _, item -> item.documentId },
            ) { index, product ->
                ProductItem(
                    product = product,
                    available = isOpen,
                    onClick = {
                        // Only products with a call-to-action react to clicks
                        if (product.cta.isNotNull()) {
                            // For the third product (index 2) in the first section (sectionIndex
                            // 0), this passes 3, 1 and 2, and a null provider becomes an empty
                            // string.
                            onItemClick(
                                "item",
                                product.id,
                                product.documentId,
                                index + 1,
                                sectionIndex + 1,
                                index,
                                product.category,
                                product.provider.orEmpty()
                            )

                            // The null check above guards this dereference, and the URL opens only
                            // after onItemClick has returned.
                            openUrl(context, product.cta!!)
                        }
                    },
                    modifier = Modifier.width(108.dp)
                )
            }
        }
    }
}
