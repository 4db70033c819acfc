package launcher

/**
 * Manages the app's launcher shortcuts; AppShortcutManagerImpl serves it.
 */
interface AppShortcutManager
