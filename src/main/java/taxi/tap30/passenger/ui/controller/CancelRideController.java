/*
 * Screen where a passenger picks a cancellation reason and cancels the ride, or goes back to it.
 * CancelRidePresenter delivers the reasons through updateQuestions, which stores them and feeds
 * the adapter. A row tap reaches reasonListener with an index that selects cancellationReason, and
 * the cancel button sends that reason with the ride id from the arguments to the presenter. The
 * presenter answers through showError, hideError, navigateToHome and navigateBackToRide.
 * lifecycleDelegate follows the view lifecycle: initialize in onCreateView, attach in onAttach,
 * detach in onDetach, destroy in onDestroy.
 */
package taxi.tap30.passenger.ui.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import builder.CancelRideComponentBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import component.CancelRideComponent;

import di.ComponentBuilder;

import extensions.ViewExtensions;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import map.RideMapSetupPresenter;

import mapkit.MapPresenter;

import taxi.tap30.core.ui.snackbar.TopErrorSnackBar;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.domain.entity.CancellationReason;
import taxi.tap30.passenger.presenter.CancelRidePresenter;
import taxi.tap30.passenger.ui.adapter.CancelRideAdapter;
import taxi.tap30.passenger.ui.base.BaseController;

public final class CancelRideController extends BaseController<CancelRideComponent> implements CancelRidePresenter.CancelRideView {
    public static final Companion Companion;
    /**
     * Argument key under which onRideCancel reads the ride id as an int. Callers get it through
     * Companion.getARG_RIDE_ID.
     */
    private static String rideIdArgKey;
    public RideMapSetupPresenter mapPresenter;
    /**
     * Most recent snackbar created by showError. It is null until the first error, and hideError
     * and dispose dismiss whatever is stored here.
     */
    private TopErrorSnackBar errorSnackBar;
    public CancelRidePresenter presenter;
    @BindView(R.id.recyclerview_cancelride_q_and_a)
    public RecyclerView questionRecyclerView;
    /**
     * Set by updateQuestions. getReasons throws UninitializedPropertyAccessException until then,
     * and reasonListener reads through it.
     */
    public List<CancellationReason> reasons;
    @BindView(R.id.linearlayout_cancelride_rootlayout)
    public LinearLayout rootLayout;
    CancelRidePresenterDelegate lifecycleDelegate;
    es.a_2<CancelRidePresenter> presenterProvider;
    /**
     * The current choice. It starts as the placeholder built in the constructor and is replaced on
     * each reason tap.
     */
    private CancellationReason cancellationReason;
    private final CancelRideAdapter.OnReasonSelectListener reasonListener;
    private final CancelRideAdapter adapter;
    /**
     * Assigned in the constructor and returned by getLayoutId for the base class to inflate.
     */
    private final int layoutResId;

    public static final class Companion {
        public final String getARG_RIDE_ID() {
            return CancelRideController.rideIdArgKey;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Like the other getters for these public fields, this throws
     * UninitializedPropertyAccessException while the field is null.
     */
    public final CancelRidePresenter getPresenter() {
        CancelRidePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    public final void setPresenter(CancelRidePresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    protected ComponentBuilder<CancelRideComponent, ?> getComponentBuilder() {
        Context applicationContext = getApplicationContext();
        // Throws a NullPointerException when getApplicationContext returns null, so the component
        // is only built when a context is available.
        if (applicationContext == null) {
            Intrinsics.throwNpe();
        }
        return (ComponentBuilder) new CancelRideComponentBuilder(applicationContext);
    }

    @Override
    protected MapPresenter createMapPresenter() {
        // Hands mapPresenter to the base class as its MapPresenter. It throws if the field has not
        // been set.
        RideMapSetupPresenter mapPresenter = this.mapPresenter;
        if (mapPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPresenter");
        }
        return (MapPresenter) mapPresenter;
    }

    public final RideMapSetupPresenter getMapPresenter$tap30_passenger_2_10_0_productionDefaultRelease() {
        RideMapSetupPresenter mapPresenter = this.mapPresenter;
        if (mapPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPresenter");
        }
        return mapPresenter;
    }

    public final void setMapPresenter$tap30_passenger_2_10_0_productionDefaultRelease(RideMapSetupPresenter mapPresenter) {
        Intrinsics.checkParameterIsNotNull(mapPresenter, "<set-?>");
        this.mapPresenter = mapPresenter;
    }

    public final RecyclerView getQuestionRecyclerView() {
        RecyclerView recyclerView = this.questionRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionRecyclerView");
        }
        return recyclerView;
    }

    public final void setQuestionRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "<set-?>");
        this.questionRecyclerView = recyclerView;
    }

    public final LinearLayout getRootLayout() {
        LinearLayout linearLayout = this.rootLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        }
        return linearLayout;
    }

    public final void setRootLayout(LinearLayout linearLayout) {
        Intrinsics.checkParameterIsNotNull(linearLayout, "<set-?>");
        this.rootLayout = linearLayout;
    }

    @OnClick(R.id.button_cancelride_return)
    public final void onBackPressed() {
        // The return button takes the same path as the system back action in handleBack.
        navigateBackToRide();
    }

    @OnClick(R.id.button_cancelride_cancel)
    public final void onRideCancel() {
        // The double negation lets the call through only when the selected code differs from the
        // placeholder's code. Tapping cancel before any reason is picked therefore does nothing.
        if (!(!Intrinsics.areEqual(this.cancellationReason.getCode(), ""))) {
            return;
        }
        CancelRidePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Bundle.getInt returns 0 when the key is absent, so a controller built without the ride
        // id argument would send ride id 0.
        Bundle args = getArgs();
        String str = rideIdArgKey;
        // The ride id and the chosen reason go to the presenter together as one Pair.
        presenter.cancelRide(new Pair<>(Integer.valueOf(args.getInt(str)), this.cancellationReason));
    }

    public final TopErrorSnackBar getErrorSnackBar$tap30_passenger_2_10_0_productionDefaultRelease() {
        return this.errorSnackBar;
    }

    public final void setErrorSnackBar$tap30_passenger_2_10_0_productionDefaultRelease(TopErrorSnackBar errorSnackBar) {
        this.errorSnackBar = errorSnackBar;
    }

    public static final CancellationReason access$getCancellationReason$p(CancelRideController controller) {
        return controller.cancellationReason;
    }

    static {
        rideIdArgKey = "ARG_RIDE_ID";
        Companion = new Companion(null);
        rideIdArgKey = "ARG_RIDE_ID";
    }

    public CancelRideController(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        super(bundle);
        this.lifecycleDelegate = new CancelRidePresenterDelegate();
        this.presenterProvider = null;
        this.layoutResId = R.layout.controller_cancel_ride;
        // Placeholder reason whose code is the one onRideCancel treats as nothing chosen yet.
        this.cancellationReason = new CancellationReason("", "");
        this.reasonListener = new CancelRideAdapter.OnReasonSelectListener() {
            @Override
            public void onReasonSelect(int i) {
                // Index i comes from the answer row as its adapter position minus one, so position
                // 3 selects reasons.get(2). An index outside the list throws
                // IndexOutOfBoundsException.
                CancelRideController.this.cancellationReason = (CancellationReason) CancelRideController.this.getReasons().get(i);
            }
        };
        // The adapter is built once per controller and receives the listener here. onViewCreated
        // attaches this same instance to each new view.
        this.adapter = new CancelRideAdapter((CancelRideAdapter.OnReasonSelectListener) this.reasonListener);
    }

    @Override
    protected void injectDependencies(CancelRideComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        // Dependencies arrive through the component; the public fields read by the throwing
        // getters are set outside this class.
        component.injectTo(this);
    }

    @Override
    protected void onViewCreated(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view);
        ks.f_2.zero(getActivity()).darkStatusBarTint().dawn();
        RecyclerView recyclerView = this.questionRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionRecyclerView");
        }
        // Reuses the adapter built in the constructor for each newly created view.
        ViewExtensions.setUpAsLinear(recyclerView, true, this.adapter);
    }

    @Override
    protected void dispose() {
        // Dismisses any visible error before the base teardown, because the snackbar was made on
        // rootLayout.
        TopErrorSnackBar topErrorSnackBar = this.errorSnackBar;
        if (topErrorSnackBar != null) {
            topErrorSnackBar.dismiss();
        }
        super.dispose();
    }

    public final List<CancellationReason> getReasons() {
        List<CancellationReason> list = this.reasons;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reasons");
        }
        return list;
    }

    public final void setReasons(List<CancellationReason> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.reasons = list;
    }

    @Override
    public void updateQuestions(List<CancellationReason> list) {
        Intrinsics.checkParameterIsNotNull(list, "reasons");
        // Stores the list before handing it to the adapter, so later indices from reasonListener
        // refer to this same list.
        this.reasons = list;
        this.adapter.setQa(list);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void navigateToHome() {
        // Bundle.getBundle returns null when "deepBundle" is absent, and that null is passed on to
        // PreRequestController.create.
        forcePushController(PreRequestController.Companion.create(getArgs().getBundle("deepBundle")));
    }

    @Override
    public void showError(String str) {
        Intrinsics.checkParameterIsNotNull(str, "error");
        LinearLayout linearLayout = this.rootLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        }
        // Each call makes a new snackbar and overwrites the stored reference, which hideError and
        // dispose later act on.
        this.errorSnackBar = TopErrorSnackBar.make((View) linearLayout, str, true);
        TopErrorSnackBar topErrorSnackBar = this.errorSnackBar;
        if (topErrorSnackBar != null) {
            topErrorSnackBar.show();
        }
    }

    @Override
    public void hideError() {
        // Dismisses the snackbar but keeps the reference, so dispose may call dismiss on the same
        // snackbar again.
        TopErrorSnackBar topErrorSnackBar = this.errorSnackBar;
        if (topErrorSnackBar != null) {
            topErrorSnackBar.dismiss();
        }
    }

    @Override
    public void navigateBackToRide() {
        forcePushController(new InRideController());
    }

    @Override
    public boolean handleBack() {
        // The system back action takes the same route as the return button and returns true.
        navigateBackToRide();
        return true;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // The delegate attaches after the base attach and detaches in onDetach before the base
        // detach, so its attachment sits inside the base class's.
        this.lifecycleDelegate.attachView(this);
    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup);
        // Initialization runs after the base class has created the view and passes
        // presenterProvider, which the constructor leaves null.
        this.lifecycleDelegate.initialize(this, this.presenterProvider);
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        // Destroys the delegate before the base class's own teardown.
        this.lifecycleDelegate.destroy(this);
        super.onDestroy();
    }

    @Override
    protected void onDetach(View view) {
        this.lifecycleDelegate.detachView();
        super.onDetach(view);
    }
}
