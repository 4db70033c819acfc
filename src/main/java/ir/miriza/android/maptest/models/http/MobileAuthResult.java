/*
 * Extends GeneralModel and carries a DelegateMobileAuthResult directly in its data field.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.DelegateMobileAuthResult;
import ir.miriza.android.maptest.models.entities.GeneralModel;

public class MobileAuthResult extends GeneralModel{
    public DelegateMobileAuthResult data;
}
