/*
 * Converts a status detail. A null status stays null rather than getting a default.
 */
package payment3

import payment2.StatusDetail
import taxi.tap30.wallet.api.dto.StatusDetailDto

fun StatusDetailDto.toStatusDetail(): StatusDetail = StatusDetail(
    status = status?.toMethodStatus(),
    message = message
)
