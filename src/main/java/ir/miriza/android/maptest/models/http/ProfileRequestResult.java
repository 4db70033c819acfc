/*
 * Extends GeneralModel with one Profile, read as data.profile through a static nested holder
 * class.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Profile;

public class ProfileRequestResult extends GeneralModel{
    public ProfileDelegate data;
    public static class ProfileDelegate{
        public Profile profile;
    }
}
