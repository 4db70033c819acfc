/*
 * Adds claims to a JwtBuilder. An Instant is stored as a Date, and a single issuer is wrapped in a
 * one-element array.
 */
package jwt;

import java.time.Instant;
import j$.util.DesugarDate;

import java.util.Date;

public final class ClaimBuilders {
    public static final JwtBuilder addInstantClaim(JwtBuilder jwtBuilder, String name, Instant instant) throws IllegalArgumentException {
        Date date;
        // A null instant passes a null Date to withClaim.
        if (instant != null) {
            date = DesugarDate.from(instant);
        } else {
            date = null;
        }
        return jwtBuilder.withClaim(name, date);
    }

    public static final JwtBuilder withSingleIssuer(JwtBuilder jwtBuilder, String issuer) {
        return jwtBuilder.withIssuer(new String[]{issuer});
    }
}
