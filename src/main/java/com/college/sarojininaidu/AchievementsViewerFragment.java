/*
 * Shows one achievement entry in detail and steps to neighbouring entries with prev and next. The
 * arguments, built by AcheivementsInfoFragment.navigate, supply the starting position and the full
 * list. currentposition is the state the click handlers share and change. A step shows a stub
 * image, sets each button's clickability and colour (white when usable, black when not), fills the
 * text fields, and starts an ImageDownloader that sets the bitmap on the UI thread when done.
 */
package com.college.sarojininaidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.college.pojo.AcheivementsInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class AchievementsViewerFragment extends Fragment{
	private HeaderInterface headerListener;
	private ImageView newsImage;
	private TextView newstextHeader;
	private TextView newstextSubHeader;
	private TextView date;
	private TextView next;
	private TextView prev;
	/**
	 * Index into arraylistNewInfo of the entry on screen.
	 */
	private int currentposition=0;
	private ArrayList<AcheivementsInfo> arraylistNewInfo=new ArrayList<AcheivementsInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,  Bundle savedInstanceState) 
	{
		 
		View view = inflater.inflate(R.layout.news_viewer, container, false);
		Singleton.homeClass="newsviewer";
		headerListener=(HeaderInterface) getActivity();
		headerListener.headerInfo("back","MAPLE RIDGE COLLEGE NEWS");
		// The fragment must be created with arguments holding "position" and "arraylist"; a
		// missing bundle or list fails with a NullPointerException here or at size() below.
		Bundle args = getArguments();
		currentposition = args.getInt("position");
		arraylistNewInfo=args.getParcelableArrayList("arraylist");
		prev=(TextView)view. findViewById(R.id.prev);
		next=(TextView)view. findViewById(R.id.next);
		newstextHeader=(TextView)view.findViewById(R.id.newstextheader);
		newstextSubHeader=(TextView)view.findViewById(R.id.newstextdescription);
		newsImage=(ImageView)view. findViewById(R.id.newsimage);
		date=(TextView)view. findViewById(R.id.date);
		
		// With 11 entries, position 10 turns next off and position 0 turns prev off; with a single
		// entry, both turn off.
		if(currentposition==arraylistNewInfo.size()-1)
		{
			next.setClickable(false);
			next.setTextColor(Color.parseColor("#000000"));
		}
		else{
			next.setClickable(true);
		    next.setTextColor(Color.parseColor("#FFFFFF"));
			}
		
		if(currentposition==0)
		{
			prev.setClickable(false);
			prev.setTextColor(Color.parseColor("#000000"));
		}
		else{
		prev.setClickable(true);
		prev.setTextColor(Color.parseColor("#FFFFFF"));
		}
		
		// A position at or beyond the list size makes get throw IndexOutOfBoundsException.
		if(currentposition>=0){
			new ImageDownloader(newsImage).execute(arraylistNewInfo.get(currentposition).getUrl());
		newstextHeader.setText(arraylistNewInfo.get(currentposition).getHeader());
		newstextSubHeader.setText(arraylistNewInfo.get(currentposition).getSubHeader());
		date.setText(arraylistNewInfo.get(currentposition).getDate());
		}
		prev.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) 
			{
				// The stub replaces the old picture while the new entry's image downloads.
				newsImage.setImageResource(R.drawable.ic_stub);
				
				
				// Any position below the size turns next back on, since stepping back always
				// leaves an entry after the new one.
				if(currentposition==arraylistNewInfo.size())
				{
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				}
				else{
					next.setClickable(true);
				    next.setTextColor(Color.parseColor("#FFFFFF"));
					}
				
				if(currentposition==0)
				{
					prev.setClickable(false);
					prev.setTextColor(Color.parseColor("#000000"));
				}
				else{
				prev.setClickable(true);
				prev.setTextColor(Color.parseColor("#FFFFFF"));
				}
				currentposition--;
				if(currentposition>=0){
					// Reaching the first entry turns prev off after the step, for example stepping
					// from 1 to 0.
					if(currentposition==0)
					{
						prev.setClickable(false);
						prev.setTextColor(Color.parseColor("#000000"));
					}
				new ImageDownloader(newsImage).execute(arraylistNewInfo.get(currentposition).getUrl());
			newstextHeader.setText(arraylistNewInfo.get(currentposition).getHeader());
			newstextSubHeader.setText(arraylistNewInfo.get(currentposition).getSubHeader());
			date.setText(arraylistNewInfo.get(currentposition).getDate());
			}
		
			}
		});
		next.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				newsImage.setImageResource(R.drawable.ic_stub);
				// With 11 entries, stepping from 9 to 10 equals size-1, so next turns off below.
				currentposition++;
				if(currentposition==arraylistNewInfo.size()-1)
				{
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				}
				else{
					next.setClickable(true);
				    next.setTextColor(Color.parseColor("#FFFFFF"));
					}
				
				if(currentposition==0)
				{
					prev.setClickable(false);
					prev.setTextColor(Color.parseColor("#000000"));
				}
				else{
				prev.setClickable(true);
				prev.setTextColor(Color.parseColor("#FFFFFF"));
				}
				
				// An index equal to the size has no entry, so nothing is loaded and next stays
				// off.
				if(currentposition==arraylistNewInfo.size())
				{
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				}
				else if(currentposition<=arraylistNewInfo.size()){
				    new ImageDownloader(newsImage).execute(arraylistNewInfo.get(currentposition).getUrl());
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
	
	/**
	 * Downloads one bitmap from the first URL argument on a background thread and sets it on the
	 * given ImageView on the UI thread.
	 */
	class ImageDownloader  extends AsyncTask<String, Void, Bitmap> {
		ImageView bmImage;

		public ImageDownloader (ImageView bmImage) {
			this.bmImage = bmImage;
		}

		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap bitmap = null;
			try {
				InputStream in = new URL(urldisplay).openStream();
				// decodeStream returns null for data it cannot decode.
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
			}
			return bitmap;
		}

		protected void onPostExecute(Bitmap result) {
			// A null result clears the ImageView, replacing the stub with nothing.
			bmImage.setImageBitmap(result);
		}
	 }


}
