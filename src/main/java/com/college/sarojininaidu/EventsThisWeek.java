/*
 * Shows this week's events as a list and opens a detail viewer for a tapped row. On creation it
 * sets the activity header through HeaderInterface. When Util.isOnline passes, it runs the
 * getEventsThisWeek task, which fetches from Webservices off the UI thread, sorts the result and
 * binds it through CustomAdapter. The fetched list is kept in eventsInfoList. navigate hands that
 * list and the tapped position to EventsViewerFragment, so row positions and viewer indexes line
 * up only after the sort has run.
 */
package com.college.sarojininaidu;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.college.pojo.EventsInfo;
import com.college.webservices.Webservices;

import java.util.ArrayList;
import java.util.Collections;

public class EventsThisWeek extends Fragment {
	private ListView listview;
	FragmentManager fm;
	FragmentTransaction ft;
	/**
	 * Holds the last fetch result; navigate passes it on, so it must be in the same order as the
	 * rows on screen.
	 */
	private ArrayList<EventsInfo> eventsInfoList = new ArrayList<EventsInfo>();
	
	private HeaderInterface headerListener;
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.events_this_week, container, false);
		Singleton.homeClass="Events";
		listview = (ListView)view.findViewById(R.id.events_thisweek_list);
		// The hosting activity must implement HeaderInterface, or this cast throws
		// ClassCastException.
		headerListener=(HeaderInterface)getActivity();
		headerListener.headerInfo("back", "SN VANITHA COLLEGE EVENTS");
		// Without a connection no task runs, and the list is left with no adapter, so there are no
		// rows to tap.
		if(Util.isOnline(getActivity()))
		{
			new getEventsThisWeek().execute();
		}
		else
		{
			AlertDialogManager alert = new AlertDialogManager();
			alert.showAlertDialog(getActivity(), "Internet Connection Error","Please connect to working Internet connection", false,getActivity());
		}
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				Singleton.tabnumber=1;
				// The row position matches the index into eventsInfoList because both the rows and
				// the field come from the same sorted list.
				navigate(new EventsViewerFragment(),"EventsViewerFragment",position);
			}
		});
		return view;

	}
	/**
	 * Builds a new EventsViewerFragment with the keys "position" and "arraylist" that the viewer
	 * reads back, and swaps it into content_layout.
	 */
	public void navigate(Fragment frag, String tag, int position) {
		fm = getActivity().getSupportFragmentManager();

		if (fm != null) {

			Fragment fragment = new EventsViewerFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			bundle.putParcelableArrayList("arraylist", eventsInfoList);
			fragment.setArguments(bundle);
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_layout, fragment, tag);
			// Putting the transaction on the back stack lets Back return to this list.
			ft.addToBackStack(null);
			ft.commit();
		}
	}
	/**
	 * Binds each EventsInfo to an events_item row showing its name and its start and end date and
	 * time; the row count is the list size.
	 */
	public class CustomAdapter extends BaseAdapter {
		private Context context = null;
		private ArrayList<EventsInfo> arraylistEvents = new ArrayList<EventsInfo>();
		public CustomAdapter(Activity activity,ArrayList<EventsInfo> arraylistNews) {
			context = activity;
			arraylistEvents=arraylistNews;
		}

		@Override
		public int getCount() {
			return arraylistEvents.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			ViewHolder holder;
			// Only new rows are inflated and looked up; a recycled convertView brings its
			// TextViews back from the holder stored in its tag here.
			if (convertView == null) {

				view = ((Activity) context).getLayoutInflater().inflate(
						R.layout.events_item, parent, false);
				holder = new ViewHolder();
				holder.events_header = (TextView) view
						.findViewById(R.id.events_header_item);
				holder.events_startdate = (TextView) view
						.findViewById(R.id.events_startdate);
				holder.events_starttime = (TextView) view
						.findViewById(R.id.events_starttime);
				holder.events_enddate = (TextView) view
						.findViewById(R.id.events_enddate);
				holder.events_endtime = (TextView) view
						.findViewById(R.id.events_endtime);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.events_header.setText(arraylistEvents.get(position).getEvent_Name());
			holder.events_startdate.setText(arraylistEvents.get(position).getStart_Date());
			holder.events_starttime.setText(arraylistEvents.get(position).getStart_Time());
			holder.events_enddate.setText(arraylistEvents.get(position).getEnd_Date());
			holder.events_endtime.setText(arraylistEvents.get(position).getEnd_Time());
			return view;
		}

		private class ViewHolder {
			public TextView events_header;
			public TextView events_startdate;
			public TextView events_starttime;
			public TextView events_enddate;
			public TextView events_endtime;
		}
	}
	/**
	 * onPreExecute and onPostExecute run on the UI thread around the network call in
	 * doInBackground, so the progress dialog shown first is dismissed in onPostExecute.
	 */
	protected class getEventsThisWeek extends AsyncTask<Void, Void, ArrayList<EventsInfo>> {
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Util.showProgressDialog(getActivity());

		}

		@Override
		protected ArrayList<EventsInfo> doInBackground(Void... params) {
			Webservices webservices = new Webservices();
			return webservices.getEventsInfoThisWeek();
		}

		/**
		 * A null result leaves eventsInfoList null and sets no adapter. Otherwise the rows follow
		 * the reverse of EventsInfo's natural ordering, which reverseOrder needs EventsInfo to
		 * provide.
		 */
		protected void onPostExecute(ArrayList<EventsInfo> result) {
			super.onPostExecute(result);
			Util.dismissProgressDialog();
			eventsInfoList=result;
			if (result != null) {
				// Sorted in place, so eventsInfoList keeps the same order as the list
				Collections.sort(result, Collections.reverseOrder());
				CustomAdapter adapter = new CustomAdapter(getActivity(),result);
				listview.setAdapter(adapter);
			} 
		}

	}

}
