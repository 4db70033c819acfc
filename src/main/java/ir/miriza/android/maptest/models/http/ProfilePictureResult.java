/*
 * Extends GeneralModel with a single picture string, read as data.picture through a static holder.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;

public class ProfilePictureResult extends GeneralModel {
    public ProfilePictureResultDelegate data;
    public static class ProfilePictureResultDelegate{
        public String picture;
    }
}
