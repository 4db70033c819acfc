/*
 * Reports whether a user access token exists by checking the fetched token against null.
 */
package app.auth.usecase

open class HasUserAccessTokenUseCase(private val getUserAccessTokenUseCase: GetUserAccessTokenUseCase) {
    open fun execute(): Boolean {
        return getUserAccessTokenUseCase.execute() != null
    }
}
