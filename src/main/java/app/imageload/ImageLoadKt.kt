/*
 * Runs a caller-supplied image request each time model changes and passes the latest
 * ImageLoadState to content inside a Box. The request flow runs on the IO dispatcher, any
 * exception becomes a Failure, and consecutive equal states are dropped.
 */
package app.imageload

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Composable
fun <T> ImageLoad(
    model: T,
    executeImageRequest: suspend () -> Flow<ImageLoadState>,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(ImageLoadState) -> Unit
) {
    // Keyed on model, so a new model resets state to Loading before the new request reports.
    var state by remember(key1 = model) { mutableStateOf<ImageLoadState>(ImageLoadState.Loading) }

    LaunchedEffect(
        key1 = model
    ) {
        // LaunchedEffect cancels the previous collection when model changes, so an old request
        // stops updating state.
        executeImageLoading(executeImageRequest).collect {
            state = it
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content(state)
    }
}

suspend fun executeImageLoading(executeImageRequest: suspend () -> Flow<ImageLoadState>) =
    flow {
        emitAll(executeImageRequest())
    }
        .catch {
            // Any upstream exception, including one thrown by executeImageRequest itself, ends the
            // flow with a single Failure carrying nulls.
            emit(ImageLoadState.Failure(null, null))
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
