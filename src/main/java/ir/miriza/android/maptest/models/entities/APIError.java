/*
 * Fixes the message and code at construction as final fields. These fields hide GeneralModel's own
 * message and code, which stay unset.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;

public class APIError extends GeneralModel implements Serializable {
    public final String message;
    public final String code;

    public APIError(String message, String code) {
        this.message = message;
        this.code = code;
    }

}
