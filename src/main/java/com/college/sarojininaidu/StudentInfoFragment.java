/*
 * Shows a fixed list of text lines in a numbered ListView. When the view is created, it sets the
 * shared home class name, asks the host activity to show a back header and title, and starts an
 * AsyncTask. The task wraps each string in a StudentInfo off the UI thread and shows a progress
 * dialog until it finishes. On the UI thread, the result is then bound to the ListView through
 * CustomAdapter. The adapter reuses row views through a ViewHolder tag.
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
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.college.pojo.StudentInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class StudentInfoFragment extends Fragment {
	FragmentManager fm;
	FragmentTransaction ft;
	private HeaderInterface headerListener;
	private ListView listview;
	private ArrayList<StudentInfo> studentlist = new ArrayList<StudentInfo>();
	ArrayList<StudentInfo> StudentInfolist = new ArrayList<StudentInfo>();
	/**
	 * Each entry becomes one row in array order.
	 */
	String[] websites = {
			"Apply fee reimbursement online at telangnaepass.cgg.gov.in",
			"Visit Osmania University at www.osmania.ac.in",
			"U.G Revaluation results www.osmania.ac.in/ug2014rv/index.htm",
			"Visit Board of Intermediate education at bieap.gov.in and at bieap.cgg.gov.in",
			"Supplementary examination time table www.osmania.ac.in/exam-timetable.htm",
			"Osmania University application forms down load www.osmania.ac.in/AllApplicationForms.htm",
			"Visit Telangana Commissionerate of Collegiate Education at www.che.telangana.gov.in",
			"Visit JKC at www.che.telangana.gov.in/newjkcdefault.aspx",
			"Visit U.G.C www.ugc.ac.in",
			"RTI act  www.righttoinformation.gov.in" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.student_information, container,
				false);
		// Stored in shared static state that other classes can read.
		Singleton.homeClass = "AcademicSchdule";
		listview = (ListView) view.findViewById(R.id.listview);
		// The cast throws ClassCastException unless the host activity implements HeaderInterface.
		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back", "STUDENT INFORMATION");
		// The list stays empty until onPostExecute sets the adapter.
		new getStudentInfo().execute();
		return view;
	}

	protected class getStudentInfo extends
			AsyncTask<Void, Void, ArrayList<StudentInfo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown here and dismissed in onPostExecute; both run on the UI thread.
			Util.showProgressDialog(getActivity());
		}

		@Override
		protected ArrayList<StudentInfo> doInBackground(Void... params) {
			// Appends to the fragment's field list and returns that same list object, not a new
			// one.
			for (int i = 0; i < websites.length; i++) {
				StudentInfo info = new StudentInfo();
				info.setText(websites[i]);
				StudentInfolist.add(info);
			}
			return StudentInfolist;
		}

		@Override
		protected void onPostExecute(ArrayList<StudentInfo> result) {
			super.onPostExecute(result);
			Util.dismissProgressDialog();
			studentlist = result;
			if (result != null) {
				// getActivity() becomes the adapter's context, which getView casts to Activity to
				// inflate rows.
				CustomAdapter adapter = new CustomAdapter(getActivity(), result);
				listview.setAdapter(adapter);
			}
		}

	}

	public class CustomAdapter extends BaseAdapter {

		private Context context = null;
		private ArrayList<StudentInfo> arraylistNews = new ArrayList<StudentInfo>();
		DisplayImageOptions doption = null;

		public CustomAdapter(Activity context,
				ArrayList<StudentInfo> arraylistNews) {
			this.context = context;
			this.arraylistNews = arraylistNews;
		}

		@Override
		public int getCount() {
			// One row per list element, so the ten strings give ten rows.
			return arraylistNews.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the index itself, not the StudentInfo; getView reads the row data straight
			// from arraylistNews.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View row = convertView;
			// A null convertView means there is no recycled row, so the row is inflated and its
			// two TextViews are cached in a holder stored as the tag; recycled rows reuse that tag
			// and skip the findViewById calls.
			if (convertView == null) {
				row = ((Activity) context).getLayoutInflater().inflate(
						R.layout.student_item, parent, false);
				holder = new ViewHolder();
				holder.info = (TextView) row.findViewById(R.id.info);
				holder.number = (TextView) row.findViewById(R.id.number);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}
			holder.info.setText(arraylistNews.get(position).getText());
			// The int addition runs before string concatenation, so position 0 shows "1." rather
			// than "01.".
			holder.number.setText(position + 1 + ".");
			return row;
		}

		private class ViewHolder {
			public TextView info;
			public TextView number;
		}
	}
}
