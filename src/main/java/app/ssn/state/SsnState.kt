/*
 * Holds ssn and phoneNumber input, both empty by default, plus a verification status that starts
 * Idle.
 */
package app.ssn.state

import app.resource.Idle
import app.resource.Resource

data class SsnState(
    val ssn: String = "",
    val phoneNumber: String = "",
    val userVerificationStatus: Resource<Unit> = Idle,
)
