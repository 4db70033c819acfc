/*
 * Extends GeneralModel and carries a Token directly in its data field.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Token;

public class ConfirmCodeResult extends GeneralModel{
    public Token data;
}
