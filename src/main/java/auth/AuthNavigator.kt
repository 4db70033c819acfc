package auth

/**
 * Navigates within the sign-in flow; passed to DeepLinkNavigationHandler by the caller.
 */
interface AuthNavigator
