/*
 * Pairs a confirmation code string with a numeric id, held as public fields.
 */
package ir.miriza.android.maptest.models.entities;

public class ConfirmCode {
    public String confirmationCode;
    public long id;
}
