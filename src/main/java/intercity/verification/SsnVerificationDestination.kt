/*
 * Destinations form navigation names as ssnVerification/ plus route, e.g.
 * ssnVerification/verification-home.
 */
package intercity.verification

sealed class SsnVerificationDestination(val route: String) {
	fun navigationName(): String = "ssnVerification/$route"

	object VerificationHomeDestination : SsnVerificationDestination("verification-home")

}
