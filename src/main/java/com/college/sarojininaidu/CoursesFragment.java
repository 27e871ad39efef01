/*
 * Shows a fixed catalogue of course titles in a list and narrows it as the user types in a search
 * box. onCreateView wraps each title in a CoursesInfo and gives the list to CustomAdapter. It also
 * attaches a TextWatcher that sends the lowercased query to the adapter's filter. The fragment's
 * values list and the adapter's list are one object, so filtering rewrites values in place, while
 * the adapter keeps its own full copy to rebuild from.
 */
package com.college.sarojininaidu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.college.pojo.CoursesInfo;

import java.util.ArrayList;
import java.util.Locale;

public class CoursesFragment extends Fragment {
	private ListView mListView;
	private HeaderInterface headerListener;
	private EditText searchEdit;

	public CoursesFragment() {
	}

	private ArrayList<CoursesInfo> values = new ArrayList<CoursesInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.courses, container, false);
		Singleton.homeClass = "Courses";
		// The cast throws ClassCastException if the host activity does not implement
		// HeaderInterface; the header then receives "back" and this screen's title.
		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back", "GREENFIELD ACADEMY COURSES");
		mListView = (ListView) view.findViewById(R.id.couses_list);
		searchEdit = (EditText) view.findViewById(R.id.search_edit);

		String[] details = new String[] {
				"Under Graduation B.A.(AIDED) E.P.P. (Eng.)",
				"Under Graduation B.A.(AIDED) H.S.P. (Eng.)",
				"Under Graduation B.A.(AIDED) H.P.ML.(E) (Eng.)",
				"Under Graduation B.A.(AIDED) H.P.ML.(H) (Eng.)",
				"Under Graduation B.A.(AIDED) H.P.ML.(U) (Eng.)",
				"Under Graduation B.A.(AIDED) H.P.ML.(E) (Eng.)",
				"Under Graduation B.A.(AIDED) U.A.S. (Eng.)",
				"Under Graduation B.A.(AIDED) E.P.P. (Tel.)",
				"Under Graduation B.A.(AIDED) H.P.ML.(T) (Tel.)",
				"Under Graduation B.Sc.(AIDED) B.Sc.(B.Z.C.) (Eng.)",
				"Under Graduation B.Sc.(AIDED) B.Sc.(B.Z.C.) (Tel.)",
				"Under Graduation B.Com.(Aided) B.Com.(General) (Eng.)",
				"Under Graduation B.Com.(Aided) B.Com.(General) (Eng.)",
				"Under Graduation B.Sc.(UNAIDED) M.P.C. (Eng.)",
				"Under Graduation B.Sc.(UNAIDED) M.P.Cs. (Eng.)",
				"Under Graduation B.Sc.(UNAIDED) M.E.Cs. (Eng.)",
				"Under Graduation B.Sc.(UNAIDED) Z.M.C. (Eng.)",
				"Under Graduation B.Sc.(UNAIDED) B.M.C. (Eng.)",
				"Under Graduation B.Sc.(UNAIDED) Nutrition,Bio-Chem.,Chem. (Eng.)",
				"Under Graduation B.Com.(Un-Aided) B.Com.(General) (Eng.)",
				"Under Graduation B.Com.(Un-Aided) B.Com. (Computers) (Eng.)",
				"Post Graduation M.A.(English) (Eng.)",
				"Post Graduation M.Sc.Botany (Eng.)",
				"Post Graduation M.Sc.Zoology (Eng.)",
				"Post Graduation M.Sc.Chemistry (Eng.)",
				"Post Graduation M.Sc.Physics (Eng.)",
				"Post Graduation M.Com. (Eng.)",
				"Post Graduation M.B.A. (Eng.)",
				"Intermediate B.P.C. (Eng.)",
				"Intermediate B.P.C. (Tel.)",
				"Intermediate M.P.C. (Tel.)",
				"Intermediate M.P.C. (Eng.)",
				"Intermediate C.E.C. (Eng.)",
				"Intermediate H.E.C. (Eng.)",
				"Intermediate H.E.C. (Tel.)",
				"Intermediate H.C.ML(E) (Eng.)",
				"Intermediate H.C.ML(H) (Eng.)",
				"Intermediate H.C.ML(T) (Tel.)",
				"Vocational Courses Accountancy & Taxation (Eng.)",
				"Vocational Courses Computer Science (Eng.)",
				"Vocational Courses Medical Lab Technician (Eng.)" };
		// Each title becomes one CoursesInfo in array order, which is the order shown while the
		// search box is empty; repeated titles stay as separate rows. The field outlives the view,
		// so it is emptied first: a re-created view shows each course once.
		values.clear();
		for (int i = 0; i < details.length; i++) {
			CoursesInfo coursesInfo = new CoursesInfo();
			coursesInfo.setCouseslist(details[i]);
			values.add(coursesInfo);

		}
		// values is passed by reference and ArrayAdapter keeps this same list as its data, so
		// getCount and getView read whatever filter last put into values.
		final CustomAdapter adapter = new CustomAdapter(getActivity(), values);
		mListView.setAdapter(adapter);

		searchEdit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// Reads the whole box content rather than the Editable argument; filter lowercases
				// it again with the same default locale.
				String text = searchEdit.getText().toString()
						.toLowerCase(Locale.getDefault());
				adapter.filter(text);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});

		return view;
	}

	private class CustomAdapter extends ArrayAdapter<CoursesInfo> {
		Context context;
		ArrayList<CoursesInfo> list;

		public CustomAdapter(Context context, ArrayList<CoursesInfo> list) {
			super(context, R.layout.courses_listitem, list);
			this.context = context;
			this.list = list;
			// Snapshot of every course taken once at construction; filter never changes it, so
			// every later query is matched against the full set.
			arraylist = new ArrayList<CoursesInfo>();
			arraylist.addAll(list);

		}

		class ViewHolder {
			TextView courses_item;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.courses_listitem, null);
				holder.courses_item = (TextView) convertView
						.findViewById(R.id.listitem_course);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.courses_item.setText(list.get(position).getCouseslist());

			return convertView;
		}

		// Unfiltered copy of all courses, used to rebuild the shown list
		ArrayList<CoursesInfo> arraylist;

		/**
		 * Rebuilds list from arraylist on every call. An empty query restores all courses;
		 * otherwise it keeps, in original order, each course whose lowercased title contains the
		 * query anywhere. Example: "m.sc" keeps the four Post Graduation M.Sc. entries and no
		 * B.Sc. ones, because "b.sc" does not contain "m.sc". Repeated titles each match.
		 */
		public void filter(String charText) {
			charText = charText.toLowerCase(Locale.getDefault());
			list.clear();
			if (charText.length() == 0) {
				list.addAll(arraylist);
			} else {
				for (CoursesInfo wp : arraylist) {
					if (wp.getCouseslist().toLowerCase(Locale.getDefault())
							.contains(charText)) {
						list.add(wp);
					}
				}
			}
			// Without this call the ListView would keep using the old row count against the
			// changed list.
			notifyDataSetChanged();
		}
	}

}
