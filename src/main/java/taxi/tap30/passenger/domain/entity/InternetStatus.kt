/*
 * Sealed connection status in which Data is a singleton case nested under the sealed Connected
 * branch.
 */
package taxi.tap30.passenger.domain.entity

sealed class InternetStatus {
    sealed class Connected : InternetStatus() {

        object Data : Connected()

    }
}
