/*
 * Hosts one Conductor router in a full-screen container and starts it with a controller chosen
 * from the ControllerDestination in the launch intent. Launcher writes that destination under the
 * "destination" extra. onCreate reads it back, attaches the router, registers
 * RouterChangeListener, pushes the matching root controller, and then hands the activity to the
 * InternetMonitor that DependencyLookup resolves lazily. The router must be set in onCreate before
 * getRouter, pushController or the listener run. The activity finishes itself when a pop leaves no
 * root, on a theme change, or when request 123 returns RESULT_OK.
 */
package taxi.tap30.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.main.common.android.network.monitor.InternetMonitor;
import app.main.passenger.appearance.theme.ThemeChangeHandler;
import app.main.passenger.databinding.ActivityControllerBinding;
import app.main.passenger.extensions.LocalePreferences;
import app.main.passenger.features.history.RideHistoryController;
import app.main.passenger.features.page.PageController;
import app.main.passenger.features.ride.tip.InRideTipHost;
import app.main.passenger.features.section.screen.SectionController;
import app.main.passenger.navigation.screens.destination.ControllerDestination;
import app.main.passenger.routing.RouterExtensions;
import app.main.passenger.ui.controllers.DetailsController;
import app.main.passenger.ui.controllers.OverlayController;
import app.main.passenger.ui.controllers.SupportAndTicketingController;
import app.main.passenger.ui.statusbar.StatusBarConfig;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;

import g.e.a.j.b_2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.qualifier.Qualifier;

import taxi.tap30.core.framework.utils.base.activity.BaseActivity;
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment;
import taxi.tap30.passenger.feature.ride.tip.InRideTipScreen;
import taxi.tap30.passenger.ui.controller.GPSOffController;

/**
 * Activity used for holding controllers.
 */
public final class ControllerActivity extends BaseActivity implements ThemeChangeHandler, InRideTipHost {

	/**
	 * Holds a single property reference named locale, owned by ControllerActivity.
	 */
	public static final KProperty<Object>[] delegatedProperties = { Reflection.property0(new PropertyReference0Impl(ControllerActivity.class, "locale", "<v#0>", 0)) };
	/**
	 * Shared Launcher instance through which callers start this activity with a destination.
	 */
	public static final ControllerActivity.Launcher Companion = new ControllerActivity.Launcher((DefaultConstructorMarker) null);
	/**
	 * DependencyLookup resolves this on the first getValue call, with no qualifier and no
	 * parameters. SYNCHRONIZED mode lets only one thread run that lookup, so both calls in
	 * onCreate get the same InternetMonitor.
	 */
	public final Lazy dependencyLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, (Qualifier) null, (Function0) null));
	/**
	 * Stays null until onCreate calls setRouter. Read it through getRouter, which throws while it
	 * is null, unless a null check comes first as in onBackPressed.
	 */
	public Router router;
	/**
	 * A single listener instance, added to the router in onCreate, that finishes the activity when
	 * the stack empties.
	 */
	public final RouterChangeListener routerChangeListener = new RouterChangeListener();
	public static final int $stable = 8;

	/**
	 * Launches a new instance of ControllerActivity. You should pass your
	 * controllerDestination
	 */
	public static final class Launcher {

		public Launcher() {
		}

		public final void showController(final Context context,
										 final ControllerDestination controllerDestination) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(controllerDestination, "controllerDestination");
			final Intent intent = new Intent(context, ControllerActivity.class);
			// The key must match the one onCreate reads with getSerializableExtra.
			intent.putExtra("destination", controllerDestination);
			// Android's FLAG_ACTIVITY_NEW_TASK (268435456) is required when starting an activity
			// from a context that is not an Activity. From an Activity, the screen joins the
			// caller's task.
			if (!(context instanceof Activity)) {
				intent.addFlags(268435456);
			}

			// FLAG_ACTIVITY_REORDER_TO_FRONT (131072) brings an existing instance of this activity
			// in the task to the front instead of stacking a new one.
			intent.addFlags(131072);
			context.startActivity(intent);
		}

		public Launcher(DefaultConstructorMarker marker) {
			this();
		}

	}

	public ControllerActivity() {
		super();
	}

	private final InternetMonitor getInjectedDependency() {
		return (InternetMonitor) this.dependencyLazy.getValue();
	}

	public final void pushController(final Controller controller, final ControllerChangeHandler changeHandler) {
		// Tags the transaction with the controller's canonical class name, which is null for
		// anonymous or local controller classes.
		RouterExtensions.pushController(this.getRouter(), controller, changeHandler, controller.getClass().getCanonicalName());
	}

	public static void pushControllerWithDefaults(final ControllerActivity activity,
												  Controller controller,
												  ControllerChangeHandler changeHandler,
												  int defaultsMask,
												  Object unused) {
		// When defaultsMask has bit 2 set, a new b_2 replaces the given handler; otherwise the
		// given handler, possibly null, is used. Every onCreate call passes 2 with a null handler,
		// so each of those pushes gets a fresh b_2.
		activity.pushController(controller, (defaultsMask & 2) != 0 ? new b_2() : changeHandler);
	}

	@Override
	public void attachBaseContext(android.content.Context newBase) {
		LocalePreferences.localePref();
		// ViewPump wraps the base context so view inflation goes through its interceptors; a null
		// base is passed to super unchanged.
		super.attachBaseContext(newBase == null ? null : ViewPumpContextWrapper.Companion.wrap(newBase));
	}

	@Override
	public void showInRideTipDialog_W0SeKiU(final String rideId, String source) {
		InRideTipHost.DefaultImpls.showInRideTipDialog_W0SeKiU(this, rideId, source);
	}

	@Override
	public void closeTipScreen() {
		InRideTipHost.DefaultImpls.closeTipScreen(this);
	}

	@Override
	public void rideFinished() {
		InRideTipHost.DefaultImpls.rideFinished(this);
	}

	@Override
	public BaseBottomSheetDialogFragment createTipScreen_W0SeKiU(final String rideId,
																 String source) {
		// Only rideId is checked for null; source goes to the tip screen as given.
		Intrinsics.checkNotNullParameter(rideId, "rideId");
		return InRideTipScreen.Companion.create_W0SeKiU(rideId, source);
	}

	public final Router getRouter() {
		Router currentRouter = this.router;
		// throwUninitializedPropertyAccessException always throws, naming router, so callers never
		// receive null.
		if (this.router == null) {
			Intrinsics.throwUninitializedPropertyAccessException("router");
			currentRouter = null;
		}

		return currentRouter;
	}

	@Override
	public void handleThemeChange() {
		// A theme change closes the whole activity, with its controller stack, rather than
		// recreating it.
		this.finish();
	}

	@Override
	public void onActivityResult(final int requestCode,
								 final int resultCode,
								 final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK. Any other result for request 123, or any other request code,
		// leaves the activity open.
		if (requestCode == 123 && resultCode == -1) {
			this.finish();
		}

	}

	@Override
	public void onBackPressed() {
		// The null check lets back work before the router is attached, where getRouter would
		// throw. Otherwise the router gets the first chance to pop a controller, and only an
		// unhandled back reaches the default handling.
		if (this.router == null || !this.getRouter().handleBack()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		StatusBarConfig.zero(this).darkStatusBarTint()
				.statusBarColor(android.R.color.transparent)
				.dawn();
		super.onCreate(savedInstanceState);
		final ActivityControllerBinding binding = ActivityControllerBinding.inflate(this.getLayoutInflater());
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
		this.setContentView(binding.getRoot());
		FrameLayout container = binding.container;
		Intrinsics.checkNotNullExpressionValue(container, "binding.container");
		// Null is passed as saved state, and the root push below runs on every onCreate, including
		// after a recreation.
		this.setRouter(Conductor.attachRouter(this, container, null));
		Intent intent = this.getIntent();
		Serializable serializable;
		ControllerDestination destination;
		if (intent == null) {
			serializable = null;
		} else {
			serializable = intent.getSerializableExtra("destination");
		}

		// A missing intent, a missing extra or an extra of another type all leave destination
		// null.
		if (serializable instanceof ControllerDestination) {
			destination = (ControllerDestination) serializable;
		} else {
			destination = null;
		}

		// Registered before the first push so that push's change events also reach the listener.
		this.getRouter().addChangeListener(this.routerChangeListener);
		Unit result;
		// Each destination maps to one root controller. Details and DetailsShortcut open the same
		// DetailsController, Ticketing is Support with messages forced on, and Support passes its
		// own showMessages flag.
		if (destination instanceof ControllerDestination.GpsOff) {
			pushControllerWithDefaults(this, new GPSOffController(), null, 2, null);
			result = Unit.INSTANCE;
		} else if (destination instanceof ControllerDestination.RideHistory) {
			pushControllerWithDefaults(this, RideHistoryController.Companion.createRideHistory(), null, 2, null);
			result = Unit.INSTANCE;
		} else if (destination instanceof ControllerDestination.Details) {
			pushControllerWithDefaults(this, new DetailsController(null, 1, null), null, 2, null);
			result = Unit.INSTANCE;
		} else if (destination instanceof ControllerDestination.DetailsShortcut) {
			pushControllerWithDefaults(this, new DetailsController(null, 1, null), null, 2, null);
			result = Unit.INSTANCE;
		} else if (destination instanceof ControllerDestination.Overlay) {
			// Overlay is the only destination pushed with an explicit b_2(false) handler instead
			// of going through pushControllerWithDefaults.
			this.pushController(new OverlayController(), new b_2(false));
			result = Unit.INSTANCE;
		} else if (destination instanceof ControllerDestination.Support) {
			pushControllerWithDefaults(this, SupportAndTicketingController.Companion.createSupportAndTicketingController(((ControllerDestination.Support) destination).getShowMessages()), null, 2, null);
			result = Unit.INSTANCE;
		} else if (destination instanceof ControllerDestination.Ticketing) {
			pushControllerWithDefaults(this, SupportAndTicketingController.Companion.createSupportAndTicketingController(true), null, 2, null);
			result = Unit.INSTANCE;
		} else if (destination instanceof ControllerDestination.Section) {
			pushControllerWithDefaults(this, SectionController.Companion.create(), null, 2, null);
			result = Unit.INSTANCE;
		} else if (destination instanceof ControllerDestination.Page) {
			pushControllerWithDefaults(this, new PageController(), null, 2, null);
			result = Unit.INSTANCE;
		} else {
			// With no destination nothing is pushed and the router stays empty. A destination of a
			// subtype not listed above throws NoWhenBranchMatchedException.
			if (destination != null) {
				throw new NoWhenBranchMatchedException();
			}
		}

		// Runs after the root push on every create, even when no destination was given. Both calls
		// reuse the one lazily resolved InternetMonitor.
		this.getInjectedDependency().addToActivity(this);
		this.getInjectedDependency().showNotification(this);
	}

	@Override
	public void onDestroy() {
		// Closes any open tip screen through the InRideTipHost default before the base class tears
		// the activity down.
		this.closeTipScreen();
		super.onDestroy();
	}

	public final void setRouter(final Router router) {
		// Rejects null, and no shown code resets the field, so getRouter stops throwing once
		// onCreate has run.
		Intrinsics.checkNotNullParameter(router, "<set-?>");
		this.router = router;
	}

	@Override
	public androidx.fragment.app.FragmentActivity getTipActivity() {
		// Returns this activity as the FragmentActivity of the tip host.
		return this;
	}

	/** Finishes the activity once the last controller has been popped. */
	private final class RouterChangeListener implements ControllerChangeHandler.ControllerChangeListener {

		@Override
		public void onChangeStarted(final Controller to,
									final Controller from,
									boolean isPush,
									final ViewGroup container,
									final ControllerChangeHandler handler) {
			// Only validates its arguments; nothing happens when a change starts.
			Intrinsics.checkNotNullParameter(container, "container");
			Intrinsics.checkNotNullParameter(handler, "handler");
		}

		@Override
		public void onChangeCompleted(final Controller to,
									  final Controller from,
									  boolean isPush,
									  final ViewGroup container,
									  final ControllerChangeHandler handler) {
			Intrinsics.checkNotNullParameter(container, "container");
			Intrinsics.checkNotNullParameter(handler, "handler");
			// Example: popping the only controller completes with to null, isPush false and no
			// root controller left, so the activity finishes. A push, or a pop that reveals
			// another controller, keeps it open.
			if (to == null && !isPush && !ControllerActivity.this.getRouter().hasRootController()) {
				ControllerActivity.this.finish();
			}

		}
	}
}
