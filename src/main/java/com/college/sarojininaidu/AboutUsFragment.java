/*
 * Inflates the about-us layout, records AboutUs as the current screen in Singleton.homeClass, and
 * casts the host activity to HeaderInterface to show a back button and the title, so any other
 * host would throw ClassCastException.
 */
package com.college.sarojininaidu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * About us: the college's text, from the about_us layout.
 */
public class AboutUsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.about_us, container, false);
		Singleton.homeClass = "AboutUs";
		((HeaderInterface) getActivity()).headerInfo("back", "ABOUT US");
		return view;
	}
}
