/*
 * Shows a paged list of trips with pull-to-refresh, a loading dialog and an empty-state view, and
 * acts as the view side of a presenter that drives the loading. The presenter is injected on
 * attach. Once the view exists, the fragment wires the list, adapter and scroll listener, then
 * asks for the first page. The presenter answers through showLoading, showTrips, showContent,
 * showError and stopLoadMore. The scroll listener calls back into onLoadMoreStarted and
 * onLoadMore, a pull calls onRefresh, and a tapped row opens help topics or trip details depending
 * on the isTicket argument.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.ActivityComponent;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.mvp.presenters.TripHistoryPresenter;
import ir.miriza.android.maptest.mvp.views.TripHistoryView;
import ir.miriza.android.maptest.models.data.RemoteDataSource;
import ir.miriza.android.maptest.models.config.Tap30Config;
import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.ui.activities.FragmentHostActivity;
import ir.miriza.android.maptest.ui.adapters.TripHistoryAdapter;
import ir.miriza.android.maptest.util.EndlessScrollListener;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.PreferenceHelper;

import app.logging.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class TripHistoryFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        TripHistoryView,
        EndlessScrollListener.ListLoadCallback,
        TripHistoryAdapter.OnTripClickListener
{

    /**
     * Set by the inject call in onAttach, which runs before onViewCreated and the other lifecycle
     * callbacks that use it.
     */
    @Inject
    TripHistoryPresenter presenter;

    @Bind(R.id.fragment_list_rv)
    RecyclerView mRecyclerView;

    @Bind(R.id.fragment_list_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.framgment_sample_list_root_layout)
    CoordinatorLayout mRootLayout;

    @Bind(R.id.empty_stub)
    ViewStub mEmptyStub;

    @Bind(R.id.sketch_iv)
    ImageView mSketchIV;

    @Inject
    RemoteDataSource tripRepository;

    private TripHistoryAdapter adapter;
    private EndlessScrollListener scrollListener;
    /**
     * Stays null until the first empty result inflates the stub, and is reused after that, because
     * a ViewStub can be inflated only once.
     */
    private View emptyView;

    /**
     * onTripClicked reads arg_is_ticket on every tap, so instances need the arguments this factory
     * sets.
     */
    public static TripHistoryFragment newInstance(boolean isTicket)
    {
        Bundle args = new Bundle();
        args.putBoolean("arg_is_ticket", isTicket);
        TripHistoryFragment fragment = new TripHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Builds a new component from this context and the application-wide component, then fills
        // the injected fields before any view callback uses the presenter.
        ActivityComponent
                .builder()
                .activityModule(new ActivityModule(context))
                .appComponent(Tap30App.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mRootView = inflater.inflate(R.layout.fragment_simple_list, container, false);

        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new TripHistoryAdapter(this);
        mRecyclerView.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(mLayoutManager, this);
        mRecyclerView.addOnScrollListener(scrollListener);
        // The presenter is attached before loadTrips so the first results can reach this fragment;
        // onResume attaches it again later.
        presenter.attachView(this);
        presenter.loadTrips();
    }

    @Override
    public void onTripClicked(View view)
    {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view has no
        // current adapter position, so the check below ignores such taps.
        int position = mRecyclerView.getChildAdapterPosition(view);

        if (position >= 0)
        {
            // In ticket mode the position is not used for anything beyond that check: every row
            // opens the same help topics, built from the stored config.
            if (getArguments().getBoolean("arg_is_ticket"))
            {
                String json = PreferenceHelper.getString(
                        "key_tap30_config", "");
                // When no config is stored, the empty default comes back and the tap does nothing.
                if (!TextUtils.isEmpty(json))
                {
                    Gson gson = new Gson();
                    // Parses the stored JSON into the config object; the activity cast that
                    // follows assumes the host is a FragmentHostActivity and throws
                    // ClassCastException otherwise.
                    Tap30Config config = gson.fromJson(
                            json, Tap30Config.class);
                    ((FragmentHostActivity) getActivity()).showFragment(
                            HelpTopicsFragment.newInstance(
                                    getString(R.string.trips),
                                    config.ticketOption.trip));
                }
            }
            else
            {
                ((FragmentHostActivity) getActivity()).showFragment(TripDetailsFragment.newInstance(
                        (Trip) adapter.getTrips().get(position)));
            }
        }
    }

    @Override
    public void onRefresh()
    {
        // The scroll listener is reset before the reload so that its paging state starts again
        // along with the fresh list.
        scrollListener.reset();
        presenter.reload();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Pairs with detachView in onPause, so the presenter is detached while paused and
        // reattached on each resume.
        presenter.attachView(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void stopLoadMore()
    {
        scrollListener.stopLoading();
    }

    @Override
    public void showContent()
    {
        // Closes the dialog that showLoading opened and shows mSketchIV again, which showTrips
        // hides in the empty state.
        ProgressDialogs.dismiss(getFragmentManager(), false);
        mSketchIV.setVisibility(View.VISIBLE);
        if (emptyView != null)
        {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showLoading()
    {
        ProgressDialogs.show(getFragmentManager());
        // This load uses the blocking dialog, so the swipe spinner is turned off; posting defers
        // that to the view's message queue, after the current pass.
        mSwipeRefreshLayout.post(this::hideRefreshing);
        // Counterpart of stopLoadMore, which calls stopLoading on the same listener.
        scrollListener.startLoading();
    }

    final void hideRefreshing()
    {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable error)
    {
        ErrorHandler.handle(error, mRootLayout, 0);
    }

    @Override
    public void showTrips(ArrayList<Trip> trips, boolean shouldAppend)
    {
        // A null or empty result leaves the adapter untouched, so rows already in the list stay in
        // the adapter. It shows the empty view unless it is appended to rows already listed.
        if (trips == null || trips.size() == 0)
        {
            // Example: a next page that comes back empty while 20 trips are listed returns here
            // and leaves the list as it is; the same empty result on a first load falls through.
            if (shouldAppend && adapter.getItemCount() > 0)
            {
                return;
            }
            if (emptyView != null)
            {
                emptyView.setVisibility(View.VISIBLE);
            }
            else
            {
                // Inflating removes the stub from the layout, so the inflated view is kept in
                // emptyView and its title, description and picture are filled only this once.
                emptyView = mEmptyStub.inflate();
                TextView titleTV = ButterKnife.findById(emptyView, R.id.empty_title_tv);
                TextView descTV = ButterKnife.findById(emptyView, R.id.empty_desc_tv);
                ImageView sketchIV = ButterKnife.findById(emptyView, R.id.image_to_be_shown);

                descTV.setVisibility(View.VISIBLE);
                titleTV.setText(R.string.empty_list);
                descTV.setText(R.string.no_trips_yet);
                sketchIV.setImageResource(R.drawable.no_ride);
            }
            // The list's own picture is hidden while the empty view is showing; showContent makes
            // it visible again.
            mSketchIV.setVisibility(View.GONE);
        }
        else
        {
            // Without append, the new results replace the list: a refresh that returns 10 trips
            // while 30 are listed clears the 30 before the 10 are handed to the adapter.
            if (!shouldAppend && adapter.getItemCount() > 0)
            {
                adapter.clearTrips();
            }
            adapter.addTrips(trips, shouldAppend);
        }
    }

    @Override
    public void onLoadMoreStarted()
    {
        Logger.log("onLoadForMoreStarted");
        // Posted so that the spinner is turned on from the view's message queue; in this class
        // only hideRefreshing, posted by showLoading, turns it off.
        mSwipeRefreshLayout.post(this::showRefreshing);
    }

    final void showRefreshing()
    {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore()
    {
        Logger.log("onLoadMore");
        presenter.loadMore();
    }
}
