/*
 * Shows every extra of the launching intent as a readable report and lets the user share it.
 * onCreate binds the views and gives the toolbar an up arrow. On a fresh start it writes one block
 * per extra into the content view. The share click reads that same text back for a send chooser,
 * and the up arrow finishes the activity.
 */
package ir.miriza.android.maptest.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

import taxi.tap30.passenger.R;
import app.logging.Logger;

public class GcmDebugActivity extends AppCompatActivity {
	public static String EXTRA_CONTENT = "EXTRA_CONTENT";

	@BindView(R.id.activity_gcm__toolbar)
	Toolbar toolbar;
	@BindView(R.id.activity_gcm__title)
	TextView mTitleTextView;
	@BindView(R.id.activity_gcm__text)
	TextView mContentTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gcm_debug);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("GCM Push Received");
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (savedInstanceState == null) {
			StringBuilder builder = new StringBuilder();
			builder.append("=================================").append("\n");
			for (String key : getIntent().getExtras().keySet()) {
				String sKey = "KEY: " + key;
				Logger.debug("onCreate: key = %s | value = '%s'", key, getIntent().getExtras().get(key));
				builder.append(sKey).append("\n");
				// The dashes match the header's length: key "body" gives "KEY: body", 9
				// characters, so 9 dashes.
				for (int i = 0; i < sKey.length(); i++) builder.append("-");
				builder.append('\n');

				// A String value holding a JSON object is printed again with a 4-space indent. Any
				// exception goes to the catch, which appends the raw value instead: a non-String
				// value that fails the cast, or text that is not a JSON object.
				try {
					String str = (String) getIntent().getExtras().get(key);
					builder.append(new JSONObject(str).toString(4)).append("\n");
				} catch (Exception e) {
					builder.append(getIntent().getExtras().get(key)).append("\n");
				}
				builder.append("\"=================================").append("\n");
			}

			Logger.debug("onCreate: setting text to\n%s\n", builder.toString());
			mContentTextView.setText(builder.toString());
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		if (item.getItemId() == android.R.id.home) {
			Logger.debug("onOptionsItemSelected: called");
			finish();
			handled = true;
		}
		// Only the home (up) item is handled here; any other item gets the superclass's answer.
		return handled || super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.activity_gcm__share)
	void onShareClick() {
		// Shares exactly what the content view shows at this moment, as plain text.
		String content = mContentTextView.getText().toString();
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, content);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share Using"));
	}
}
