/*
 * Shows a bottom sheet whose date list snaps items into place and reports the centred index to the
 * adapter. onViewCreated wires a DateAdapter, a DateSnapHelper and a DateScrollListener to one
 * RecyclerView, and the listener feeds positions back through DateCenterCallback. Views are looked
 * up through a lazily created id-to-view cache, which onDestroyView empties so a recreated view
 * never gets stale references.
 */
package taxi.tap30.passenger.feature.carpool;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.ui.recycler.DateScrollListener;
import taxi.tap30.ui.recycler.DateSnapHelper;
import taxi.tap30.app.carpool.date.DateAdapter;

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment;

public final class SubmitCarpoolScreen extends BaseBottomSheetDialogFragment {

    public HashMap _$_findViewCache;

    public SubmitCarpoolScreen() {
        super(R.layout.screen_submit_carpool,null,2,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DateAdapter adapter = new DateAdapter();
        SnapHelper snapHelper = new DateSnapHelper();
        ((RecyclerView) _$_findCachedViewById(R.id.submitCarpoolDateRecyclerView)).setAdapter(adapter);
        ((RecyclerView) _$_findCachedViewById(R.id.submitCarpoolDateRecyclerView)).setOnFlingListener(null);
        snapHelper.attachToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.submitCarpoolDateRecyclerView));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.submitCarpoolDateRecyclerView);
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) _$_findCachedViewById(R.id.submitCarpoolDateRecyclerView)).getLayoutManager();
        // A RecyclerView without a layout manager fails here with a NullPointerException before
        // the scroll listener is registered.
        if (layoutManager == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(layoutManager,"submitCarpoolDateRecyclerView.layoutManager!!");
        recyclerView.addOnScrollListener(new DateScrollListener(layoutManager,snapHelper,new DateCenterCallback(adapter)));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        //noinspection ConstantConditions,ConstantConditions
        View cachedView = (View)this._$_findViewCache.get(id);
        // On a miss, findViewById runs and its result is stored; a stored null is looked up again
        // next time, since get cannot tell it from a miss.
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Before the view exists or after it is destroyed, this returns null and caches
                // nothing.
                return null;
            }

            cachedView = rootView.findViewById(id);
            this._$_findViewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
