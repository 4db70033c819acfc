/*
 * Shows a full-screen prompt that asks the user to rate the app in a store and offers three
 * choices. Each button first reports the choice to RatingPromptViewModel, then leaves through one
 * shared onFinished callback that navigates to SollafenScreen.SuperApp.MainPopUpToRootInclusive.
 * The rate button also calls openStore, which runs onFinished before it builds and launches a
 * store intent, so the screen is left whether or not a store activity starts.
 */
package appstorerating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.datetime.format.startActivityIfExists
import app.ride.navigation.LocalSollafenNavigator
import app.rating.RatingPromptViewModel
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun AppStoreRatingScreen() {
    val context = LocalContext.current
    val navigator = LocalSollafenNavigator.current
    // koinViewModel resolves the view model through Koin, scoped to the current
    // ViewModelStoreOwner, so the same instance is kept across recompositions.
    val viewModel: RatingPromptViewModel = koinViewModel()

    // All three buttons share this lambda, so every exit lands on the same destination.
    val onFinished: () -> Unit = {
        navigator.navigateToScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
    }

    // Modifier order matters here: background comes before statusBarsPadding, so the surface
    // colour also fills the area behind the status bar while the content starts below it.
    Column(
        modifier = Modifier
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding()
            .fillMaxSize()
            .padding(horizontal = GalrotixTheme.paddings.padding24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.img_rep),
            contentDescription = null,
            modifier = Modifier
                .padding(top = GalrotixTheme.paddings.padding24)
                .height(200.dp)
                .fillMaxWidth(),
        )
        // This weighted spacer and the one after the texts split the leftover height equally,
        // which centres the texts between the image and the buttons.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.updated_scr_aspr),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.small
        )
        Text(
            text = stringResource(R.string.aspr_content_scr_aspr),
            modifier = Modifier.padding(top = GalrotixTheme.paddings.padding16),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.body.medium,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The choice is reported to the view model before openStore, because openStore navigates
        // away as its first step.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = GalrotixTheme.paddings.padding16)
            ,
            content = ButtonContent.Pill(title = stringResource(R.string.rate_scr_aspr)),
            onClick = {
                viewModel.rateToApplicationAction()
                openStore(context = context, onFinished = onFinished)
            }
        )
        // Reports the remind-later choice, then leaves without opening any store.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            modifier = Modifier.fillMaxWidth(),
            content = ButtonContent.Pill(title = stringResource(id = R.string.remind_me_later_scr_aspr)),
            onClick = {
                viewModel.remindMeLaterAction()
                onFinished()
            }
        )
        // Reports cancellation, then takes the same exit path as the other two buttons.
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ImageSize.Large,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = GalrotixTheme.paddings.padding16),
            content = ButtonContent.Pill(title = stringResource(id = R.string.cancel_scr_aspr)),
            onClick = {
                viewModel.cancelRatingAction()
                onFinished()
            }
        )
    }
}

@Composable
fun AppStoreRatingScreenPreview() {
    PassengerPreviewTheme {
        AppStoreRatingScreen()
    }
}

/**
 * Navigates away through onFinished and then tries to open this app's details page in a store. The
 * store is chosen from the application's package name.
 */
fun openStore(
    context: Context,
    onFinished: () -> Unit
) {
    try {
        // Runs before the intent is built, so navigation happens even when no store activity can
        // handle the intent.
        onFinished()
        // The passenger package opens its Bazaar page, any other package the generic market link.
        if (context.applicationInfo?.packageName == "taxi.tap30.passenger") {
            // The explicit package limits this ACTION_EDIT intent to that one store app. The URI
            // carries context.packageName, so the page that opens is this app's.
            val intent = Intent(Intent.ACTION_EDIT).apply {
                data = Uri.parse("bazaar://details?id=${context.packageName}")
                // NEW_TASK is needed because context may be any Context and not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                `package` = "com.farsitel.bazaar"
            }
            context.startActivityIfExists(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=${context.packageName}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivityIfExists(intent)
        }
    } catch (e: ActivityNotFoundException) {
        // The failure is only logged; onFinished has already run by then.
        e.printStackTrace()
    }
}
