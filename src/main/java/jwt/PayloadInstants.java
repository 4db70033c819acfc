/*
 * Converts a payload's expiry, issued-at and not-before dates to Instants, and returns null for
 * any date the payload lacks.
 */
package jwt;

import java.time.Instant;

public final class PayloadInstants {
    public static final Instant expiresAtInstant(JwtPayload jwtPayload) {
        // The getter is called twice, once for the null check and again for the conversion. The
        // same pattern repeats in the two methods below.
        if (jwtPayload.getExpiresAt() != null) {
            return jwtPayload.getExpiresAt().toInstant();
        }
        return null;
    }

    public static final Instant issuedAtInstant(JwtPayload jwtPayload) {
        if (jwtPayload.getIssuedAt() != null) {
            return jwtPayload.getIssuedAt().toInstant();
        }
        return null;
    }

    public static final Instant notBeforeInstant(JwtPayload jwtPayload) {
        if (jwtPayload.getNotBefore() != null) {
            return jwtPayload.getNotBefore().toInstant();
        }
        return null;
    }
}
