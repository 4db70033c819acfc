package ir.miriza.android.maptest.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.models.entities.TripCancelled;
import ir.miriza.android.maptest.models.entities.TripUpdatedNotifier;
import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.mvp.presenters.FindingDriverPresenter;
import ir.miriza.android.maptest.mvp.views.FindingDriverView;
import ir.miriza.android.maptest.services.TripUpdaterService;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.SessionManager;
import ir.miriza.android.maptest.widgets.CircleButton;
import ir.miriza.android.maptest.widgets.MaterialShowcaseView;
import ir.miriza.android.maptest.widgets.ProgressWheel;
import ir.miriza.android.maptest.widgets.slidingbutton.SlidingButton;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

/**
 * Shows the driver search after a trip request: a circular reveal, a progress wheel, then a found
 * or error result. Sliding the button cancels the trip. Results are RESULT_OK, with "RETRY"=true
 * only from the retry button.
 */
public class FindingDriverActivity extends BaseActivity implements FindingDriverView {

    private static final String TAG = "BrateNorActivity";
    @Bind(R.id.finddriver_status_tv)
    TextView mStatusTV;
    @Bind(R.id.request_driver_title_tv)
    TextView mRequestDriverTitleTV;
    @Bind(R.id.bg_iv)
    ImageView mImageView;
    @Bind(R.id.find_driver_root)
    MaterialShowcaseView mMaterialShowcaseView;
    @Bind(R.id.result_layout)
    FrameLayout mResultFrameLayout;
    @Bind(R.id.progresswheel)
    ProgressWheel mProgressWheel;
    @Bind(R.id.slidingButton)
    SlidingButton slidingButton;
    @Bind(R.id.activity_finding_driver__touch_interceptor)
    View touchInterceptor;
    @Bind(R.id.activity_finding_driver__retryBtn)
    View retryBtn;
    @Bind(R.id.marker_iv)
    ImageView markerIV;
    @Bind(R.id.circle_button)
    CircleButton mCircleButton;

    @Inject
    FindingDriverPresenter presenter;

    /**
     * Stays null until revealShowcase runs after the first layout pass.
     */
    private io.codetail.a.b_2 revealAnimator = null;
    private io.codetail.a.b_2 exitAnimator = null;

    private boolean resultShown = false;
    /**
     * Set when a result arrives while the reveal is still running. The reveal's listener then
     * plays the result animation.
     */
    private boolean pendingResultReveal = false;

    private void animateResultLayout() {
        com.c.a.a.c_2.a(mResultFrameLayout)
                .f(1.5f, 0.75f, 1.3f, 1.0f).a(500L).c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finding_driver);
        ButterKnife.bind(this);
        // Posted so these run after layout, when view bounds are known. The reveal needs them for
        // its centre and radius.
        mProgressWheel.post(() -> resizeProgressWheel());
        mResultFrameLayout.post(() -> resizeResultLayout());
        // Kept invisible until the reveal starts, so it never shows fully before animating.
        mMaterialShowcaseView.setVisibility(View.INVISIBLE);
        mMaterialShowcaseView.post(() -> revealShowcase());
        // Injection must come before attachView, because presenter is an injected field.
        AppComponent2.builder()
                .appComponent(Tap30App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this)).build().inject(this);
        presenter.attachView(this);
        // Only a completed slide cancels the trip. Starting, moving or cancelling a slide does
        // nothing.
        slidingButton.setOnSlideListener(new SlidingButton.OnSlideListener() {
            @Override
            public void onSlideStart() {

            }

            @Override
            public void onSlide(float percent) {

            }

            @Override
            public void onSlideCancel() {

            }

            @Override
            public void onSlideEnd() {
                FindingDriverActivity.this.onSlideComplete();
            }
        });

    }

    final void resizeProgressWheel() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProgressWheel.getLayoutParams();
        // Side length is that value divided by 2.4. For example, 1080 / 2.4 gives 450, and the
        // circle radius is set to the same 450.
        int decidedRadius = (int) (com.mikepenz.materialize.c.b_2.f(mProgressWheel.getContext()) / 2.4f);
        layoutParams.width = decidedRadius;
        layoutParams.height = decidedRadius;
        mProgressWheel.setLayoutParams(layoutParams);
        mProgressWheel.setCircleRadius(decidedRadius);
    }

    final void resizeResultLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mResultFrameLayout.getLayoutParams();
        // Divided by 2.7, so for 1080 this gives 400, smaller than the 450 used for the wheel.
        layoutParams.height = layoutParams.width = (int) (com.mikepenz.materialize.c.b_2.f(mProgressWheel.getContext()) / 2.7);
        mResultFrameLayout.setLayoutParams(layoutParams);
    }

    final void revealShowcase() {
        // The centre is in parent coordinates. A radius of max(width, height) covers the whole
        // view: for 1080×1920 it is 1920, while the half-diagonal is about 1101.
        int cx = (mMaterialShowcaseView.getLeft() + mMaterialShowcaseView.getRight()) / 2;
        int cy = (mMaterialShowcaseView.getTop() + mMaterialShowcaseView.getBottom()) / 2;
        int finalRadius = Math.max(mMaterialShowcaseView.getWidth(), mMaterialShowcaseView.getHeight());
        revealAnimator = io.codetail.a.d_2.a(mMaterialShowcaseView, cx, cy, 0.0f, finalRadius);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.setDuration(1000L);
        mMaterialShowcaseView.setVisibility(View.VISIBLE);
        revealAnimator.a(new io.codetail.a.b_2.a_2() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                if (pendingResultReveal)
                    animateResultLayout();
            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }
        });
        revealAnimator.start();
    }

    private void showDriverError(int message) {
        mProgressWheel.setVisibility(View.GONE);
        markerIV.setImageResource(R.drawable.ic_close_white_24dp);
        // Error state: the progress wheel is swapped for a close icon on a coloured circle.
        mCircleButton.setColor(-65536);
        mResultFrameLayout.setVisibility(View.VISIBLE);
        // the result animation waits for a running reveal to finish
        if (this.revealAnimator != null && this.revealAnimator.isRunning())
            this.pendingResultReveal = true;
        else
            animateResultLayout();
        this.resultShown = true;
        mRequestDriverTitleTV.setVisibility(View.GONE);
        mStatusTV.setText(message);
        slidingButton.setVisibility(View.GONE);
        // The retry button and touch interceptor become visible 1 s after the error is shown.
        new Handler().postDelayed(() -> showRetryButton(), 1000L);
    }

    final void showRetryButton() {
        retryBtn.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(200);
        retryBtn.startAnimation(animation);
        touchInterceptor.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.activity_finding_driver__retryBtn)
    public void onRetryClicked() {
        Intent intent = new Intent();
        intent.putExtra("RETRY", true);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @OnClick(R.id.activity_finding_driver__touch_interceptor)
    public void onRootClicked() {
        setResult(RESULT_OK);
        onBackPressed();
    }

    private void showDriverFound() {
        // Same waiting rule as in showDriverError: a running reveal delays the result animation.
        if (this.revealAnimator != null && this.revealAnimator.isRunning())
            this.pendingResultReveal = true;
        else
            animateResultLayout();
        slidingButton.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.GONE);
        mResultFrameLayout.setVisibility(View.VISIBLE);
        mStatusTV.setText(R.string.driver_found);
        // The screen closes itself 2.5 s after a driver is found.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 2500L);
    }

    @com.e.a.h
    public void onTripStatusUpdate(TripUpdatedNotifier event) {
        // With no trip in the session the screen closes. Status 0 only updates the text, 5 and 6
        // show errors, 1 shows a found driver, and any other value closes.
        if (SessionManager.getInstance().getTrip() == null) {
            Log.d(TAG, "onTripStatusUpdate: calling onBackPressed");
            onBackPressed();
        } else {
            mStatusTV.setText(SessionManager.getInstance().getTrip().getTripStatusAsString());
            if (SessionManager.getInstance().getTripStatus() != 0) {
                if (SessionManager.getInstance().getTripStatus() == 5) {
                    showDriverError(R.string.step_driver_not_found);
                } else if (SessionManager.getInstance().getTripStatus() == 6) {
                    showDriverError(R.string.step_driver_cancelled);
                } else if (SessionManager.getInstance().getTripStatus() == 1) {
                    showDriverFound();
                } else {
                    Log.d(TAG, "onTripStatusUpdate: calling onBackPressed here");
                    onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
        presenter.attachView(this);
        if (SessionManager.getInstance().hasTripUpdate()) {
            // Passes null because the handler never reads its event. This applies an update that
            // came while the screen was paused.
            onTripStatusUpdate(null);
        } else if (SessionManager.getInstance().getTripStatus() == 8) {
            onBackPressed();
        } else if (SessionManager.getInstance().getTripStatus() == 5) {
            showDriverError(R.string.step_driver_not_found);
        } else if (SessionManager.getInstance().getTripStatus() == 6) {
            showDriverError(R.string.step_driver_cancelled);
        }
    }

    @com.e.a.h
    public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        // Detach and unregister happen before super.onPause, so no update reaches the view after
        // pausing.
        presenter.detachView();
        EventBus.getInstance().unregister(this);
        super.onPause();
    }

    public static void launchForResult(Fragment fragment, Context context, int reqCode) {
        fragment.startActivityForResult(new Intent(context, FindingDriverActivity.class), reqCode);
    }

    @Override
    public void onBackPressed() {
        // Any exception here is printed and not rethrown.
        try {
            // plays the reveal backwards and finishes once it ends
            if (revealAnimator == null) {
                super.onBackPressed();
                return;
            }
            exitAnimator = revealAnimator.a();
            if (exitAnimator == null) super.onBackPressed();
            exitAnimator.a(new io.codetail.a.b_2.a_2() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                    mMaterialShowcaseView.setVisibility(View.INVISIBLE);
                    finish();
                }

                @Override
                public void c() {
                }

                @Override
                public void d() {
                }
            });
            // If the exit animator is already started or running, the default back handling runs
            // instead.
            if (exitAnimator != null && !exitAnimator.isStarted() && !exitAnimator.isRunning())
                exitAnimator.start();
            else super.onBackPressed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onSlideComplete() {
        // Cancels the trip whose id is held in the session.
        presenter.cancelTrip(SessionManager.getInstance().getTripId());
    }

    @Override
    public void showProgress() {
        ProgressDialogs.show(getSupportFragmentManager(), false);
    }

    @Override
    public void hideProgress() {
        ProgressDialogs.dismiss(getSupportFragmentManager());
    }

    @Override
    public void onTripCancelled() {
        // The updater service is stopped before the events are posted. The screen then finishes
        // directly, without the exit animation.
        stopService(new Intent(this, TripUpdaterService.class));
        EventBus.getInstance().post(new TripCancelled());
        EventBus.getInstance().post(new TripUpdatedNotifier());
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, R.string.network_error_try_again, Toast.LENGTH_LONG).show();
    }
}
