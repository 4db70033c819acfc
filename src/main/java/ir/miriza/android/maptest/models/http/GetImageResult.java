/*
 * Extends GeneralModel with a single picture string, read as data.picture.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;

public class GetImageResult extends GeneralModel {
    public GetImageResultDelegate data;
    public class GetImageResultDelegate{
        public String picture;
    }
}
