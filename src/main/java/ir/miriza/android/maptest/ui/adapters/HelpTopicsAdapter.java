/*
 * Shows help topic titles, each with a grey help icon, and forwards title taps to a listener. The
 * adapter itself is the click listener for every title view. Each bind tags the title with its
 * holder, so the listener can tell which topic was tapped.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import ir.miriza.android.maptest.models.entities.Ticket;

import java.util.ArrayList;

import taxi.tap30.passenger.R;

public class HelpTopicsAdapter extends RecyclerView.Adapter<HelpTopicsAdapter.TopicViewHolder> implements View
        .OnClickListener {
    /**
     * The field is public and holds the list passed in, so it is shared with the caller, and
     * changes made there show only after a notify call.
     */
    public final ArrayList<Ticket> topics;
    private OnTopicClickListener listener;

    public HelpTopicsAdapter(ArrayList<Ticket> topics, OnTopicClickListener listener) {
        this.topics = topics;
        this.listener = listener;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTopicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        bindTopic(holder, position);
    }

    public TopicViewHolder createTopicViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_account_faq_topic, parent, false);
        TopicViewHolder holder = new TopicViewHolder(itemView);
        // Attached once per holder; the tag set in bindTopic, not this listener, carries the row's
        // identity.
        holder.mTopicTitleTV.setOnClickListener(this);
        return holder;
    }

    public void bindTopic(TopicViewHolder holder, int position) {
        holder.mTopicTitleTV.setText(topics.get(position).title);
        // Reset on every bind because a holder may be reused for another topic.
        holder.mTopicTitleTV.setTag(holder);
    }

    @Override
    public void onClick(View view) {
        // With a null listener, taps do nothing.
        if (listener != null) listener.onTopicClick(view);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_title_tv)
        TextView mTopicTitleTV;

        public TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The icon is placed on the left of the title, 24 dp in size.
            mTopicTitleTV.setCompoundDrawables(new IconicsDrawable(mTopicTitleTV.getContext())
                    .icon(GoogleMaterial.Icon.gmd_help)
                    .sizeDp(24)
                    .color(Color.parseColor("#9DA3AE")), null, null, null);

        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(View view);
    }
}
