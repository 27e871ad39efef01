/*
 * Shows a grid whose adapter reads HomeFragment.facilitiesInfolist directly on every call, so the
 * list must be filled before this screen opens. Each cell gets the facility's name as text and its
 * image through one ImageLoaderProfile made per view creation.
 */
package com.college.sarojininaidu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A grid of the facilities that HomeFragment fetched, each with its name and image.
 */
public class FacilitiesFragment extends Fragment {

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.facilities, container, false);
		Singleton.homeClass = "Facilities";
		((HeaderInterface) getActivity()).headerInfo("back", "FACILITIES");
		final ImageLoaderProfile imageLoader = new ImageLoaderProfile(getActivity());
		GridView grid = (GridView) view.findViewById(R.id.grid);
		grid.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return HomeFragment.facilitiesInfolist.size();
			}

			@Override
			public Object getItem(int position) {
				return HomeFragment.facilitiesInfolist.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View item = convertView;
				// A recycled cell is reused as it is; its text and its image are both overwritten
				// below, so nothing from its previous position stays.
				if (item == null) {
					item = inflater.inflate(R.layout.item_grid_facilities, parent, false);
				}
				((TextView) item.findViewById(R.id.text)).setText(HomeFragment.facilitiesInfolist
						.get(position).getImageName());
				// DisplayImage first shows ic_stub and tags the view with this url, so a late
				// download for the cell's old position is dropped.
				imageLoader.DisplayImage(HomeFragment.facilitiesInfolist.get(position).getImage(),
						R.drawable.ic_stub, (ImageView) item.findViewById(R.id.image));
				return item;
			}
		});
		return view;
	}
}
