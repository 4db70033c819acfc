package superapp.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.designsystem.extension.LocalActivity
import app.imagecrop.ProfileDetailViewModel
import app.imagecrop.UploadProfilePictureViewModel
import app.navigation12.RestartHandler
import app.resource.Loading
import app.resource.Success
import app.theme2.PassengerTheme
import compose.extension.state
import dataDeletion.DataDeletionViewModel
import editemail.EditProfileScreen
import editemail.EditProfileViewModel
import editemail.ResendEmailVerificationViewModel
import input.InputType
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ui.snackbar.ToastController
import ui.snackbar.showErrors

/**
 * Hosts the profile detail and edit screens in one nested graph. onPopBackstack is what the detail
 * screen's back action calls, rather than popping inside this host.
 */
@Composable
internal fun ProfileDetailNavGraphComposable(onPopBackstack: () -> Unit) {
    val activity = LocalActivity.current
    // These are resolved outside the NavHost, so both destinations share the same instances
    // instead of getting one per back-stack entry. The edit screen relies on this.
    val profileDetailViewModel = koinViewModel<ProfileDetailViewModel>()
    val dataDeletionViewModel = koinViewModel<DataDeletionViewModel>()
    val resendEmailVerificationViewModel = koinViewModel<ResendEmailVerificationViewModel>()
    val restartHandler = koinInject<RestartHandler>()
    val editProfileViewModel = koinViewModel<EditProfileViewModel>()
    val uploadProfilePictureViewModel = koinViewModel<UploadProfilePictureViewModel>()

    PassengerTheme {
        WithNavigation { navHostController ->
            val profileRoute = superApp_navigation_ProfileRoutes
            // Every restart request sends this host back to the root of profileRoute.
            PerLaunchEffect {
                restartHandler.restartRequest.collect {
                    navHostController.navigateToRoot(profileRoute)
                }
            }

            NavHost(
                AppNavGraph,
                route = profileRoute,
                navController = navHostController,
                startDestination = ProfileRoutes,
                modifier = Modifier
                    .navigationPadding()
                    .fillGraphEdges(),
            ) {
                navigation(
                    startDestination = superApp_navigation_ProfileDetailRoute,
                    route = ProfileRoutes
                ) {
                    // Either deep link opens the detail screen.
                    composable(
                        SuperappProfileDetailRoute,
                        deepLinks = listOf(
                            name1(superapp_profile),
                            name1(taxiapp_profile)
                        )
                    ) { navBackStackEntry ->
                        ProfileDetailScreen(
                            profileDetailViewModel = profileDetailViewModel,
                            onEditValue = { inputType, initialValue ->
                                navHostController.navigate(
                                    destination = superApp_navigation_ProfileEditRoute,
                                    parameter = superApp_navigation_ProfileEditInputArgs(
                                        inputType,
                                        initialValue
                                    )
                                )
                            },
                            onDeleteAccount = { false },
                            onDeleteAccountErrorShown = { },
                            onErrorHandled = { profileDetailViewModel.clearState() },
                            onNavigateBack = onPopBackstack,
                            deleteAccount = dataDeletionViewModel,
                            verifyEmail = { onResult ->
                                resendEmailVerificationViewModel.onEvent(
                                    resendEmail(onResult)
                                )
                            },
                            isLoadingVerifyEmail = resendEmailVerificationViewModel.isLoading,
                            onActivateVerifyEmailStateFlow = {
                                resendEmailVerificationViewModel.onEvent(
                                    activateDataState()
                                )
                            },
                            onChangeAvatar = { b ->
                                when (activity) {
                                    // Without an activity the avatar change is ignored, because
                                    // the permission request below needs one.
                                    null -> {}

                                    else -> {
                                        requestPermissionAndShareIntent(
                                            activity,
                                            b,
                                            navHostController,
                                            profileDetailViewModel,
                                            uploadProfilePictureViewModel
                                        )
                                    }
                                }
                            }
                        )
                    }
                    composable(superApp_navigation_ProfileEditRoute) {
                        val state5 = state(vm2 = editProfileViewModel)
                        // Both arguments must be present, or the !! throws. The inputType string
                        // must exactly match an InputType constant name, or valueOf throws
                        // IllegalArgumentException.
                        val inputTypes = it.arguments!!.getString("inputType")!!
                        val inputType = InputType.valueOf(inputTypes)
                        val initialValues = it.arguments!!.getString("initialValue")!!
                        // This runs on every recomposition. It tells the shared view model which
                        // field is being edited.
                        editProfileViewModel.setInputType(inputType)
                        // Errors in the save result are shown, then cleared through clearState.
                        state5.value.editProfileData.showErrors(
                            clearError = { editProfileViewModel.clearState() }
                        )
                        // Leave the edit screen once the profile has been saved.
                        LaunchedEffect(key1 = state5.value.editProfileData) {
                            // A Success result leaves the screen. Loading and other states keep it
                            // open.
                            when (state5.value.editProfileData) {
                                is Success -> {
                                    navHostController.popBackStack()
                                }

                                else -> {}
                            }
                        }
                        // The title comes from the view model. The starting value comes from the
                        // route argument instead.
                        val title = editProfileViewModel.title.value
                        EditProfileScreen(
                            title = title,
                            value = initialValues,
                            isLoading = state5.value.editProfileData is Loading,
                            onConfirm = { changes ->
                                editProfileViewModel.onSaveProfile(
                                    changes
                                )
                            },
                            onUserInput = { changes -> editProfileViewModel.isInputValid(changes) },
                            validationErrorMessage = editProfileViewModel.validationErrorMessage,
                            onBackClick = { navHostController.popBackStack() }
                        )
                    }
                }
            }

            // Makes the lambda's last expression Unit, whatever NavHost returns.
            Unit
        }
    }
}

private fun clearAndShowSuccess(toastController: ToastController, message: String) {
    // clear() is called before success(), so nothing that clear() removes is shown together with
    // the success message.
    toastController.clear()
    toastController.success(message = message)
}
