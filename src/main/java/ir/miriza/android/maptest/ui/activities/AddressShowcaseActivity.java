/*
 * Lets the user pick an address and returns it to the caller as a SearchBoxItem under the
 * extra_search_result key. Past choices come from the place-history content provider, and that
 * cursor both fills the RecyclerView adapter and seeds the search box's suggestions. A result
 * picked from search is written back to the provider. Typed text goes to the injected
 * AddressPresenter, which reports loading state and results through the AddressView methods.
 * Speech input and the favourites screen, which is offered only when the caller passes a camera
 * position, come back through onActivityResult. Back, close and a chosen address each finish with
 * a different result code.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.CameraPosition;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.db.placehistory.PlaceHistoryContract;
import ir.miriza.android.maptest.di.components.AppComponent;
import ir.miriza.android.maptest.models.entities.FavPlace;
import ir.miriza.android.maptest.models.entities.TapLatLng;
import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.models.http.QueryAddressResult;
import ir.miriza.android.maptest.mvp.presenters.AddressPresenter;
import ir.miriza.android.maptest.mvp.views.AddressView;
import ir.miriza.android.maptest.ui.adapters.PlaceHistoryAdapter;
import ir.miriza.android.maptest.util.CursorIterable;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.widgets.DividerItemDecoration;
import ir.miriza.android.maptest.widgets.searchbox.SearchBox;
import ir.miriza.android.maptest.widgets.searchbox.SearchBoxItem;

import java.util.ArrayList;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class AddressShowcaseActivity extends AppCompatActivity implements android.support.v4.app.ac.a_2<Cursor>, PopupMenu.OnMenuItemClickListener, AddressView, PlaceHistoryAdapter.OnAddressClickListener, SearchBox.MenuListener, SearchBox.SearchListener {


    /**
     * This request code is matched in onActivityResult to take speech recognition results.
     */
    private static final int REQUEST_SPEECH_TO_TEXT = 1234;
    /**
     * This request code is matched in onActivityResult to take the favourites screen's selection.
     */
    private static final int REQUEST_FROM_FAVOURITES = 999;
    /**
     * Extra key for the caller's CameraPosition. Its presence decides whether the favourites card
     * is shown, and onFavClicked forwards it to FavouritePlacesActivity.
     */
    private static final String EXTRA_LAST_CAMERA_POS = "EXTRA_LAST_CAMERA_POS";


    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.address_histroy_rv)
    RecyclerView mRecyclerView;

    @Bind(R.id.fav_items_tv)
    CardView mFavItems;

    @Inject
    AddressPresenter presenter;

    /**
     * Created without a cursor; it only gets rows once the history cursor arrives in a(loader,
     * data).
     */
    private PlaceHistoryAdapter adapter;
    /**
     * Found inside the custom toolbar view in initToolbar, so it is null until that method runs.
     */
    private SearchBox searchBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters here. The views must be bound before initToolbar uses mToolbar. Injection
        // must precede presenter.attachView. initToolbar creates searchBox before searchBox.init.
        // initRecyclerView creates the adapter that a(loader, data) swaps cursors into.
        initContentView();
        initTransition();
        injectDependencies();
        initToolbar();
        initRecyclerView();
        getSupportLoaderManager().a(0, null, this);
        searchBox.init();
        presenter.attachView(this);
        // favourites are only offered when a camera position was passed in
        if (getIntent().getParcelableExtra(EXTRA_LAST_CAMERA_POS) == null) {
            mFavItems.setVisibility(View.GONE);
        }
        // Started only after attachView, so the presenter already has a view to report to.
        presenter.start();

    }

    private void injectDependencies() {
        AppComponent.builder().appComponent(Tap30App.getInstance().getAppComponent()).build().inject(this);
    }

    private void initContentView() {
        setContentView(R.layout.activity_address_showcase);
        ButterKnife.bind(this);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The layout is inflated without a parent and placed in the toolbar by the action bar. Its
        // parent is read back afterwards so the toolbar's content insets can be removed.
        View toolbarContainer = LayoutInflater.from(this).inflate(R.layout
                .view_address_showcase_toolbar, null);
        getSupportActionBar().setCustomView(toolbarContainer);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        Toolbar parent = (Toolbar) toolbarContainer.getParent();
        // Zero insets let the custom view reach both edges of the toolbar.
        parent.setContentInsetsAbsolute(0, 0);
        View customNav = getSupportActionBar().getCustomView();
        ViewGroup.LayoutParams lp = customNav.getLayoutParams();
        // Forcing MATCH_PARENT width makes the search box span the whole toolbar.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        customNav.setLayoutParams(lp);

        searchBox = ButterKnife.findById(customNav, R.id.searchbox);
        searchBox.setHint(getString(R.string.enter_address));
        searchBox.setMenuListener(this);
        searchBox.setSearchListener(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // This activity is passed as the click listener, so row taps arrive in onClicked.
        adapter = new PlaceHistoryAdapter(this, null, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClicked(View view) {
        int childAdapterPosition = mRecyclerView.getChildAdapterPosition(view);
        // getChildAdapterPosition returns -1 when the view no longer maps to a row, and such
        // clicks are ignored. Otherwise the adapter's cursor is moved to that row (the third row
        // gives position 2) and turned into the returned item.
        if (childAdapterPosition > -1) {
            Cursor cursor = adapter.getCursor();
            cursor.moveToPosition(childAdapterPosition);
            SearchBoxItem result = SearchBoxItem.buildFromCursor(cursor);
            finishWithResult(result);
        }
    }

    private void finishWithResult(SearchBoxItem result) {
        // A tapped history row leaves through here with RESULT_OK, without being saved again; only
        // onResultClick saves first.
        setResult(RESULT_OK, new Intent().putExtra("extra_search_result", result));
        finish();
    }

    @Override
    public android.support.v4.b.m<Cursor> a(int id, Bundle args) {
        // Builds the history source over PlaceHistoryContract.CONTENT_URI, with every remaining
        // argument null.
        return new android.support.v4.b.i(this,
                PlaceHistoryContract.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void a(android.support.v4.b.m<Cursor> loader, Cursor data) {
        // After the cursor is swapped into the adapter, the chain hands the same cursor to
        // cursorObservable, which wraps it in a CursorIterable. Rows are then passed to
        // addressFromCursor, which adds each row's address as a search-box suggestion.
        adapter.swapCursor(data);
        rx.c_2.a(data)
                .a(emitted -> cursorObservable(data, emitted))
                .a(() -> noop())
                .b(this::addressFromCursor);

    }

    /**
     * The second parameter is not read; the iterable always wraps the first.
     */
    static rx.c_2<Cursor> cursorObservable(Cursor tmp, Cursor d) {
        return rx.c_2.a(new CursorIterable(tmp));
    }

    static void noop() {
    }

    private void addressFromCursor(Cursor cursor) {
        // Reads the address column, which saveToHistory fills from an item's subtitle.
        String address = cursor.getString(cursor.getColumnIndex("address"));
        searchBox.addSuggestion(new SearchBoxItem(address));
    }

    @Override
    public void a(android.support.v4.b.m<Cursor> loader) {
        // Swapping in null drops the adapter's reference to the old cursor.
        adapter.swapCursor(null);
    }

    @Override
    public void showLoading() {
        searchBox.showLoading(true);
    }

    @Override
    public void hideLoading() {
        searchBox.showLoading(false);
    }

    @Override
    public void showSearchResults(ArrayList<QueryAddressResult.SearchAddressResultItem> searchResults) {
        searchBox.setSearchResults(searchResults);
    }

    private void searchAddress(String text) {
        presenter.searchAddress(text);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(d.a.a.a.b_2.a(newBase));
    }

    /**
     * The fragment starts the activity, so the result is delivered to that fragment; context is
     * only used to build the intent. A null cameraPosition hides the favourites card.
     */
    public static void launchForResult(Fragment fragment, Activity context, int requestCode, CameraPosition cameraPosition) {
        Intent intent = new Intent(context, AddressShowcaseActivity.class);
        intent.putExtra(EXTRA_LAST_CAMERA_POS, cameraPosition);
        fragment.startActivityForResult(intent, requestCode, null);
    }


    private void initTransition() {

        // Slide enter transitions need API 21 or higher, so older versions keep the default
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Slide(Gravity.BOTTOM));
        }
    }

    private void saveToHistory(SearchBoxItem item) {
        // Maps the item onto history columns: subtitle into address, title into text, plus the
        // current time in milliseconds, place id, coordinates, neighbourhood code and area name.
        // mTapLatLng is dereferenced, so the item must carry coordinates.
        ContentValues contentValues = new ContentValues();
        contentValues.put("address", item.subtitle);
        contentValues.put("text", item.title);
        contentValues.put("time", System.currentTimeMillis());
        contentValues.put("google_place_id", item.googlePlaceId);
        contentValues.put("lat", item.mTapLatLng.latitude);
        contentValues.put("lon", item.mTapLatLng.longitude);
        contentValues.put("neighbourhood_code", item.neighbourhoodCode);
        contentValues.put("area_name", item.areaName);
        getContentResolver().insert(PlaceHistoryContract.CONTENT_URI, contentValues);
    }

    @Override
    protected void onPause() {
        // Undoes what onResume does, so the presenter and the event bus stop reaching this screen
        // once it is paused.
        ImageLoader.hideKeyboard(this);
        presenter.detachView();
        EventBus.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        ImageLoader.hideKeyboard(this);
        // RESULT_FIRST_USER marks a back press. It differs from RESULT_CANCELED, which
        // onSearchClosed sets, and from RESULT_OK, which is set for a chosen address.
        setResult(RESULT_FIRST_USER);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SPEECH_TO_TEXT && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first recognition candidate is used, and it replaces the search text.
            searchBox.setSearchString(result.get(0));
        } else if (requestCode == REQUEST_FROM_FAVOURITES && resultCode == RESULT_OK) {
            FavPlace selectedFav = (FavPlace) data.getSerializableExtra("extra_selected_fav");
            // The chosen favourite is returned as a SearchBoxItem built from its coordinates and
            // address, with the other string fields empty, and this screen then closes.
            setResult(RESULT_OK,
                    new Intent().putExtra("extra_search_result",
                            new SearchBoxItem(
                                    new TapLatLng(selectedFav.latitude, selectedFav.longitude),
                                    "", selectedFav.address, "", "", "")));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSearchClosed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only test_menu_item is handled; it shows a toast and reports true, and any other id
        // returns false.
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.test_menu_item:
                Toast.makeText(this, "Clicked!", Toast.LENGTH_SHORT).show();
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void onSearchOpened() {
    }

    @Override
    public void onSearchCleared() {
    }

    @Override
    public void onSearch(String searchText) {
        // Submitting runs the same search path as typing.
        onSearchTermChanged(searchText);
    }

    @Override
    public void onSearchTermChanged(String searchText) {
        // Null or empty text sends no search request to the presenter.
        if (!TextUtils.isEmpty(searchText)) {
            searchAddress(searchText);

        }
    }

    @Override
    public void onResultClick(SearchBoxItem item) {
        // Saving first records the choice in place history, so it is available to the history list
        // on later visits.
        saveToHistory(item);
        finishWithResult(item);
    }

    @OnClick(R.id.fav_items_tv)
    public void onFavClicked() {
        // The card is hidden when no camera position was passed, so this click only happens when
        // one is present to forward.
        FavouritePlacesActivity.launchForResult(this, (CameraPosition) getIntent().getParcelableExtra(EXTRA_LAST_CAMERA_POS));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause: the presenter is reattached and the bus subscription renewed each
        // time the screen returns.
        presenter.attachView(this);
        EventBus.getInstance().register(this);
    }

    @com.e.a.h
    public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
        finish();
    }

}
