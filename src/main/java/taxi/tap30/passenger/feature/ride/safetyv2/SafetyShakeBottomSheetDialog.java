/*
 * A rounded bottom sheet that asks the user to confirm a safety request. Cancel closes it. Submit
 * asks the view model for a safety request, opens the dialer with the call-center number and, if
 * GPS is off, shows SafetyTurnOnGpsDialog. The view model is built lazily through
 * ViewModelInitializer. An observer registered in onViewCreated closes the sheet once the request
 * ends in Success or Error.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment;
import taxi.tap30.passenger.domain.entity.ActiveSafety;
import taxi.tap30.passenger.feature.gps.SafetyTurnOnGpsDialog;

import app.shared.core.viewmodel.StatefulViewModel;
import app.shared.core.resource.Error;
import app.shared.core.resource.Loading;
import app.shared.core.resource.Resource;
import app.shared.core.resource.Success;
import app.shared.passenger.utils.ActivityUtils;
import app.shared.passenger.ride.safety.R;
import app.shared.passenger.ride.safety.viewmodel.SafetyViewModel;

public final class SafetyShakeBottomSheetDialog extends BaseBottomSheetDialogFragment {

    /**
     * Resolved on first getViewModel call, with this fragment as the store owner and a null
     * qualifier and parameters. SYNCHRONIZED mode makes concurrent first calls share one instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        new ViewModelInitializer(this, null, null));

    public SafetyShakeBottomSheetDialog() {
        // The layout and the rounded bottom-sheet style are passed as a boxed Integer to the base
        // constructor.
        super(R.layout.dialog_safety_shake, Integer.
            valueOf(R.style.BottomSheetDialogRounded), 0, 4, null);
    }

    /**
     * Static click target: the listener lambda in onViewCreated passes this fragment in as the
     * first argument.
     */
    public static final void onCancelClicked(SafetyShakeBottomSheetDialog safetyShakeBottomSheetDialog,
        View view) {
        Intrinsics.checkNotNullParameter(safetyShakeBottomSheetDialog, "this$0");
        safetyShakeBottomSheetDialog.dismiss();
    }

    public final SafetyViewModel getViewModel() {
        return (SafetyViewModel)viewModel$delegate.getValue();
    }

    /**
     * Runs in order: request, then dialer, then GPS check. The dialer opens without waiting for
     * the request, and the sheet stays open until the observer sees Success or Error.
     */
    public static final void onSubmitClicked(SafetyShakeBottomSheetDialog safetyShakeBottomSheetDialog,
        View view) {
        Intrinsics.checkNotNullParameter(safetyShakeBottomSheetDialog, "this$0");
        safetyShakeBottomSheetDialog.getViewModel().requestSafety();
        safetyShakeBottomSheetDialog.dialCallCenter();
        safetyShakeBottomSheetDialog.ensureGpsEnabled();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getView() is already set here because onViewCreated runs after the layout is inflated.
        View rootView = getView();
        View cancelButton = rootView == null ? null : ((MaterialButton)rootView.findViewById(R.id
            .dialogSafetyShakeCancelBtn));
        ((MaterialButton)cancelButton).setOnClickListener(clickedView -> onCancelClicked(this, clickedView));
        View submitRootView = getView();
        MaterialButton submitButton = (MaterialButton)(submitRootView == null ? null : submitRootView.findViewById(R.id
            .dialogSafetyShakeSubmitBtn));
        submitButton.setOnClickListener(clickedView -> onSubmitClicked(this, clickedView));
        // Typed as StatefulViewModel because observe is called through that type.
        StatefulViewModel safetyViewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Bound to the view lifecycle owner, so updates stop when the sheet's view is destroyed
        // rather than when the fragment is.
        safetyViewModel.observe(viewLifecycleOwner, new SafetyRequestObserver());
    }

    // Closes the dialog once the safety request has finished, showing the error title on failure.
    private final class SafetyRequestObserver extends Lambda implements Function1<SafetyViewModel.SafetyState, Unit> {
        /**
         * The argument 1 is the Lambda arity: invoke takes one SafetyState.
         */
        SafetyRequestObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(SafetyViewModel.SafetyState safetyState) {
            Intrinsics.checkNotNullParameter(safetyState, "it");
            Resource<ActiveSafety> safetyRequest = safetyState.getSafetyRequest();
            // Loading is skipped, so the sheet stays open while the request runs. Any state other
            // than Success or Error is also left alone.
            if (!Intrinsics.areEqual(safetyRequest, Loading.INSTANCE)) {
                if (safetyRequest instanceof Success) {
                    SafetyShakeBottomSheetDialog.this.dismiss();
                } else if (safetyRequest instanceof Error) {
                    // The title is read again from the state. A null title skips the message but
                    // still dismisses.
                    String title = ((Error)safetyState.getSafetyRequest()).getTitle();
                    if (title != null) {
                        SafetyShakeBottomSheetDialog.this.showError(title);
                    }
                    SafetyShakeBottomSheetDialog.this.dismiss();
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Builds the URI by concatenation, for example number "1234" gives "tel:1234". ACTION_DIAL
     * opens the dialer with the number filled in and does not place the call.
     */
    public final void dialCallCenter() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ActivityUtils.startActivityIfExists(requireContext, new Intent("android.intent.action.DIAL",
            Uri.parse(Intrinsics.stringPlus("tel:", getViewModel().getCallCenterNumber_RtAeIy8()))));
    }

    /**
     * When GPS is already enabled, or the sheet has no host activity, nothing is shown. Otherwise
     * the GPS dialog is shown on the activity's fragment manager under the tag "SafetyTurnOnGps".
     */
    public final void ensureGpsEnabled() {
        if (!getViewModel().isGpsEnabled()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    new SafetyTurnOnGpsDialog().show(supportFragmentManager, "SafetyTurnOnGps");
                }
            }
        }
    }
}
