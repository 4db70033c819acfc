/*
 * Immutable holder for one code string, fixed by the constructor.
 */
package ir.miriza.android.maptest.models.http;

public class ConfirmCodeParam {
    public final String code;

    public ConfirmCodeParam(String code) {
        this.code = code;
    }
}
