package taxi.tap30.passenger.feature.home.ridepreview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import browser.UrlUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import resource.ResourceUtils;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.R;

import java.util.HashMap;

/**
 * Bottom sheet explaining surge pricing, filled from the navigation arguments.
 */
public final class SurgeDescriptionScreen extends BottomSheetDialogFragment {
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SurgeDescriptionScreen.class), "surgeDescriptionScreenArgs", "getSurgeDescriptionScreenArgs()Ltaxi/tap30/passenger/feature/home/torvavex/SurgeDescriptionScreenArgs;"))};
    public HashMap _$_findViewCache;
    /**
     * Arguments are read on the first getArgs call. The provider throws if the fragment has no
     * argument bundle.
     */
    public final NavArgsLazy argsDelegate$ = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SurgeDescriptionScreenArgs.class), new SurgeDescriptionScreen$ArgumentsProvider(this));

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns null while no view hierarchy exists. A null lookup is never served from the cache
     * and is retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final SurgeDescriptionScreenArgs getArgs() {
        return (SurgeDescriptionScreenArgs) this.argsDelegate$.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.screen_surge_description, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped before a new one is
        // created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) view.findViewById(R.id.surgeDescriptionTextView);
        textView.setText(getArgs().getSurgePricingInfo().getDescription());
        textView = (TextView) view.findViewById(R.id.surgeTitleTextViewa);
        textView.setText(getArgs().getSurgePricingInfo().getTitle());
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.surgeIconImageView);
        Context requireContext = requireContext();
        // The icon depends on whether the surge is marked important.
        imageView.setImageDrawable(ResourceUtils.getDrawableCompat(requireContext, getArgs().getSurgePricingInfo().isImportant() ? R.drawable.ic_surge_important : R.drawable.ic_surge_not_important));
        ((PrimaryButton) _$_findCachedViewById(R.id.surgeGotItButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismisses the sheet by popping this destination off the navigation back stack.
                FragmentKt.findNavController(SurgeDescriptionScreen.this).popBackStack();
            }
        });
        ((SecondaryButton) _$_findCachedViewById(R.id.surgeMoreInfoButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = SurgeDescriptionScreen.this.getContext();
                // Throws NullPointerException if the fragment is detached from its context.
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                String infoLink = SurgeDescriptionScreen.this.getArgs().getSurgePricingInfo().getInfoLink();
                // The button is always wired, so a null info link makes this click throw.
                if (infoLink == null) {
                    Intrinsics.throwNpe();
                }
                UrlUtils.openUrl(context, infoLink);
            }
        });
    }
}
