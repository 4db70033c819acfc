/*
 * Bottom sheet with a single call button, built on the without-share layout. A tap dismisses the
 * sheet and shows a short toast. Unlike the with-share variant, it uses no view models and no
 * navigation arguments.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment;

import app.core.passenger.feature.ride.LayoutIds;
import app.core.passenger.feature.ride.StyleIds;
import app.core.passenger.feature.ride.ViewIds;

public final class SafetyWithoutShareBottomSheetDialog extends BaseBottomSheetDialogFragment {
    public static final int $stable = 0;

    public static final void onSecurityClicked(SafetyWithoutShareBottomSheetDialog safetyWithoutShareBottomSheetDialog, View view) {
        safetyWithoutShareBottomSheetDialog.dismiss();
        // A duration of 0 is Toast.LENGTH_SHORT; the context is read after dismiss and passed as
        // returned by getContext().
        Toast.makeText(safetyWithoutShareBottomSheetDialog.getContext(), "Call api and open call page to Security ...", 0).show();
    }

    public SafetyWithoutShareBottomSheetDialog() {
        super(LayoutIds.dialog_safety_without_share, Integer.valueOf(StyleIds.BottomSheetDialogRounded), 0, 4, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View view1 = getView();
        // The lookup happens after super.onViewCreated, and the cast requires that the id refer to
        // a MaterialButton in this layout.
        View findViewById = view1 == null ? null : view1.findViewById(ViewIds.safetyWithoutShareCallBtn);
        ((MaterialButton) findViewById).setOnClickListener(clickedView -> onSecurityClicked(this, clickedView));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
