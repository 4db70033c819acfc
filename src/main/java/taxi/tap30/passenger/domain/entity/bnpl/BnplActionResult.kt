/*
 * Plain data holder with three nullable string fields for an action result.
 */
package taxi.tap30.passenger.domain.entity.bnpl

data class BnplActionResult(
        val redirectUrl: String?,
        val message: String?,
        val toastType: String?
)
