package app.discount.preview

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.orderhistory.category.CategoryUiModel
import app.ride.navigation.LocalSollafenNavigator
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.LocalNavigation
import app.theme2.PassengerPreviewTheme
import category.ui.CategoryList
import category.ui.CategoryListLoading
import compose.extension.LaunchOnce
import compose.extension.state
import discount.ui.DiscountList
import discount.ui.DiscountListEmpty
import discount.ui.DiscountListLoading
import superapp.navigation.SuperappRoute
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

@Composable
fun OldDiscountCenterScreen(discountCenterViewModel: OldDiscountCenterViewModel) {
  val viewState by discountCenterViewModel.state()
  val navController = LocalNavigation.current
  val rideNavigator = LocalSollafenNavigator.current
  LaunchOnce { discountCenterViewModel.onLaunch() }
  // onLoadDiscounts always calls getDiscounts with true.
  OldDiscountCenterScreenContent(
    viewState = viewState,
    onCouponClick = { discountCenterViewModel.onCouponClicked(it) },
    onBottomSheetClick = { discountCenterViewModel.onClickOpenModalBottomSheet(it) },
    onQuestCardClick = { discountCenterViewModel.onQuestCardClick() },
    onCategorySelected = { discountCenterViewModel.selectCategory(it) },
    onLoadDiscounts = { discountCenterViewModel.getDiscounts(true) },
  )
  viewState.navErrorBottomSheet.observe {
    navController.navigate(
      SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.DiscountErrorRoute()
    )
  }
  viewState.navProgressiveDiscountBottomSheet.observe {
    navController.navigate(
      SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.ProgressiveDiscountRoute()
    )
  }
  viewState.navIncentiveInfoDialog.observe {
    navController.navigate(
      SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.QuestInfoDialogRoute()
    )
  }
  viewState.navIncentiveWinDialog.observe {
    navController.navigate(
      SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.QuestWinRoute()
    )
  }
  viewState.navReturnRideDialog.observe {
    navController.navigate(
      SuperappRoute.WithBottomNavigationRoute.DiscountCenterNavRoute.ReturnRideDialogRoute()
    )
  }
  // Ride requests leave through the ride navigator, not the superapp nav controller, and carry the
  // event's value to the request home screen.
  viewState.navRideRequest.observe {
    rideNavigator.navigateToScreen(SollafenScreen.Request.Home(it))
  }
  // Back is handled by popping the superapp back stack.
  viewState.navBack.observe {
    navController.popBackStack()
  }
}

/**
 * Coupon and bottom-sheet callbacks default to no-ops so previews can leave them out.
 */
@Composable
fun OldDiscountCenterScreenContent(
  viewState: OldDiscountCenterViewModel.State,
  onCouponClick: (Discount) -> Unit = { },
  onBottomSheetClick: (Discount) -> Unit = { },
  onQuestCardClick: () -> Unit,
  onCategorySelected: (CategoryUiModel) -> Unit,
  onLoadDiscounts: () -> Unit,
) {
  Column(
    Modifier
      .fillMaxSize()
      .statusBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      stringResource(id = R.string.discount_center),
      modifier = Modifier
        .fillMaxWidth()
        .padding(AppTheme2.paddings.padding16),
      style = AppTheme2.typography.label.medium.copy(
        AppTheme2.colors.content.primary
      )
    )
    CategoryContent(
      categories = viewState.categories,
      onCategorySelected = onCategorySelected,
      selectedCategory = viewState.selectedCategory
    )
    OldDiscountContent(
      viewState = viewState,
      onCouponClick = onCouponClick,
      onBottomSheetClick = onBottomSheetClick,
      onQuestCardClick = onQuestCardClick,
      onLoadDiscounts = onLoadDiscounts,
    )
  }
}

@Composable
private fun ColumnScope.OldDiscountContent(
  viewState: OldDiscountCenterViewModel.State,
  onCouponClick: (Discount) -> Unit,
  onBottomSheetClick: (Discount) -> Unit,
  onQuestCardClick: () -> Unit,
  onLoadDiscounts: () -> Unit,
) {
  // weight(1f) gives this box all height left below the title and category row, which is why this
  // is a ColumnScope extension.
  Box(
    modifier = Modifier
      .background(AppTheme2.colors.surface.secondary)
      .fillMaxWidth()
      .weight(1f),
    contentAlignment = Alignment.Center
  ) {
    // Branch order matters: loading wins even when discounts are present, and the empty state
    // shows only when there are no discounts (null counts as empty) and no incentive card.
    when {
      viewState.isLoading -> {
        DiscountListLoading()
      }

      (viewState.categoryDiscounts ?: persistentListOf()).isEmpty() && viewState.incentiveItemUIModel == null -> {
        DiscountListEmpty()
      }

      else -> {
        // Either the discounts or the incentive card may be missing here; a null discount list is
        // passed as an empty one.
        DiscountList(
          discounts = viewState.categoryDiscounts ?: persistentListOf(),
          incentiveItem = viewState.incentiveItemUIModel,
          onCopyCouponClicked = onCouponClick,
          onClickOpenModalBottomSheet = onBottomSheetClick,
          onQuestCardClick = onQuestCardClick,
          onPrizeCelebrated = onLoadDiscounts
        )
      }
    }
  }
}

@Composable
private fun CategoryContent(
  categories: Resource<ImmutableList<CategoryUiModel>>,
  onCategorySelected: (CategoryUiModel) -> Unit,
  selectedCategory: CategoryUiModel
) {
  // The fade runs whenever a different Resource instance arrives, including a switch between
  // Loading and Success.
  AnimatedContent(
    targetState = categories,
    label = "categoryContent",
    transitionSpec = {
      fadeIn()
        .togetherWith(fadeOut())
    },
  ) { resource ->
    when (resource) {
      is Failure -> {
        // A category failure shows the same placeholder as loading, so there is no separate error
        // view here.
        CategoryListLoading()
      }

      is Loading -> {
        CategoryListLoading()
      }

      is Success -> {
        CategoryList(
          categories = resource.data,
          selectedCategory = selectedCategory,
          onCategorySelected = onCategorySelected
        )
      }

      else -> {}
    }
  }
}

/**
 * The tall height lets the whole preview list render without clipping.
 */
@Preview(
  name = "OldLannoDorScreen",
  showBackground = true,
  heightDp = 1200
)
@Composable
fun OldDiscountCenterScreenPreviews() {
  PassengerPreviewTheme {
    OldDiscountCenterScreenContent(
      viewState = OldDiscountCenterViewModel.State(
        discounts = Success(persistentListOf(Discount.fixture)),
        isLoading = false,
      ),
      onQuestCardClick = {},
      onCategorySelected = {},
      onLoadDiscounts = {},
    )
  }
}
