/*
 * Reads a claim as a Date and returns it as an Instant, or null when there is no date.
 */
package jwt;

import java.time.Instant;

import java.util.Date;

public final class ClaimInstants {
    public static final Instant claimInstant(Claim claim) {
        Date asDate = claim.asDate();
        return asDate != null ? asDate.toInstant() : null;
    }
}
