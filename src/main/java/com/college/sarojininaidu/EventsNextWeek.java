/*
 * Loads next week's events through a background task and lists them in reverse of EventsInfo's
 * natural order. When Util.isOnline reports no connection, onCreateView shows an alert instead and
 * leaves the list without an adapter. getEvents' onPostExecute keeps the fetched list in
 * eventsInfoList and attaches CustomAdapter. Tapping a row hands that list and the row index to
 * EventsViewerFragment via navigate.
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

public class EventsNextWeek extends Fragment {
	private HeaderInterface headerListener;
	private ListView listview;
	/**
	 * Replaced wholesale by the fetch result rather than appended to. If the service returns null,
	 * this becomes null too, but the list then has no adapter and no rows.
	 */
	private ArrayList<EventsInfo> eventsInfoList = new ArrayList<EventsInfo>();

	FragmentManager fm;
	FragmentTransaction ft;

	public EventsNextWeek() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater

		.inflate(R.layout.events_next_week, container, false);
		Singleton.homeClass = "Events";
		listview = (ListView) view.findViewById(R.id.events_nextweek_list);
		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back", "GREENFIELD ACADEMY EVENTS");
		// Only with a connection is the task started; without one, nothing fills the list.
		if (Util.isOnline(getActivity())) {
			new getEvents().execute();
		} else {
			AlertDialogManager alert = new AlertDialogManager();
			alert.showAlertDialog(
					getActivity(),
					"Internet Connection Error",
					"Please connect to working Internet connection", false,
					getActivity());
		}

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Tab index 2 is stored in the shared Singleton before the viewer opens; the
				// last-week list stores 0 here.
				Singleton.tabnumber = 2;
				navigate(new EventsViewerFragment(), "EventsViewerFragment",
						position);

			}
		});
		return view;
	}

	/**
	 * Creates a new EventsViewerFragment and gives it the tapped index and the full event list as
	 * Bundle arguments, which needs EventsInfo to be Parcelable. The transaction replaces
	 * content_layout and is pushed on the back stack, so Back returns here.
	 */
	public void navigate(final Fragment frag, String tag, int position) {
		fm = getActivity().getSupportFragmentManager();
		if (fm != null) {
			EventsViewerFragment fragment = new EventsViewerFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			bundle.putParcelableArrayList("arraylist", eventsInfoList);
			fragment.setArguments(bundle);
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_layout, fragment, tag);
			ft.addToBackStack(null);
			ft.commit();
		}
	}

	public class CustomAdapter extends BaseAdapter {
		private Context context = null;
		private ArrayList<EventsInfo> arraylistEvents = new ArrayList<EventsInfo>();

		public CustomAdapter(Activity activity,
				ArrayList<EventsInfo> arraylistNews) {
			super();
			this.context = activity;
			this.arraylistEvents = arraylistNews;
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
			View v = convertView;
			ViewHolder viewHolder = null;
			if (convertView == null) {
				LayoutInflater vi = ((Activity) context).getLayoutInflater();
				v = vi.inflate(R.layout.events_item, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.events_header = (TextView) v
						.findViewById(R.id.events_header_item);
				viewHolder.events_startdate = (TextView) v
						.findViewById(R.id.events_startdate);
				viewHolder.events_starttime = (TextView) v
						.findViewById(R.id.events_starttime);
				viewHolder.events_enddate = (TextView) v
						.findViewById(R.id.events_enddate);
				viewHolder.events_endtime = (TextView) v
						.findViewById(R.id.events_endtime);

				v.setTag(viewHolder);
			} else
				viewHolder = (ViewHolder) v.getTag();

			viewHolder.events_header.setText(arraylistEvents.get(position)
					.getEvent_Name());
			viewHolder.events_startdate.setText(arraylistEvents.get(position)
					.getStart_Date());
			viewHolder.events_starttime.setText(arraylistEvents.get(position)
					.getStart_Time());
			viewHolder.events_enddate.setText(arraylistEvents.get(position)
					.getEnd_Date());
			viewHolder.events_endtime.setText(arraylistEvents.get(position)
					.getEnd_Time());
			return v;
		}

		private class ViewHolder {
			public TextView events_header, events_startdate, events_starttime,
					events_enddate, events_endtime;
		}

	}

	protected class getEvents extends
			AsyncTask<Void, Void, ArrayList<EventsInfo>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Appears before the background work begins; onPostExecute removes it even when the
			// result is null.
			Util.showProgressDialog(getActivity());
		}

		@Override
		protected ArrayList<EventsInfo> doInBackground(Void... params) {
			Webservices webservices = new Webservices();
			// Executes on a worker thread, keeping the network request off the UI thread. A null
			// return is passed through to onPostExecute unchanged.
			return webservices.getEventsInfoNextWeek();
		}

		@Override
		protected void onPostExecute(ArrayList<EventsInfo> result) {
			super.onPostExecute(result);

			Util.dismissProgressDialog();

			// result and eventsInfoList become one object before the sort, so sorting in place
			// reorders the list that navigate sends. Row positions and viewer indexes therefore
			// agree.
			eventsInfoList = result;

			if (result != null) {
				// Sorts descending by EventsInfo's compareTo, which requires EventsInfo to
				// implement Comparable. Otherwise Collections.sort throws ClassCastException.
				Collections.sort(result, Collections.reverseOrder());
				CustomAdapter adapter = new CustomAdapter(getActivity(), result);
				listview.setAdapter(adapter);

			}
		}
	}

}
