/*
 * Lists saved favorite places in swipeable rows and reports taps and delete requests to a
 * listener. The adapter owns its list and changes it through methods that send the matching insert
 * or remove notifications. One removed place is kept so that it can be put back. Surface clicks
 * tag the clicked view with its holder so that the listener can find the row.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.a.a_2;

import ir.miriza.android.maptest.models.entities.FavPlace;

import java.util.ArrayList;

import taxi.tap30.passenger.R;

public class FavPlacesAdapter extends a_2<FavPlacesAdapter.FavViewHolder> {

    /**
     * Holds only the latest place taken out by removePlace; each removal overwrites it.
     */
    public FavPlace removedPlace;
    private final ArrayList<FavPlace> places;
    private FavPlacesAdapter.OnFavActionListener listener;

    public FavPlacesAdapter(FavPlacesAdapter.OnFavActionListener listener) {
        this.listener = listener;
        this.places = new ArrayList<>();
    }

    public void removePlace(int position) {
        removedPlace = places.get(position);
        places.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Meant to follow removePlace: it reinserts the last removed place at the given index, so
     * removing index 2 and then restoring 2 puts the row back where it was.
     */
    public void restorePlace(int position) {
        places.add(position, removedPlace);
        notifyItemInserted(position);
    }

    public ArrayList<FavPlace> getPlaces() {
        // Returns the live list, so changes made through it skip the adapter's notifications.
        return places;
    }

    private void clearPlaces() {
        // The count is read before clearing so the removal notice covers the rows that existed.
        int s = getItemCount();
        places.clear();
        notifyItemRangeRemoved(0, s);
    }

    public void setPlaces(ArrayList<FavPlace> places) {
        // The old rows are removed first, so the insert notice can cover the whole new list
        // starting at 0.
        if (getItemCount() > 0) clearPlaces();
        this.places.addAll(places);
        notifyItemRangeInserted(0, this.places.size());

    }

    public void addPlace(FavPlace place) {
        // New places go to the top of the list.
        this.places.add(0, place);
        notifyItemInserted(0);
    }

    public void bindPlace(FavPlacesAdapter.FavViewHolder holder, int position) {
        FavPlace place = places.get(position);
        holder.mMainAddressTV.setText(place.name);
        holder.mSubAddressTV.setText(place.address);
        // Shows the coordinates with longitude first, then latitude, for example "51.4,35.7".
        holder.mTimeTV.setText(place.longitude + "," + place.latitude);
        // Listeners are set on every bind because a holder is reused for other positions.
        holder.mDeleteBtn.setOnClickListener(view -> onDeleteClick(holder, view));

        // Static map URL is built but not used
        String mapURL = "http://maps.googleapis.com/maps/api/staticmap?scale=1&autoscale=1&size=128x128&maptype=roadmap&format=png&visual_refresh=false&";
        mapURL = mapURL + place.latitude + "," + place.longitude;
        holder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        holder.mSurfaceView.setOnClickListener(view -> onSurfaceClick(holder, view));
    }

    final void onSurfaceClick(FavViewHolder holder, View involvedView){
        if (listener != null) {
            // The holder travels as the view's tag so the listener can read the row from it; with
            // no listener the tap is ignored.
            involvedView.setTag(holder);
            listener.onItemClicked(involvedView);
        }
    }

    private void onDeleteClick(FavViewHolder holder, View involvedView) {
        // Reports the whole row view, not the button that was pressed.
        if (listener != null) listener.onDeleteRequested(holder.itemView);
    }

    @Override
    public FavPlacesAdapter.FavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFavViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FavPlacesAdapter.FavViewHolder holder, int position) {
        bindPlace(holder, position);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    public FavPlacesAdapter.FavViewHolder createFavViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_fav_list, parent, false);
        return new FavPlacesAdapter.FavViewHolder(itemView);
    }

    public static class FavViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fav_historty_time_tv)
        TextView mTimeTV;
        @Bind(R.id.main_address_tv)
        TextView mMainAddressTV;
        @Bind(R.id.sub_address_tv)
        TextView mSubAddressTV;
        @Bind(R.id.swipe)
        SwipeLayout mSwipeLayout;
        @Bind(R.id.surface_view)
        CardView mSurfaceView;
        @Bind(R.id.delete)
        Button mDeleteBtn;

        public FavViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFavActionListener {
        void onDeleteRequested(View view);

        void onItemClicked(View view);
    }
}
