/*
 * Immutable holder for one long amount, fixed once by the constructor.
 */
package ir.miriza.android.maptest.models.http;

public class AddCreditParam {
    public final long amount;

    public AddCreditParam(long amount) {
        this.amount = amount;
    }
}
