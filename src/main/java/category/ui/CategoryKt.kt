/*
 * Draws a horizontally scrolling row of category chips with one highlighted as selected, plus a
 * shimmer row to show while categories load. CategoryList sets up the LazyRow and hands its
 * arguments to buildCategoryRow, which adds one chip per list entry. Tapping a chip only reports
 * that category through the callback, so the caller must pass it back as selectedCategory for the
 * highlight to move. The preview stacks the loaded and loading states.
 */
package category.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.orderhistory.category.CategoryUiModel
import app.architecture.StringResource.ResStringResource
import app.architecture.StringResource.TextStringResource
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.GalrotixChip
import app.ui.StabilityMarker
import taxi.tap30.passenger.feature.superapp.R
import unnamed.Shimmer

@Composable
fun CategoryList(
    categories: ImmutableList<CategoryUiModel>,
    selectedCategory: CategoryUiModel,
    onCategorySelected: (CategoryUiModel) -> Unit,
) {
    // Padding and spacing use the same theme values as CategoryListLoading, so the placeholder row
    // and the loaded row line up.
    LazyRow(
        contentPadding = PaddingValues(
            horizontal = GalrotixTheme.paddings.padding16,
            vertical = GalrotixTheme.paddings.padding8,
        ),
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
    ) {
        buildCategoryRow(categories, selectedCategory, onCategorySelected)
    }
}

@Composable
fun CategoryListLoading() {
    Row(
        modifier = Modifier.padding(
            horizontal = GalrotixTheme.paddings.padding16,
            vertical = GalrotixTheme.paddings.padding8,
        ),
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
        verticalAlignment = Alignment.Top
    ) {
        // Placeholder chips shown while the categories load
        repeat((1..3).count()) {
            // (1..3).count() is 3, so three placeholders appear. Each is 72 dp wide, the same as
            // the chips' minimum width.
            Shimmer(
                width = 72.dp,
                height = 40.dp,
                shimmerWidth = 72.dp,
                shape = RoundedCornerShape(26.dp),
                backgroundColor = GalrotixTheme.colors.surface.disable,
                highlight = GalrotixTheme.colors.surface.tertiary,
            )
        }
    }
}

@Composable
fun CategoryListPreview() {
    PassengerPreviewTheme {
        // Sample data covers the built-in AllCategory and three custom entries, with AllCategory
        // selected.
        CategoryList(
            categories = persistentListOf(
                CategoryUiModel.AllCategory,
                CategoryUiModel.CustomCategory("1", "تپسی"),
                CategoryUiModel.CustomCategory("2", "اتوپیک"),
                CategoryUiModel.CustomCategory("3", "عنوان چهارم"),
            ),
            selectedCategory = CategoryUiModel.AllCategory,
            onCategorySelected = { }
        )
        CategoryListLoading()
    }
}

private fun LazyListScope.buildCategoryRow(
    categories: ImmutableList<CategoryUiModel>,
    selectedCategory: CategoryUiModel,
    onCategorySelected: (CategoryUiModel) -> Unit,
) {
    // Each item is keyed by its category's key, which lets the LazyRow keep items across list
    // changes. Compose requires these keys to be unique within the list.
    items(
        count = categories.size,
        key = { categories[it].key },
    ) { index ->
        val category = categories[index]
        GalrotixChip(
            modifier = Modifier.widthIn(min = 72.dp),
            text = when (category) {
                // AllCategory takes its label from a string resource, while custom categories show
                // their own text.
                CategoryUiModel.AllCategory -> ResStringResource(R.string.all)
                is CategoryUiModel.CustomCategory -> TextStringResource(category.text)
            },
            state = StabilityMarker.Alternate,
            selected = category == selectedCategory,
            onClick = { onCategorySelected(category) },
        )
    }
}
