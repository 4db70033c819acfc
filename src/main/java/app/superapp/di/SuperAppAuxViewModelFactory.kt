/*
 * Returns UploadProfilePictureViewModel, typed as ViewModel, wired with a FileProcessor, an
 * ErrorMessageParser and a dispatcher provider from the Koin scope. Each call constructs a
 * separate view model, and the three dependencies come from whatever definitions the scope holds
 * for their classes.
 */
package app.superapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.FileProcessor
import app.error.ErrorMessageParser
import app.dispatch.CoroutineDispatcherProvider
import app.imagecrop.UploadProfilePictureViewModel

/** Koin viewModel definition. */
class SuperAppAuxViewModelFactory :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return UploadProfilePictureViewModel(
            scope.get(clazz = FileProcessor::class, qualifier = null, parameters = null),
            scope.get(clazz = ErrorMessageParser::class, qualifier = null, parameters = null),
            scope.get(clazz = CoroutineDispatcherProvider::class, qualifier = null, parameters = null)
        )
    }
}
