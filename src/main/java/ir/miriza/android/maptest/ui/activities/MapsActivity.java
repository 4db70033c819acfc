/*
 * Hosts the main screen: a toolbar with a menu button and a switchable title, a drawer from the
 * MaterialDrawer library with an account header and a SIGN OUT footer item, and a background
 * service started on every creation. The header's texts come from the stored user_logged_in and
 * passenger_mobile_number preferences. They are refreshed after creation, from a drawer callback,
 * after a successful request-11 result and after logout. Back presses pass through the drawer
 * check, then a BackHandler fragment in main_frame, then a double-press exit guarded by a
 * snackbar.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuView;

import ir.miriza.android.maptest.services.BackgroundService;
import ir.miriza.android.maptest.utils.ActionBarUtils;
import ir.miriza.android.maptest.utils.BackHandler;
import ir.miriza.android.maptest.utils.FontUtils;
import ir.miriza.android.maptest.utils.PreferenceHelper;

import taxi.tap30.passenger.R;

public class MapsActivity extends BaseActivity implements com.mikepenz.materialdrawer.c_2.a_2 {
	@Bind(R.id.root)
	CoordinatorLayout mRootLayout;
	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	public com.mikepenz.materialdrawer.c_2 drawer;
	public com.mikepenz.materialdrawer.a_2 accountHeader;
	private TextView subtitleView;
	private TextSwitcher titleSwitcher;
	private MaterialMenuView menuButton;

	private boolean backPressedOnce = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_maps);
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);
		ActionBarUtils.setup(getSupportActionBar());

		menuButton = (MaterialMenuView) ButterKnife.findById(mToolbar, R.id.action_bar_menu);
		menuButton.setRTLEnabled(true);
		menuButton.setOnClickListener(v -> {
			onMenuClick(v);
		});
		titleSwitcher = (TextSwitcher) ButterKnife.findById(mToolbar, R.id.toolbar_title_ts);
		subtitleView = (TextView) ButterKnife.findById(mToolbar, R.id.toolbar_subtitle_tv);

		// setup the title
		titleSwitcher.setFactory(() -> {
			// The switcher calls this factory for each child it needs, so each call must return a
			// new TextView.
			return createTitleView();
		});
		titleSwitcher.setCurrentText(getString(R.string.app_name));

		// setupDrawer must run first because it assigns accountHeader, which updateAccountHeader
		// reads and would find null otherwise.
		setupDrawer();
		updateAccountHeader();

		// 4097: fragment open transition
		if (savedInstanceState == null)
			getSupportFragmentManager().a()
					.a(4097)
					.b();
		// Runs on every creation, including recreation, unlike the fragment transaction above.
		startService(new Intent(this, BackgroundService.class));

	}

	final void onMenuClick(View v) {
		// A positive d() count from the fragment manager sends the click to onBackPressed, and
		// zero calls drawer.c(); the toolbar navigation listener in setupDrawer branches the same
		// way.
		if (getSupportFragmentManager().d() > 0) onBackPressed();
		else drawer.c();
	}

	final View createTitleView() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;

		// The action bar's themed context makes the toolbar title appearance resolve against the
		// toolbar theme. Single line with end ellipsis keeps long titles on one right-aligned
		// line.
		TextView tv = new TextView(getSupportActionBar().getThemedContext());
		tv.setLayoutParams(params);
		tv.setPadding(2, 2, 2, 2);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		tv.setSingleLine(true);
		tv.setTextAppearance(getSupportActionBar().getThemedContext(), R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
		tv.setTypeface(FontUtils.getTypeface(getAssets(), "IRANSansMobile_UltraLight.ttf"));
		return tv;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When drawer.e() is true, drawer.d() runs 700 ms later on a Handler tied to this thread's
		// looper.
		if (drawer != null && drawer.e())
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					drawer.d();
				}
			}, 700);
	}

	public void setupDrawer() {
		accountHeader = new com.mikepenz.materialdrawer.b_2()
				.a(this)
				.a(false)
				.a(new com.mikepenz.materialdrawer.a_2.c_2() {
					@Override
					public boolean a(View view, com.mikepenz.materialdrawer.d.a.b_2 profile, boolean current) {
						boolean logged = PreferenceHelper.getBoolean("user_logged_in", false);
						if (logged) {
							drawer.d();
							new com.afollestad.materialdialogs.f.a_2(MapsActivity.this)
									.c();
						}
						return true;
					}

					@Override
					public boolean b(View view, com.mikepenz.materialdrawer.d.a.b_2 profile, boolean current) {
						return false;
					}
				})
				.a(new com.mikepenz.materialdrawer.d.a.b_2[]{new com.mikepenz.materialdrawer.d.j().a("Guest account")
						.a(FontUtils.getTypeface(getAssets(), "Roboto-Light.ttf"))
						.b("Sign in to get more info")
				})

				.a();

		drawer = new com.mikepenz.materialdrawer.d_2(this)
				.a((Activity) this)
				.a(true)
				.b(false)
				.c(5)
				.a(accountHeader)
				.a(new com.mikepenz.materialdrawer.c_2.c_3() {
					@Override
					public void a(View drawerView) {
						updateAccountHeader();
					}

					@Override
					public void b(View drawerView) {
					}

					@Override
					public void a(View drawerView, float slideOffset) {
						// Maps slideOffset onto the burger-to-arrow state. With drawer.e() false,
						// an offset of 0.25 stays 0.25; with it true, the same offset becomes
						// 1.75. So the value spans 0 to 2 depending on that flag.
						float scale = drawer.e() ? 2.0f - slideOffset : slideOffset;
						menuButton.a(com.balysv.materialmenu.a_2.a_3.BURGER_ARROW, scale);
					}
				})
				.a((com.mikepenz.materialdrawer.c_2.a_2) this)
				.a(mToolbar)
				.a()
				.b(new com.mikepenz.materialdrawer.d.a.a_2[]{
						new com.mikepenz.materialdrawer.d.k()
								.a("SIGN OUT")
								.a(R.drawable.ic_action_action_account_box)
								.withIdentifier(2)
								.c(false)
				})
				.e();
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getSupportFragmentManager().d() == 0)
					drawer.c();
				else {
					onBackPressed();
				}
			}
		});
	}

	public void updateAccountHeader() {
		// The mobile number defaults to null when not stored, and the logged-in branch passes it
		// on unchanged; the edited profile is then handed back through accountHeader.a.
		String mobile = PreferenceHelper.getString("passenger_mobile_number", null);
		boolean logged = PreferenceHelper.getBoolean("user_logged_in", false);
		com.mikepenz.materialdrawer.d.a.b_2 profile = accountHeader.b();
		if (logged) {
			profile.c(mobile);
			profile.d("Logged in user");
		} else {
			profile.d("Guest account");
			profile.c("Sign in to get more info");
		}
		accountHeader.a(profile);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 11: login request
		if (requestCode == 11 && resultCode == RESULT_OK) {
			Toast.makeText(this, "Successfully logged in! with:" + data.getAction(), Toast.LENGTH_LONG).show();
			updateAccountHeader();
		} else super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// If drawer.e() is true, only drawer.d() runs. Otherwise a fragment in main_frame that
		// implements BackHandler can consume the press by returning true, and only an unconsumed
		// press reaches the exit logic.
		if (drawer != null && drawer.e()) drawer.d();
		else {
			Fragment fragment = getSupportFragmentManager().a(R.id.main_frame);
			if (!(fragment instanceof BackHandler) || !((BackHandler) fragment).handleBackPressed()) {
				// The first unconsumed press only shows the snackbar and sets backPressedOnce.
				// Dismissing the snackbar clears the flag, so the activity exits only if the
				// second press comes while the long snackbar is still up.
				if (backPressedOnce) {
					backPressedOnce = false;
					super.onBackPressed();
				} else {
					Snackbar.make(mRootLayout, R.string.press_again_to_exit, Snackbar.LENGTH_LONG).setCallback(new Snackbar.Callback() {
						@Override
						public void onDismissed(Snackbar snackbar, int event) {
							super.onDismissed(snackbar, event);
							backPressedOnce = false;
						}
					}).show();
					backPressedOnce = true;
				}
			}
		}
	}

	/**
	 * Position 2 opens the credit screen. Position -1 switches on the item identifier, where 2 is
	 * the SIGN OUT item built in setupDrawer. A user who is not logged in just gets a toast;
	 * otherwise a confirmation dialog appears, and only its callback clears user_logged_in and
	 * refreshes the header.
	 */
	@Override
	public boolean a(View view, int position, com.mikepenz.materialdrawer.d.a.a_2 drawerItem) {
		if (position == 2) {
			CreditActivity.launch(this);
			return true;
		} else if (position == -1) {
			switch ((int) drawerItem.getIdentifier()) {
				case 2:
					if (!PreferenceHelper.getBoolean("user_logged_in", false)) {
						Toast.makeText(this, "You should login first!", Toast.LENGTH_LONG).show();
						return true;
					}
					new com.afollestad.materialdialogs.f.a_2(this)
							.a("Logout")
							.b("Are you sure you wish to logout?")
							.c("Logout")
							.d("Cancel")
							.a(new com.afollestad.materialdialogs.f.j() {
								@Override
								public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 action) {
									PreferenceHelper.putBoolean("user_logged_in", false);
									updateAccountHeader();
								}
							})
							.c();
					break;
				default:
					break;
			}
		}
		// Returns false after the logout dialog opens and for any unmatched position or
		// identifier.
		return false;
	}
}
