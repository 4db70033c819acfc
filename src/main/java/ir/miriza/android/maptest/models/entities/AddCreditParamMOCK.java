/*
 * Immutable bundle of an amount, a type string and a user id, all set once in the constructor.
 */
package ir.miriza.android.maptest.models.entities;

public class AddCreditParamMOCK {
    public final long amount;
    public final String type;
    public final long userId;

    public AddCreditParamMOCK(long amount, String type, long userId) {
        this.amount = amount;
        this.type = type;
        this.userId = userId;
    }
}
