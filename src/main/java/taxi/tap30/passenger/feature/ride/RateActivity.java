/*
 * Hosts the rating flow for one ride inside a navigation host fragment. Callers build the launch
 * intent with Companion.createRate_e_1EKxI, which stores the ride id under the "rideId" extra.
 * onCreate reads that same key and hands it to the rate navigation graph as its start arguments,
 * so the two keys must stay equal. After the graph is set, the InternetMonitor resolved through
 * ViewModelResolver is attached to the activity.
 */
package taxi.tap30.passenger.feature.ride;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import common.app.framework.android.base.network.InternetMonitor;
import common.app.passenger.ui.statusbar.StatusBarStyler;

import n.e0;
import n.h_2;
import n.i_2;
import n.j_2;
import n.n0.d.q_2;
import n.n0.d.x_2;

import taxi.tap30.core.framework.utils.base.activity.BaseActivity;
import taxi.tap30.passenger.R;

public final class RateActivity extends BaseActivity {
    public static final Companion Companion = new Companion((q_2) null);
    public static final int $stable = 8;
    /**
     * Built from a ViewModelResolver for this activity with no qualifier and no parameters;
     * getViewModel casts whatever it yields to InternetMonitor.
     */
    public final h_2 viewModelLazy = i_2.lazy(j_2.SYNCHRONIZED, new ViewModelResolver(this, null, null));

    public final InternetMonitor getViewModel() {
        return (InternetMonitor) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        StatusBarStyler.zero(this).darkStatusBarTint().translucent(true).statusBarColor(android.R.color.transparent).dawn();
        super.onCreate(bundle);
        setContentView(R.layout.activity_rate);
        // The activity_rate layout must contain a fragment with this id, otherwise navHost is null
        // here.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.rate_nav_host_fragment);
        x_2.checkNotNull(navHost);
        NavController navController = navHost.getNavController();
        x_2.checkNotNullExpressionValue(navController, "navHost!!.navController");
        Bundle bundle2 = new Bundle();
        // If the launch intent has no rideId extra, getStringExtra yields null and the graph
        // receives a null rideId.
        bundle2.putString("rideId", getIntent().getStringExtra("rideId"));
        e0 unit = e0.INSTANCE;
        navController.setGraph(R.navigation.rate_nav_graph, bundle2);
        getViewModel().addToActivity(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent createRate_e_1EKxI(Context context, String rideId) {
            x_2.checkNotNullParameter(context, "context");
            x_2.checkNotNullParameter(rideId, "rideId");
            Intent intent = new Intent(context, RateActivity.class);
            intent.putExtra("rideId", rideId);
            return intent;
        }

        public Companion(q_2 q_2) {
            this();
        }
    }
}
