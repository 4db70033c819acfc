package app.payment.usecase

import kotlin.Unit

/**
 * Takes only the continuation, typed for Unit or a supertype. Unlike StateProvider, it returns
 * Object rather than a typed value.
 */
interface OptionalLoader {
    suspend fun execute()
}
