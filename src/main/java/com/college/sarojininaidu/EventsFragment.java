/*
 * Builds a FragmentTabHost with three tabs, each hosting its own week's list fragment, and selects
 * the starting tab from shared state.
 */
package com.college.sarojininaidu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tabs over last, this and next week's events, opening on the tab that Singleton.tabnumber names,
 * so Back from the event viewer returns to the tab it came from.
 */
public class EventsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.events, container, false);
		FragmentTabHost tabHost = (FragmentTabHost) view
				.findViewById(android.R.id.tabhost);
		// The child fragment manager keeps the tab fragments nested inside this fragment, so they
		// go away with it. setup must run before any addTab.
		tabHost.setup(getActivity(), getChildFragmentManager(),
				R.id.realtabcontent);
		tabHost.addTab(tabHost.newTabSpec("LastWeek").setIndicator("Last week"),
				EventsLastWeek.class, null);
		tabHost.addTab(tabHost.newTabSpec("ThisWeek").setIndicator("This week"),
				EventsThisWeek.class, null);
		tabHost.addTab(tabHost.newTabSpec("NextWeek").setIndicator("Next week"),
				EventsNextWeek.class, null);
		// Tab indices follow the addTab order: 0 is last week, 1 this week and 2 next week. A tab
		// must already be added for its index to select it.
		tabHost.setCurrentTab(Singleton.tabnumber);
		return view;
	}
}
