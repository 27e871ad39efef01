/*
 * Shows a list of achievement entries fetched from a web service and opens a detail screen for the
 * tapped entry. onCreateView sets the header through the hosting activity, sets up the shared
 * image loader, and starts getNews only when the device is online. Otherwise it shows an alert.
 * getNews fetches on a background thread, then on the UI thread stores the result in newinfolist,
 * sorts it in reverse natural order and binds it through CustomAdapter. A row tap calls navigate,
 * which hands newinfolist and the tapped position to AchievementsViewerFragment.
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

import com.college.pojo.AcheivementsInfo;
import com.college.webservices.Webservices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AcheivementsInfoFragment extends Fragment {
	private HeaderInterface headerListener;
	private ListView listview;
	/**
	 * Replaced by the fetched list in getNews.onPostExecute; it is the same object the adapter
	 * displays, so a row position indexes it directly when navigate bundles it.
	 */
	private ArrayList<AcheivementsInfo> newinfolist = new ArrayList<AcheivementsInfo>();
	/**
	 * Written by the background task; the UI and navigate read newinfolist instead.
	 */
	ArrayList<AcheivementsInfo> newsInfo = new ArrayList<AcheivementsInfo>();
	FragmentManager fm;
	FragmentTransaction ft;
	private ImageLoader imageLoader;
	String[] url = {
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg",
			"http://www.fairmediacouncil.org/wp-content/uploads/2013/05/greatteacheraward_logo.jpg" };

	String[] header = { "A.P. BEST TEACHER  AWARD",
			"A.P. BEST TEACHER  AWARD", "A.P. BEST TEACHER  AWARD",
			"A.P. BEST TEACHER  AWARD", "A.P. BEST TEACHER  AWARD",
			"A.P. BEST TEACHER  AWARD", "A.P. BEST TEACHER  AWARD",
			"A.P. BEST TEACHER  AWARD", "A.P. BEST TEACHER  AWARD",
			"A.P. BEST TEACHER  AWARD", "TELANGANA BEST TEACHER AWARD" };

	String[] subheader = { "1989 Dr.ANJALI MEHRA, (ZOOLOGY)",
			"1992 Dr.KAVITA SHARMA(BOTANY)",
			"1993 Dr.NEHA VERMA(ENGLISH)",
			"1994 Dr.LATHA RAO (TELUGU)",
			"2002 Dr.MEERA JOSHI (ZOOLOGY)",
			"2003 Dr.RITU DESAI(ZOOLOGY)",
			"2005 Dr.K.L.SUNITA(CHEMISTRY)",
			"2006 Dr.M.KAMALA(BOTANY)",
			"2010 Dr. T. ASHA(SANSKRIT)",
			"2011 Dr. N. USHA(BOTANY)",
			"2014 Dr. H. K. DEEPA(ZOOLOGY)" };
	String[] date = { "August 15 1989",
			"August 15 1992", "August 15 1993",
			"August 15 1994", "August 15 2002",
			"August 15 2003", "August 15 2005",
			"August 15 2006", "August 15 2010",
			"August 15 2011", "August 15 2014" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.news, container, false);
		// Stores a screen marker in a static field that the viewer fragment also writes.
		Singleton.homeClass = "News";
		listview = (ListView) view.findViewById(R.id.listview);
		// The hosting activity must implement HeaderInterface, or this cast throws
		// ClassCastException.
		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back", "MAPLE RIDGE ACHIEVEMENTS");
		imageLoader = ImageLoader.getInstance();
		// Sets up the process-wide loader before any row requests an image; CustomAdapter.getView
		// fetches this same instance.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

		// When offline, no task runs and no adapter is set, so the list stays empty.
		if (Util.isOnline(getActivity())) {
			new getNews().execute();
		} else {
			AlertDialogManager alert = new AlertDialogManager();
			alert.showAlertDialog(getActivity(), "Internet Connection Error",
					"Please connect to working Internet connection", false,
					getActivity());
		}
		// The row position equals the index in newinfolist, because the adapter shows that same
		// list object.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				navigate(new AcademicSheduleViewerFrag(),
						"NewsViewerFragment", position);
			}
		});

		return view;
	}

	/**
	 * Replaces the content_layout container with a new AchievementsViewerFragment whose arguments
	 * carry the position and the whole list. The transaction goes on the back stack, so Back
	 * returns to this list.
	 */
	public void navigate(Fragment frag, String tag, int position) {

		fm = getActivity().getSupportFragmentManager();
		if (fm != null) {
			AchievementsViewerFragment fragment = new AchievementsViewerFragment();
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

	/**
	 * Binds each AcheivementsInfo to a newitem row, setting header and subheader text and loading
	 * the image from the entry's URL.
	 */
	public class CustomAdapter extends BaseAdapter {
		private Context context = null;
		DisplayImageOptions options = null;
		private ImageLoadingListener animateFirstListener;
		private ArrayList<AcheivementsInfo> arraylistNews = new ArrayList<AcheivementsInfo>();

		public CustomAdapter(Activity a, ArrayList<AcheivementsInfo> arraylist) {

			context = a;
			arraylistNews = arraylist;

			// ic_empty shows for an empty URL, a failed load and while loading. With memory and
			// disk caching off, each bind fetches the image again. A corner radius of 0 keeps the
			// corners square.
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.ic_empty)
					.showImageOnFail(R.drawable.ic_empty)
					.showStubImage(R.drawable.ic_empty).cacheInMemory(false)
					.cacheOnDisc(false)
					.displayer(new RoundedBitmapDisplayer(0)).build();
			// One listener per adapter, so the record of already faded URLs starts empty for each
			// newly loaded list.
			animateFirstListener = new AnimateFirstDisplayListener();

		}

		@Override
		public int getCount() {
			return arraylistNews.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position rather than the entry; the click handler works from the
			// position argument alone.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			// Only new rows are inflated and searched for their children; recycled rows carry
			// their ViewHolder in the tag.
			if (convertView == null) {
				vi = ((Activity) context).getLayoutInflater().inflate(
						R.layout.newitem, parent, false);
				holder = new ViewHolder();

				holder.text = (TextView) vi.findViewById(R.id.text);

				holder.subheader = (TextView) vi
						.findViewById(R.id.text_subheader);
				holder.image = (ImageView) vi.findViewById(R.id.image);
				vi.setTag(holder);
			} else {
				holder = (ViewHolder) vi.getTag();
			}
			// Every bind sets text and image again, because a recycled row still shows the values
			// of the entry it held before.
			holder.text.setText(arraylistNews.get(position).getHeader());
			holder.subheader.setText(arraylistNews.get(position)
					.getSubHeader());
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(arraylistNews.get(position).getUrl(),
					holder.image, options, animateFirstListener);
			return vi;

		}

		/**
		 * Fades an image in only the first time its URL finishes loading in this adapter; later
		 * loads of the same URL, for example after scrolling back, appear at once. If two rows
		 * share one URL, only the first completion fades.
		 */
		private class AnimateFirstDisplayListener extends
				SimpleImageLoadingListener {

			final List<String> displayedImages = Collections
					.synchronizedList(new LinkedList<String>());

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				// A null bitmap means nothing was decoded, so there is nothing to animate and the
				// URL is not recorded.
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

	/**
	 * Runs the web service call off the UI thread and keeps a progress dialog up from before the
	 * call until the result arrives.
	 */
	protected class getNews extends
			AsyncTask<Void, Void, ArrayList<AcheivementsInfo>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Util.showProgressDialog(getActivity());
		}

		@Override
		protected ArrayList<AcheivementsInfo> doInBackground(Void... params) {
			Webservices webservices = new Webservices();
			newsInfo = webservices.getAcheivementsInfo();
			return newsInfo;
		}

		@Override
		protected void onPostExecute(ArrayList<AcheivementsInfo> result) {
			super.onPostExecute(result);
			Util.dismissProgressDialog();
			// Assigned before the null check, so a null result also sets newinfolist to null and
			// leaves the list without an adapter.
			newinfolist = result;
			if (result != null) {
				// Sorts in place by the reverse of AcheivementsInfo's natural ordering, which
				// requires the class to be Comparable. Since newinfolist is this same object, it
				// is sorted too.
				Collections.sort(result, Collections.reverseOrder());
				CustomAdapter customadapter = new CustomAdapter(getActivity(),
						result);
				listview.setAdapter(customadapter);
			}
		}
	}
}
