/*
 * Extends KeySource without type arguments and redeclares its three methods with plain PrivateKey
 * and PublicKey types.
 */
package jwt;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface EcKeySource extends KeySource {
    @Override // jwt.KeySource
    PrivateKey getPrivateKey();

    @Override // jwt.KeySource
    String getPrivateKeyId();

    @Override // jwt.KeySource
    PublicKey getPublicKeyById(String keyId);
}
