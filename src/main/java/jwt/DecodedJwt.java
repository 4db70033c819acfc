/*
 * Combines the JwtPayload and JwtHeader accessors and adds the token string and its header,
 * payload and signature strings.
 */
package jwt;

import java.time.Instant;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface DecodedJwt extends JwtPayload, JwtHeader {
    String getAlgorithm();

    /**
     * These List and Map declarations override the typed JwtPayload versions.
     */
    List getAudience();

    Claim getClaim(String name);

    Map getClaims();

    String getContentType();

    Date getExpiresAt();

    Instant getExpiresAtAsInstant();

    String getHeader();

    Claim getHeaderClaim(String name);

    String getId();

    Date getIssuedAt();

    Instant getIssuedAtAsInstant();

    String getIssuer();

    String getKeyId();

    Date getNotBefore();

    Instant getNotBeforeAsInstant();

    String getPayload();

    String getSignature();

    String getSubject();

    String getToken();

    String getType();
}
