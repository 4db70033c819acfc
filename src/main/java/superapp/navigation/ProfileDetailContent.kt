/*
 * Builds the profile detail screen from the states of four view models and runs side effects
 * whenever their keyed values change. Email-verification results, edit-profile results and verify
 * links are each handled by a separate effect object, which is invoked inside a LaunchedEffect
 * coroutine. The delete-account flow is handled inline: it acts only after the row was clicked,
 * then either toasts a failure or opens the returned URL. The screen's callbacks forward user
 * actions to the view models or to navController.
 */
package superapp.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.imagecrop.ProfileDetailScreen
import app.imagecrop.ProfileDetailViewModel
import app.imagecrop.UploadProfilePictureViewModel
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.view.util.openUrl
import compose.extension.state
import dataDeletion.DataDeletionViewModel
import editemail.EditProfileViewModel
import editemail.ResendEmailVerificationViewModel
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.feature.superapp.R
import ui.snackbar.localToast
import ui.snackbar.showErrors

/**
 * Profile detail route content.
 */
internal class ProfileDetailContent(
    private val profileDetailViewModel: ProfileDetailViewModel,
    private val editProfileViewModel: EditProfileViewModel,
    private val deleteAccountViewModel: DataDeletionViewModel,
    private val resendEmailViewModel: ResendEmailVerificationViewModel,
    private val activity: Activity,
    private val navController: NavHostController,
    private val uploadProfilePictureViewModel: UploadProfilePictureViewModel,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        val profileState by profileDetailViewModel.state()
        // The State object is kept unwrapped because the effect classes receive the State itself,
        // while stateRes below reads its current value.
        val editProfileState = editProfileViewModel.state()
        val stateRes by editProfileState
        val deleteAccountState by deleteAccountViewModel.state()

        stateRes.editProfileData.showErrors { editProfileViewModel.clearState() }

        // This is held as a State for the same reason as editProfileState: EmailVerificationEffect
        // takes the reference rather than a snapshot.
        val emailVerificationStateRef = resendEmailViewModel.state()
        val emailVerificationState by emailVerificationStateRef
        // The effects get lazyToast, while the inline delete-account effect reads the delegated
        // toast.
        val lazyToast = localToast.current
        val toast by lazyToast
        // The text is resolved here because stringResource is composable and cannot be called from
        // inside a LaunchedEffect coroutine.
        val verificationSent = stringResource(R.string.verification_email_sent)

        LaunchedEffect(emailVerificationState.emailVerificationData) {
            // Here `this` is the LaunchedEffect's CoroutineScope, which is cancelled and restarted
            // whenever emailVerificationData changes.
            EmailVerificationEffect(emailVerificationStateRef, lazyToast, verificationSent, resendEmailViewModel).invoke(this)
        }

        LaunchedEffect(stateRes.editProfileData) {
            EditProfileEffect(editProfileState, lazyToast, verificationSent, editProfileViewModel).invoke(this)
        }

        LaunchedEffect(stateRes.verifyLink) {
            OpenVerifyLinkEffect(editProfileState, activity, editProfileViewModel).invoke(this)
        }

        // Keying on both values reruns the effect in two cases: when the row is clicked while the
        // link is already loaded, and when the link resolves after a click.
        LaunchedEffect(
            deleteAccountState.link,
            deleteAccountState.isDataDeletionRowClicked,
        ) {
            if (deleteAccountState.isDataDeletionRowClicked) {
                when (val link = deleteAccountState.link) {
                    is Failure<String> -> {
                        // A Failure without a title shows an empty error message.
                        toast.error(link.title ?: "")
                        deleteAccountViewModel.onDeleteAccountRowClickActionFinished()
                    }
                    is Success<String> -> {
                        openUrl(activity, link.data)
                        // Clearing the click flag after both outcomes stops a later link change
                        // from reopening the URL or repeating the toast.
                        deleteAccountViewModel.onDeleteAccountRowClickActionFinished()
                    }
                    else -> {}
                }
            }
        }

        val profile = profileState.profile
        val isEmailNeedsVerification = resendEmailViewModel.isEmailNeedsVerification()
        // The row is shown only when the global feature toggle and the view model's own flag are
        // both true.
        val isDeleteAccountEnable = FeatureToggle.AccountDeletion.enabled &&
                deleteAccountState.isDataDeletionEnable
        // The spinner shows only for a pending click: if the link is Loading but the row was not
        // clicked, this is false.
        val isDeleteAccountLoading = deleteAccountState.isDataDeletionRowClicked &&
                deleteAccountState.link is Loading

        ProfileDetailScreen(
            profile = profile,
            showDeleteAccount = isDeleteAccountEnable,
            isEmailVerified = isEmailNeedsVerification,
            isLoading = isDeleteAccountLoading,
            openImageCropper = { uri ->
                uploadProfilePictureViewModel.setSelectedImageUri(uri)
                navController.navigate(SuperappRoute.ProfileNavRoute.ImageCropperRoute())
            },
            onPopBackstack = onBack,
            onWheelchairClicked = { editProfileViewModel.onDisabilityVerificationClicked() },
            onHearingImpairedOptionChange = { editProfileViewModel.onHearingImpairedOptionChange(it) },
            onVisionImpairedOptionChange = { editProfileViewModel.onVisionImpairedOptionChange(it) },
            onNavigate = { route -> navController.navigate(route) },
            onDeleteAccountClick = { deleteAccountViewModel.onDeleteAccountRowClicked() },
        )
    }
}
