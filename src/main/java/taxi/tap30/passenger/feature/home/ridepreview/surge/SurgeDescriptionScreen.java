package taxi.tap30.passenger.feature.home.ridepreview.surge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import taxi.tap30.core.extensions.ContextExtensionsKt;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.common.util.UrlExtensionsKt;
import taxi.tap30.passenger.feature.home.R;

/**
 * Bottom sheet that shows the surge title, description and icon from its navigation arguments,
 * with a button that closes it and a button that opens the surge info link.
 */
public final class SurgeDescriptionScreen extends BottomSheetDialogFragment {
    public HashMap cachedViews;
    // Navigation arguments are read lazily from the fragment's arguments bundle.
    public final NavArgsLazy<SurgeDescriptionScreenArgs> viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SurgeDescriptionScreenArgs.class), new Function0<Bundle>() {
        @Override
        public Bundle invoke() {
            Bundle arguments = SurgeDescriptionScreen.this.getArguments();
            // Thrown on the first argument read, so a missing bundle only fails when getViewModel
            // is first called.
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + SurgeDescriptionScreen.this + " has null arguments");
            }
            return arguments;
        }
    });

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.screen_surge_description, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) view.findViewById(R.id.surgeDescriptionTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "view.surgeDescriptionTextView");
        textView.setText(getViewModel().getSurgePricingInfo().getDescription());
        TextView textView2 = (TextView) view.findViewById(R.id.surgeTitleTextViewa);
        Intrinsics.checkNotNullExpressionValue(textView2, "view.surgeTitleTextViewa");
        textView2.setText(getViewModel().getSurgePricingInfo().getTitle());
        // getView is already set when onViewCreated runs, so the cached lookup finds views in the
        // inflated layout.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.surgeIconImageView);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Picks the icon from isImportant: the important icon when true, the other one otherwise.
        imageView.setImageDrawable(ContextExtensionsKt.getDrawableCompat(requireContext, getViewModel().getSurgePricingInfo().isImportant() ? R.drawable.ic_surge_important : R.drawable.ic_surge_not_important));
        ((PrimaryButton) _$_findCachedViewById(R.id.surgeGotItButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                FragmentKt.findNavController(SurgeDescriptionScreen.this).popBackStack();
            }
        });
        ((SecondaryButton) _$_findCachedViewById(R.id.surgeMoreInfoButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                Context context = SurgeDescriptionScreen.this.getContext();
                // Fails with an exception if the click arrives after the fragment is detached.
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                String infoLink = SurgeDescriptionScreen.this.getViewModel().getSurgePricingInfo().getInfoLink();
                // A null info link throws here when the button is pressed, before any URL is
                // opened.
                Intrinsics.checkNotNull(infoLink);
                UrlExtensionsKt.openUrl(context, infoLink);
            }
        });
    }

    public final SurgeDescriptionScreenArgs getViewModel() {
        return (SurgeDescriptionScreenArgs) this.viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run so the next view does not get views from the destroyed one.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while there is no view. An id that is not found is stored as null and looked up
     * again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
