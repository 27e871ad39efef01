/*
 * Shows the gallery grid with an adapter that reads HomeFragment.galleryInfolist on every call, so
 * that list must be filled before the screen opens. Each cell loads either the entry's image or,
 * for a video, a YouTube thumbnail url built from the video id, through one ImageLoaderProfile per
 * view. A tap hands the entry's imagePath to whichever app handles ACTION_VIEW for it.
 */
package com.nostra13.universalimageloader.sample.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.college.pojo.GalleryInfo;
import com.college.sarojininaidu.HeaderInterface;
import com.college.sarojininaidu.HomeFragment;
import com.college.sarojininaidu.ImageLoaderProfile;
import com.college.sarojininaidu.R;
import com.college.sarojininaidu.Singleton;

/**
 * The gallery: a grid of HomeFragment.galleryInfolist. Images show their picture; videos show
 * their YouTube thumbnail under a play icon. A tap opens the entry's path.
 */
public class ImageGridFragment extends Fragment {

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fr_image_grid, container, false);
		Singleton.homeClass = "Gallery";
		((HeaderInterface) getActivity()).headerInfo("back", "GALLERY");
		final ImageLoaderProfile imageLoader = new ImageLoaderProfile(getActivity());
		GridView grid = (GridView) view.findViewById(R.id.grid);
		grid.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return HomeFragment.galleryInfolist.size();
			}

			@Override
			public Object getItem(int position) {
				return HomeFragment.galleryInfolist.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View item = convertView;
				if (item == null) {
					item = inflater.inflate(R.layout.item_grid_image, parent, false);
				}
				GalleryInfo info = HomeFragment.galleryInfolist.get(position);
				// Only the exact string "video" counts; null or any other value is treated as an
				// image.
				boolean video = "video".equals(info.getImageOrVideo());
				// A video's id follows the 32-character YouTube watch prefix, as in VideosFragment.
				String url = video ? "http://img.youtube.com/vi/"
						+ info.getImagePath().substring(32) + "/default.jpg"
						: info.getImagePath();
				imageLoader.DisplayImage(url, R.drawable.ic_stub,
						(ImageView) item.findViewById(R.id.image));
				// Visibility is set both ways because a recycled cell may have shown a video
				// before.
				item.findViewById(R.id.play_icon).setVisibility(
						video ? View.VISIBLE : View.GONE);
				return item;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The click reads the list by position again, so it follows the same order the
				// adapter showed.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HomeFragment.galleryInfolist
						.get(position).getImagePath())));
			}
		});
		return view;
	}
}
