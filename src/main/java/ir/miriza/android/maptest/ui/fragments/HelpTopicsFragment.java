/*
 * Shows a fixed list of help topics passed in at creation and opens a ticket form for the tapped
 * topic. newInstance stores the title and the tickets, wrapped in a TopicHeaders, in the
 * arguments. onViewCreated reads the tickets back to build the adapter, and onTopicClick maps a
 * tapped row to its topic.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ir.miriza.android.maptest.models.entities.Ticket;
import ir.miriza.android.maptest.models.entities.TopicHeaders;
import ir.miriza.android.maptest.ui.activities.BaseActivity2;
import ir.miriza.android.maptest.ui.adapters.HelpTopicsAdapter;

import java.util.ArrayList;

import taxi.tap30.passenger.R;

public class HelpTopicsFragment extends BaseFragment implements HelpTopicsAdapter.OnTopicClickListener
{

	private HelpTopicsAdapter adapter;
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
	 * Wrapping the ticket list in TopicHeaders lets it go into the Bundle through putSerializable.
	 */
	public static HelpTopicsFragment newInstance(String name, ArrayList<Ticket> tickets)
	{
		Bundle args = new Bundle();
		TopicHeaders headers=new TopicHeaders(tickets);
		args.putString("arg_topic_title", name);
		args.putSerializable("arg_topic_tickets", headers);
		HelpTopicsFragment fragment = new HelpTopicsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public String getTitle()
	{
		return getArguments().getString("arg_topic_title");
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_simple_list, container, false);

		ButterKnife.bind(this, rootView);

		return rootView;
	}

	@Override
	public void onTopicClick(View v)
	{
		// The tapped view's tag must hold its RecyclerView.ViewHolder; a row whose position is -1
		// is ignored.
		int position = mRecyclerView.getChildAdapterPosition(((RecyclerView.ViewHolder) v.getTag()).itemView);
		// The host must be a BaseActivity2; the topic at the row's position supplies the title and
		// text for SubmitTicketFragment.
		if (position >= 0)
		{
			((BaseActivity2) getActivity()).showFragment(
					SubmitTicketFragment.newInstance(this.adapter.topics.get(position).title,this.adapter.topics.get(position).text));
		}
	}

	@Override
	public void onViewCreated(View view, Bundle state)
	{
		super.onViewCreated(view, state);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		// Pull-to-refresh is turned off because the list comes only from the arguments and nothing
		// here reloads it.
		mSwipeRefreshLayout.setEnabled(false);

		TopicHeaders headers = (TopicHeaders) getArguments().getSerializable("arg_topic_tickets");
		adapter = new HelpTopicsAdapter(headers.mTickets, this);
		mRecyclerView.setAdapter(adapter);

	}
}
