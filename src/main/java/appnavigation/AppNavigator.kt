package appnavigation

/**
 * The app-wide navigator that screens inject; built per nav host by AppNavigatorImpl.
 */
interface AppNavigator
