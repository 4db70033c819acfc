package jwt;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Supplies the signing private key and its id, and looks up public keys by id.
 */
public interface KeySource<U extends PublicKey, R extends PrivateKey> {
    R getPrivateKey();

    String getPrivateKeyId();

    U getPublicKeyById(String keyId);
}
