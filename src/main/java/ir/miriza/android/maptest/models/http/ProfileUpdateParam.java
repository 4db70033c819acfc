/*
 * Holds one Profile in a final package-private field set by the constructor.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.Profile;

public class ProfileUpdateParam {
    final Profile profile;

    public ProfileUpdateParam(Profile profile) {
        this.profile = profile;
    }
}
