package app.discount.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import kotlinx.collections.immutable.persistentListOf
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveQuestDescriptions
import app.resource.Success
import app.orderhistory.category.CategoryUiModel
import app.data.sync.LoadState
import app.superapp.navigation.BottomNavigationPreview
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountStatus
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountType
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Step

/**
 * The suppression keeps these vals public without an inspection warning; scaffoldPreview also
 * reuses the first two.
 */
@Suppress("MemberVisibilityCanBePrivate")
object DiscountCenterPreviews {

    /**
     * Typed as a plain composable lambda so it fits Scaffold's bottomBar slot directly.
     */
    val bottomNavigationPreview: @Composable () -> Unit = {
        BottomNavigationPreview(1)
    }

    /**
     * The PaddingValues parameter matches Scaffold's content slot, and applying it keeps the body
     * clear of the bottom bar.
     */
    val screenBodyPreview: @Composable (paddingValues: PaddingValues) -> Unit = {
        Column(modifier = Modifier
            .padding(it), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // With a null contentDescription, accessibility services treat the image as
            // decorative. FillWidth scales it to the column width while keeping its aspect ratio.
            Image(painter = painterResource(id = R.drawable.status_bar),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth

            )
            // Every callback is a no-op, so taps do nothing here. The sample list covers three
            // cases: a non-global coupon without steps, a global coupon with steps, and a global
            // reward. List(1+2) gives the second discount three identical pending steps. The
            // incentive is shown as a surprise element, with questInfoEnable off.
            OldDiscountCenterScreenContent(onCloseClick = {},
                onDiscountDetailsClick = {},
                onDiscountSelected = {},
                onHelpClick = {},
                onTabSelected = {},
                state = OldDiscountCenterViewModel.State(
                    discounts = Success(
                        persistentListOf(
                            Discount(
                                tags = listOf("cab"),
                                type = DiscountType.Coupon,
                                title = "۴۰٪ تخفیف تا سقف ۱۵٬۰۰۰ تومان برای سرویس پیک",
                                subTitle = "۳ بار قابل استفاده تا ۱۲ فروردین",
                                null,
                                isGlobal = false,
                                status = DiscountStatus.Available,
                                imageUrl = "https://cdn.example/images/home/banner.webp",
                                shareCode = "P3YKVO",
                                steps = null,
                                key = "CAB",
                                internalUrl = "d3",
                                externalUrl = "www.googl.com",
                                id = 1,
                            ),
                            Discount(
                                tags = listOf("cab"),
                                type = DiscountType.Coupon,
                                title = "۱۰۰٬۰۰۰ تومان تخفیف برای ۱۲ سفر سرویس بین شهری",
                                subTitle = "اعتبار تا ۴ اسفند",
                                null,
                                isGlobal = true,
                                status = DiscountStatus.Available,
                                imageUrl = "https://cdn.example/images/home/banner.webp",
                                shareCode = "P3YKVO",
                                steps = List(1+2) { Step("مرحله اول", "۵ تخفیف ۲۰ هزار تومانی", LoadState.Pending) },
                                key = "CAB",
                                internalUrl = "d32",
                                externalUrl = "www.googl.com",
                                id = 13,
                            ),
                            Discount(
                                tags = listOf("cab"),
                                type = DiscountType.Reward,
                                title = "مثال برای تخفیف‌هایی که گلوبال هستند... ",
                                subTitle = "۳ بار قابل استفاده تا ۱۲ فروردین",
                                null,
                                isGlobal = true,
                                status = DiscountStatus.Available,
                                imageUrl = "https://cdn.example/images/home/banner.webp",
                                shareCode = "P3YKVO",
                                steps = null,
                                key = "CAB",
                                internalUrl = "d331",
                                externalUrl = "www.googl.com",
                                id = 11,
                            ),
                        )
                    ),
                    categories = Success(
                        persistentListOf(
                            CategoryUiModel.AllCategory,
                            CategoryUiModel.CustomCategory(name = "تاکسی", id = ""),
                            CategoryUiModel.CustomCategory(name = "اتوپیک", id = ""),
                            CategoryUiModel.CustomCategory(name = "موتوپیک", id = ""),
                        )
                    ),
                    selectedCategory = CategoryUiModel.AllCategory,
                    questInfoEnable = false,
                    incentive = Success(Incentive.IncentiveSurpriseElement("", emptyList(), ApplyStatus.READY, IncentiveQuestDescriptions())),
                )
            )
        }
    }

    /**
     * Scaffold measures the bottom bar and passes the resulting inner padding into
     * screenBodyPreview.
     */
    val scaffoldPreview: @Composable ColumnScope.() -> Unit = {
        Scaffold(bottomBar = bottomNavigationPreview, content = screenBodyPreview)
    }
}
