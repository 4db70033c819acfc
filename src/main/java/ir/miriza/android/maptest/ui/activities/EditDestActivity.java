/*
 * Shows an EditDestFragment for adding or editing one destination point. onCreate reads the point,
 * the action and the order from the intent extras. It centres the fragment's camera on the point
 * at zoom 16 and titles the toolbar to match the action. Leaving by the toolbar back button or the
 * system back key sets RESULT_CANCELED for the caller.
 */
package ir.miriza.android.maptest.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.CameraPosition;

import ir.miriza.android.maptest.models.entities.TapLatLng;
import ir.miriza.android.maptest.ui.fragments.EditDestFragment;
import ir.miriza.android.maptest.util.ValidationUtils;

import taxi.tap30.passenger.R;

public class EditDestActivity extends AppCompatActivity {
    @Bind(R.id.activity_edit_dest__toolbar)
    Toolbar mToolbar;
    @Bind(R.id.activity_edit_dest__back)
    View mBackBtn;
    @Bind(R.id.activity_edit_dest__title)
    TextView mToolbarTitle;
    /**
     * Holds "ACTION_ADD" or, by default, "ACTION_EDIT". It picks the toolbar title and is handed
     * to the fragment.
     */
    private String action;
    /**
     * Position handed to the fragment; -1 when the extra is absent.
     */
    private int order;
    private TapLatLng destination;
    private EditDestFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_destination);
        // Must follow setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
        if (ValidationUtils.isValid(getIntent())
                && ValidationUtils.isValid(getIntent().getExtras())) {
            destination = (TapLatLng) getIntent().getExtras().getSerializable("EXTRA_LAT_LNG");
            this.action = getIntent().getExtras().getString("EXTRA_ACTION", "ACTION_EDIT");
            this.order = getIntent().getExtras().getInt("EXTRA_ORDER", -1);
        }
        fragment = EditDestFragment.newInstance2(CameraPosition.fromLatLngZoom(destination.getAsLatLng(), 16.0f), action, order);
        getSupportFragmentManager().a().b(R.id.fragment, fragment).b();
        // Only the exact string "ACTION_ADD" gives the add title. The default "ACTION_EDIT" or any
        // other value gives the edit title.
        mToolbarTitle.setText("ACTION_ADD".equals(action) ? R.string.title_activity_edit_destination__add : R.string.title_activity_edit_destination__edit);
        mBackBtn.setOnClickListener(view -> onBackButtonClicked(view));
    }

    /**
     * Routes the toolbar button through onBackPressed so both exits set the same result.
     */
    final void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the result is already in place if the activity
        // finishes.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
