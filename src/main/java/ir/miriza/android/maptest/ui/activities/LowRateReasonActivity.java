/*
 * Asks the user why a rating was low and returns the answer to the caller. start launches it for a
 * result with the rating in an extra. onCreate shows that rating in the title and fills a
 * two-column grid with six fixed causes. submitLowRateDesc turns either the typed text or the
 * chosen cause into the result before finishing.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.miriza.android.maptest.models.entities.LowRateItem;
import ir.miriza.android.maptest.ui.adapters.LowRateAdapter;
import ir.miriza.android.maptest.widgets.SpacingItemDecoration;
import ir.miriza.android.maptest.widgets.animators.ItemAnimators;

import java.util.ArrayList;

import taxi.tap30.passenger.R;

public class LowRateReasonActivity extends BaseActivity2 {
	@BindView(R.id.low_rate_title_tv)
	TextView mLowRateTitleTV;
	@BindView(R.id.low_rate_cause_et)
	EditText mLowRateCauseET;
	@BindView(R.id.low_rate_causes_container)
	CardView mLowRateCausesContainer;
	@BindView(R.id.lowrate_rv)
	RecyclerView mRecyclerView;

	private LowRateAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_low_rate_cause);

		ButterKnife.bind(this);
		// Reads the same key that start writes; when the extra is missing the title shows 0.
		mLowRateTitleTV.setText(getString(R.string.low_rate_title_token, "" + getIntent().getIntExtra("extra_rate_number", 0)));

		adapter = new LowRateAdapter();

		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.addItemDecoration(new SpacingItemDecoration(2, 20, false));
		mRecyclerView.setItemAnimator(ItemAnimators.create());

		// List order fixes what adapter.selectedIndex points at: 0 is late arrival, 2 is behavior,
		// 5 is wrong or unsafe driving.
		ArrayList<LowRateItem> items = new ArrayList<>();
		items.add(new LowRateItem(R.drawable.ic_action_clock, R.string.late_arrival));
		items.add(new LowRateItem(R.drawable.ic_action_dollar, R.string.overcharging));
		items.add(new LowRateItem(R.drawable.ic_action_tie, R.string.behavior));
		items.add(new LowRateItem(R.drawable.ic_action_car, R.string.car_quality));
		items.add(new LowRateItem(R.drawable.ic_action_route, R.string.wrong_route));
		items.add(new LowRateItem(R.drawable.ic_action_drive, R.string.wrong_unsafe_driving));
		adapter.addItems(items);
	}

	@OnClick(R.id.submit_low_rate_cause_btn)
	void submitLowRateDesc() {
		// Typed text wins over a selected cause, and the selection is used only when the input is
		// empty. A selectedIndex below 0 means nothing was picked, so a toast appears and the
		// screen stays open. Example: empty text with selectedIndex 1 returns the overcharging
		// string.
		String result = mLowRateCauseET.getText().toString();
		if (TextUtils.isEmpty(result)) {
			if (adapter.selectedIndex < 0) {
				Toast.makeText(this, R.string.low_rate_not_selected, Toast.LENGTH_LONG).show();
				return;
			}
			result = getString(adapter.items.get(adapter.selectedIndex).causeId);
		}
		Intent intent = new Intent();
		// The reason goes back as the intent's action string, not as an extra, so the caller must
		// read it with getAction.
		intent.setAction(result);
		setResult(RESULT_OK, intent);
		finish();
	}

	public static void start(Activity activity, int lowRate, int requestCode) {
		Intent intent = new Intent(activity, LowRateReasonActivity.class);
		intent.putExtra("extra_rate_number", lowRate);
		activity.startActivityForResult(intent, requestCode);
	}

}
