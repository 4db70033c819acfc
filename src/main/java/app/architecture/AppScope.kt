package app.architecture

import kotlinx.coroutines.CoroutineScope

/**
 * The application-wide scope for work that must outlive any screen or view model.
 */
interface AppScope : CoroutineScope
