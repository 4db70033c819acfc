/*
 * Gathers JWT creation, verification and decoding behind one entry point. Each method only
 * delegates to another class, and decodeJwt alone uses this instance's TokenParser.
 */
package app.jwt;

import jwt.DecodedJwt;

import jwt.JwtBuilder;

import jwt.algorithm.SigningAlgorithm;

import jwt.exception.TokenDecodeException;

import jwt.impl.TokenParser;

public class JwtCodec {
    /**
     * Shared by every decodeJwt call on this instance and passed into each new TokenDecoder.
     */
    public final TokenParser codec = new TokenParser();

    public static TokenCreator.Builder create() {
        return TokenCreator.newBuilder();
    }

    public static JwtBuilder require(SigningAlgorithm algorithm) {
        return TokenVerifier.forAlgorithm(algorithm);
    }

    /**
     * Builds a fresh TokenDecoder from the token alone, without the instance's parser.
     */
    public static DecodedJwt decode(String token) throws TokenDecodeException {
        return new TokenDecoder(token);
    }

    public DecodedJwt decodeJwt(String token) throws TokenDecodeException {
        return new TokenDecoder(codec, token);
    }
}
