/*
 * Shows news items fetched from a web service as a list and opens a tapped item in
 * NewsViewerFragment. onCreateView sets the header, initialises the shared ImageLoader and, when
 * online, starts getNews. That task shows a progress dialog, calls Webservices.getNewsInfo on a
 * worker thread, then, for a non-null result, sorts it and binds it to CustomAdapter. newinfolist
 * and the adapter hold the same list object, so a row's position indexes the same item there, and
 * navigate passes the list and the position to the viewer in a Bundle. Offline, only an alert
 * appears and the list stays empty.
 */
package com.college.sarojininaidu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.college.pojo.NewsInfo;
import com.college.webservices.Webservices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NewsFragment extends Fragment {

	private ListView listview;
	private ArrayList<NewsInfo> newinfolist = new ArrayList<NewsInfo>();
	private HeaderInterface headerListener;
	private ImageLoader imageLoader;
	FragmentManager fm;
	FragmentTransaction ft;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View layoutview = inflater.inflate(R.layout.news, container, false);
		Singleton.homeClass = "News";
		listview = (ListView) layoutview.findViewById(R.id.listview);
		// Throws ClassCastException unless the host activity implements HeaderInterface.
		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back", "SN VANITHA COLLEGE NEWS");

		// Must run before any getView, since the adapter displays through this singleton; the
		// adapter is only set in onPostExecute, after this line.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

		// Offline, no task runs and no adapter is set; the fetch is tried again only when the view
		// is rebuilt.
		if (Util.isOnline(getActivity())) {
			new getNews().execute();
		} else {
			AlertDialogManager alert = new AlertDialogManager();
			alert.showAlertDialog(getActivity(), "Internet Connection Error",
					"Please connect to working Internet connection", false,
					getActivity());
		}

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Drop cached copies of the image before opening the viewer
				MemoryCacheUtil.removeFromCache(newinfolist.get(position)
						.getUrl(), ImageLoader.getInstance().getMemoryCache());
				DiscCacheUtil.removeFromCache(
						newinfolist.get(position).getUrl(), ImageLoader
								.getInstance().getDiscCache());

				navigate(new NewsViewerFragment(), "NewsViewerFragment",
						position);
			}
		});
		return layoutview;
	}

	/**
	 * Puts the row index under "position" and the list under "arraylist", the keys
	 * NewsViewerFragment reads, and replaces content_layout with a new viewer. addToBackStack lets
	 * Back return here, which re-runs onCreateView and fetches the news again.
	 */
	public void navigate(Fragment frag, String tag, int position) {
		fm = getActivity().getSupportFragmentManager();
		if (fm != null) {
			NewsViewerFragment fragment = new NewsViewerFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			bundle.putParcelableArrayList("arraylist", newinfolist);
			fragment.setArguments(bundle);
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_layout, fragment, tag);
			ft.addToBackStack(null);
			ft.commit();
		}
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around the worker step, so the dialog is
	 * dismissed even when the result is null.
	 */
	protected class getNews extends AsyncTask<Void, Void, ArrayList<NewsInfo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Util.showProgressDialog(getActivity());
		}

		@Override
		protected ArrayList<NewsInfo> doInBackground(Void... params) {
			Webservices webservices = new Webservices();
			return webservices.getNewsInfo();

		}

		@Override
		protected void onPostExecute(ArrayList<NewsInfo> result) {
			super.onPostExecute(result);
			Util.dismissProgressDialog();
			// Same object as result, so the in-place sort below also reorders newinfolist and
			// keeps its indices matching the rows; a null result leaves it null, but then no
			// adapter is set and no row can be tapped.
			newinfolist = result;
			if (result != null) {

				// reverseOrder needs NewsInfo to be Comparable and gives descending order: items
				// ordered A < B < C appear as C, B, A.
				Collections.sort(result, Collections.reverseOrder());
				CustomAdapter adapter = new CustomAdapter(getActivity(), result);
				listview.setAdapter(adapter);
			}
		}
	}

	public class CustomAdapter extends BaseAdapter {

		private Context context = null;
		DisplayImageOptions doption = null;
		private ImageLoadingListener animateFirstListener = null;
		private ArrayList<NewsInfo> arraylistNews = new ArrayList<NewsInfo>();

		public CustomAdapter(Activity activity,
				ArrayList<NewsInfo> arraylistNews) {
			this.context = activity;
			this.arraylistNews = arraylistNews;

			// With both caches off, each image is fetched again whenever a row shows it; ic_empty
			// stands in while loading, on failure and for an empty URL, and radius 0 keeps the
			// corners square.
			doption = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.ic_empty)
					.showImageOnFail(R.drawable.ic_empty)
					.showStubImage(R.drawable.ic_empty).cacheInMemory(false)
					.cacheOnDisc(false)
					.displayer(new RoundedBitmapDisplayer(0)).build();
			animateFirstListener = new AnimateFirstDisplayListener();

		}

		@Override
		public int getCount() {
			return arraylistNews.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the NewsInfo, so getItemAtPosition yields an Integer.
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
			// Inflates only when no recycled row is given; otherwise the ViewHolder stored in the
			// tag is reused, and both texts and the image are set on every call so a recycled row
			// shows no stale item.
			if (convertView == null) {
				view = ((Activity) context).getLayoutInflater().inflate(
						R.layout.newitem, parent, false);
				holder = new ViewHolder();
				holder.text = (TextView) view.findViewById(R.id.text);
				holder.subheader = (TextView) view
						.findViewById(R.id.text_subheader);
				holder.image = (ImageView) view.findViewById(R.id.image);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.text.setText(arraylistNews.get(position).getHeader());
			holder.subheader
					.setText(arraylistNews.get(position).getSubHeader());

			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(arraylistNews.get(position).getUrl(),
					holder.image, doption, animateFirstListener);

			return view;
		}

		/**
		 * Fades an image in over 500 ms only the first time its URI finishes loading, then records
		 * the URI so later loads, e.g. a row scrolled back into view, show at once. A null bitmap
		 * is not recorded, so a later successful load still fades.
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

		private class ViewHolder {
			public ImageView image;
			public TextView text;
			public TextView subheader;
		}
	}

	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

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
