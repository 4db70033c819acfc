package giveupmapper

import app.autoopen.AutoOpenMode
import taxi.tap30.passenger.feature.data.api.dto.GiveUpMitigatorKeyDto

/**
 * Maps the socket's give-up mitigator key to its domain action.
 */
object GiveUpMitigatorKeyMapper {
    fun toDomain(key: GiveUpMitigatorKeyDto): AutoOpenMode? = when (key) {
        GiveUpMitigatorKeyDto.AUTO_OPEN -> AutoOpenMode.AutoOpen
    }
}
