package userprompthost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Empty composable content used by the prompt navigation.
internal object UserPromptHostComposables {
  /**
   * Stored once in an object, so every caller shares one lambda instance.
   */
  internal val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
  internal val lambda2: @Composable () -> Unit = { }
}
