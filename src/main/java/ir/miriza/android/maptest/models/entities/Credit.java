/*
 * Plain pair of a long balance and a long user id.
 */
package ir.miriza.android.maptest.models.entities;

public class Credit {
    public long balance;
    public long userId;
}
