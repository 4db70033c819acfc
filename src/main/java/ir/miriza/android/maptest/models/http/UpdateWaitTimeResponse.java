/*
 * Response holding the updated Trip in data, returned by updateWaitTime and
 * requestSpecialConditions.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Trip;

public class UpdateWaitTimeResponse extends GeneralModel {

    public Trip data;

}
