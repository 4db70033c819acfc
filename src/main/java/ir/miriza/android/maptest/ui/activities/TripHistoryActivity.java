/*
 * Shows a TripHistoryFragment built with false and finishes when given an UnauthorizedAccessEvent,
 * registering with the EventBus only while resumed.
 */
package ir.miriza.android.maptest.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.e.a.h;

import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.ui.fragments.TripHistoryFragment;
import ir.miriza.android.maptest.util.EventBus;

/**
 * Trip History activity.
 */
public class TripHistoryActivity extends BaseActivity2 {


  /**
   * Starts the activity from any Context with a plain intent carrying no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, TripHistoryActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only a fresh start calls replaceFragment; on recreation from saved state no new fragment is
    // created.
    if (savedInstanceState == null) {

      replaceFragment(TripHistoryFragment.newInstance(false));

    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    EventBus.getInstance().register(this);
  }

  @Override
  protected void onPause() {
      super.onPause();
      EventBus.getInstance().unregister(this);
  }


  @h
  public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
      finish();
  }

}
