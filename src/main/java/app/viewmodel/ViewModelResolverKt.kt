/*
 * Resolves a ViewModel of a given class from a ViewModelStore, either at once or lazily on first
 * read. The lazy form waits until its value is first read, then calls the store and extras
 * suppliers once and passes their results to the eager resolver. The eager resolver builds a
 * provider over the store with a factory made from the class, the Koin scope, the qualifier and
 * the parameters supplier. It then computes a key and asks the provider for the instance under
 * that key, or under the provider's own default key for the class when no key results.
 */
package app.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.scope.Scope as b_2
import v70.c_2
import v70.getKClassDefaultName
import app.viewmodel.saved.e_2

// An explicit id wins; otherwise the key is the qualifier value, suffixed with the class name when known.
internal fun getViewModelKey(qualifierHolder: o70.a_2? = null, viewModelId: String? = null, className: String? = null): String? =
    viewModelId
        ?: qualifierHolder?.let {
            "${it.value}${if (className == null) "" else "_$className"}"
        }

/**
 * The lazy delegate uses LazyThreadSafetyMode.NONE, so it does no locking and must only be read on
 * the main thread, as the annotation requires.
 */
@MainThread
fun <T : ViewModel> lazyResolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: () -> ViewModelStore,
    viewModelId: String? = null,
    extras: () -> CreationExtras,
    qualifierHolder: o70.a_2? = null,
    scope: b_2,
    parametersFactory: (() -> n70.a_2)? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    resolveViewModel(
        vmClass = vmClass,
        viewModelStore = viewModelStore.invoke(),
        viewModelId = viewModelId,
        extras = extras.invoke(),
        qualifierHolder = qualifierHolder,
        scope = scope,
        parametersFactory = parametersFactory
    )
}

fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    viewModelId: String? = null,
    extras: CreationExtras,
    qualifierHolder: o70.a_2? = null,
    scope: b_2,
    parametersFactory: (() -> n70.a_2)? = null
): T {
    val factory = e_2(vmClass, scope, qualifierHolder, parametersFactory)
    val provider = ViewModelProvider.create(viewModelStore, factory, extras)
    val className = c_2.getClassFullNameOrNull(vmClass) ?: c_2.getKClassDefaultName(vmClass)
    // For example, with no id, a qualifier value "q" and class name "a.B", the key is "q_a.B", and
    // an id "x" gives just "x". Only when both id and qualifier are null does the class-only
    // lookup run.
    return getViewModelKey(qualifierHolder, viewModelId, className)?.let {
        provider[it, vmClass]
    } ?: provider[vmClass]
}
