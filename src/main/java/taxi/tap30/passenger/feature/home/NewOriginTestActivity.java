/*
 * Empty activity that adds nothing to BaseActivity; onCreate only forwards the saved state to the
 * superclass.
 */
package taxi.tap30.passenger.feature.home;

import android.os.Bundle;

import taxi.tap30.core.framework.utils.base.activity.BaseActivity;

public final class NewOriginTestActivity extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
