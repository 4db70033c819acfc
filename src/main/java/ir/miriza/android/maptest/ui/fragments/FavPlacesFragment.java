/*
 * Lists the user's favourite places through a presenter and lets the user remove, restore, pick or
 * add them. The fragment injects its presenter on attach, binds the views and asks for the places
 * once the view exists. The presenter then calls back through showPlaces, showEmptyState,
 * showEmptyView, checkEmpty, stopRefreshing and showError. Clicking a row removes it from the
 * adapter at once, and the delete goes to the presenter only when the undo Snackbar closes without
 * its action. When the host activity's intent carries "extra_is_selective", a delete request on a
 * row instead returns that place as the activity result.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.CameraPosition;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.mvp.presenters.FavPlacesPresenter;
import ir.miriza.android.maptest.mvp.views.FavPlacesView;
import ir.miriza.android.maptest.models.entities.FavPlace;
import ir.miriza.android.maptest.models.http.AddFavParam;
import ir.miriza.android.maptest.ui.activities.BaseActivity2;
import ir.miriza.android.maptest.ui.adapters.FavPlacesAdapter;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.widgets.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class FavPlacesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        FavPlacesView, FavPlacesAdapter.OnFavActionListener {

    /**
     * Filled by inject in onAttach, which runs before any method below uses it.
     */
    @Inject
    FavPlacesPresenter presenter;
    private FavPlacesAdapter adapter;

    /**
     * Inflated from mEmptyStub on the first showEmptyView call and reused after that; it stays
     * null until then, which is why the other methods check it before hiding it.
     */
    private View emptyView;
    @SuppressWarnings("unused")
    @Bind(R.id.fragment_list_rv)
    RecyclerView mRecyclerView;
    @SuppressWarnings("unused")
    @Bind(R.id.fragment_list_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @SuppressWarnings("unused")
    @Bind(R.id.framgment_sample_list_root_layout)
    CoordinatorLayout mRootLayout;
    @Bind(R.id.empty_stub)
    ViewStub mEmptyStub;
    @Bind(R.id.sketch_iv)
    ImageView mSketchIV;

    /**
     * The camera position is kept in the arguments so newFavClicked can hand it on to
     * AddFavPlaceFragment, also after the fragment is recreated from its arguments.
     */
    public static FavPlacesFragment newInstance(CameraPosition lastCamera) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_LAST_CAMERA_POS", lastCamera);
        FavPlacesFragment fragment = new FavPlacesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_fav_places);
    }

    @Override
    public int getNavItemId() {
        return -1;
    }

    public FavPlacesFragment() {
    }

    /**
     * Builds a fresh component on each attach, joining an activity module made from the context
     * with the application's component, and injects presenter before onViewCreated uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent2
                .builder()
                .activityModule(new ActivityModule(context))
                .appComponent(Tap30App.getInstance().getComponent())
                .build()
                .inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fav_places, container, false);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new FavPlacesAdapter(this);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), 1));

        // The view is attached before loadPlaces so the presenter has a view to deliver results
        // to; onResume attaches it again after onPause has detached it.
        presenter.attachView(this);

        presenter.loadPlaces();

        // Swipe-to-delete callback; it is never attached to the RecyclerView
        ItemTouchHelper.SimpleCallback touchHelper = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT |
                ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder vh, int direction) {
                int position = mRecyclerView.getChildAdapterPosition(vh.itemView);
                // A holder no longer bound to the adapter gives -1 and is ignored.
                if (position > -1) {
                    final FavPlace removedPlace = adapter.getPlaces().get(position);
                    // Unlike onItemClicked, this path deletes through the presenter right away
                    // with no undo; the id is sent as a string.
                    presenter.deletePlace("" + removedPlace.id, position);
                }
            }
        };
    }

    @Override
    public void onRefresh() {
        presenter.refreshPlaces();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @SuppressWarnings("SameParameterValue")
    private void setRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showEmptyState() {
        // Posted to the layout's queue, so the spinner state is set on the UI thread after pending
        // layout rather than straight from the presenter's callback.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
            }
        });
        // Showing the sketch and hiding the empty view is the same swap that addPlace makes, and
        // the reverse of showEmptyView.
        mSketchIV.setVisibility(View.VISIBLE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    @Override
    public void stopRefreshing() {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        });
    }

    @Override
    public void showPlaces(ArrayList<FavPlace> places) {
        adapter.setPlaces(places);
    }

    /**
     * Adds the new entry to the adapter locally with id -1 instead of reloading the list, and
     * leaves the empty state.
     */
    public void addPlace(AddFavParam place) {
        adapter.addPlace(new FavPlace(-1L, place.name, place.address,
                place.latitude, place.longitude));
        mSketchIV.setVisibility(View.VISIBLE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
        else {
            // A ViewStub can be inflated only once, so the inflated view is cached in emptyView
            // and its texts and image are set only on this first call.
            emptyView = mEmptyStub.inflate();
            TextView title = ButterKnife.findById(emptyView, R.id.empty_title_tv);
            TextView desc = ButterKnife.findById(emptyView, R.id.empty_desc_tv);
            ImageView imageView = ButterKnife.findById(emptyView, R.id.image_to_be_shown);
            desc.setVisibility(View.VISIBLE);
            title.setText(R.string.no_fav_list);
            desc.setText(R.string.empty_fav_list);
            imageView.setImageResource(R.drawable.no_location);
        }
        mSketchIV.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        ErrorHandler.show(e, mRecyclerView, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void onItemClicked(View v) {
        // The clicked view's tag must hold its RecyclerView.ViewHolder, or the cast fails; a
        // position of -1 skips the rest.
        int position = mRecyclerView.getChildAdapterPosition(((RecyclerView.ViewHolder) v.getTag()).itemView);
        if (position >= 0) {
            // The adapter records the entry it removed in removedPlace, which is read on the next
            // line before another removal can replace it.
            adapter.removePlace(position);
            final FavPlace removedPlace = adapter.removedPlace;
            Snackbar.make(mRootLayout, R.string.delete_succeeded, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Puts the entry back at the same position; the dismiss callback then
                            // sees DISMISS_EVENT_ACTION and sends no delete.
                            restoreItem(position, view);
                        }
                    })
                    .setCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            super.onDismissed(snackbar, event);
                            // Every close other than the undo action commits the delete, including
                            // timeout, swipe, or being replaced by another Snackbar. The id is
                            // that of the place removed here, kept when the row was removed.
                            if (event != Snackbar.Callback.DISMISS_EVENT_ACTION)
                                presenter.deletePlace("" + removedPlace.id, position);
                        }
                    })
                    .show();
        }
    }

    /**
     * Hands the position to the adapter, which restores the entry it last removed at that index.
     */
    final void restoreItem(int position, View v) {
        adapter.restorePlace(position);
    }

    @Override
    public void onDeleteRequested(View v) {
        // Here the view itself is the row, so its position is looked up directly, unlike the tag
        // lookup in onItemClicked.
        int position = mRecyclerView.getChildAdapterPosition(v);
        // Without the "extra_is_selective" extra on the activity's intent nothing happens. The
        // chosen place is cast to Serializable for the result intent, so FavPlace must implement
        // it.
        if (position >= 0 && getActivity().getIntent().hasExtra("extra_is_selective")) {
            getActivity().setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("extra_selected_fav", (Serializable) adapter.getPlaces().get(position)));
            getActivity().finish();
        }
    }

    @Override
    public void checkEmpty(int size) {
        // Checks the adapter's own count, so a list emptied by removals also shows the empty view.
        if (adapter.getItemCount() == 0)
            showEmptyView();
    }

    @OnClick(R.id.new_fav_place_btn)
    @SuppressWarnings("unused")
    public void newFavClicked() {
        // The host activity must be a BaseActivity2, or the cast throws.
        BaseActivity2 baseActivity = (BaseActivity2) getActivity();
        baseActivity.showFragment(AddFavPlaceFragment.newInstance(
                (CameraPosition) getArguments().getParcelable("EXTRA_LAST_CAMERA_POS")));
    }
}
