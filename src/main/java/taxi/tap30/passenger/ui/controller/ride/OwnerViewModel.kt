package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/** Resolves [clazz] in [this] owner's store from the root Koin scope (the providers' owner-scoped form). */
internal fun <T : ViewModel> ViewModelStoreOwner.getViewModel(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    resolveViewModel(clazz, viewModelStore, null, (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty, qualifier, GlobalContext.get().scopeRegistry.rootScope, parameters)
