/*
 * Gathers composable content for the discount list: a padded title label, placeholders for the
 * empty and loading cases, and a preview that renders DiscountList from a fixed model. The title,
 * empty and shimmer lambdas are stored as values typed for LazyItemScope, so they can only run as
 * lazy-list item content. The preview lambda runs in a ColumnScope and needs no outside state.
 */
package discount.ui.discountlist2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.architecture.StringResource
import kotlinx.collections.immutable.toImmutableList
import app.theme2.GalrotixTheme
import account2.AccountStatus
import account2.DiscountCardUiModel
import account2.DiscountListUiModel
import discount.R
import discount.ui.discountlist3.DiscountEmpty
import discount.ui.discountlist3.DiscountListShimmer
import app.resource.Success
import taxi.tap30.passenger.domain.entity.TimeEpoch

internal object DiscountListComposables {

    /**
     * The label is padded 16dp on every side and colored with the theme's tertiary content color;
     * its text is looked up from resources on each composition.
     */
    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.discount_list_title),
            color = GalrotixTheme.colors.content.tertiary,
            style = GalrotixTheme.typography.label.small
        )
    }

    val emptyLambda: @Composable LazyItemScope.() -> Unit = {
        DiscountEmpty()
    }

    val shimmerLambda: @Composable LazyItemScope.() -> Unit = {
        DiscountListShimmer()
    }

    val previewLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The model is not remembered, so it is rebuilt on every recomposition. Each of the
            // ten cards gets its repeat index as its id ("0" to "9") and reads the current time
            // for its expiry date.
            val state = Success(DiscountListUiModel(buildList {
                repeat(10) { index ->
                    add(
                        DiscountCardUiModel(
                            id = index.toString(),
                            intercity = "",
                            title = StringResource.TextStringResource("٪۴۰ تخفیف سفر نمونه"),
                            subtitle = StringResource.TextStringResource("تا سقف ۲۵ هزار تومان"),
                            expireDate = TimeEpoch.now(),
                            progressTitle = StringResource.TextStringResource("۲ از ۳ استفاده"),
                            statusCode = 4,
                            isEnable = true,
                            isTimeBased = true,
                            status = AccountStatus.Active,
                            disableText = null
                        )
                    )
                }
            }.toImmutableList()))
            // Every callback is empty, so clicks, refresh and retry do nothing here.
            DiscountList(state = state, onItemClick = {}, onRefresh = {}, onRetry = {})
        }
    }
}
