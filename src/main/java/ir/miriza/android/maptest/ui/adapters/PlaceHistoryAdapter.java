package ir.miriza.android.maptest.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.miriza.android.maptest.util.AppInitializer;

import java.util.Date;

import taxi.tap30.passenger.R;

/**
 * This class is adapter for the place history list.
 *
 * @see CursorRecyclerViewAdapter
 */
public class PlaceHistoryAdapter extends CursorRecyclerViewAdapter<PlaceHistoryAdapter.FavViewHolder> {


    /**
     * May be null; clicks are then ignored.
     */
    private OnAddressClickListener listener;

    /**
     * This constructor store context in CursorRecyclerViewAdapter context.
     *
     * @param context received context from <code>onCreateView</code>
     * @param c       cursor received from <code>onCreateLoader</code>
     */
    public PlaceHistoryAdapter(Context context, Cursor c, OnAddressClickListener listener) {
        super(context, c);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(FavViewHolder holder, final Cursor cursor) {

        // Reads the cursor's current row. Columns are looked up by name, so these names must match
        // the cursor's columns.
        String address_txt = cursor.getString(cursor.getColumnIndex("address"));
        String text_txt = cursor.getString(cursor.getColumnIndex("text"));
        String areaName = cursor.getString(cursor.getColumnIndex("area_name"));
        long usageTime = cursor.getLong(cursor.getColumnIndex("time"));

        double latitude = cursor.getDouble(cursor.getColumnIndex("lat"));
        double longitude = cursor.getDouble(cursor.getColumnIndex("lon"));

        holder.mMainAddressTV.setText(address_txt);
        // TextUtils.equals treats two nulls as equal. When the address and the area name match,
        // the out_of_tehran string is shown instead of the area_token text built from areaName.
        holder.mSubAddressTV.setText(TextUtils.equals(address_txt, areaName) ? holder.mSubAddressTV.getResources().getString(R.string.out_of_tehran) :
                holder.mSubAddressTV.getResources().getString(R.string.area_token, areaName));
        // The time column holds epoch milliseconds, as Date(long) expects.
        holder.mTimeTV.setText(AppInitializer.formatTime(new Date(usageTime)));


        // The listener is set again on every bind, so the lambda always refers to the holder of
        // the current binding.
        holder.itemView.setOnClickListener(view -> handleItemClick(holder, view));
    }



    private void handleItemClick(FavViewHolder holder,View view) {

        // Passes holder.itemView. The view argument is the same view, since the listener is only
        // set on itemView.
        if(listener != null)
            listener.onClicked(holder.itemView);

    }


    @Override
    public FavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_history, parent, false);
        FavViewHolder holder = new FavViewHolder(view);
        return holder;
    }

    /**
     * This class is view holder for a place history item.
     *
     * @see PlaceHistoryAdapter
     */
    public static class FavViewHolder extends RecyclerView.ViewHolder {

        /**
         * main address text.
         */
        @BindView(R.id.main_address_tv)
        TextView mMainAddressTV;


        /**
         * sub address text.
         */
        @BindView(R.id.sub_address_tv)
        TextView mSubAddressTV;

        /**
         * last usage time.
         */
        @BindView(R.id.fav_historty_time_tv)
        TextView mTimeTV;

        /**
         * This Constructor bind view with {@link ButterKnife}.
         *
         * @param view view to holds.
         */
        public FavViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * This Interface is use for handle fav click.
     */
    public interface OnAddressClickListener {

        /**
         * when address view clicked , handle event
         * @param v clicked item view.
         */
        void onClicked(View v);
    }

}
