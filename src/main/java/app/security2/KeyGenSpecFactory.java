/*
 * Wraps the Android KeyGenParameterSpec.Builder constructor, returning a new builder for a key
 * alias and purpose flags.
 */
package app.security2;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecFactory {
    public static KeyGenParameterSpec.Builder createBuilder(String keyAlias, int purposes) {
        return new KeyGenParameterSpec.Builder(keyAlias, purposes);
    }

}
