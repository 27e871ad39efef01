/*
 * Shows one academic schedule entry at a time, with its image, header, sub-header and date, and
 * pages through the list with prev and next buttons. The list and the starting index come from the
 * fragment arguments that AcademicScheduleFragment.navigate sets under "arraylist" and "position".
 * currentposition is the one piece of state shared by both click handlers. Each handler moves it
 * by one, refreshes the four views from that entry and recolours the buttons.
 */
package com.college.sarojininaidu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.college.pojo.AcademicInfo;

import java.util.ArrayList;

public class AcademicSheduleViewerFrag extends Fragment  {
	
	private TextView newstextHeader,newstextSubHeader,next,prev,date;
	private HeaderInterface headerListener;
	/**
	 * Index into arraylistNewInfo of the entry on screen. It starts at the passed position and
	 * changes by one per click.
	 */
	private int currentposition=0;
	private ImageView newsImage;
	private ArrayList<AcademicInfo> arraylistNewInfo = new ArrayList<AcademicInfo>();
	@Override
	public View onCreateView(final LayoutInflater inflater,final ViewGroup container,Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.news_viewer, container, false);
		Singleton.homeClass = "newsviewer" ;
		headerListener = (HeaderInterface)getActivity();
		headerListener.headerInfo("back", "ACADEMIC SCHEDULE 2014-2015");	
		// getArguments must be non-null and carry both keys. A missing "position" reads as 0, the
		// first entry.
		Bundle args = getArguments();	
		currentposition = args.getInt("position");
		arraylistNewInfo = args.getParcelableArrayList("arraylist");		
		prev = (TextView) view.findViewById(R.id.prev);		
		next = (TextView) view.findViewById(R.id.next);		
		newstextHeader = (TextView) view.findViewById(R.id.newstextheader);
		newstextSubHeader = (TextView) view.findViewById(R.id.newstextdescription);
		newsImage = (ImageView) view.findViewById(R.id.newsimage);
		date = (TextView) view.findViewById(R.id.date);
		
		// Black text marks a disabled button and white marks an enabled one. Next is off only on
		// the last entry.
		if(currentposition == arraylistNewInfo.size()-1){
			next.setClickable(false);
			next.setTextColor(Color.parseColor("#000000"));
		}
		else
		{
			next.setClickable(true);
			next.setTextColor(Color.parseColor("#FFFFFF"));
		}
		if(currentposition == 0){
			prev.setClickable(false);
			prev.setTextColor(Color.parseColor("#000000"));
		}
		else
		{
			prev.setClickable(true);
			prev.setTextColor(Color.parseColor("#FFFFFF"));
		}
		// Holds for indexes coming from the list fragment, since its row positions count from 0.
		if(currentposition>=0){
			ImageLoaderProfile imgLoader = new ImageLoaderProfile(getActivity());
			imgLoader.DisplayImage(arraylistNewInfo.get(currentposition).getUrl(), R.drawable.ic_stub,newsImage);
			newstextHeader.setText(arraylistNewInfo.get(currentposition).getHeader());
			newstextSubHeader.setText(arraylistNewInfo.get(currentposition).getSubHeader());
			date.setText(arraylistNewInfo.get(currentposition).getDate());
		} 
		prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// These checks use the position before the decrement. From position 1, prev is
				// first left on; the decrement then reaches 0 and the block below turns it off.
				// Next is turned on, because an entry after the new one exists.
				if(currentposition == arraylistNewInfo.size()){
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				}
				else
				{
					next.setClickable(true);
					next.setTextColor(Color.parseColor("#FFFFFF"));
				}
				if(currentposition == 0){
					prev.setClickable(false);
					prev.setTextColor(Color.parseColor("#000000"));
				}
				else
				{
					prev.setClickable(true);
					prev.setTextColor(Color.parseColor("#FFFFFF"));
				}
				// The decrement comes after the button checks. The >= 0 guard keeps get() from
				// being called with -1.
				currentposition = currentposition -1;
				if(currentposition>=0){
					if(currentposition == 0){
						prev.setClickable(false);
						prev.setTextColor(Color.parseColor("#000000"));
					}
					ImageLoaderProfile imgLoader = new ImageLoaderProfile(getActivity());
					imgLoader.DisplayImage(arraylistNewInfo.get(currentposition).getUrl(), R.drawable.ic_stub,newsImage);
					newstextHeader.setText(arraylistNewInfo.get(currentposition).getHeader());
					newstextSubHeader.setText(arraylistNewInfo.get(currentposition).getSubHeader());
					date.setText(arraylistNewInfo.get(currentposition).getDate());
				}
				
			}
		});
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Increments first. With size 5 and position 3, the position becomes 4, entry 4 is
				// shown and next is disabled.
				currentposition = currentposition + 1;
				if(currentposition == arraylistNewInfo.size()-1){
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				}
				else
				{
					next.setClickable(true);
					next.setTextColor(Color.parseColor("#FFFFFF"));
				}
				
				if(currentposition == 0){
					prev.setClickable(false);
					prev.setTextColor(Color.parseColor("#000000"));
				}
				else
				{
					prev.setClickable(true);
					prev.setTextColor(Color.parseColor("#FFFFFF"));
				}
				
				// Once the last entry is shown, next is made unclickable, so clicks normally stop
				// at size - 1. This branch covers an index equal to size and shows nothing in that
				// case.
				if(currentposition == arraylistNewInfo.size()){
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				}
				else if (currentposition<=arraylistNewInfo.size())
				{
					ImageLoaderProfile imgLoader = new ImageLoaderProfile(getActivity());
					imgLoader.DisplayImage(arraylistNewInfo.get(currentposition).getUrl(), R.drawable.ic_stub,newsImage);
					newstextHeader.setText(arraylistNewInfo.get(currentposition).getHeader());
					newstextSubHeader.setText(arraylistNewInfo.get(currentposition).getSubHeader());
					date.setText(arraylistNewInfo.get(currentposition).getDate());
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
