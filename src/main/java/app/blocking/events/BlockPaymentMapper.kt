/*
 * Converts BlockPaymentDto into BlockPayment, carrying over only the redirect link.
 */
package app.blocking.events

import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.api.BlockPaymentDto

fun BlockPaymentDto.toBlockPayment(): BlockPayment = BlockPayment(this.redirectLink)
