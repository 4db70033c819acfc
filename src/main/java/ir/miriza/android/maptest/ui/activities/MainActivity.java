/*
 * Hosts the main ride screen. onCreate binds the layout, builds the toolbar widgets, injects the
 * presenter and tutorial manager with Dagger, and builds the navigation drawer; on a fresh start
 * it also adds a RideFragment to the main frame and passes any update extras to it. Back presses,
 * permission results, new intents and the tutorial reset are forwarded to the fragment in the main
 * frame, which is cast to RideFragment in several places. Through the MainActivityView methods,
 * callers switch the toolbar between modes and open a waiting-time overlay whose controller later
 * hides it. Login state from AccountManager is checked on resume, on profile click and when the
 * drawer opens; a logged-out user is sent to SplashActivity.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialmenu.MaterialMenuView;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.view.BezelImageView;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.DaggerActivityComponent;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.exceptions.TutorialException;
import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.models.entities.Profile;
import ir.miriza.android.maptest.models.entities.TutorialEntry;
import ir.miriza.android.maptest.models.events.ExitEvent;
import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.mvp.presenter.MainPresenter;
import ir.miriza.android.maptest.mvp.view.MainActivityView;
import ir.miriza.android.maptest.service.BackgroundService;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.ui.fragments.FragmentListener;
import ir.miriza.android.maptest.ui.fragments.ReadAgreementDialogFragment;
import ir.miriza.android.maptest.ui.fragments.RideFragment;
import ir.miriza.android.maptest.ui.fragments.WaitingTimeFragment;
import ir.miriza.android.maptest.ui.tutorial.TutorialManager;
import ir.miriza.android.maptest.util.AppInitializer;
import ir.miriza.android.maptest.util.BackHandler;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.ValidationUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import taxi.tap30.passenger.R;
import taxi.tap30.widget.animation.Animations;
import taxi.tap30.widget.tutorial.Tutorial;

/**
 * The side-menu click handling that this type supplies is the a(View, int, item) method below, and
 * setupDrawer passes this activity to the drawer builder for it.
 */
public class MainActivity extends BaseActivity implements com.mikepenz.materialdrawer.c_2.a_2,
		MainActivityView,
		FragmentListener {

	/**
	 * These fields are filled by ButterKnife.bind in initViews, so they are null until that call
	 * in onCreate.
	 */
	@Bind(R.id.root)
	CoordinatorLayout mRootLayout;
	@Bind(R.id.toolbar)
	Toolbar mToolbar;

	@Bind(R.id.main_frame)
	ViewGroup mainFrame;
	@Bind(R.id.activity_main__interceptor)
	View interceptorView;
	@Bind(R.id.activity_main__fh)
	View fragmentHolder;

	/**
	 * Built in setupDrawer, which onCreate calls after injection. onBackPressed,
	 * closeDrawerIfAttached and openDrawerIfAttached check it before use; the other uses assume it
	 * is already set.
	 */
	public com.mikepenz.materialdrawer.c_2 drawer;
	public com.mikepenz.materialdrawer.a_2 accountHeader;

	/**
	 * Toolbar children found in initToolbar; setToolbarMode switches their visibility for each
	 * mode.
	 */
	MaterialMenuView menuView;
	View cancelTripView;
	View actionBarText;

	TextView waitingTimeView;
	View waitingTimeContainer;
	View waitingTimeLoading;

	/**
	 * Assigned at the end of setupDrawer from the account header view; the drawer callback loads
	 * the user's avatar into it.
	 */
	BezelImageView accountAvatar;

	private ImageView logoView;
	private TextSwitcher titleSwitcher;

	/**
	 * Injected in onCreate by the activity component, so attachView and start must come after the
	 * inject call.
	 */
	@Inject
	MainPresenter presenter;
	@Inject
	TutorialManager tutorialManager;

	/**
	 * true shows the shared progress dialog through the support fragment manager, and false hides
	 * it.
	 */
	public void setLoading(boolean loading) {
		ProgressDialogs.setVisible(this.getSupportFragmentManager(), loading);
	}

	@Override
	public Toolbar getToolbar() {
		return this.mToolbar;
	}

	/**
	 * A plain launch stores a null update URL and version 0, and sets no beta extras.
	 */
	public static void start(Context context) {
		startWithUpdate(context, null, 0L);
	}

	/**
	 * Intent extra keys read back in onCreate. If a valid optional-update URL is present, the beta
	 * keys are not read at all.
	 */
	private static final String EXTRA_OPT_UPDATE_URL = "EXTRA_OPT_UPDATE_URL";
	private static final String EXTRA_OPT_UPDATE_VER = "EXTRA_OPT_UPDATE_VER";
	private static final String EXTRA_BETA_UPDATE_URL = "EXTRA_BETA_UPDATE_URL";
	private static final String EXTRA_BETA_UPDATE_MSG = "EXTRA_BETA_UPDATE_MSG";

	public static void startWithUpdate(Context context, String updateUrl, long updateVersion) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra(EXTRA_OPT_UPDATE_URL, updateUrl);
		intent.putExtra(EXTRA_OPT_UPDATE_VER, updateVersion);
		context.startActivity(intent);
	}

	/**
	 * Only the beta keys are set, so in onCreate the optional-update check fails and the beta
	 * branch runs.
	 */
	public static void startWithBeta(Context context, String betaUrl, String betaMsg) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra(EXTRA_BETA_UPDATE_URL, betaUrl);
		intent.putExtra(EXTRA_BETA_UPDATE_MSG, betaMsg);
		context.startActivity(intent);
	}

	/**
	 * Assigned only when onCreate adds a new fragment, and stays null after a restore. The other
	 * methods fetch the fragment from the main frame, which also works after a restore.
	 */
	private RideFragment rideFragment;
	private Handler handler;
	/**
	 * Non-null while a tutorial overlay is showing. The finish listeners reset it, and
	 * onBackPressed ignores back presses while it is set.
	 */
	private Tutorial tutorialOverlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so that the window and views created
		// afterwards use it.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);

		handler = new Handler();

		// force the Persian locale regardless of the device settings
		Locale locale = new Locale("fa", "IR");
		Locale.setDefault(locale);
		// updateConfiguration pushes the locale into the base context's resources before initViews
		// inflates the layout, so strings resolved from then on come from the matching resources.
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().
				updateConfiguration(config,
						getBaseContext().getResources().getDisplayMetrics());

		// The order matters: views must be bound before initToolbar reads mToolbar, injection must
		// come before attachView, and setupDrawer uses mToolbar and runs after both.
		initViews();
		initToolbar();
		DaggerActivityComponent.builder().appComponent(Tap30App.get().provideAppComponent())
				.activityModule(new ActivityModule(this))
				.build()
				.inject(this);
		presenter.attachView(this);
		setupDrawer();
		// Only on a first launch. After a restore the fragment manager brings back the previous
		// fragment itself, and adding another here would put a second RideFragment in the frame.
		if (savedInstanceState == null) {
			Log.d("RideFragment", "new RideFragment()");
			rideFragment = new RideFragment();
			getSupportFragmentManager().a().b(R.id.main_frame, rideFragment)
					.a(4097).b();
			// Update extras are read only here, on a fresh launch, and only after ValidationUtils
			// accepts both the intent and its extras bundle.
			if (ValidationUtils.isValid(getIntent()) && ValidationUtils.isValid(getIntent().getExtras())) { // get opt update
				String optUpdateUrl = getIntent().getExtras().getString(EXTRA_OPT_UPDATE_URL, null);
				long optUpdateVer = getIntent().getExtras().getLong(EXTRA_OPT_UPDATE_VER, 0L);
				if (ValidationUtils.isValid(optUpdateUrl)) {
					rideFragment.showOptionalUpdate(optUpdateUrl, optUpdateVer);
				} else { // get beta update
					String betaUpdateUrl = getIntent().getExtras().getString(EXTRA_BETA_UPDATE_URL, null);
					String betaUpdateMsg = getIntent().getExtras().getString(EXTRA_BETA_UPDATE_MSG, null);
					if (ValidationUtils.isValid(betaUpdateUrl))
						rideFragment.showBetaUpdate(betaUpdateUrl, betaUpdateMsg);
				}
			}
		}
		// Runs after the drawer is built and the fragment is queued, so the presenter starts with
		// its view attached.
		presenter.start();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Started on every resume; calling startService on a service that is already running just
		// delivers another start command.
		startService(new Intent(this, BackgroundService.class));
		// Cleared here and set again in onPause, so the flag reflects whether this activity is in
		// the foreground.
		PreferenceHelper.putBoolean("key_is_minimized", false);
		EventBus.getInstance().a(this);
		// A logged-out user is sent to the splash screen, and this activity finishes.
		if (!AccountManager.getInstance().isLoggedIn())
			goToSplash(null);
	}

	/**
	 * When intentFlag is given it replaces all flags on the intent, and null keeps the defaults.
	 * finish() follows, so pressing back on the splash screen does not return here.
	 */
	private void goToSplash(Integer intentFlag) {
		Intent intent = new Intent(this, SplashActivity.class);
		if (intentFlag != null)
			intent.setFlags(intentFlag);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		// Runs each time the fragments resume. The dialog is shown under READ_AGREEMENT_TAG, the
		// same tag the guard checks, and only while KEY_AGREED_TO_TERMS is false; fragment
		// transactions such as showing a dialog are allowed at this point.
		if (!PreferenceHelper.getBoolean("KEY_AGREED_TO_TERMS", false) &&
				!ValidationUtils.isValid(getSupportFragmentManager().a(READ_AGREEMENT_TAG))) {
			ReadAgreementDialogFragment readAgreement = new ReadAgreementDialogFragment();
			readAgreement.show(getSupportFragmentManager(), READ_AGREEMENT_TAG);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Set while paused; onResume clears it.
		PreferenceHelper.putBoolean("key_is_minimized", true);
		EventBus.getInstance().b(this);
	}

	@com.e.a.h
	public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
		goToSplash(null);
	}

	@Override
	public void onBackPressed() {
		// Back is consumed in a fixed order: a showing tutorial swallows it, then the drawer when
		// drawer.e() is true, then a main-frame fragment that is a BackHandler and returns true,
		// and only then the press-twice-to-exit logic.
		if (isTutorialShowing())
			return;

		if (drawer != null && drawer.e()) {
			drawer.d();
			return;
		}

		Fragment fragment = getSupportFragmentManager().a(R.id.main_frame);

		if (fragment instanceof BackHandler && ((BackHandler) fragment).handleBackPress())
			return;

		// The first unhandled press shows a long snackbar and arms exitPending. A second press
		// before the snackbar is dismissed closes the activity, and dismissal disarms the flag, so
		// two presses far apart each just show the snackbar.
		if (exitPending) {
			exitPending = false;
			super.onBackPressed();
		} else {
			Snackbar.make(mRootLayout, R.string.press_again_to_exit, Snackbar.LENGTH_LONG)
					.setAction(R.string.exit, this::onExitClick)
					.setCallback(new Snackbar.Callback() {
						@Override
						public void onDismissed(Snackbar snackbar, int event) {
							super.onDismissed(snackbar, event);
							exitPending = false;
						}
					}).show();
			exitPending = true;
		}
	}

	/**
	 * The snackbar's exit action finishes at once, without waiting for a second back press.
	 */
	private void onExitClick(View v) {
		finish();
	}

	private boolean exitPending = false;

	/**
	 * The side-menu handler posts this to the drawer's view, so it runs after the click has been
	 * dispatched.
	 */
	final void closeDrawerSafely() {
		drawer.d();
	}

	/**
	 * The menu icon and the cancel-trip view share one handler, which decides from toolbarState
	 * and the icon state whether to open the drawer or to cancel.
	 */
	final View.OnClickListener menuClickListener = this::onNavigationClick;
	final View.OnClickListener waitingTimeClickListener = this::onWaitingTimeClick;

	private void onNavigationClick(View view) {
		// Only in toolbar mode 1 with the burger icon does a click make the same drawer.c() call
		// that openDrawerIfAttached makes. In every other case the click asks the RideFragment to
		// cancel through its presenter.
		if (toolbarState == 1 &&
				menuView.getState() == com.balysv.materialmenu.a_2.b_2.BURGER) {
			drawer.c();
			return;
		}

		RideFragment rideFragment =
				(RideFragment) getSupportFragmentManager().a(R.id.main_frame);

		// An empty main frame skips the cancel request.
		if (rideFragment != null)
			rideFragment.requestPresenterCancel();
	}

	private void onWaitingTimeClick(View v) {
		((RideFragment) getSupportFragmentManager().a(R.id.main_frame)).takeSnapshotForBlur();
	}

	private static final String LOG_TAG = "MainActivity";

	@OnClick(R.id.activity_main__fh)
	void onClickMe(){
		// Runs the action stored by WaitingTimeController.setClickAction, when ValidationUtils
		// accepts it.
		if(ValidationUtils.isValid(clickAction))
			clickAction.run();
	}

	private static final String READ_AGREEMENT_TAG = "T_AND_C";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(LOG_TAG, "onActivityResult() #FE4 called with: " +
				"requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
		// Request code 33 is the one onProfileClick passes to ProfileActivity. An OK result whose
		// EXTRA_RESET_TUTORIAL flag passes ValidationUtils restarts the ride tutorial; any other
		// OK result logs the user out and opens the splash screen with CLEAR_TASK and CLEAR_TOP.
		if (requestCode == 33 && resultCode == RESULT_OK) {
			if (ValidationUtils.isValid(data) &&
					ValidationUtils.isValid(data.getExtras()) &&
					ValidationUtils.isValid(data.getExtras()
							.getBoolean("EXTRA_RESET_TUTORIAL"))) {
				((RideFragment) getSupportFragmentManager().a(R.id.main_frame))
						.startTutorialDefault((String) null);
			} else {
				AccountManager.getInstance().logoutUser();
				goToSplash(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
		// super is called for every result, so fragments that started an activity for a result
		// still receive it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d(LOG_TAG, "onRequestPermissionsResult() #FE4 called with: " +
				"requestCode = [" + requestCode + "], permissions = [" + permissions
				+ "], grantResults = [" + grantResults + "]");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// After super, the result is also handed to the main-frame fragment directly. A fragment
		// of another type, or an empty frame, raises an exception that is caught and printed.
		try {
			((RideFragment) getSupportFragmentManager().a(R.id.main_frame))
					.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} catch (ClassCastException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		((RideFragment) getSupportFragmentManager().a(R.id.main_frame)).handleIntent(intent);
	}

	//--------------- CALLBACK LISTENERS
	@Override
	public void onError(Throwable error) {

	}

	@Override
	public void onDataLoaded() {

	}

	@Override
	public void onDataRefreshed() {

	}

	@Override
	public void onProfileLoaded(Profile profile) {

	}

	//--------------- TUTORIAL

	public void showTutorialIfNeeded(){
		// Entries from the tutorial manager take precedence. If they are null, or any entry names
		// a view findTutorialView does not know, the single-step referral tutorial is shown
		// instead.
		List<TutorialEntry> tutorial = tutorialManager.getEntries();
		if(tutorial != null) {
			try {
				showTutorialEntries(tutorial);
				return;
			} catch (TutorialException e) {
				e.printStackTrace();
			}
		}
		// Reached when the entries are null or a TutorialException was thrown while the steps were
		// being built.
		showReferralTutorial();
	}

	private void showReferralTutorial(){
		// Skipped while another overlay is showing, so opening the drawer again does not stack
		// overlays.
		if(!ValidationUtils.isValid(tutorialOverlay)) {
			View freeRideButton = drawer.b().findViewWithTag(REFER_VIEW_TAG);
			tutorialOverlay = new Tutorial.TutorialBuilder(this)
					.addStep(new Tutorial.TutorialStep(freeRideButton, R.string.tutorial_freeride_title,
							R.string.tutorial_freeride_desc))
					.setListener(new Tutorial.TutorialListener() {
						@Override
						public void onTutorialFinished(Tutorial tutorial, boolean interrupted) {
							// Both finish listeners clear the overlay reference, and they mark
							// "sideNav" shown only when the user went through all the steps
							// without interrupting them.
							tutorialOverlay = null;
							if (!interrupted)
								tutorialManager.markShown("sideNav");
						}
					})
					.build().show();
		}
	}

	/**
	 * Maps an entry's view id to the view tagged REFER_VIEW_TAG under drawer.b(). Only "referView"
	 * is known; any other id throws, so showTutorialIfNeeded can fall back.
	 */
	private View findTutorialView(String viewId) throws TutorialException {
		switch (viewId){
			case "referView": return drawer.b().findViewWithTag(REFER_VIEW_TAG);
			default: throw new TutorialException("MainActivity: Unknown view: " + viewId);
		}
	}

	/**
	 * Every step's view is resolved before build(), so an unknown id aborts before any overlay
	 * appears and leaves tutorialOverlay unchanged.
	 */
	private void showTutorialEntries(List<TutorialEntry> tutorialList) throws TutorialException {
		Tutorial.TutorialBuilder tutorialBuilder = new Tutorial.TutorialBuilder(this);
		for(TutorialEntry entry : tutorialList){
			tutorialBuilder.addStep(new Tutorial.TutorialStep(findTutorialView(entry.getViewID()),
					entry.getTitle(), entry.getDescription()));
		}
		tutorialBuilder.setListener(new Tutorial.TutorialListener() {
			@Override
			public void onTutorialFinished(Tutorial tutorial, boolean interrupted) {
				tutorialOverlay = null;
				if(!interrupted)
					tutorialManager.markShown("sideNav");
			}
		});
		tutorialOverlay = tutorialBuilder.build().show();
	}

	/**
	 * The overlay reference is the only tutorial state kept here: it is set when a tutorial is
	 * shown and cleared by the finish listeners.
	 */
	private boolean isTutorialShowing() {
		return ValidationUtils.isValid(tutorialOverlay);
	}

	/**
	 * Consulted by the drawer callback each time it runs, before it calls showTutorialIfNeeded.
	 */
	final boolean shouldShowSideNavTutorial() {
		return tutorialManager.shouldShow("sideNav");
	}

	/**
	 * Tag of the referral button in the drawer. The drawer callback, findTutorialView and
	 * showReferralTutorial all find the button by this tag.
	 */
	private static final String REFER_VIEW_TAG = "ReferralPageButton";
	//--------------- TUTORIAL

	//--------------------------SIDE NAV

	final void onProfileClick() {
		// The close call is posted, so it runs after the header click has been handled. Logged-in
		// users open the profile with request code 33, which onActivityResult checks.
		drawer.b().post(this::closeDrawer);

		if (AccountManager.getInstance().isLoggedIn())
			ProfileActivity.startForResult(this, 33);
		else
			goToSplash(null);
	}

	final void closeDrawer() {
		drawer.d();
	}

	/**
	 * The drawer callback sets this as the referral button's listener each time it runs.
	 */
	final void onReferralClick(View v) {
		MainActivity.this.drawer.d();
		ReferralsActivity.start(MainActivity.this);
	}

	/**
	 * Confirm action of the sign-out dialog built in the SIGN_OUT case. goToSplash is called
	 * without flags, so only this activity is finished.
	 */
	final void onSignOutConfirmed(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
		AccountManager.getInstance().logoutUser();
		goToSplash(null);
	}

	static void onSignOutCancelled(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
		// nothing to handle
	}


	/**
	 * actions to take when clicking on side menu items
	 */
	@Override
	public boolean a(View view, int position, com.mikepenz.materialdrawer.d.a.a_2 iDrawerItem) {
		// result stays true for every listed identifier and turns false only in the default
		// branch; the value is returned to the caller.
		boolean result = true;
		// Posted rather than called directly, so the drawer is closed after the click is
		// processed; this happens even for unhandled items.
		drawer.b().post(this::closeDrawerSafely);
		// The identifier is narrowed to int. The drawer items take their identifiers from the
		// constants below: the credit item, for example, carries 1 and lands in CREDIT_PAGE.
		switch ((int) iDrawerItem.getIdentifier()) {
			case FAQ:
				break;

			case CREDIT_PAGE:
				if (AccountManager.getInstance().isLoggedIn())
					CreditActivity.launch(this);
				else
					Snackbar.make(mRootLayout,
							R.string.sign_in_to_get_more, Snackbar.LENGTH_LONG).show();
				break;

			// REFER_PAGE is the identifier given to the trip history item, so logged-in users get
			// trip history and everyone else gets the sign-in snackbar.
			case REFER_PAGE:
				if (AccountManager.getInstance().isLoggedIn())
					TripHistoryActivity.launch(MainActivity.this);
				else
					Snackbar.make(mRootLayout,
							R.string.sign_in_to_get_more, Snackbar.LENGTH_LONG).show();
				break;

			case FAV_PAGE:
				FavouritePlacesActivity.launch(MainActivity.this);
				break;

			case REFERRAL_PAGE:
				ReferralsActivity.start(this);
				break;

			// UPDATE_CHECK is the identifier of the support item.
			case UPDATE_CHECK:
				AppInitializer.openSupport(MainActivity.this);
				break;

			// Shows a confirmation dialog: onSignOutConfirmed logs the user out, and
			// onSignOutCancelled does nothing.
			case SIGN_OUT:
				new com.afollestad.materialdialogs.f.a_2(this)
						.a(R.string.menu_sign_out)
						.b(R.string.sign_out_msg)
						.d(R.string.ok)
						.f(R.string.cancel)
						.a(this::onSignOutConfirmed)
						.b(MainActivity::onSignOutCancelled)
						.c();
				break;
			case REDEEM_PAGE:
				RedeemActivity.start(this);
				break;
			default:
				result = false;
				break;
		}

		return result;
	}

	/**
	 * Side-menu identifiers. setupDrawer gives five of them to its items: CREDIT_PAGE,
	 * REDEEM_PAGE, REFER_PAGE, FAV_PAGE and UPDATE_CHECK.
	 */
	private static final int FAQ = 0;
	private static final int CREDIT_PAGE = 1;
	private static final int REFER_PAGE = 2;
	private static final int FAV_PAGE = 3;
	private static final int REFERRAL_PAGE = 4;
	private static final int UPDATE_CHECK = 5;
	private static final int SIGN_OUT = 6;
	private static final int REDEEM_PAGE = 7;

	/**
	 * Adjusts the drawer lock and the toolbar widgets to the given toolbar mode.
	 */
	@Override
	public void setToolbarMode(int toolbarMode) {
		// Stored for onNavigationClick, which opens the drawer only when this value is 1.
		toolbarState = toolbarMode;
		// the drawer can only be opened in mode 1
		switch (toolbarMode) {
			case 1: {
				drawer.b().b(0, 5);
				break;
			}
			default: {
				drawer.b().b(1, 5);
				drawer.d();
				break;
			}
		}
		// The logo and the title switcher receive opposite boolean values, so exactly one of the
		// two receives true for any mode.
		com.jakewharton.rxbinding.a.a_2.b(logoView).call(toolbarMode == 1);
		com.jakewharton.rxbinding.a.a_2.b(titleSwitcher).call(toolbarMode != 1);

		// Mode 9 shows the check icon with RTL mirroring turned off; every other mode turns
		// mirroring back on.
		if (toolbarMode == 9)
			menuView.setRTLEnabled(false);
		else
			menuView.setRTLEnabled(true);
		// In modes 7 and 8 the waiting-time container appears next to the title, and the title
		// gets right padding from a helper called with 16.
		if (toolbarMode == 7 || toolbarMode == 8)
			titleSwitcher.setPadding(0, 0, (int) com.mikepenz.materialize.c.b_2.a(16.0F, this), 0);
		else
			titleSwitcher.setPadding(0, 0, 0, 0);

		// Both optional widgets and the text's right margin are reset first, so the switch below
		// only turns on what the new mode needs. Leaving mode 3, 4 or 6 therefore drops the 12dp
		// margin.
		cancelTripView.setVisibility(View.GONE);
		waitingTimeContainer.setVisibility(View.GONE);
		LinearLayout.LayoutParams layoutParams =
				(LinearLayout.LayoutParams) actionBarText.getLayoutParams();
		layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
				0, layoutParams.bottomMargin);
		switch (toolbarMode) {
			case 1:
				menuView.a(com.balysv.materialmenu.a_2.b_2.BURGER);
				menuView.setVisibility(View.VISIBLE);
				break;
			case 2:
				menuView.setVisibility(View.VISIBLE);
				menuView.a(com.balysv.materialmenu.a_2.b_2.ARROW);
				break;

			// Modes 3, 4 and 6 replace the menu icon with the cancel-trip view and give the title
			// text a 12dp right margin.
			case 3:
			case 4:
			case 6:
				cancelTripView.setVisibility(View.VISIBLE);
				menuView.setVisibility(View.GONE);
				layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
						(int) ImageLoader.dpToPx(MainActivity.this, 12.0F), layoutParams.bottomMargin);
				break;

			case 7:
			case 8:
				menuView.setVisibility(View.GONE);
				waitingTimeContainer.setVisibility(View.VISIBLE);
				break;
			case 9:
				menuView.setVisibility(View.VISIBLE);
				menuView.a(com.balysv.materialmenu.a_2.b_2.CHECK);
				break;
			// Any other mode keeps the icon's previous state and visibility; only the reset above
			// applies.
			default:
				// do nothing
				break;
		}
		// The params object was changed in place, and setting it back makes the layout apply the
		// new margin.
		actionBarText.setLayoutParams(layoutParams);
	}

	@Override
	public void hideToolbar() {
		// Slides the toolbar up by its own height over 350 ms, and showToolbar moves it back to 0.
		// The height is read at call time, so a toolbar that is not yet laid out moves by 0.
		mToolbar.animate()
				.translationY(-mToolbar.getHeight())
				.setDuration(350)
				.start();
	}

	@Override
	public void showToolbar() {
		mToolbar.animate()
				.translationY(0)
				.setDuration(350)
				.start();
	}

	public void setTitle(String title) {
		// The switcher shows the text in one of the two views built by createTitleView.
		titleSwitcher.setText(title);
	}

	@Override
	public void setTitleResource(int titleRes) {
		setTitle(getString(titleRes));
	}

	private void onWaitingTimeToggled(boolean waitingTimeVisible) {
	}

	private void initViews() {
		// Binding must come after setContentView, because ButterKnife looks the views up in the
		// inflated layout.
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
	}

	/**
	 * Last mode passed to setToolbarMode. It is 0 before the first call, so the menu icon cannot
	 * open the drawer until mode 1 is set.
	 */
	private int toolbarState;
	private boolean pendingFlag = false;

	private void initToolbar() {
		// setSupportActionBar comes first, because setupActionBar and createTitleView both read
		// getSupportActionBar().
		setSupportActionBar(mToolbar);

		ImageLoader.setupActionBar(getSupportActionBar());

		// These widgets are inside the toolbar's layout, so they are looked up from mToolbar.
		menuView = (MaterialMenuView) ButterKnife.findById(mToolbar, R.id.action_bar_menu);
		cancelTripView = ButterKnife.findById(mToolbar, R.id.action_bar_cancel_trip);
		waitingTimeView = (TextView) ButterKnife.findById(mToolbar, R.id.action_bar_waiting_time);
		waitingTimeContainer = ButterKnife.findById(mToolbar, R.id.action_bar_waiting_time__container);
		waitingTimeLoading = ButterKnife.findById(mToolbar, R.id.action_bar_waiting_time__loading);
		actionBarText = ButterKnife.findById(mToolbar, R.id.action_bar_text);

		logoView = (ImageView) ButterKnife.findById(mToolbar, R.id.toolbar_logo_iv);
		logoView.setVisibility(View.VISIBLE);
		menuView.setRTLEnabled(true);
		// The menu icon and the cancel-trip view share one listener, and onNavigationClick tells
		// the two cases apart by toolbarState.
		menuView.setOnClickListener(menuClickListener);
		cancelTripView.setOnClickListener(menuClickListener);
		waitingTimeView.setOnClickListener(waitingTimeClickListener);

		titleSwitcher = (TextSwitcher) ButterKnife.findById(mToolbar, R.id.toolbar_title_ts);
		subtitleView = (TextView) ButterKnife.findById(mToolbar, R.id.toolbar_subtitle_tv);
		// The switcher calls the factory for each of its two child views, so all title styling
		// lives in createTitleView.
		titleSwitcher.setFactory(this::createTitleView);
	}

	private TextView subtitleView;

	/**
	 * Each title view is single-line, right-aligned, ellipsized at the end and white, with a
	 * typeface built from fonts/IRANSansMobileEn.ttf. The action bar's themed context is used so
	 * that the text appearance resolves against the toolbar theme.
	 */
	final View createTitleView() {
		FrameLayout.LayoutParams params = new FrameLayout
				.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

		TextView textView = new TextView(getSupportActionBar().getThemedContext());
		textView.setLayoutParams(params);
		textView.setPadding(2, 2, 2, 2);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		textView.setSingleLine(true);
		textView.setTextAppearance(getSupportActionBar().getThemedContext(),
				R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle);
		textView.setTypeface(d.a.a.a.i.a(getAssets(), "fonts/IRANSansMobileEn.ttf"));
		textView.setTextColor(Color.WHITE);
		return textView;
	}

	/**
	 * Set through WaitingTimeController.setClickAction and run by onClickMe; hiding the overlay
	 * does not clear it.
	 */
	Runnable clickAction = null;

	public void setupDrawer() {
		// One runnable backs both the header click lambda and the profile listener, so either
		// route ends in onProfileClick.
		final Runnable profileClickAction = this::onProfileClick;
		// The account header is built first because the drawer builder takes it. Its profile item
		// starts with the user's name and phone number when logged in, or the guest texts
		// otherwise, and the drawer callback refreshes it later.
		accountHeader = new com.mikepenz.materialdrawer.b_2()
				.a(this)
				.a(R.dimen.material_drawer_account_header_height)
				.a(false)
				.b(Color.WHITE)
				.a((View view, com.mikepenz.materialdrawer.d.a.b_2 profile) ->
						runOnClick(profileClickAction, view, profile))
				.a(new com.mikepenz.materialdrawer.a_2.c_2() {
					@Override
					public boolean a(View view, com.mikepenz.materialdrawer.d.a.b_2 profile, boolean current) {
						profileClickAction.run();
						return true;
					}

					@Override
					public boolean b(View view, com.mikepenz.materialdrawer.d.a.b_2 profile, boolean current) {
						return false;
					}
				})
				.a(new com.mikepenz.materialdrawer.d.a.b_2[]{new com.mikepenz.materialdrawer.d.j()
						.a(AccountManager.getInstance().isLoggedIn() ?
						AccountManager.getInstance().getProfile().firstName + " "
								+ AccountManager.getInstance().getProfile().lastName :
						getString(R.string.guest_account))
						.b(AccountManager.getInstance().isLoggedIn() ?
								PreferenceHelper.getString("passenger_mobile_number", "") :
								getString(R.string.sign_in_to_get_more))})
				.a();
		drawer = new com.mikepenz.materialdrawer.d_2(this)
				.a((Activity) this)
				.a(true)
				.b(false)
				.c(5)
				.a(accountHeader)
				.a(com.mikepenz.materialdrawer.a.c_2.b(R.dimen.material_drawer_account_header_height))
				.a(-1L)
				.a(new com.mikepenz.materialdrawer.c_2.c_3() {
					@Override
					public void a(View drawerView) {
						// On each call this callback reattaches the referral listener, syncs the
						// header profile with AccountManager and may show the side-nav tutorial.
						MainActivity.this.drawer.b().findViewWithTag
								(REFER_VIEW_TAG)
								.setOnClickListener(MainActivity.this::onReferralClick);
						com.mikepenz.materialdrawer.d.j profile = (com.mikepenz.materialdrawer.d.j)
								MainActivity.this.accountHeader.b();
						if (AccountManager.getInstance().isLoggedIn()) {
							Profile passProfile = AccountManager.getInstance().getProfile();
							String name = passProfile.firstName + " " + passProfile.lastName;
							if (!TextUtils.equals(profile.e().a(), name)) {
								// Names longer than 30 characters are cut to their first 29: a
								// 35-character name is stored as characters 0 to 28.
								profile.a(name.length() > 30 ? name.substring(0, 29) : name);
								// The header is updated only when the stored text differs from the
								// name.
								MainActivity.this.accountHeader.a(profile);
							}
							onWaitingTimeToggled(true);
							ImageLoader.loadAvatar(accountAvatar.getContext(), accountAvatar);
						} else {
							String signIn = getString(R.string.guest_account);
							String signInMore = getString(R.string.sign_in_to_get_more);
							// The guest texts are written back only if either line differs.
							if (!TextUtils.equals(profile.e().a(), signIn) ||
									!TextUtils.equals(profile.f().a(), signInMore)) {
								profile.a(signIn);
								profile.b(signInMore);
								MainActivity.this.accountHeader.a(profile);
							}
							onWaitingTimeToggled(false);
							MainActivity.this.drawer.a(0);
						}
						// Checked on every call of this callback, not only the first.
						if (shouldShowSideNavTutorial())
							showTutorialIfNeeded();
					}

					@Override
					public void b(View drawerView) {

					}

					@Override
					public void a(View drawerView, float slideOffset) {
						// The icon morphs with the slide offset. When drawer.e() is true the value
						// is mirrored as 2 minus the offset, so an offset of 0.25 becomes 1.75.
						MainActivity.this.menuView
								.a(com.balysv.materialmenu.a_2.a_3.BURGER_ARROW,
										MainActivity.this.drawer.e() ? 2.0f - slideOffset : slideOffset);
					}
				})
				.a(getResources().getDrawable(R.drawable.slider_background))
				.a((com.mikepenz.materialdrawer.c_2.a_2) this)
				.a(mToolbar)
				.a(-1L)
				.b(R.dimen.drawer_width)
				.a(new com.mikepenz.materialdrawer.d.f(),
						new com.mikepenz.materialdrawer.d.i().b(R.string.menu_credit)
								.a(R.drawable.ic_action_monetization_blue)
								.withIdentifier(CREDIT_PAGE)
								.c(false)
								.withSetSelected(false)
								.c(R.color.item_drawer__text_color),
						new com.mikepenz.materialdrawer.d.i().b(R.string.menu_promo_code)
								.a(R.drawable.ic_action_newreleases_blue)
								.withIdentifier(REDEEM_PAGE)
								.c(false)
								.withSetSelected(false)
								.c(R.color.item_drawer__text_color),
						new com.mikepenz.materialdrawer.d.i().b(R.string.menu_trip_history)
								.a(GoogleMaterial.a_2.gmd_history)
								.withIdentifier(REFER_PAGE)
								.c(false)
								.withSetSelected(false)
								.c(R.color.item_drawer__text_color),
						new com.mikepenz.materialdrawer.d.i().b(R.string.menu_fav_places)
								.a(GoogleMaterial.a_2.gmd_star)
								.withIdentifier(FAV_PAGE)
								.c(false)
								.withSetSelected(false)
								.c(R.color.item_drawer__text_color),
						new com.mikepenz.materialdrawer.d.i().b(R.string.menu_support)
								.a(GoogleMaterial.a_2.gmd_help)
								.withIdentifier(UPDATE_CHECK)
								.c(false)
								.withSetSelected(false)
								.c(R.color.item_drawer__text_color)
				)
				.b()
				.d(R.layout.drawer_item_footer)
				.c(false)
				.d(false)
				.e(false)
				.e();

		// The footer texts come from preferences: a missing key leaves the layout's own text, and
		// a stored value replaces it.
		TextView footerTitle = (TextView) ButterKnife.findById(drawer.h(), R.id.drawer_item_footer__title);
		if (PreferenceHelper.getString("key_footer_title", null) != null)
			footerTitle.setText(PreferenceHelper.getString("key_footer_title", ""));
		TextView footerDesc = (TextView) ButterKnife.findById(drawer.h(), R.id.drawer_item_footer__desc);
		if (PreferenceHelper.getString("key_footer_desc", null) != null)
			footerDesc.setText(PreferenceHelper.getString("key_footer_desc", ""));
		// Looked up last, once the header view exists; the drawer callback loads the avatar into
		// it.
		accountAvatar = (BezelImageView) ButterKnife.findById(accountHeader.a(), R.id.material_drawer_account_header_current);
	}

	/**
	 * Adapter for the header lambda: it runs the action and returns true whatever the view and
	 * profile.
	 */
	static boolean runOnClick(Runnable clickAction, View view, com.mikepenz.materialdrawer.d.a.b_2 profile) {
		clickAction.run();
		return true;
	}

	@Override
	public View getMenuView() {
		return menuView;
	}

	@Override
	public View getWaitingTimeView() {
		return waitingTimeView;
	}

	@Override
	public void closeDrawerIfAttached() {
		// Guarded, so callers may use it before setupDrawer has run.
		if (ValidationUtils.isValid(drawer))
			drawer.d();
	}

	@Override
	public void openDrawerIfAttached() {
		if (ValidationUtils.isValid(drawer))
			drawer.c();
	}

	@com.e.a.h
	public void onExitSignal(ExitEvent event) {
		finish();
	}

	@Override
	public WaitingTimeController showWaitingTime() {
		// The holder is made visible and the fragment is queued into it. The interceptor then
		// fades in over 350 ms while the holder slides up into place.
		WaitingTimeFragment waitingTimeFragment = new WaitingTimeFragment();
		fragmentHolder.setVisibility(View.VISIBLE);
		a.a.a.a_2
				.a(this)
				.a(10)
				.b(2)
				.a()
				.b()
				.a(mRootLayout);
		getSupportFragmentManager().a().b(R.id.activity_main__fh, waitingTimeFragment).b();
		interceptorView.setVisibility(View.VISIBLE);
		AlphaAnimation animation = new AlphaAnimation(0, 1);
		animation.setDuration(350);
		interceptorView.startAnimation(animation);

		// The holder starts half its height below its place, so a holder 600 px tall starts 300 px
		// down. The height is read now, and a holder not yet laid out gives 0 and no slide.
		fragmentHolder.setTranslationY(fragmentHolder.getHeight() / 2);
		fragmentHolder.animate()
				.translationY(0)
				.setDuration(350)
				.setInterpolator(new DecelerateInterpolator())
				.start();
		// The controller keeps this fragment instance, and its hide() is the only shown path that
		// removes the fragment.
		return new WaitingTimeController(waitingTimeFragment);
	}

	boolean waitingTimeVisible = false;

	@Override
	public void setWaitingTimeLoading(boolean isLoading) {
		// Holds the loading flag, so it is true while the spinner shows.
		waitingTimeVisible = isLoading;
		// Loading replaces the text with the spinner; false brings back the text and hides the
		// spinner.
		waitingTimeView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
		waitingTimeLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setWaitingTimeText(String text, float labelTextSize) {
		waitingTimeView.setText(text);
		// The size is applied in sp only when ValidationUtils accepts the float; otherwise the
		// current size stays.
		if(ValidationUtils.isValid(labelTextSize))
			waitingTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
	}

	/**
	 * Handle returned by showWaitingTime. It can be hidden once, and its click action is stored in
	 * the activity-wide clickAction field.
	 */
	public class WaitingTimeController {


		/**
		 * Makes hide idempotent: the second and later calls do nothing.
		 */
		boolean dismissed = false;

		WaitingTimeFragment fragment;

		WaitingTimeController(WaitingTimeFragment fragment) {
			this.fragment = fragment;
		}

		public void hide() {
			// onDismiss is called before hideWaitingTime queues the removal, while the fragment is
			// still attached.
			if (!dismissed) {
				fragment.onDismiss();
				hideWaitingTime(fragment);
				dismissed = true;
			}
		}

		public void setListener(WaitingTimeFragment.WaitingTimeCallback callback) {
			fragment.setCallback(callback);
		}

		public void setClickAction(Runnable action) {
			// Writes to the outer activity, so the most recent action set through any controller
			// is the one onClickMe runs.
			clickAction = action;
		}
	}

	private void hideWaitingTime(WaitingTimeFragment fragment) {
		c.a.a_2.c("hideWaitingTimeFragment: FIX09 CALLED");
		// Prints the current call stack to standard error each time the overlay is hidden.
		Thread.dumpStack();
		a.a.a.a_2.a(mRootLayout);
		// Reverses showWaitingTime: the interceptor fades out over 350 ms and is handed to the end
		// listener, and the fragment's removal is queued.
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(350);
		animation.setAnimationListener(new Animations.AnimationEndListener(interceptorView));
		interceptorView.startAnimation(animation);
		// INVISIBLE rather than GONE keeps the holder's size, which the next showWaitingTime reads
		// for its slide-in.
		fragmentHolder.setVisibility(View.INVISIBLE);
		getSupportFragmentManager().a().a(fragment).b();
	}

}
