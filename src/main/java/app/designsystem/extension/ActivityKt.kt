/*
 * Publishes the hosting Activity to Compose through a static composition local resolved from the
 * current Context, and turns color strings into Compose colors with the platform parser.
 */
package app.designsystem.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Reads outside any ProvideActivity scope get null instead of an error.
 */
val LocalActivity = staticCompositionLocalOf<Activity?>(
  defaultFactory = { null }
)

@Composable
fun ProvideActivity(
  activity: Activity? = LocalContext.current.getActivity(),
  content: @Composable () -> Unit,
) {
  CompositionLocalProvider(LocalActivity provides activity, content)
}

// Walks up the ContextWrapper chain until an Activity is found
fun Context.getActivity(): Activity? = when (this) {
  is Activity -> this
  is ContextWrapper -> baseContext.getActivity()
  else -> null
}

/**
 * parseColor throws IllegalArgumentException for strings it cannot read, and nothing here catches
 * it.
 */
fun Color.Companion.parse(colorString: String): Color = Color(
  android.graphics.Color.parseColor(
    colorString
  )
)
