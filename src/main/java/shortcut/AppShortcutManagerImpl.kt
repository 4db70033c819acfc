package shortcut

import android.content.Context
import launcher.AppShortcutManager

/**
 * The [AppShortcutManager] of the app's context.
 */
class AppShortcutManagerImpl(
    private val context: Context,
) : AppShortcutManager
