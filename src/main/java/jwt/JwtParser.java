package jwt;

import network.errors.DecodeException;

/**
 * Turns header and payload strings into objects, failing with DecodeException.
 */
public interface JwtParser {
    JwtHeader parseHeader(String header) throws DecodeException;

    JwtPayload parsePayload(String payload) throws DecodeException;
}
