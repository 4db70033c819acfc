package jwt;

import com.auth0.jwt.exceptions.JWTVerificationException;

/**
 * Verifies a token given as a string or already decoded, or throws JWTVerificationException.
 */
public interface JwtVerifier {
    DecodedJwt verify(String token) throws JWTVerificationException;

    DecodedJwt verify(DecodedJwt decodedJwt) throws JWTVerificationException;
}
