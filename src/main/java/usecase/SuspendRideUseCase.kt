package usecase

/**
 * A use case that runs as a suspending call: one input, one result.
 */
abstract class SuspendRideUseCase<in P, out R> {

    abstract suspend fun coroutine(input: P): R
}
