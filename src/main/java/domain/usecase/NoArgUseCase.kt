/*
 * Suspend-style contract with no input, completing with a UseCaseResult.
 */
package domain.usecase

interface NoArgUseCase<R> {
    suspend fun execute(): R
}
