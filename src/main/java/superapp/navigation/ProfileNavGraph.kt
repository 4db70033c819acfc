/*
 * Builds the profile navigation host: a nested graph whose start is the detail screen, with
 * destinations for editing email, cropping the picture, confirming logout and editing one profile
 * value. The view models and restart handler are obtained once at the top and handed to every
 * destination that uses them, so screens share their state. For example, the edit-value
 * destination sets the input type on the same EditProfileViewModel the detail screen uses. A
 * collector on the detail view model pops back to the detail route whenever restarting data is
 * Success. Small helpers show a success toast, pop to a root route and build deep links.
 */
package superapp.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import app.designsystem.extension.LocalActivity
import app.imagecrop.ProfileDetailViewModel
import app.imagecrop.UploadProfilePictureViewModel
import app.navigation12.RestartHandler
import app.resource.Loading
import app.resource.Success
import app.theme2.PassengerTheme
import compose.extension.fullWidthDialog
import compose.extension.state
import dataDeletion.DataDeletionViewModel
import editemail.EditProfileScreen
import editemail.EditProfileViewModel
import editemail.ResendEmailVerificationViewModel
import app.profile.update.ProfileEditType as InputType
import kotlinx.coroutines.flow.filter
import taxi.tap30.passenger.feature.superapp.R
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ui.snackbar.ToastController
import ui.snackbar.showErrors

@Composable
internal fun ProfileDetailNavGraphComposable(onPopBackstack: () -> Unit) {
    // May be null; only the detail destination checks for that before rendering.
    val activity = LocalActivity.current
    val profileDetailViewModel = koinViewModel<ProfileDetailViewModel>()
    val dataDeletionViewModel = koinViewModel<DataDeletionViewModel>()
    val resendEmailVerificationViewModel = koinViewModel<ResendEmailVerificationViewModel>()
    val restartHandler = koinInject<RestartHandler>()
    val editProfileViewModel = koinViewModel<EditProfileViewModel>()
    val uploadProfilePictureViewModel = koinViewModel<UploadProfilePictureViewModel>()
    // Both strings are URI patterns for deep links into the detail screen. They are read here
    // because stringResource is composable and the NavHost builder below is not.
    val superapp_profile = stringResource(R.string.superapp_profile)
    val taxiapp_profile = stringResource(R.string.taxiapp_profile)

    PassengerTheme {
        WithNavigation { navHostController ->
            val profileRoute = SuperappRoute.ProfileNavRoute.generalRoute
            // Every restart request (a logout that succeeded) sends this host back to the root of
            // profileRoute.
            LaunchedEffect(Unit) {
                // The collector lives as long as this composable stays in composition, since the
                // effect is keyed on Unit. Emissions whose restartingData is not Success are
                // dropped.
                profileDetailViewModel.stateFlow().filter { it.restartingData is Success<*> }.collect {
                    // If the detail route is not on the back stack, the pop does nothing.
                    navHostController.navigateToRoot(SuperappRoute.ProfileNavRoute.ProfileDetailRoute())
                }
            }

            // The start destination is the nested graph's route, not a screen, so opening this
            // host lands on that graph's own start, the detail screen.
            NavHost(
                route = profileRoute,
                navController = navHostController,
                startDestination = SuperappRoute.WithBottomNavigationRoute.ProfileRoute(),
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxSize(),
            ) {
                navigation(
                    startDestination = SuperappRoute.ProfileNavRoute.ProfileDetailRoute(),
                    route = SuperappRoute.WithBottomNavigationRoute.ProfileRoute()
                ) {
                    // Either string's pattern opens this same detail destination.
                    composable(
                        SuperappRoute.ProfileNavRoute.ProfileDetailRoute(),
                        deepLinks = listOf(
                            name1(superapp_profile),
                            name1(taxiapp_profile)
                        )
                    ) { navBackStackEntry ->
                        // The detail screen edits a value, verifies the email and changes the
                        // avatar by navigating to the routes registered below.
                        when (activity) {
                            // Without an activity nothing is shown, because the avatar change
                            // and the verify link need one.
                            null -> {}

                            else -> {
                                // The content object is rebuilt on each recomposition and then
                                // invoked with this destination's scope and its back stack entry.
                                ProfileDetailContent(
                                    profileDetailViewModel = profileDetailViewModel,
                                    editProfileViewModel = editProfileViewModel,
                                    deleteAccountViewModel = dataDeletionViewModel,
                                    resendEmailViewModel = resendEmailVerificationViewModel,
                                    uploadProfilePictureViewModel = uploadProfilePictureViewModel,
                                    activity = activity,
                                    navController = navHostController,
                                    onBack = onPopBackstack
                                ).invoke(this, navBackStackEntry)
                            }
                        }
                    }
                    composable(SuperappRoute.ProfileNavRoute.EditEmailRoute()) {
                        EditEmailRoute(
                            profileDetailViewModel,
                            editProfileViewModel,
                            resendEmailVerificationViewModel,
                            navHostController
                        ).invoke(this, it)
                    }
                    composable(SuperappRoute.ProfileNavRoute.ImageCropperRoute()) {
                        UploadPictureRoute(
                            viewModel = uploadProfilePictureViewModel,
                            controller = navHostController
                        ).invoke(this, it)
                    }
                    fullWidthDialog(SuperappRoute.ProfileNavRoute.LogoutConfirmationRoute()) {
                        // The activity is passed as is here, so it may be null.
                        LogoutSheetContent(
                            profileDetailViewModel = profileDetailViewModel,
                            activity = activity,
                            restartHandler = restartHandler,
                            navController = navHostController,
                        ).invoke(it)
                    }
                    composable(SuperappRoute.ProfileNavRoute.EditProfileRoute()) {
                        val state5 = editProfileViewModel.state()
                        // Both arguments are required: a missing one throws at the !!, and valueOf
                        // throws unless the string is exactly the name of an InputType constant.
                        val inputTypes = it.arguments!!.getString("inputType")!!
                        val inputType = InputType.valueOf(inputTypes)
                        val initialValues = it.arguments!!.getString("initialValue")!!
                        // Tells the shared view model which field is being edited, once per field:
                        // each call makes a new state, so calling it in composition recomposed forever.
                        LaunchedEffect(inputType) { editProfileViewModel.setInputType(inputType) }
                        // clearState is passed as the onShown callback, so the error state is
                        // reset after it has been shown.
                        state5.value.editProfileData.showErrors(
                            onShown = { editProfileViewModel.clearState() }
                        )
                        // Leave the edit screen once the profile has been saved.
                        LaunchedEffect(key1 = state5.value.editProfileData) {
                            when (state5.value.editProfileData) {
                                is Success<*> -> {
                                    navHostController.popBackStack()
                                }

                                else -> {}
                            }
                        }
                        // The title is read during composition, so it follows the input type set
                        // above once recomposition happens.
                        val title = editProfileViewModel.getTitle().value
                        // isLoading is true only while the save is Loading. Validity and the error
                        // message come from the same shared view model.
                        EditProfileScreen(
                            label = title,
                            initialValue = initialValues,
                            isLoading = state5.value.editProfileData is Loading,
                            onSubmit = { changes ->
                                editProfileViewModel.onSaveProfile(
                                    changes
                                )
                            },
                            isValid = { changes -> editProfileViewModel.isInputValid(changes) },
                            errorMessage = editProfileViewModel.getValidationErrorMessage(),
                            onPopBackstack = { navHostController.popBackStack() }
                        )
                    }
                }
            }

            // Makes the WithNavigation lambda end with Unit.
            Unit
        }
    }
}

/**
 * Calls clear before success, so whatever clear removes cannot include the new success toast.
 */
internal fun clearAndShowSuccess(toastController: ToastController, message: String) {
    toastController.clear()
    toastController.success(title = message)
}

/** Pops everything above rootRoute, so rootRoute is shown again. */
private fun NavHostController.navigateToRoot(rootRoute: String) {
    // Because inclusive is false, rootRoute itself stays on the stack and only entries above it
    // are removed.
    popBackStack(rootRoute, inclusive = false)
}

/** A deep link that opens its destination for uriPattern. */
private fun name1(uriPattern: String) = navDeepLink { this.uriPattern = uriPattern }
