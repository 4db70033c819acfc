package ir.miriza.android.maptest.ui.adapters;

import static ir.miriza.android.maptest.util.ValidationUtils.isNotEmpty;
import static ir.miriza.android.maptest.util.ValidationUtils.isNotNull;
import static ir.miriza.android.maptest.util.ValidationUtils.sizeOf;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import app.logging.Logger;
import ir.miriza.android.maptest.presenters.impl.RedeemPresenter;
import ir.miriza.android.maptest.models.entities.VoucherInfo;

import java.util.ArrayList;
import java.util.List;

import taxi.tap30.passenger.R;

/**
 * <p>
 * This is a {@link RecyclerView} {@link RecyclerView.Adapter} for showing the {@link VoucherInfo} instances
 * passed. In case of {@link #state} becoming something other than
 * {@link RedeemPresenter.RedeemAction#LOADED} an internal view holder will be
 * returned in case of {@link #getItemCount()} calls and binds.
 * </p>
 *
 * <p>
 * Note: this adapter's item count instantly changes with additions and removals of its members,
 * and also it is sensitive to any state changes. So don't try adding any other items additionally.
 * </p>
 */
public class PromoCodesAdapter extends ViewAdapter<PromoCodesAdapter.Holder, VoucherInfo> {

    /**
     * Compared with equals in onBindViewHolder; the matching row shows its loading view instead of
     * the active button.
     */
    private VoucherInfo selectedVoucher;
    /**
     * Null until setState is called. getItemViewType throws on a null state, so setState must run
     * before the list is laid out.
     */
    private RedeemPresenter.RedeemAction state;
    private List<VoucherInfo> vouchers = new ArrayList<>();
    private OnPromoCodeListener listener;

    public PromoCodesAdapter(Context context, OnPromoCodeListener listener) {
        super(context);
        this.listener = listener;
    }


    /**
     * <p>
     * Allows user set the vouchers passed the whole list.
     * </p>
     *
     * @param vouchers the vouchers to set.
     */
    public void setVouchers(List<VoucherInfo> vouchers) {
        this.vouchers = vouchers;
    }

    @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int layoutId;

        // View types 0, 1 and 2 must stay in step with getItemViewType and the click wiring in
        // Holder.
        switch (viewType) {
            case 0:
                // normal view
                layoutId = R.layout.item_promo_codes;
                break;
            case 1:
                // loading view
                layoutId = R.layout.item_promo_codes__loading;
                break;
            case 2:
                // error view
                layoutId = R.layout.item_promo_codes__error;
                break;
            default:
                throw new IllegalStateException();
        }

        final View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new Holder(view, viewType);
    }

    private void onPromoClick(View view) {
        // The tag is the voucher set in onBindViewHolder, so a click reports the voucher currently
        // bound to this row.
        final VoucherInfo tag = (VoucherInfo) view.getTag();
        if (isNotNull(listener)) {
            listener.onPromoSelected(tag);
        }
    }

    private void onRetryClick(View view) {
        Logger.trace("onRetryClick: called.");
        if (isNotNull(listener)) {
            listener.onRetryRequested();
        }
    }

    /**
     * Adapter positions map one to one onto the voucher list; this is the single place to add an
     * offset.
     */
    private int toDataPosition(int position) {
        return position;
    }

    @Override public int getItemViewType(int position) {
        if (state == RedeemPresenter.RedeemAction.ERROR) {
            return 2;
        }
        if (state == RedeemPresenter.RedeemAction.LOADED) {
            return 0;
        }
        if (state == RedeemPresenter.RedeemAction.LOADING) {
            return 1;
        }

        throw new IllegalStateException();
    }

    /**
     * Loading and error states show exactly one placeholder row. LOADED shows one row per voucher,
     * or none when isNotEmpty is false.
     */
    @Override public int getItemCount() {
        return state != RedeemPresenter.RedeemAction.LOADED ? 1 : //
                isNotEmpty(vouchers) ? vouchers.size() : 0;
    }
    @Override public void onBindViewHolder(Holder holder, int position) {
        // Only normal rows bind data; loading and error rows show their layout as is.
        if (getItemViewType(position) == 0) {
            final VoucherInfo voucher = vouchers.get(toDataPosition(position));
            Logger.debug("onBindViewHolder: getting position %d(=~%d) of %d",//
                    toDataPosition(position), position, sizeOf(vouchers));

            final String voucherTitle = voucher.title;
            final String voucherDesc = voucher.description;

            boolean selected = isNotNull(selectedVoucher) && selectedVoucher.equals(voucher);

            holder.promoTitle.setText(voucherTitle);
            holder.promoDescription.setText(voucherDesc);

            // Both visibilities are set on every bind because holders are reused across vouchers.
            holder.active.setVisibility(voucher.active && !selected ? View.VISIBLE : View.GONE);
            holder.loading.setVisibility(selected ? View.VISIBLE : View.GONE);

            holder.rootView.setTag(voucher);
        }
    }

    /**
     * <p>
     * Allows user change the State.
     * </p>
     *
     * @param newState the new state to set.
     * @param objects  holds the vouchers list as its first element when the new state is LOADED.
     */
    public void setState(RedeemPresenter.RedeemAction newState, Object... objects) {
        // A notify happens when the state changes, or on every LOADED call, since the voucher list
        // is replaced. Example: LOADING then LOADING again does not notify; LOADED then LOADED
        // does.
        final boolean areStatesDifferent = newState != state;
        final boolean isStateData = newState == RedeemPresenter.RedeemAction.LOADED;

        final boolean isForceNotifyNeeded = areStatesDifferent || isStateData;

        this.state = newState;

        // With LOADED, objects[0] must be a List<VoucherInfo>. The cast is unchecked, and a call
        // with no extra arguments throws ArrayIndexOutOfBoundsException.
        if (newState == RedeemPresenter.RedeemAction.LOADED) {
            setVouchers((List<VoucherInfo>) objects[0]);
        }

        // notify unless the same state other than LOADED is set again.
        if (isForceNotifyNeeded) {
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the selected voucher and may notify data set changed if needed.
     *
     * @param selectedVoucher the voucher to take a look at.
     */
    public void setSelectedVoucher(VoucherInfo selectedVoucher) {
        this.selectedVoucher = selectedVoucher;
        // Other states show no voucher rows, so there is nothing to redraw.
        if (state == RedeemPresenter.RedeemAction.LOADED) {
            notifyDataSetChanged();
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        /**
         * Promo code's title.
         */
        @Bind(R.id.item_promo_code__title) /*package*/ TextView promoTitle;

        /**
         * Promo code's description.
         */
        @Bind(R.id.item_promo_code__desc) /*package*/ TextView promoDescription;

        /**
         * This is an indicator which shows somehow that this promo code is active and operational.
         */
        @Bind(R.id.item_promo_code__active) /*package*/ Button active;

        /**
         * Shows whether this promo is loading or not.
         */
        @Bind(R.id.item_promo_code__loading) /*package*/ View loading;

        /**
         * Root view
         */
        private View rootView;

        /**
         * Indicates the color we should apply on the drawable of {@link #active}.
         */
        @BindColor(R.color.colorAccent) /*package*/ int colorPrimary;

        /**
         * <p>
         * Binds the views and click events, and also it tints the drawable of {@link #active}
         * with {@link #colorPrimary}.
         * </p>
         *
         * @param itemView  the item's root view.
         * @param viewType, the type of the view. this method directs us to bind click events.
         */
        public Holder(final View itemView, final int viewType) {
            super(itemView);
            // Kept so the click handlers and the tag use the same root view.
            this.rootView = itemView;

            ButterKnife.bind(this, this.rootView);

            // if the view is the normal item view, then bind click events.
            if (viewType == 0) {
                this.rootView.setOnClickListener(view -> onPromoClick(view));
            } else if (viewType == 2) {
                // if the view is in ERROR state, then let us handle events to retry.
                this.rootView.setOnClickListener(view -> onRetryClick(view));
            }

            // active can be null because it is bound as optional. The button must have a right
            // compound drawable (index 2 in left, top, right, bottom order), or this throws
            // NullPointerException.
            if (isNotNull(active)) {
                Drawable drawable = active.getCompoundDrawables()[2];
                drawable.setColorFilter(new PorterDuffColorFilter(this.colorPrimary, PorterDuff.Mode.SRC_ATOP));
            }
        }
    }

    /**
     * <p>
     * This is a listener for this adapter's interaction events
     * </p>
     */
    public interface OnPromoCodeListener {
        /**
         * <p>
         * Invoked whenever a user selects a promo code
         * </p>
         *
         * @param code the selected promo code.
         */
        void onPromoSelected(VoucherInfo code);

        /**
         * <p>
         * Called whenever the error state view holder is clicked to retry getting promo codes.
         * </p>
         */
        void onRetryRequested();
    }
}
