/*
 * Shows one news item from the list NewsFragment passes in, with the prev and next views stepping
 * through it. onCreateView reads the index and list from the arguments and sets each button's
 * clickable state and colour: black when it cannot move, white otherwise. It then fills the
 * header, description and date, and starts ImageDownloader for the picture. Each click moves
 * currentposition by one, updates both buttons, shows the stub image and loads the new item the
 * same way. ImageDownloader reads the bitmap from a URL stream on a worker thread and puts it into
 * the ImageView.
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

import com.college.pojo.NewsInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NewsViewerFragment extends Fragment {

	/**
	 * Index of the shown item in arraylistNewInfo; both click handlers change it, and every get
	 * call needs it within 0..size-1.
	 */
	private int currentposition = 0;
	private TextView prev, next, newstextHeader;

	private TextView newstextSubHeader, date;
	private ImageView newsImage;
	private ArrayList<NewsInfo> arraylistNewInfo = new ArrayList<NewsInfo>();
	private HeaderInterface headerListener;
	DisplayImageOptions doption = null;
	private ImageLoadingListener animateFirstListener = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View layoutview = inflater.inflate(R.layout.news_viewer, container,
				false);

		Singleton.homeClass = "newsviewer";

		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back", "SN VANITHA COLLEGE NEWS");

		doption = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_empty)
				.showStubImage(R.drawable.ic_empty).cacheInMemory(false)
				.cacheOnDisc(false).displayer(new RoundedBitmapDisplayer(0))
				.build();
		animateFirstListener = new AnimateFirstDisplayListener();

		// Arguments must carry "position" and "arraylist", as NewsFragment.navigate sets them;
		// with no arguments getArguments returns null and the next line throws.
		Bundle args = getArguments();
		currentposition = args.getInt("position");
		arraylistNewInfo = args.getParcelableArrayList("arraylist");
		prev = (TextView) layoutview.findViewById(R.id.prev);
		next = (TextView) layoutview.findViewById(R.id.next);
		newstextHeader = (TextView) layoutview
				.findViewById(R.id.newstextheader);
		newstextSubHeader = (TextView) layoutview
				.findViewById(R.id.newstextdescription);

		newsImage = (ImageView) layoutview.findViewById(R.id.newsimage);
		date = (TextView) layoutview.findViewById(R.id.date);

		// Example with 3 items: index 2 disables next, index 0 disables prev, index 1 leaves both
		// enabled.
		if (currentposition == (arraylistNewInfo.size() - 1)) {
			next.setClickable(false);
			next.setTextColor(Color.parseColor("#000000"));
		} else {
			next.setClickable(true);
			next.setTextColor(Color.parseColor("#FFFFFF"));
		}

		if (currentposition == 0) {
			prev.setClickable(false);
			prev.setTextColor(Color.parseColor("#000000"));
		} else {
			prev.setClickable(true);
			prev.setTextColor(Color.parseColor("#FFFFFF"));
		}

		if (currentposition >= 0) {
			newstextHeader.setText(arraylistNewInfo.get(currentposition)
					.getHeader());
			newstextSubHeader.setText(arraylistNewInfo.get(currentposition)
					.getSubHeader());
			date.setText(arraylistNewInfo.get(currentposition).getDate());

			new ImageDownloader(newsImage).execute(arraylistNewInfo.get(
					currentposition).getUrl());
		}

		prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Checked before the decrement: any index inside the list differs from size, so
				// next is turned back on, which is what stepping back from the last item needs.
				if (currentposition == (arraylistNewInfo.size())) {
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				} else {
					next.setClickable(true);
					next.setTextColor(Color.parseColor("#FFFFFF"));
				}

				if (currentposition == 0) {
					prev.setClickable(false);
					prev.setTextColor(Color.parseColor("#000000"));
				} else {
					prev.setClickable(true);
					prev.setTextColor(Color.parseColor("#FFFFFF"));
				}

				// Example: from index 1, prev stays enabled above; after the decrement to 0 the
				// block below disables it, and because this runs after setOnClickListener the
				// disabled state holds.
				currentposition = currentposition - 1;

				if (currentposition >= 0) {
					if (currentposition == 0) {
						prev.setClickable(false);
						prev.setTextColor(Color.parseColor("#000000"));
					}
					// The stub shows until this item's download sets a bitmap or null.
					newsImage.setImageResource(R.drawable.ic_stub);
					newstextHeader
							.setText(arraylistNewInfo.get(currentposition)
									.getHeader());
					newstextSubHeader.setText(arraylistNewInfo.get(
							currentposition).getSubHeader());
					date.setText(arraylistNewInfo.get(currentposition)
							.getDate());

					new ImageDownloader(newsImage).execute(arraylistNewInfo
							.get(currentposition).getUrl());
				}
			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Incremented first, so both button states use the new index; with 3 items, moving
				// from 1 to 2 disables next and enables prev.
				currentposition = currentposition + 1;

				if (currentposition == (arraylistNewInfo.size() - 1)) {
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				} else {
					next.setClickable(true);
					next.setTextColor(Color.parseColor("#FFFFFF"));
				}

				if (currentposition == 0) {
					prev.setClickable(false);
					prev.setTextColor(Color.parseColor("#000000"));
				} else {
					prev.setClickable(true);
					prev.setTextColor(Color.parseColor("#FFFFFF"));
				}

				// Only an index below size reaches the branch that reads the list; an index equal
				// to size only disables next again.
				if (currentposition == (arraylistNewInfo.size())) {
					next.setClickable(false);
					next.setTextColor(Color.parseColor("#000000"));
				} else if (currentposition <= (arraylistNewInfo.size())) {
					newsImage.setImageResource(R.drawable.ic_stub);
					newstextHeader
							.setText(arraylistNewInfo.get(currentposition)
									.getHeader());
					newstextSubHeader.setText(arraylistNewInfo.get(
							currentposition).getSubHeader());
					date.setText(arraylistNewInfo.get(currentposition).getDate());

					new ImageDownloader(newsImage).execute(arraylistNewInfo
							.get(currentposition).getUrl());
				}
			}
		});

		// setOnClickListener makes a view clickable again, so the first and last items turn their
		// buttons off once more.
		prev.setClickable(currentposition != 0);
		next.setClickable(currentposition != arraylistNewInfo.size() - 1);
		return layoutview;
	}

	class ImageDownloader extends AsyncTask<String, Void, Bitmap> {
		ImageView bmImage;

		public ImageDownloader(ImageView bmImage) {
			this.bmImage = bmImage;
		}

		/**
		 * Uses only urls[0]. Any exception, such as a malformed URL or a network error, is logged
		 * and leaves bitmap null, and decodeStream itself returns null for data it cannot decode.
		 */
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap bitmap = null;
			try {
				InputStream in = new URL(urldisplay).openStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				// String.valueOf turns a null message into the text "null" for Log.e.
				Log.e("Error", String.valueOf(e.getMessage()));
			}
			return bitmap;
		}

		/**
		 * Runs on the UI thread; a null result leaves the view without a bitmap in place of the
		 * stub.
		 */
		protected void onPostExecute(Bitmap result) {
			bmImage.setImageBitmap(result);
		}
	}

	/**
	 * Fades an image in over 500 ms the first time its URI loads and records the URI so repeat
	 * loads skip the fade.
	 */
	private class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
