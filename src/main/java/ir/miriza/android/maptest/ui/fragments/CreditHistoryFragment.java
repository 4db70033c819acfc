/*
 * Shows the user's payment transactions as a paged list. The presenter drives the screen through
 * CreditHistoryView and EndlessScrollListener callbacks. Swipe-to-refresh resets paging and calls
 * presenter.refresh, and scrolling near the end reaches onLoadMore, which calls
 * presenter.loadMore. bindTransactions either fills the adapter or shows a lazily inflated empty
 * view. The refresh spinner is switched on and off through posted runnables on the swipe layout.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.AppComponent2;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.models.entities.TapTransaction;
import ir.miriza.android.maptest.mvp.presenter.CreditHistoryPresenter;
import ir.miriza.android.maptest.mvp.view.CreditHistoryView;
import ir.miriza.android.maptest.ui.adapters.PaymentHistoryAdapter;
import ir.miriza.android.maptest.util.EndlessScrollListener;

import java.util.ArrayList;

import javax.inject.Inject;

import taxi.tap30.passenger.R;
import timber.log.Timber;

public class CreditHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        CreditHistoryView, EndlessScrollListener.ListLoadCallback {
    /**
     * Filled by inject in onAttach, which runs before onViewCreated attaches and starts it.
     */
    @Inject
    CreditHistoryPresenter presenter;

    @Bind(R.id.fragment_list_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PaymentHistoryAdapter adapter;
    @Bind(R.id.empty_stub)
    ViewStub mEmptyStub;
    @Bind(R.id.fragment_list_rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.sketch_iv)
    ImageView mSketchIV;

    /**
     * resetPaging, onRefresh and onLoadDone all dereference this field, which exists only once
     * onViewCreated has run.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Cached after the first inflation, because a ViewStub can be inflated only once.
     */
    private View emptyView;
    TextView emptyTitleView;

    @Override
    public String getScreenTitle() {
        return getString(R.string.credit_history);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    public static CreditHistoryFragment newInstance() {
        Bundle args = new Bundle();
        CreditHistoryFragment fragment = new CreditHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent2.builder()
                .appComponent(Tap30App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(context))
                .build()
                .inject(this);
    }

    @Override
    public void resetPaging() {
        scrollListener.reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new PaymentHistoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // setPadding takes pixels, so this is 5 px on each side whatever the screen density.
        mRecyclerView.setPadding(5, 5, 5, 5);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        presenter.attachView(this);
        presenter.start();
        scrollListener = new EndlessScrollListener(layoutManager, this);
        mRecyclerView.addOnScrollListener(scrollListener);
        // Starts the loading state at once, so the spinner and sketch show while the presenter's
        // first load runs.
        onLoadStarted();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item from the host's options menu while this fragment is shown.
        menu.clear();
    }

    @Override
    public void onRefresh() {
        // Paging is reset before the reload so the refreshed list starts again from the first
        // page.
        scrollListener.resetForRefresh();
        presenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onLoadStarted() {
        Timber.c("onLoadStarted");

        // The spinner change is posted to the layout's message queue, so it runs after the current
        // pass rather than inside this call.
        mSwipeRefreshLayout.post(this::startRefreshing);
        // The sketch stays visible until a load returns an empty list. The empty view is hidden
        // here, and only here.
        mSketchIV.setVisibility(View.VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    final void startRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadDone() {
        Timber.c("onLoadFinished");
        mSwipeRefreshLayout.post(this::stopRefreshing);
        // Tells the scroll listener that the current load has finished.
        scrollListener.setLoaded();
    }

    final void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void bindTransactions(ArrayList<TapTransaction> data, boolean firstLoad) {
        Timber.c("bindListData");
        if (data != null && data.size() != 0) {
            // For a load that is not the first, existing items are cleared before adding.
            // firstLoad is also passed on to the adapter.
            if (!firstLoad && adapter.getItemCount() > 0) {
                adapter.clearTransactions();
            }
            adapter.addTransactions(data, firstLoad);
        } else {

            // An empty or null result shows the cached empty view, or inflates the stub once and
            // fills in its title, description and image.
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView = mEmptyStub.inflate();
                emptyTitleView = (TextView) ButterKnife.findById(emptyView, R.id.empty_title_tv);

                TextView emptyDescView = (TextView) ButterKnife.findById(emptyView, R.id.empty_desc_tv);
                ImageView imgToBeShown = (ImageView) ButterKnife.findById(emptyView, R.id.image_to_be_shown);
                emptyDescView.setVisibility(View.VISIBLE);

                emptyTitleView.setText(R.string.empty_list);
                emptyDescView.setText(R.string.no_transaction_yet);
                imgToBeShown.setImageResource(R.drawable.no_payment);
            }
            mSketchIV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed(Throwable th) {
        Timber.c("onLoadDataFailed");
        // An indefinite snackbar stays on screen until it is dismissed or replaced.
        Snackbar.make(mRecyclerView, th.toString(), Snackbar.LENGTH_INDEFINITE)
                .show();
    }

    @Override
    public void onLoadMoreStarted() {
        Timber.c("onLoadForMoreStarted");
        mSwipeRefreshLayout.post(this::startLoadMoreProgress);
    }

    final void startLoadMoreProgress() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {

        Timber.c("onLoadMore");
        // Reached from the scroll listener when more items are wanted; the presenter fetches the
        // next page.
        presenter.loadMore();
    }
}
