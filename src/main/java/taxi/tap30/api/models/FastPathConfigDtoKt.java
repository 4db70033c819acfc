/*
 * Converts the fast-path config and token-type DTOs into their domain forms, filling in defaults
 * for anything absent: a null config becomes FastPathConfig's default, a null threshold becomes
 * 3600000 ms, and a null token type becomes ACCESS.
 */
package taxi.tap30.api.models;

import kotlin.NoWhenBranchMatchedException;

import taxi.tap30.passenger.domain.entity.FastPathConfig;
import taxi.tap30.passenger.domain.entity.TokenType;

public final class FastPathConfigDtoKt {
    public static final FastPathConfig toDomain(FastPathConfigDto fastPathConfigDto) {
        if (fastPathConfigDto == null) {
            return FastPathConfig.Companion.getDefault();
        }
        // A present threshold is used as given, e.g. 120000 stays 120000; only null falls back to
        // 3600000 ms, which is one hour.
        Long tokenExpiryThresholdMs = fastPathConfigDto.getTokenExpiryThresholdMs();
        return new FastPathConfig(
                fastPathConfigDto.getEnable(),
                tokenExpiryThresholdMs != null ? tokenExpiryThresholdMs.longValue() : 3600000L,
                toDomain(fastPathConfigDto.getTokenType())
        );
    }

    public static final TokenType toDomain(TokenTypeDto tokenTypeDto) {
        TokenType tokenType;
        if (tokenTypeDto == null) {
            tokenType = TokenType.ACCESS;
        } else {
            switch (tokenTypeDto) {
                case ACCESS:
                    tokenType = TokenType.ACCESS;
                    break;
                case REFRESH:
                    tokenType = TokenType.REFRESH;
                    break;
                // Not reached for ACCESS or REFRESH; a TokenTypeDto constant with no case here
                // throws instead of mapping.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return tokenType;
    }
}
