/*
 * Exposes a BaseViewModel's stateFlow to Compose as State, collected only while the lifecycle is
 * at least STARTED.
 */
package app.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import m2.BaseViewModel

@Composable
fun <STATE, ACTION> BaseViewModel<STATE, ACTION>.state(): State<STATE> {
    return stateFlow().collectAsStateWithLifecycle()
}
