package jwt;

/**
 * Reads a token's header fields and any header claim by name.
 */
public interface JwtHeader {
    String getAlgorithm();

    String getContentType();

    Claim getHeaderClaim(String name);

    String getKeyId();

    String getType();
}
