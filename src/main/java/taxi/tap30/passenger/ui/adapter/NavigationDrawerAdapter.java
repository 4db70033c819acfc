/*
 * Feeds a RecyclerView that shows a navigation drawer. Position 0 is a profile header, and each
 * later position n shows titles[n-1] with the icon at index n-1 of iconArray. getItemViewType
 * fixes the row kinds by position: 3 is the prebook row, 7 is the support row, and the rest are
 * plain items. onCreateViewHolder inflates one layout per kind, and onBindViewHolder passes the
 * current profile, counts and title to the matching holder. Clicks go to the one
 * NavigationListener set by setListener. The setters for the counters and the profile also call
 * notifyDataSetChanged, so visible rows are rebound with the new values.
 */
package taxi.tap30.passenger.ui.adapter;

import EVX.HXH_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import model.UserProfile;

import taxi.tap30.passenger.R;

public class NavigationDrawerAdapter extends RecyclerView.Adapter {
    public UserProfile profile;

    /**
     * Wrapped in a new ArrayList, so later writes to the caller's array do not show up in the
     * drawer.
     */
    public ArrayList<String> titles;

    /**
     * Indexed in parallel with titles, so row n reads its icon resource from index n-1.
     */
    public TypedArray iconArray;

    public Context context;

    public NavigationListener listener;

    /**
     * Shown as a badge on the support row; zero or less hides the badge.
     */
    public int unreadMessageCount = 0;

    /**
     * Shown on the prebook row; zero or less hides the whole count area.
     */
    public int prebookCount = 0;

    public NavigationDrawerAdapter(UserProfile userProfile, String[] titles, TypedArray iconArray, Context context) {
        this.profile = userProfile;
        this.titles = new ArrayList<>(Arrays.asList(titles));
        this.iconArray = iconArray;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header at position 0
        int itemCount = titles.size();
        // The pre-increment returns the increased value, so 8 titles give 9 rows at positions 0 to
        // 8.
        return ++itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every non-header branch reads index position - 1 because the header shifts the titles by
        // one; for example, position 3 binds titles.get(2). Any other type is the header, which
        // refreshes from the current profile.
        if (getItemViewType(position) == NAVIGATION_ITEM_TYPE) {
            ((NavigationItemViewHolder) holder)
                    .bind(titles.get(position - 1), iconArray.getResourceId(position - 1, -1));
        } else if (getItemViewType(position) == NAVIGATION_SUPPORT_ITEM_TYPE) {
            ((SupportViewHolder) holder)
                    .bind(titles.get(position - 1), iconArray.getResourceId(position - 1, -1),
                            unreadMessageCount);
        } else if (getItemViewType(position) == NAVIGATION_PREBOOKS_TYPE) {
            ((PrebookViewHolder) holder)
                    .bind(titles.get(position - 1), iconArray.getResourceId(position - 1, 0), prebookCount);
        } else {
            ((HeaderViewHolder) holder).refresh();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, so each branch must stay in step with the
        // position rules there.
        if (viewType == NAVIGATION_ITEM_TYPE) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loggedin_navigation, parent, false);

            return new NavigationItemViewHolder(rootView);
        }

        if (viewType == NAVIGATION_SUPPORT_ITEM_TYPE) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loggedin_supportnavigation, parent, false);
            return new SupportViewHolder(rootView);
        }

        if (viewType == NAVIGATION_PREBOOKS_TYPE) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_prebook_navigation, parent, false);
            return new PrebookViewHolder(rootView);
        }
        // Reached only for NAVIGATION_HEADER_ITEM_TYPE, which getItemViewType returns just for
        // position 0.
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_logged_in_header_view, parent, false);

        return new HeaderViewHolder(rootView);
    }

    /**
     * Compared with ==, so only distinct values matter; they are instance fields, not static
     * constants.
     */
    private int NAVIGATION_HEADER_ITEM_TYPE = 1;

    private int NAVIGATION_ITEM_TYPE = 2;

    private int NAVIGATION_SUPPORT_ITEM_TYPE = 3;

    private int NAVIGATION_PREBOOKS_TYPE = 4;

    @Override
    public int getItemViewType(int position) {
        // Row kinds depend on position, not on title content, so the titles array must be ordered
        // to match: index 2 is the prebook entry and index 6 the support entry.
        if (position == 0) {
            return NAVIGATION_HEADER_ITEM_TYPE;
        } else if (position == 7) {
            return NAVIGATION_SUPPORT_ITEM_TYPE;
        } else if (position == 3) {
            return NAVIGATION_PREBOOKS_TYPE;
        } else {
            return NAVIGATION_ITEM_TYPE;
        }
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row so the prebook row at position 3 shows or hides its count.
     */
    public void showNumOfPrebooks(int prebookCount) {
        this.prebookCount = prebookCount;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the support row at position 7 shows or hides its unread badge.
     */
    public void showUnReadMessageCounts(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
        notifyDataSetChanged();
    }

    /**
     * Header row at position 0; the view binding fills its fields and routes clicks on the avatar
     * or name to onEditProfileClicked.
     */
    public class HeaderViewHolder extends BaseViewHolder {

        @BindView(R.id.imageview_navigation_header_avatar)
        public CircleImageView profileImage;

        @BindView(R.id.textview_navigationheader_name)
        public TextView nameTextView;

        public HeaderViewHolder(View view) {
            super(view);
        }

        /**
         * Reads the adapter's current profile, so after updateProfile triggers a rebind the header
         * shows the new name and picture.
         */
        public void refresh() {
            bindView(profile);
        }

        public final void bindView(UserProfile profile) {
            bindName(profile);
            bindAvatar(profile);
        }

        @OnClick({R.id.textview_navigationheader_name, R.id.imageview_navigation_header_avatar})
        public void onEditProfileClicked() {
            // With no listener set, the click does nothing.
            if (listener != null) {
                listener.onProfileClicked();
            }
        }

        public final void bindName(UserProfile profile) {
            // First and last name are joined by one space, so "A" and "B" give "A B"; %s formats a
            // null part as the text null.
            nameTextView.setText(String.format("%s %s", profile.getFirstName(), profile.getLastName()));
        }

        public final void bindAvatar(UserProfile profile) {
            // With a null picture URL nothing is touched, so the avatar keeps whatever image it
            // already shows.
            if (profile.getProfilePictureUrl() != null) {

                // The avatar is reset before each new load, so a rebind starts from an empty image
                // rather than the previous picture.
                HXH_2.clear(profileImage);
                profileImage.setImageDrawable(null);

                HXH_2.with(context.getApplicationContext())
                        .load(profile.getProfilePictureUrl())
                        .diskCacheStrategy(KZQ.MRR_2.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_account_circle_white)
                        .dontAnimate()
                        .into(profileImage);
            }
        }
    }

    /**
     * Support row bound at position 7; besides title and icon it shows an unread badge.
     */
    public class SupportViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ImageView iconImage;
        public TextView unreadTextView;

        public SupportViewHolder(View view) {
            super(view);
            iconImage = view.findViewById(R.id.imagview_navigationitem_support);
            titleTextView = view.findViewById(R.id.textview_navigationitem_support);
            unreadTextView = view.findViewById(R.id.textview_navigationitem_unread);
        }

        public void bind(String title, Integer icon, int unreadMessageCount) {
            titleTextView.setText(title);
            if (unreadMessageCount > 0) {
                // "%,d" uses the device locale, so in an English locale 1234 shows as 1,234; other
                // locales may use other separators.
                unreadTextView.setText(String.format(itemView.getResources().getConfiguration().locale, "%,d", unreadMessageCount));
                unreadTextView.setVisibility(View.VISIBLE);
            } else {
                unreadTextView.setVisibility(View.GONE);
            }
            iconImage.setImageResource(icon);
            // Each bind replaces the previous click listener, so a reused holder keeps exactly
            // one.
            itemView.setOnClickListener(v -> listener.onCallSupportClicked());
        }
    }

    /**
     * Prebook row bound at position 3; rootLayout is the count area that shows or hides as a unit.
     */
    public class PrebookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ImageView iconImage;
        public TextView countTextView;
        public ConstraintLayout rootLayout;

        public PrebookViewHolder(View view) {
            super(view);
            iconImage = view.findViewById(R.id.imagview_navigationitem);
            titleTextView = view.findViewById(R.id.textview_navigationitem);
            countTextView = view.findViewById(R.id.textview_prebook);
            rootLayout = view.findViewById(R.id.root_prebook);
        }

        public void bind(String title, Integer icon, int count) {
            titleTextView.setText(title);
            iconImage.setImageResource(icon);
            // A count of zero or less hides the whole rootLayout, not just the text.
            if (count > 0) {
                rootLayout.setVisibility(View.VISIBLE);
                countTextView.setText(String.format(itemView.getResources().getConfiguration().locale
                        , "%,d", count));
            } else {
                rootLayout.setVisibility(View.GONE);
            }
            // This row reports its clicks directly, not through the position switch that plain
            // items use.
            itemView.setOnClickListener(v -> listener.onRideHistoryClicked());
        }
    }

    /**
     * Plain row; what a click does depends on the row's position in the list.
     */
    public class NavigationItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public AppCompatImageView iconImage;

        public NavigationItemViewHolder(View view) {
            super(view);
            iconImage = view.findViewById(R.id.imagview_navigationitem);
            titleTextView = view.findViewById(R.id.textview_navigationitem);
        }

        public void bind(String title, Integer icon) {
            titleTextView.setText(title);
            iconImage.setImageResource(icon);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read when the click happens, not at bind time. Positions 1,
                    // 2, 4, 5 and 6 map to credit, voucher, favorite, safety and setting, and a
                    // position with no case, such as 8, does nothing.
                    switch (getLayoutPosition()) {
                        case 1:
                            listener.onCreditClicked();
                            break;
                        case 2:
                            listener.onVoucherClicked();
                            break;
                        case 4:
                            listener.onFavoriteClicked();
                            break;
                        case 5:
                            listener.onSafetyClicked();
                            break;
                        case 6:
                            listener.onSettingClicked();
                            break;
                        case 7:
                            listener.onCallSupportClicked();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Replaces the profile and rebinds every row, which makes the header call refresh.
     */
    public void updateProfile(UserProfile profile) {
        this.profile = profile;
        notifyDataSetChanged();
    }

    /**
     * Drawer click callbacks; one implementation is passed in through setListener.
     */
    public interface NavigationListener {

        void onCallSupportClicked();

        void onCreditClicked();

        void onProfileClicked();

        void onVoucherClicked();

        void onFavoriteClicked();

        void onSafetyClicked();

        void onSettingClicked();

        void onRideHistoryClicked();
    }
}
