package ir.miriza.android.maptest.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.util.AppInitializer;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PriceFormatter;

import java.util.ArrayList;

import taxi.tap30.passenger.R;

/**
 * Implements View.OnClickListener itself, so one listener instance is shared by all item views.
 */
public class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.TripHistoryViewHolder> implements View.OnClickListener {


    /**
     * trips data for this adapter.
     */
    private final ArrayList<Trip> trips;

    /**
     * handle item click event of recyclerView.
     */
    final OnTripClickListener listener;

    /**
     * This constructor initialize trips list.
     *
     * @see Trip
     * @param listener receives item clicks.
     */
    public TripHistoryAdapter(OnTripClickListener listener) {
        this.listener = listener;
        trips = new ArrayList<>();

    }

    /**
     * remove all items in {@link #trips}
     */
    public void clearTrips() {
        // The size is taken before clearing, so the removed range covers the old rows.
        int count = trips.size();
        trips.clear();
        notifyItemRangeRemoved(0, count);

    }

    /**
     *get {@link #trips} .
     * @return {@link #trips}.
     */
    public ArrayList<Trip> getTrips() {
        // Returns the live list. Changing it directly skips the notify calls that addTrips and
        // clearTrips make.
        return trips;
    }

    /**
     * This method adds {@link Trip} list to trips arrayList adapter and notify
     * ui thread to create this items in {@link RecyclerView}.
     *
     * @param items      items that must be add to trips arrayList.
     * @param appendMode this a flag for add new items. if it is true the new items are notified as
     *                   inserted at the end of the list, otherwise at its start.
     */
    public void addTrips(ArrayList<Trip> items, boolean appendMode) {
        // New trips are added at the end when appendMode is true, otherwise at the start of the list.
        // Example: with 8 trips and 4 new ones, appendMode true reports positions 8 to 11.
        if (!appendMode) {
            trips.addAll(0, items);
            notifyItemRangeInserted(0, items.size());
        } else {
            trips.addAll(items);
            notifyItemRangeInserted(trips.size() - items.size(), items.size());
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();

    }

    /**
     * handle click event on recyclerView's item.
     *
     * @param v recyclerview's item.
     */
    @Override
    public void onClick(View v) {
        // listener may be null; clicks are then dropped.
        if (listener != null)
            listener.onTripClicked(v);

    }

    @Override
    public TripHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_history, parent, false);
        ButterKnife.bind(this, view);
        final TripHistoryViewHolder holder = new TripHistoryViewHolder(view);
        // Set the OnClickListener so that we can notify the onClick(View v) callback method
        // defined in our class
        holder.itemView.setOnClickListener(this);
        return holder;

    }

    @Override
    public void onBindViewHolder(TripHistoryViewHolder holder, int position) {

        Trip item = trips.get(position);

        holder.mPriceTV.setText(PriceFormatter.formatPrice(holder.mPriceTV.getResources(), item.price));
        holder.mTripTimeTV.setText(AppInitializer.formatTripTime(holder.mTripTimeTV.getResources(), item.createdAt, item.updatedAt));

        // The holder is stored as the item view's tag, so an onTripClicked receiver can get it
        // back, and its adapter position, through v.getTag().
        holder.itemView.setTag(holder);

        // Both images are requested on every bind for the trip at this position, including when
        // the holder is reused.
        ImageLoader.loadMap(holder.mMapView.getContext(), holder.mMapView, ImageLoader.getMapUrl(item));
        ImageLoader.loadDriverImage(holder.mDriverIV.getContext(), holder.mDriverIV, item.driverId);
    }

    /**
     * This class is view holder for a trip history item.
     *
     * @see TripHistoryAdapter
     * @see RecyclerView.ViewHolder
     */
    public class TripHistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * time of trip.
         */
        @Bind(R.id.item_trip_time_tv)
        TextView mTripTimeTV;

        /**
         * price of trip.
         */
        @Bind(R.id.item_trip_price)
        TextView mPriceTV;

        /**
         * map of trip.
         */
        @Bind(R.id.item_trip_history_mapview)
        ImageView mMapView;

        /**
         * driver picture of trip.
         */
        @Bind(R.id.support_profile_iv)
        CircleImageView mDriverIV;

        /**
         * This constructor initializes view holder.
         *
         * @param view view to holds.
         */
        public TripHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * This Interface is use for handle trip click.
     */
    public interface OnTripClickListener {

        /**
         * when trip view clicked , handle event
         *
         * @param v clicked item view.
         */
        void onTripClicked(View v);
    }
}
