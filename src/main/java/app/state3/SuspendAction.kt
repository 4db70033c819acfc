package app.state3

import kotlin.Unit

/**
 * Suspending action that does not return a value.
 */
interface SuspendAction {
    /**
     * May return the suspended marker instead of Unit; call it from Kotlin coroutines.
     */
    suspend fun execute()
}
