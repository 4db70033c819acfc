/*
 * Serializable money payload pairing a Double amount with a currency string, both required.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.ripple.core.Money")
data class Money(
    val amount: Double,
    val currency: String
) : Payload2
