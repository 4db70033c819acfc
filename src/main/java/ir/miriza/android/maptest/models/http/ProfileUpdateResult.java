/*
 * Extends GeneralModel with a Profile read as data.profile; it has the same shape as
 * ProfileRequestResult but is a separate type.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Profile;

public class ProfileUpdateResult extends GeneralModel {
    public ProfileUpdateResultDelegate data;

    public static class ProfileUpdateResultDelegate {
        public Profile profile;
    }
}
