/*
 * Wraps a single token string.
 */
package ir.miriza.android.maptest.models.entities;

public class Token {

    public String token;
}
