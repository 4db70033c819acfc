/*
 * A ViewModelProvider factory that gets viewModelClass from a Koin scope rather than constructing
 * it. It passes owner in the qualifier slot and supplies a SavedStateValueList built from the
 * creation extras as the parameters.
 */
package app.viewmodel.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import app.qualifier.ValueHolder
import kotlin.reflect.KClass
import org.koin.core.scope.Scope as KoinScope

class ScopedViewModelFactory(
    private val viewModelClass: KClass<out ViewModel>,
    private val scope: KoinScope,
    private val owner: ValueHolder? = null,
    private val initialValues: (() -> ParametersHolder)? = null
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Built on each create call, so the parameters carry that call's own extras.
        val savedStateValues = SavedStateValueList(initialValues, extras)
        // modelClass is not consulted, and the instance resolved for viewModelClass is cast to T.
        return scope.get(viewModelClass, owner) {
            savedStateValues
        } as T
    }
}
