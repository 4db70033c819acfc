/*
 * Exercises a ToggleButton, which toasts LEFT or RIGHT per side, and a timed chain of
 * ProgressDialogs calls on the main looper.
 */
package ir.miriza.android.maptest.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.togglebutton.ToggleButton;

public class TestActivity extends BaseActivity2 {

  @BindView(R.id.toggleButton)
  ToggleButton toggleButton;

  Handler uiHandler;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test2);
    ButterKnife.bind(this);
    // Created after the views are bound and before any post uses it.
    uiHandler = new Handler(getMainLooper());
    toggleButton.setToggleButtonListener(new ToggleButton.ToggleStateListener() {
      @Override
      public void onRight() {
        Toast.makeText(TestActivity.this, "RIGHT", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onLeft() {
        Toast.makeText(TestActivity.this, "LEFT", Toast.LENGTH_SHORT).show();
      }
    });

    // One step per post: show with false at 1000 ms, show with no flag at 1500 ms, show with false
    // again at 2000 ms and dismiss at 2500 ms, each step posting the next.
    uiHandler.postDelayed(() -> showLoadingDialog(), 1000);
  }

  final void showLoadingDialog() {
    ProgressDialogs.show(getSupportFragmentManager(), false);
    uiHandler.postDelayed(() -> showErrorDialog(), 500);
  }

  final void showErrorDialog() {
      ProgressDialogs.show(getSupportFragmentManager());
      uiHandler.postDelayed(() -> showRetryDialog(), 500);
  }

  final void showRetryDialog() {
      ProgressDialogs.show(getSupportFragmentManager(), false);
      uiHandler.postDelayed(() -> hideLoadingDialog(), 500);
  }

  final void hideLoadingDialog() {
    ProgressDialogs.dismiss(getSupportFragmentManager());
  }

  @Override
  protected void onDestroy() {
    // Removing every pending callback stops the chain from touching the fragment manager after the
    // activity is destroyed.
    uiHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

}
