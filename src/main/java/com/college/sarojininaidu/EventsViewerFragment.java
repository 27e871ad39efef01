/*
 * Shows one event from a list passed in by EventsThisWeek.navigate and steps through that list
 * with prev and next text buttons. onCreateView reads "position" and "arraylist" from the
 * arguments and fills the detail TextViews for that index. It also sets each button's state: black
 * and unclickable at an end, white and clickable otherwise. The two click listeners change
 * currentposition and refill the same fields, so currentposition is the only state kept between
 * clicks.
 */
package com.college.sarojininaidu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.college.pojo.EventsInfo;

import java.util.ArrayList;

public class EventsViewerFragment extends Fragment {
	private TextView prev, next , events_startdate,events_enddate,events_starttime,events_endtime,eventstextHeader,events_description,address,location;
	private HeaderInterface headerListener;
	/**
	 * Index into arraylistNewInfo of the event on screen; both click listeners read and change it.
	 */
	private int currentposition =0;
	private ArrayList<EventsInfo> arraylistNewInfo = new ArrayList<EventsInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater,
			  final	 ViewGroup container,
			final	  Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.events_viewer, container, false);
		Singleton.homeClass="newsviewer";
		headerListener=(HeaderInterface)getActivity();
		headerListener.headerInfo("back", "SN VANITHA COLLEGE EVENTS");
		// The fragment has to be created with an arguments bundle, as navigate does, or args is
		// null here; a missing "position" reads as 0.
		Bundle args = getArguments();
		currentposition = args.getInt("position");
		arraylistNewInfo = args.getParcelableArrayList("arraylist");
		prev = (TextView) view.findViewById(R.id.prev);
		next = (TextView) view.findViewById(R.id.next);
		eventstextHeader = (TextView) view.findViewById(R.id.events_textheader);
		events_startdate = (TextView) view.findViewById(R.id.events_startdate_v);
		events_enddate = (TextView) view.findViewById(R.id.events_enddate_v);
		events_starttime = (TextView) view.findViewById(R.id.events_starttime_v);
		events_endtime = (TextView) view.findViewById(R.id.events_endtime_v);
		events_description = (TextView) view.findViewById(R.id.event_description_v);
		address = (TextView) view.findViewById(R.id.address);
		location = (TextView) view.findViewById(R.id.location);
		// Next is drawn black and set unclickable on the last item. Otherwise it is white and
		// clickable.
		if(currentposition==arraylistNewInfo.size()-1)
		{
			next.setClickable(false);
			next.setTextColor(Color.parseColor("#000000"));
		}
		else
		{
			next.setClickable(true);
			next.setTextColor(Color.parseColor("#FFFFFF"));
		}
		if(currentposition==0)
		{
			prev.setClickable(false);
			prev.setTextColor(Color.parseColor("#000000"));
		}
		else
		{
			prev.setClickable(true);
			prev.setTextColor(Color.parseColor("#FFFFFF"));
		}
		if(currentposition>=0)
		{
			// Fills the same eight fields that both click listeners refill for a new index.
			events_description.setText(arraylistNewInfo.get(currentposition).getEvent_Description());
			events_enddate.setText(arraylistNewInfo.get(currentposition).getEnd_Date());
			events_startdate.setText(arraylistNewInfo.get(currentposition).getStart_Date());
			events_starttime.setText(arraylistNewInfo.get(currentposition).getStart_Time());
			events_endtime.setText(arraylistNewInfo.get(currentposition).getEnd_Time());
			eventstextHeader.setText(arraylistNewInfo.get(currentposition).getEvent_Name());
			address.setText(arraylistNewInfo.get(currentposition).getAddress());
			location.setText(arraylistNewInfo.get(currentposition).getLocation());
		}
		prev.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The button states here come from the index before it is lowered. Starting on the
				// last of 3 events at index 2, 2 is not 3, so next turns white and clickable and
				// prev stays on; the index then drops to 1 and event 1 is shown.
				if(currentposition==arraylistNewInfo.size())
				{
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				}
				else
				{
					next.setClickable(true);
					next.setTextColor(Color.parseColor("#FFFFFF"));
				}
				if(currentposition==0)
				{
					prev.setClickable(false);
					prev.setTextColor(Color.parseColor("#000000"));
				}
				else
				{
					prev.setClickable(true);
					prev.setTextColor(Color.parseColor("#FFFFFF"));
				}
				currentposition = currentposition - 1;
				if (currentposition >=0)
				{
					// Landing on the first event turns prev off again, overriding the state set
					// above from the old index; from index 1 a press gives 0, prev goes black and
					// event 0 is shown.
					if(currentposition==0)
					{
						prev.setClickable(false);
						prev.setTextColor(Color.parseColor("#000000"));
					}
					
					
					events_description.setText(arraylistNewInfo.get(currentposition).getEvent_Description());
					events_enddate.setText(arraylistNewInfo.get(currentposition).getEnd_Date());
					events_startdate.setText(arraylistNewInfo.get(currentposition).getStart_Date());
					events_starttime.setText(arraylistNewInfo.get(currentposition).getStart_Time());
					events_endtime.setText(arraylistNewInfo.get(currentposition).getEnd_Time());
					eventstextHeader.setText(arraylistNewInfo.get(currentposition).getEvent_Name());
					address.setText(arraylistNewInfo.get(currentposition).getAddress());
					location.setText(arraylistNewInfo.get(currentposition).getLocation());
				}
			}
	
		});
		next.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Unlike prev, next raises the index first and sets both buttons from the new
				// value. With 3 events, index 0 goes to 1 and both buttons are white; a second
				// press gives 2, next goes black and unclickable, and event 2 is shown.
				currentposition = currentposition + 1;
				if(currentposition==arraylistNewInfo.size()-1)
				{
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				}
				else
				{
					next.setClickable(true);
					next.setTextColor(Color.parseColor("#FFFFFF"));
				}
				if(currentposition==0)
				{
					prev.setClickable(false);
					prev.setTextColor(Color.parseColor("#000000"));
				}
				else
				{
					prev.setClickable(true);
					prev.setTextColor(Color.parseColor("#FFFFFF"));
				}
				// An index equal to the size has no event, so nothing is refilled and next is only
				// turned off.
				if (currentposition ==arraylistNewInfo.size())
				{
					
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
					
				}
				else if(currentposition<=arraylistNewInfo.size()){
					events_description.setText(arraylistNewInfo.get(currentposition).getEvent_Description());
					events_enddate.setText(arraylistNewInfo.get(currentposition).getEnd_Date());
					events_startdate.setText(arraylistNewInfo.get(currentposition).getStart_Date());
					events_starttime.setText(arraylistNewInfo.get(currentposition).getStart_Time());
					events_endtime.setText(arraylistNewInfo.get(currentposition).getEnd_Time());
					eventstextHeader.setText(arraylistNewInfo.get(currentposition).getEvent_Name());
					address.setText(arraylistNewInfo.get(currentposition).getAddress());
					location.setText(arraylistNewInfo.get(currentposition).getLocation());
				}
			}
	
		});

		// setOnClickListener makes a view clickable again, so the first and last entries turn
		// their buttons off once more.
		prev.setClickable(currentposition!=0);
		next.setClickable(currentposition!=arraylistNewInfo.size()-1);
	
		return view;
	}

}
