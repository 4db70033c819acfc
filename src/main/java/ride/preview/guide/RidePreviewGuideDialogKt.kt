package ride.preview.guide

import org.koin.compose.currentKoinScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import compose.extension.state
import guide.dialog.GuideDialogUiModel
import org.koin.core.parameter.parametersOf
import ridepreview.compose2.RidePreviewGuideDialog
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun RidePreviewGuideDialogComposable(serviceKey: String) {
    // Resolves the view model through Koin, handing the service key over as parameter
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The service key reaches the view model's constructor as a Koin parameter.
    val viewModel: RidePreviewGuideViewModel = resolveViewModel(
        RidePreviewGuideViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        { parametersOf(serviceKey) }
    )

    val state by viewModel.state()
    // Nothing is drawn while guide is null, for example when no config or no category matched the
    // key.
    state.guide?.also {
        RidePreviewGuideDialog(
            GuideDialogUiModel(
                title = it.title,
                rules = it.rules,
                disclaimer = viewModel.currentState.disclaimer
            )
        )
    }

}
