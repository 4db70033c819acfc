/*
 * Resolves VerificationCodeViewModel through Koin, using the fragment's Koin scope, into the
 * ViewModelStore of whatever owner storeOwner returns. Repeated calls with the same store and
 * qualifier therefore get the same cached instance.
 */
package taxi.tap30.passenger.feature.auth.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import viewmodel.VerificationCodeViewModel

class GetConfirmCodeByCallBottomSheetViewModelProvider(private val fragment: Fragment,private val qualifier: Qualifier?,private val storeOwner: () -> ViewModelStoreOwner,private val extrasProducer: (() ->
CreationExtras?)?,private val parameters: ParametersDefinition?) :
    () -> VerificationCodeViewModel {
    override fun invoke(): VerificationCodeViewModel {
        return resolveViewModel(
            VerificationCodeViewModel::class,
            storeOwner().viewModelStore,
            qualifier = qualifier,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
