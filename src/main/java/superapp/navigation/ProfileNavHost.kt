/*
 * Builds the profile navigation graph inside an animated nav host that opens on the profile detail
 * screen. The graph also holds an edit profile screen, an edit email screen, an image cropper
 * route that shows the picture upload screen, and a logout confirmation dialog. The view models,
 * activity and callbacks given to the constructor reach each destination as the same instances, so
 * state held in one view model is shared across screens. invoke hosts the graph, and buildNavGraph
 * in the companion registers the destinations on the NavGraphBuilder it is given.
 */
package superapp.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.imagecrop.ProfileDetailViewModel
import app.imagecrop.UploadProfilePictureViewModel
import app.navigation12.RestartHandler
import app.theme2.LocalNavigation
import com.google.accompanist.navigation.animation.composable
import compose.extension.SollafenAnimatedNavHost
import compose.extension.fullWidthDialog
import dataDeletion.DataDeletionViewModel
import editemail.EditProfileViewModel
import editemail.ResendEmailVerificationViewModel

/**
 * Nothing here is created per destination; every back stack entry reuses these constructor
 * instances.
 */
internal class ProfileNavHost(
    private val editProfileViewModel: EditProfileViewModel,
    private val profileDetailViewModel: ProfileDetailViewModel,
    private val resendEmailVerificationViewModel: ResendEmailVerificationViewModel,
    private val uploadProfilePictureViewModel: UploadProfilePictureViewModel,
    private val dataDeletionViewModel: DataDeletionViewModel,
    private val activity: Activity,
    private val onComplete: () -> Unit,
    private val restartHandler: RestartHandler,
) {
    /**
     * Because invoke is an operator, callers can use the host like a composable function; the
     * caller supplies and owns the NavHostController, which every destination also receives so it
     * can navigate.
     */
    @Composable
    operator fun invoke(navHostController: NavHostController) {
        // The profile detail route is the start destination, so its onBack, which is onComplete,
        // is how the user leaves this graph.
        SollafenAnimatedNavHost(
            navController = navHostController,
            startDestination = SuperappRoute.ProfileNavRoute.ProfileDetailRoute(),
        ) {
            // this is the NavGraphBuilder receiver of the host's builder lambda, passed on so that
            // the companion function registers the destinations.
            buildNavGraph(
                editProfileViewModel,
                navHostController,
                profileDetailViewModel,
                resendEmailVerificationViewModel,
                uploadProfilePictureViewModel,
                dataDeletionViewModel,
                activity,
                onComplete,
                restartHandler,
                this
            )
        }
    }

    companion object {
        /**
         * Declares the inputType argument as a string; no default value or nullability is set
         * here.
         */
        private fun configureInputTypeArg(navArgumentBuilder: NavArgumentBuilder) {
            with(navArgumentBuilder) {
                type = NavType.StringType
            }
        }

        /**
         * Same configuration as inputType, kept as a separate function reference for the
         * initialValue argument.
         */
        private fun configureInitialValueArg(navArgumentBuilder: NavArgumentBuilder) {
            with(navArgumentBuilder) {
                type = NavType.StringType
            }
        }

        /**
         * Takes every dependency as a parameter instead of reading it from an instance, so the
         * graph can be registered without a ProfileNavHost.
         */
        fun buildNavGraph(
            editProfileViewModel: EditProfileViewModel,
            navController: NavHostController,
            profileDetailViewModel: ProfileDetailViewModel,
            resendEmailVerificationViewModel: ResendEmailVerificationViewModel,
            uploadProfilePictureViewModel: UploadProfilePictureViewModel,
            dataDeletionViewModel: DataDeletionViewModel,
            activity: Activity,
            onComplete: () -> Unit,
            restartHandler: RestartHandler,
            navGraphBuilder: NavGraphBuilder
        ) = with(navGraphBuilder) {
            // The edit profile destination declares two string arguments, inputType and
            // initialValue, configured by the helpers above.
            composable(
                route = SuperappRoute.ProfileNavRoute.EditProfileRoute(),
                arguments = listOf(
                    navArgument(
                        name = "inputType",
                        builder = ::configureInputTypeArg
                    ), navArgument(
                        name = "initialValue",
                        builder = ::configureInitialValueArg
                    )
                )

            ) {
                // The back stack entry is passed through, and it carries the two arguments
                // declared for this route.
                ProfileEditScreenContent(
                    profileEditViewModel = editProfileViewModel,
                    navController = navController,
                    entry = it,
                )
            }
            // Edit email uses the detail, edit profile and resend verification view models
            // together; invoke receives the accompanist AnimatedVisibilityScope as this and the
            // back stack entry as it.
            composable(route = SuperappRoute.ProfileNavRoute.EditEmailRoute()) {
                EditEmailRoute(
                    profileDetailViewModel,
                    editProfileViewModel,
                    resendEmailVerificationViewModel,
                    navController
                ).invoke(this, it)
            }

            // The image cropper route shows the upload picture screen, backed by the shared upload
            // view model.
            composable(route = SuperappRoute.ProfileNavRoute.ImageCropperRoute()) {
                UploadPictureRoute(
                    viewModel = uploadProfilePictureViewModel,
                    controller = navController
                ).invoke(this, it)
            }

            // The start screen receives all five view models and the activity, and onBack is set
            // to onComplete, so leaving it hands control back to the caller.
            composable(route = SuperappRoute.ProfileNavRoute.ProfileDetailRoute()) {
                ProfileDetailContent(
                    profileDetailViewModel = profileDetailViewModel,
                    editProfileViewModel = editProfileViewModel,
                    deleteAccountViewModel = dataDeletionViewModel,
                    resendEmailViewModel = resendEmailVerificationViewModel,
                    uploadProfilePictureViewModel = uploadProfilePictureViewModel,
                    activity = activity,
                    navController = navController,
                    onBack = onComplete
                ).invoke(this, it)
            }
            // Logout confirmation is registered as a full-width dialog, not as a composable
            // screen, and it is the only destination that gets restartHandler; its invoke receives
            // only the lambda's argument.
            fullWidthDialog(SuperappRoute.ProfileNavRoute.LogoutConfirmationRoute()) {
                LogoutSheetContent(
                    profileDetailViewModel = profileDetailViewModel,
                    activity = activity,
                    restartHandler = restartHandler,
                    navController = navController,
                ).invoke(it)
            }
        }
    }
}
