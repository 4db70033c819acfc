/*
 * Converts a Resource into a UiState: Success becomes Loaded, Failure keeps its throwable and
 * title, Loading maps to EmptyDataState and Idle to NullDataState.
 */
package compose.extension

import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.text3.EmptyDataState
import app.text3.Failed
import app.text3.Loaded
import app.text3.NullDataState
import app.text3.UiState

fun <T : Any> Resource<T?>.mapToLoadable(): UiState<T> = when (this) {
    is Success -> Loaded(data!!)
    is Failure -> Failed(throwable, title)
    is Loading -> EmptyDataState
    is Idle -> NullDataState
}
