/*
 * Lists four fixed notices and opens a tapped one in AcademicSheduleViewerFrag. The
 * getAcademicInfo task builds AcademicInfo objects from the parallel header and date arrays
 * without any network call, yet it only starts when Util.isOnline reports a connection. Its result
 * is sorted in place, stored in newinfolist and bound to CustomAdapter. navigate then passes that
 * list and the tapped position under the same "position" and "arraylist" keys NewsFragment uses.
 */
package com.college.sarojininaidu;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.TextView;

import com.college.pojo.AcademicInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;

public class NotificationFragment extends Fragment {

	private ListView listview;
	private ArrayList<AcademicInfo> newinfolist = new ArrayList<AcademicInfo>();
	private HeaderInterface headerListener;
	FragmentManager fm;
	FragmentTransaction ft;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layoutview = inflater
				.inflate(R.layout.academic, container, false);

		// Written into the shared static Singleton.homeClass, as the news fragments do with their
		// own values.
		Singleton.homeClass = "AcademicSchdule";
		listview = (ListView) layoutview.findViewById(R.id.listview);
		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back", "SN VANITHA COLLEGE NOTIFICATIONS");

		// Offline, the local list is not built either; only the alert appears and the list stays
		// empty.
		if (Util.isOnline(getActivity())) {
			new getAcademicInfo().execute();
		} else {
			AlertDialogManager alert = new AlertDialogManager();
			alert.showAlertDialog(getActivity(), "Internet Connection Error",
					"Please connect to working Internet connection", false,
					getActivity());
		}
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				navigate(new AcademicSheduleViewerFrag(), "AcademicSheduleViewerFrag", position);
			}
		});

		return layoutview;
	}

	/**
	 * Replaces content_layout with a fresh AcademicSheduleViewerFrag holding the position and the
	 * sorted list, and adds the change to the back stack, so Back re-creates this view and
	 * rebuilds the list.
	 */
	public void navigate(Fragment frag, String tag, int position) {
		fm = getActivity().getSupportFragmentManager();
		if (fm != null) {
			AcademicSheduleViewerFrag fragment = new AcademicSheduleViewerFrag();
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
	 * A field, not a local, so every run of getAcademicInfo refills the same list object that
	 * newinfolist and the adapter then refer to.
	 */
	ArrayList<AcademicInfo> AcademicInfolist = new ArrayList<AcademicInfo>();
	/**
	 * Parallel with date: the loop runs header.length times and indexes date the same way, so date
	 * needs at least as many entries or an ArrayIndexOutOfBoundsException follows.
	 */
	String header[] = { "Commencement of sale of\tApplication forms",
			"Last date for REGISTRATION of application forms",
			"Announcement of First List",
			"Last date for payment of fees for the candidates of first list" };

	String date[] = { "26.05.2014", "03.06.2014", "04.06.2014", "07.06.2014" };

	protected class getAcademicInfo extends
			AsyncTask<Void, Void, ArrayList<AcademicInfo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Util.showProgressDialog(getActivity());
		}

		@Override
		protected ArrayList<AcademicInfo> doInBackground(Void... params) {
			// The field outlives the view, so it is emptied first: a view re-created from the back
			// stack shows each notice once.
			AcademicInfolist.clear();
			for (int i = 0; i < header.length; i++) {
				AcademicInfo academicInfo = new AcademicInfo();
				academicInfo.setHeader(header[i]);
				// The date string fills both the subheader shown in the row and the date field.
				academicInfo.setSubHeader(date[i]);
				academicInfo.setDate(date[i]);
				AcademicInfolist.add(academicInfo);
			}
			return AcademicInfolist;

		}

		@Override
		protected void onPostExecute(ArrayList<AcademicInfo> result) {
			super.onPostExecute(result);
			Util.dismissProgressDialog();
			newinfolist = result;

			if (result != null) {
				// reverseOrder needs AcademicInfo to be Comparable; the descending sort also
				// reorders AcademicInfolist, since result is that list.
				Collections.sort(result, Collections.reverseOrder());
				CustomAdapter adapter = new CustomAdapter(getActivity(), result);
				listview.setAdapter(adapter);
			}
		}
	}

	/**
	 * Shows each AcademicInfo as an academic_item row, with its header in academic_header and its
	 * subheader, the date, in academic_info.
	 */
	public class CustomAdapter extends BaseAdapter {

		private Context context = null;
		DisplayImageOptions doption = null;
		private ImageLoadingListener animateFirstListener = null;
		private ArrayList<AcademicInfo> arraylistNews = new ArrayList<AcademicInfo>();

		public CustomAdapter(Activity activity,
				ArrayList<AcademicInfo> arraylistNews) {
			this.context = activity;

			this.arraylistNews = arraylistNews;

			doption = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.ic_empty)
					.showImageOnFail(R.drawable.ic_empty)
					.showStubImage(R.drawable.ic_empty).cacheInMemory(true)
					.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(0))
					.build();

		}

		@Override
		public int getCount() {
			return arraylistNews.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the item, so getItemAtPosition yields an Integer.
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
			// Inflates only when no recycled row is given, reusing the tagged ViewHolder
			// otherwise; both texts are set on every call.
			if (convertView == null) {
				view = ((Activity) context).getLayoutInflater().inflate(
						R.layout.academic_item, parent, false);
				holder = new ViewHolder();
				holder.text = (TextView) view.findViewById(R.id.academic_header);
				holder.subheader = (TextView) view
						.findViewById(R.id.academic_info);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.text.setText(arraylistNews.get(position).getHeader());
			holder.subheader
					.setText(arraylistNews.get(position).getSubHeader());

			return view;
		}

		private class ViewHolder {
			public TextView text;
			public TextView subheader;
		}

	}
}
