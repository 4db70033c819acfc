/*
 * Extends GeneralModel and carries a Passenger in its user field.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Passenger;

public class RegisterResult extends GeneralModel {
    public Passenger user;
}
