/*
 * Runs the launch screen: it injects and attaches a SplashPresenter, starts data loading, and
 * answers the SplashView callbacks by toggling the spinner and retry views, then either sends a
 * logged-in user to MainActivity after a Play services check or shows the intro. The intro sits in
 * one frame container and the login or sign-up fragment in a second, with currentFragment tracking
 * whichever was shown last. Login and sign-up requests that arrive after onSaveInstanceState are
 * kept in pendingRoute and replayed from onResume.
 */
package ir.miriza.android.maptest.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.e.a.h;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.yqritc.scalablevideoview.ScalableVideoView;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.exceptions.ConnectivityException;
import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.models.events.ExitEvent;
import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.models.http.InitAppDataResult;
import ir.miriza.android.maptest.mvp.presenters.SplashPresenter;
import ir.miriza.android.maptest.mvp.views.SplashView;
import ir.miriza.android.maptest.ui.fragments.LoginFragment;
import ir.miriza.android.maptest.ui.fragments.SignupFragment;
import ir.miriza.android.maptest.ui.fragments.SimpleIntroFragment;
import ir.miriza.android.maptest.util.AppInitializer;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.ValidationUtils;
import ir.miriza.android.maptest.util.animation.ViewFadeInListener;
import ir.miriza.android.maptest.util.animation.ViewFadeOutListener;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

/**
 * Shows the splash screen and, for users who are not logged in, the intro
 * with the login and sign-up screens.
 */
public class SplashActivity extends BaseActivity implements SurfaceHolder.Callback,
    SplashView, SimpleIntroFragment.IntroListener {

  private final boolean configured = false;


  /**
   * Injected in onCreate by the AppComponent2 build, which must happen before attachView and
   * initData use it.
   */
  @Inject
  SplashPresenter presenter;

  @Bind(R.id.tap33_logo_iv)
  View mLogoView;
  @Bind(R.id.logo_container)
  ViewGroup mLogoContainer;
  @Bind(R.id.splash_no_net_container)
  LinearLayout mNoNetworkContainer;
  @Bind(R.id.retry_btn)
  Button mRetryBtn;
  @Bind(R.id.activity_splash__svideo)
  ScalableVideoView mVideoView;
  @Bind(R.id.activity_splash__loading_spinner)
  View mLoadingSpinner;

  @Bind(R.id.splash_root_layout)
  CoordinatorLayout mRootLayout;

  @Bind(R.id.activity_splash__fh)
  View introHolder;

  @Bind(R.id.activity_splash__fh2)
  View childHolder;

  @Bind(R.id.activity_splash__grad)
  View gradientView;

  @Bind(R.id.activity_splash__anchor)
  View topAnchorView;

  @Bind(R.id.activity_splash__content)
  View mContentView;

  /**
   * surfaceHolder and mediaPlayer hand a player to the video surface: a player set before the
   * surface exists is started from surfaceCreated and then cleared from this field.
   */
  SurfaceHolder surfaceHolder;
  MediaPlayer mediaPlayer;
  /**
   * Main-looper handler that clears authFlowShown one second after a login or sign-up screen
   * opens.
   */
  private Handler handler;

  private SplashState state = SplashState.INITIAL;
  private Fragment currentFragment;

  /**
   * True for one second after a login or sign-up screen opens; onBackPressed returns at once
   * meanwhile, so the back key does nothing during that second.
   */
  private boolean authFlowShown = false;
  /**
   * Set in onSaveInstanceState and cleared in onResume; while true, onLogInRequested and
   * onSignUpRequested only record pendingRoute.
   */
  private boolean stateSaved = false;

  // route to open once the instance state is no longer saved: 1 login, 2 sign-up
  private int pendingRoute;


  public enum SplashState {
    INITIAL,
    LOADING,
    LOADED,
    ERROR
  }

  public void setSplashState2(SplashState splashState) {
    Log.d("SPLASH_ACTIVITY", "setSplashState() #WIPPY called with: splashState = [" + splashState + "]");
    this.state = splashState;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    handler = new Handler(getMainLooper());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    PreferenceHelper.getString("key_fcm_token", "");
    Tap30App application = (Tap30App) getApplication();
    // Builds a per-activity component from the application's AppComponent plus an ActivityModule
    // for this activity, then injects presenter.
    AppComponent2.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(application.getAppComponent())
        .build()
        .inject(this);

    presenter.attachView(this);
    if ("configurable".equals("prod")) {
      new MaterialDialog.Builder(this)
          .a("Server Config")
          .b("If you wish to change the end-point, edit url below")
          .g(17)
          .a("Base End Point", PreferenceHelper.getString("base_url", getString(R.string.base_end_point_url)), (dialog, input) -> showConfigMessage(dialog, input))
          .c("Change")
          .d("Start App")
          .a((dialog, which) -> onServerUrlConfirmed(dialog, which))
          .b((dialog, which) -> onServerUrlCancelled(dialog, which))
          .c();
    } else {
      c.a.a_2.a("onCreate: #FTR05 SPLASH-ACTIVITY ON-CREATE @%d", System.currentTimeMillis());
      presenter.initData();
    }

    AppInitializer.init(getApplicationContext());
  }

  private static void showConfigMessage(MaterialDialog dialog, CharSequence input) {
    // input changes need no handling
  }

  /**
   * Saves the text read from the dialog under base_url with a trailing slash, e.g. input api
   * becomes api/ while api/ is kept, then emits an ExitEvent, the event type onExitSignal answers
   * with finish.
   */
  final void onServerUrlConfirmed(MaterialDialog dialog, DialogAction which) {
    ImageLoader.init(this);
    String newUrl = dialog.h().getText().toString();
    if (!newUrl.endsWith("/")) {
      newUrl += "/";
    }
    PreferenceManager.getDefaultSharedPreferences(SplashActivity.this)
        .edit()
        .putString("base_url", newUrl)
        .apply();
    new ExitEvent().emit();
  }

  /**
   * Cancelling goes on to presenter.initData, the same step the non-dialog path takes.
   */
  final void onServerUrlCancelled(MaterialDialog dialog, DialogAction which) {
    presenter.initData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    EventBus.getInstance().register(this);
    presenter.onResume();
    // stateSaved is cleared before the pending route replays, so the replayed call opens its
    // screen instead of storing the route again.
    stateSaved = false;

    if (ValidationUtils.isValid(pendingRoute)) {
      if (pendingRoute == 1) {
        onLogInRequested();
      } else if (pendingRoute == 2) {
        onSignUpRequested();
      }
      // Reset to 0 so a route replays only once; with 0 neither branch above matches.
      pendingRoute = 0;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    EventBus.getInstance().unregister(this);
    presenter.onPause();
  }

  /**
   * Hides the spinner, then calls the video view, printing any exception and reporting it to
   * Crashlytics so a video error does not stop the screen.
   */
  @Override
  public void onDataLoaded() {
    c.a.a_2.a("onDataLoadFinished: #FTR05 called.");
    setSplashState2(SplashState.LOADED);
    mLoadingSpinner.setVisibility(View.GONE);

    try {
      mVideoView.b();
    } catch (Exception e) {
      e.printStackTrace();
      Crashlytics.logException(e);
    }
  }

  @Override
  public void showLoadingState() {
    setSplashState2(SplashState.LOADING);
    mLoadingSpinner.setVisibility(View.VISIBLE);
    mNoNetworkContainer.setVisibility(View.GONE);
    mRetryBtn.setVisibility(View.GONE);
  }

  @Override
  public void onDataFailed(Throwable e) {
    // A ConnectivityException leaves the screen as it is, with no ERROR state and no retry button;
    // other failures, and a null error, reach the error views.
    if (e != null && e instanceof ConnectivityException) {
      return;
    }
    setSplashState2(SplashState.ERROR);
    mNoNetworkContainer.setVisibility(View.VISIBLE);
    mRetryBtn.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.retry_btn)
  public void retryInit() {
    Log.d("SPLASH_ACTIVITY", "retryInit() #FTR05 called");
    presenter.retry();
  }

  @Override
  public void onInitSuccess(InitAppDataResult initAppDataResult) {
      Log.d("open ff","open ff 5");
      routeToMainDefault();

  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onVersionChecked(String updateLink, long majorVersion, boolean forceUpdate, InitAppDataResult initAppDataResult) {
    // A forced update shows a dialog whose handlers either open updateLink or finish; routing to
    // MainActivity never happens on this path.
    if (forceUpdate) {
      new MaterialDialog.Builder(this)
          .a(R.string.update_title)
          .b(R.string.update_force_msg)
          .d(R.string.ok)
          .a(false)
          .f(R.string.cancel)
          .a((dialog, which) -> openUpdateLink(updateLink, dialog, which))
          .b((dialog, which) -> onExitClicked(dialog, which))
          .c();
    } else {
        Log.d("open ff","open ff 3");
        routeToMain(updateLink, majorVersion);
    }

  }

  /**
   * If starting the viewer throws, finish is skipped and the exception goes to Crashlytics.
   */
  final void openUpdateLink(String updateLink, MaterialDialog t, DialogAction which) {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(updateLink)));
      SplashActivity.this.finish();
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  final void onExitClicked(MaterialDialog t, DialogAction which) {
    finish();
  }


  @SuppressWarnings("ConstantConditions")
  @Override
  public void onVersionCheckedWithRoute(String updateLink, String route, long majorVersion, InitAppDataResult initAppDataResult) {
    routeToMainWithMode(updateLink, route);
  }

  private void routeToMainDefault() {
      Log.d("open ff","open ff 4");
      routeToMain(null, 0);
  }


  /**
   * Play services must pass first; when they don't, checkPlayServices has already shown its dialog
   * and nothing else happens here. A logged-in user goes to MainActivity with the update data and
   * the splash finishes; anyone else gets the intro.
   */
  private void routeToMain(String updateLink, long majorVersion) {
      Log.d("open ff",updateLink+" ,"+majorVersion);
    if (checkPlayServices()) {

      if (AccountManager.getInstance().isLoggedIn()) {
          Log.d("open ff","open ff 2");
        MainActivity.startWithUpdate(SplashActivity.this, updateLink, majorVersion);
        finish();
      } else {
        showIntroScreen();
      }
    }
  }



  /**
   * Same gate as routeToMain, but a logged-in user is started through startWithBeta with the route
   * string.
   */
  private void routeToMainWithMode(String updateLink, String route) {

    if (checkPlayServices()) {

      if (AccountManager.getInstance().isLoggedIn()) {
        MainActivity.startWithBeta(SplashActivity.this, updateLink, route);
        finish();
      } else {
        showIntroScreen();
      }

    }

  }




  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantedResults) {
    boolean canNavigate = false;
    // Only request code 11 is handled. Navigation needs one or two results, all granted, e.g.
    // [GRANTED, DENIED] fails and shows the exit dialog; any other result count also fails.
    if (requestCode == 11) {
      if (grantedResults.length == 1 && grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
          Log.d("open ff","open ff 6");
          canNavigate = true;
      }
      if (grantedResults.length == 2 && grantedResults[0] == PackageManager.PERMISSION_GRANTED && grantedResults[1] == PackageManager.PERMISSION_GRANTED) {
          Log.d("open ff","open ff 7");
          canNavigate = true;
      }
      if (canNavigate) {
          routeToMainDefault();
      } else {
        new MaterialDialog.Builder(this)
            .a(R.string.permission_title)
            .b(R.string.permission_content)
            .d(R.string.exit)
            .a(false)
            .a((dialog, which) -> onPermissionExitClicked(dialog, which))
            .c();
      }
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantedResults);
  }

  final void onPermissionExitClicked(MaterialDialog t, DialogAction which) {
    finish();
  }

  /**
   * Returns false after showing a dialog when Play services are not available; its three handlers
   * open MainActivity anyway, finish, or open a download page and finish.
   */
  private boolean checkPlayServices() {
    int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
    if (status != ConnectionResult.SUCCESS) {
      new MaterialDialog.Builder(this)
          .a(R.string.google_play_services_title)
          .b(R.string.google_play_services_message)
          .f(R.string.exit)
          .d(R.string.google_play_services_download)
          .a(false)
          .c((dialog, which) -> onPlayServicesOpenMain(dialog, which))
          .b((dialog, which) -> onPlayServicesExit(dialog, which))
          .a((dialog, which) -> onPlayServicesDownload(dialog, which))
          .c();

      return false;
    }

    return true;

  }

  final void onPlayServicesOpenMain(MaterialDialog t, DialogAction which) {
    MainActivity.start2(this);
    SplashActivity.this.finish();
  }

  private void onPlayServicesExit(MaterialDialog t, DialogAction which) {
    SplashActivity.this.finish();
  }

  private void onPlayServicesDownload(MaterialDialog t, DialogAction which) {
    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cafebazaar.ir/app/com.google.android.gms/?l=fa")));
    finish();
  }

  /**
   * Takes an UnauthorizedAccessEvent and falls back to the intro instead of finishing, unlike
   * ReferralsActivity and TripHistoryActivity.
   */
  @h
  public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
    showIntroScreen();
  }

  @h
  public void onExitSignal(ExitEvent event) {
    finish();
  }

  @Override
  public Context getContext2() {
    return this;
  }

  /**
   * A waiting mediaPlayer is attached to the new surface, started, and the field cleared so it
   * starts once; with none waiting only the holder is kept.
   */
  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    this.surfaceHolder = surfaceHolder;
    if (ValidationUtils.isValid(mediaPlayer)) {
      mediaPlayer.setDisplay(surfaceHolder);
      mediaPlayer.start();
      mediaPlayer = null;
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    this.surfaceHolder = null;
  }

  @Override
  public ScalableVideoView getVideoView() {
    return mVideoView;
  }

  /**
   * Any exception from the video view is printed and sent to Crashlytics instead of propagating.
   */
  @Override
  public void playBackgroundVideo() {
    try {
      c.a.a_2.a("playBackgroundVideo: #FTR05 called ->" + mVideoView.a());
      mVideoView.b();
    } catch (Exception e) {
      e.printStackTrace();
      Crashlytics.logException(e);
    }
  }


  /**
   * Reshows the intro from any point: content fades in only if hidden, the login/sign-up holder is
   * hidden, the gradient fades in from 0 to full alpha over 3000 ms, and a new SimpleIntroFragment
   * with this activity as listener goes to activity_splash__fh and becomes currentFragment.
   */
  private void showIntroScreen() {
    c.a.a_2.a("switchIntro: called.");
    if (mContentView.getVisibility() != View.VISIBLE) {
      fadeInView(mContentView);
    }

    childHolder.setVisibility(View.GONE);
    introHolder.setVisibility(View.VISIBLE);

    topAnchorView.setVisibility(View.VISIBLE);
    mLogoView.setVisibility(View.VISIBLE);

    AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f ) ;
    fadeIn.setDuration(3000);
    fadeIn.setAnimationListener(new ViewFadeInListener(gradientView));
    gradientView.startAnimation(fadeIn);

    SimpleIntroFragment fragment = new SimpleIntroFragment();
    fragment.setListener(this);

    getSupportFragmentManager().a()
        .b(R.id.activity_splash__fh, fragment)
        .b();
    currentFragment = fragment;
  }

  /**
   * Hides the auth views, passes currentFragment, if valid, to the fragment manager chain and
   * clears the field, then restarts data loading so routing runs again.
   */
  @Override
  public void onLoginResult() {
    childHolder.setVisibility(View.GONE);
    gradientView.setVisibility(View.GONE);
    topAnchorView.setVisibility(View.GONE);
    mLogoView.setVisibility(View.VISIBLE);
    if (ValidationUtils.isValid(currentFragment)) {
      getSupportFragmentManager().a()
          .a(currentFragment)
          .b();
      currentFragment = null;
    }

    presenter.initData();
  }

  /**
   * While stateSaved is true the request is only remembered as route 1. Otherwise the intro's
   * buttons are set enabled again, content fades out, the holder fades in, and a LoginFragment
   * with this activity as listener goes to activity_splash__fh2; authFlowShown blocks back for
   * 1000 ms.
   */
  @Override
  public void onLogInRequested() {
    if (stateSaved) {
      pendingRoute = 1;
      return;
    }
    authFlowShown = true;

    if (currentFragment != null && currentFragment instanceof SimpleIntroFragment) {
      ((SimpleIntroFragment) currentFragment).setButtonsEnabled(true);
    }

    fadeOutView(mContentView);
    fadeInView(childHolder);
    LoginFragment fragment = new LoginFragment();
    fragment.setIntroListener(this);

    currentFragment = fragment;
    getSupportFragmentManager().a()
        .b(R.id.activity_splash__fh2, currentFragment)
        .b();
    handler.postDelayed(() -> clearLoginFlag(), 1000);

  }

  final void clearLoginFlag() {
    authFlowShown = false;
  }

  /**
   * Mirrors onLogInRequested with route 2 and a SignupFragment.
   */
  @Override
  public void onSignUpRequested() {
    if (stateSaved) {
      pendingRoute = 2;
      return;
    }
    authFlowShown = true;

    if (currentFragment != null && currentFragment instanceof SimpleIntroFragment) {
      ((SimpleIntroFragment) currentFragment).setButtonsEnabled(true);
    }
    fadeOutView(mContentView);
    fadeInView(childHolder);
    SignupFragment fragment = new SignupFragment();
    fragment.setListener(this);
    currentFragment = fragment;
    getSupportFragmentManager().a()
        .b(R.id.activity_splash__fh2, currentFragment)
        .b();
    handler.postDelayed(() -> clearSignupFlag(), 1000);
  }

  final void clearSignupFlag() {
    authFlowShown = false;
  }

  /**
   * stateSaved is set after the base class saves and stays set until onResume.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    stateSaved = true;
  }

  /**
   * Sign-up credentials go straight to MainActivity; any other source starts a new SplashActivity
   * and finishes this one, so loading and routing start over.
   */
  @Override
  public void onCredentials(String data, String source) {
    if ("FROM_SIGNUP".equals(source)) {
        Log.d("open ff","open ff 1");
        MainActivity.start2(this);
      SplashActivity.this.finish();
    } else {
      startActivity(new Intent(this, SplashActivity.class));
      finish();
    }
  }

  /**
   * Order matters: the one-second auth block wins first, then a login or sign-up fragment may
   * consume the press, and if it does not the intro is reshown. Only when no auth fragment is
   * current does the default back run.
   */
  @Override
  public void onBackPressed() {
      // disable user interaction
      if (authFlowShown) {
          return;
      }
      if (currentFragment != null) {
          if (currentFragment instanceof LoginFragment) {
              if (!((LoginFragment) currentFragment).consumeBackPress()) {
                  showIntroScreen();
              }
              return;
          } else if (currentFragment instanceof SignupFragment) {
              if (!((SignupFragment) currentFragment).handleBackPress()) {
                  showIntroScreen();
              }
              return;
          }
      }
      super.onBackPressed();
  }

  @Override
  public void onBackRequested() {
    onBackPressed();
  }

  /**
   * Both fade helpers pass 700L to the YoYo chain and attach a listener for the same view; they
   * drive the content and holder swaps.
   */
  private void fadeInView(View fadeInView) {
    YoYo.with(Techniques.FadeIn)
        .a(700L)
        .a(new ViewFadeInListener(fadeInView))
        .playOn(fadeInView);
  }

  private void fadeOutView(View fadeOutView) {

    YoYo.with(Techniques.FadeOut)
        .a(700L)
        .a(new ViewFadeOutListener(fadeOutView))
        .playOn(fadeOutView);
  }
}
