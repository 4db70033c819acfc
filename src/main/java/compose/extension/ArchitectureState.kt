/*
 * Exposes view model state to Compose as State. LiveData-backed view models are observed, with
 * their current state as the starting value, and the flow-backed one is collected only while the
 * lifecycle allows.
 */
package compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.basevm.BaseViewModel2
import app.architecture.LiveStateViewModel
import app.architecture.StatefulFlowViewModel
import app.architecture.StatefulViewModel

// Compose helpers
@Composable
fun <T : Any> StatefulViewModel<T>.state(): State<T> = stateLiveData().observeAsState(currentState)

/**
 * Unlike the other LiveData helpers, the starting value comes from calling currentState() rather
 * than reading a property.
 */
@Composable
fun <T : Any> LiveStateViewModel<T>.viewModelState(): State<T> =
    stateLiveData().observeAsState(currentState())

@Composable
fun <T> BaseViewModel2<T>.state(): State<T> = stateLiveData().observeAsState(currentState)

@Composable
fun <T> StatefulFlowViewModel<T>.state(): State<T> = stateFlow().collectAsStateWithLifecycle()
