package com.college.sarojininaidu;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Hostel screen: shows a slideshow of the hostel images under a header with a back arrow.
 */
public class HostelFragment extends Fragment{
	
	private Animation rotateimage;
	ImageView slidingimage;
	public int currentimageindex = 0;
	private int[] IMAGE_IDS = {
			R.drawable.hostel_building, R.drawable.hostel_dining_hall, R.drawable.college
	};
	private HeaderInterface headerListener;
	private Handler handler;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hostel, container, false);
		slidingimage = (ImageView) view.findViewById(R.id.image);
		Singleton.homeClass = "hostel";
		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back",
				"SN VANITHA HOSTEL");
		
		// Cycle through the hostel images every 3 seconds
		handler = new Handler();
		// The first image appears only after the first 3-second delay. The index then runs 0, 1,
		// 2, 0, … and wraps back to 0 after the last entry.
		Runnable r = new Runnable() {
			int i = 0;
			public void run() {
				slidingimage.setImageResource(IMAGE_IDS[i]);
				i ++;
				if(i > IMAGE_IDS.length - 1){
					i = 0;
				}
				// Reposts itself, so the cycle keeps going with no outer loop.
				handler.postDelayed(this, 3 * 1000);
			}
		};
		handler.postDelayed(r, 3 * 1000);

		return view;

	}

	private void AnimateandSlideShow() {

		/*
		 * Sets the next image on the ImageView. currentimageindex increments
		 * everytime to point to another index of the image to be loaded.
		 */
		slidingimage.setImageResource(IMAGE_IDS[currentimageindex % IMAGE_IDS.length]);
		currentimageindex++;

		// Load the animation

		rotateimage = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

		// Start the animation
		slidingimage.startAnimation(rotateimage);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		slidingimage.clearAnimation();
		// Ends the self-reposting cycle, so it stops with the screen.
		handler.removeCallbacksAndMessages(null);
	}

}
