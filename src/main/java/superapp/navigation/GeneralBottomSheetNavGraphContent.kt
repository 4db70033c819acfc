/*
 * Bundles the view models, observable states, navigation controllers and callbacks that a
 * bottom-sheet navigation graph needs, and renders them as one composable call. Calling an
 * instance passes the bottom-sheet navigator to WithNavigation, then forwards every other captured
 * value unchanged, under the same name, to GeneralBottomSheetNavGraphInnerContent inside that
 * block. No state is kept or changed here, and the State fields are handed on as State objects
 * rather than read.
 */
package superapp.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.installdialog.DialogState
import app.orderhistory.ui.ActivityWidgetPopUpViewModel
import app.state3.SuperAppDestination
import app.superapp.navigation.BottomNavigationViewModel
import app.superapp.viewmodel.AppUpdateViewModel
import app.superapp.viewmodel.SuperAppViewModel
import viewmodel.SuperAppRideSuggestionViewModel
import app.superservice.ServiceCardClickParams
import com.google.accompanist.navigation.material.BottomSheetNavigator
import navigation.WithNavigation
import taldalia.RideSuggestionFabUiModel
import superapp.banner.BannerViewModel
import app.navigation.AppNavigator

/**
 * Every field is immutable and set only at construction, so changing any dependency or callback
 * needs a new instance. The serviceCardContent lambda receives the NavHostController along with
 * the click parameters.
 */
class GeneralBottomSheetNavGraphContent(
    private val navigator: BottomSheetNavigator,
    private val bottomNavigationViewModel: BottomNavigationViewModel,
    private val activityWidgetPopUpViewModel: ActivityWidgetPopUpViewModel,
    private val appUpdateViewModel: AppUpdateViewModel,
    private val isOverlayVisible: State<Boolean>,
    private val isFabVisible: State<Boolean>,
    private val dialogState: DialogState,
    private val rideSuggestionFabUiModel: RideSuggestionFabUiModel,
    private val rideSuggestionViewModel: SuperAppRideSuggestionViewModel,
    private val superAppDestination: SuperAppDestination,
    private val navController: NavHostController,
    private val serviceCardContent: (NavHostController, ServiceCardClickParams) -> Unit,
    private val superAppViewModel: SuperAppViewModel,
    private val appNavigator: AppNavigator,
    private val bannerViewState: State<BannerViewModel.ViewState>,
    private val bannerViewModel: BannerViewModel,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onBannerClick: () -> Unit,
    private val onSuperAppClick: () -> Unit,
    private val onOverlayClosed: () -> Unit,
    private val onNavigateBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The sheet colour and elevation are fixed here rather than taken from the constructor, so
        // callers cannot change them.
        WithNavigation(
            navigator = navigator,
            sheetBackgroundColor = Color.Transparent,
            sheetElevation = 0.dp,
        ) {
            // The navigator goes only to WithNavigation above. A new parameter on the inner
            // content needs a matching constructor field here.
            GeneralBottomSheetNavGraphInnerContent(
                bottomNavigationViewModel = bottomNavigationViewModel,
                activityWidgetPopUpViewModel = activityWidgetPopUpViewModel,
                appUpdateViewModel = appUpdateViewModel,
                isOverlayVisible = isOverlayVisible,
                isFabVisible = isFabVisible,
                dialogState = dialogState,
                rideSuggestionFabUiModel = rideSuggestionFabUiModel,
                rideSuggestionViewModel = rideSuggestionViewModel,
                superAppDestination = superAppDestination,
                navController = navController,
                serviceCardContent = serviceCardContent,
                superAppViewModel = superAppViewModel,
                appNavigator = appNavigator,
                bannerViewState = bannerViewState,
                bannerViewModel = bannerViewModel,
                context = context,
                onDismiss = onDismiss,
                onBannerClick = onBannerClick,
                onSuperAppClick = onSuperAppClick,
                onOverlayClosed = onOverlayClosed,
                onNavigateBack = onNavigateBack,
            )
        }
    }
}
