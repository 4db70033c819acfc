package jwt;

import java.time.Instant;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Reads registered payload claims, with each of the three time claims available as a Date or an
 * Instant. It also gives any claim by name and the full name-to-claim map.
 */
public interface JwtPayload {
    List<String> getAudience();

    Claim getClaim(String name);

    Map<String, Claim> getClaims();

    Date getExpiresAt();

    Instant getExpiresAtAsInstant();

    String getId();

    Date getIssuedAt();

    Instant getIssuedAtAsInstant();

    String getIssuer();

    Date getNotBefore();

    Instant getNotBeforeAsInstant();

    String getSubject();
}
