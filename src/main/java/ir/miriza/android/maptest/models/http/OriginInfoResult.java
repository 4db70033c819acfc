/*
 * Extends GeneralModel with origin data and a region name;
 * DestinationInfoResult.fromOriginInfoResult copies fields from its data.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.DelegateOriginInfo;
import ir.miriza.android.maptest.models.entities.GeneralModel;

import java.io.Serializable;

public class OriginInfoResult extends GeneralModel implements Serializable {
    public DelegateOriginInfo data;
    public String regionName;
}
