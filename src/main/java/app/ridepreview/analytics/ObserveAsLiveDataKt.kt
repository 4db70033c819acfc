/*
 * Observes LiveData from Compose through a lifecycle-bound observer that forwards values to the
 * latest callback and is removed on disposal; also formats minutes as stop-time text.
 */
package app.ridepreview.analytics

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.android.ext.toLocaleDigits
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun <R, T : R> LiveData<T>.observeAsLiveData(onChange: (T) -> Unit) {
  val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
  // Lets a new callback take effect without re-subscribing.
  val currentOnChange = rememberUpdatedState(onChange)
  DisposableEffect(this, lifecycleOwner) {
    val observer =
      Observer<T> { value ->
          val onChange = currentOnChange.value
          onChange(value)
        }
        .also { observe(lifecycleOwner, it) }
    // Removes the observer when the effect leaves or its keys change.
    ObserverDisposable(this@observeAsLiveData, observer)
  }
}
fun Int.toStopTimeFormat(context: Context): String {
  // Zero gives the no-stop text; otherwise, for example, 5 plus the minute word, in locale digits.
  return if (this == 0) context.getString(R.string.without_stop)
  else {
    "$this ${context.getString(R.string.minute)}".toLocaleDigits()
  }
}
