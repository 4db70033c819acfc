/*
 * Open view model base that forwards a dispatcher provider, defaulting to
 * coroutineDispatcherProvider(), to BaseViewModel.
 */
package app.architecture

import app.basevm.BaseViewModel
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider

open class DefaultViewModel(
    coroutineContexts: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : BaseViewModel(coroutineContexts)
