package jwt;

import jwtexceptions.VerificationException;

/**
 * Failures come back as VerificationException. Each overload returns a DecodedJwt.
 */
public interface JwtVerifier {
    DecodedJwt verify(String token) throws VerificationException;

    DecodedJwt verify(DecodedJwt decodedJwt) throws VerificationException;
}
