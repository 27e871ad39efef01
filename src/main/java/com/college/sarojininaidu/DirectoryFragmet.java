/*
 * Lists the college directory from three built-in parallel arrays and places a phone call when a
 * row is tapped. onCreateView joins entry i of contactName, contactNumber and designation into one
 * DirectoryInfo and shows the list through CustomDirectoryAdapter. The click handler looks up the
 * tapped row in that same list to build a tel: URI. The host activity must implement
 * HeaderInterface, or the cast in onCreateView throws.
 */
package com.college.sarojininaidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.college.pojo.DirectoryInfo;

import java.util.ArrayList;

public class DirectoryFragmet extends Fragment {
	private ListView directoryListView;

	private HeaderInterface headerListener;
	/**
	 * The three arrays are read by shared index, and each holds 25 entries. Adding, removing or
	 * reordering an entry in one array needs the same change in the other two, or names, numbers
	 * and titles fall out of step.
	 */
	private String[] contactName = { "Dr.A.Alpha", "Dr.Bravo Beta",
			"Dr.C. Charlie Gamma", "Shri.Delta Echo",
			"Shri. F.G. Foxtrot, Ex-Officio", "Shri.G.H.Golf, I.A.S.",
			"Smt. H.Hotel", "Prof.I.Indigo(Principal,College of Management,O.U.)",
			"Smt.J.Juliet Kilo", "Smt. Lima Mike",
			"Shri.Nova Oscar", "Prof.Papa Quebec Romeo",
			"Sri.S.Sierra", " SriTango Uniform", "Major Victor Whiskey",
			"Joint Director of Collegiate Education", "Pro.X.Y.Xray",
			"DR.Y.Yankee", "DR.Z.Zulu", "Dr.A.B.C.Amber",
			"Dr.B.C.Beryl", "Dr.Co.Coral", "Mr.D.Dune Ember",
			"Mr.E.Fern Grove", "Mr.F.G.Harbor Isle" };
	private String[] contactNumber = { "9000000001", "9000000002",
			"9000000003", "9000000004", "9000000005", "9000000006",
			"9000000007", "9000000008", "9000000009", "9000000010",
			"9000000011", "9000000012", "9000000013", "9000000014",
			"9000000015", "040-00000016", "9000000017", "9000000018",
			"9000000019", "9000000020", "9000000021", "9000000022",
			"9000000023", "9000000024", "9000000025" };
	/**
	 * Matches contactName by position: index 0 is CHAIRMAN, and indexes 4 through 14 are Member.
	 */
	private String[] designation = new String[] { "CHAIRMAN",
			"VICE-CHAIRMAN", "HON.SECRETARY-CUM-CORRESPONDENT",
			"HON. TREASURER","Member","Member","Member","Member","Member","Member",
			"Member","Member","Member","Member","Member","Govt Representative","Osmania Representative",
			"Principal","Staff Representative","I/c Intermediate Principal","Vice Principal","PG & MBA Director",
			"Vice Principal","Superintendent","A.A.O"};
	private ArrayList<DirectoryInfo> directoryInfolist = new ArrayList<DirectoryInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.directory, container, false);
		Singleton.homeClass = "Directory";

		directoryListView = (ListView) view.findViewById(R.id.directory_list);
		headerListener = (HeaderInterface) getActivity();
		headerListener.headerInfo("back", "GREENFIELD ACADEMY DIRECTORY");

		// The loop bound comes from contactName only; a shorter contactNumber or designation array
		// throws ArrayIndexOutOfBoundsException here. The field outlives the view, so it is emptied
		// first: a re-created view shows each contact once.
		directoryInfolist.clear();
		for (int i = 0; i < contactName.length; i++) {

			DirectoryInfo directoryInfo = new DirectoryInfo();
			directoryInfo.setContactName(contactName[i]);
			directoryInfo.setContactNumber(contactNumber[i]);
			directoryInfo.setDesignation(designation[i]);
			
			directoryInfolist.add(directoryInfo);
		}

		CustomDirectoryAdapter adapter = new CustomDirectoryAdapter(getActivity(),
				directoryInfolist);
		directoryListView.setAdapter(adapter);
		// Rows are never filtered or reordered, so position maps directly to the entry in
		// directoryInfolist that the adapter drew in that row.
		directoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// ACTION_CALL places the call directly instead of opening a dialer, and the
				// platform allows this only when the app holds the CALL_PHONE permission;
				// otherwise startActivity throws SecurityException. The stored number text is
				// appended unchanged, dashes included.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:"
						+ directoryInfolist.get(position)
								.getContactNumber()));
				startActivity(callIntent);

			}
		});

		return view;
	}

	private class CustomDirectoryAdapter extends
			ArrayAdapter<DirectoryInfo> {
		/**
		 * Shadows the fragment's field of the same name. The constructor replaces this empty list
		 * with the fragment's list, so both names refer to one object.
		 */
		private ArrayList<DirectoryInfo> directoryInfolist = new ArrayList<DirectoryInfo>();
		private Context context;

		public CustomDirectoryAdapter(Context context,
				ArrayList<DirectoryInfo> directoryInfolist) {
			super(context, R.layout.directory_item, directoryInfolist);
			this.context = context;
			this.directoryInfolist = directoryInfolist;
		}

		class ViewHolder {
			TextView contactName;
			TextView contactNumber;
			TextView designation;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.directory_item, null);
				holder.contactName = (TextView) convertView
						.findViewById(R.id.contact_name);
				holder.contactNumber = (TextView) convertView
						.findViewById(R.id.contact_number);
				holder.designation = (TextView) convertView
						.findViewById(R.id.designation);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.contactName.setText(directoryInfolist.get(position)
					.getContactName());
			holder.contactNumber.setText(directoryInfolist.get(position)
					.getContactNumber());
			// Wraps the designation in parentheses, so CHAIRMAN appears as "(CHAIRMAN)".
			holder.designation.setText("("+directoryInfolist.get(position)
					.getDesignation()+")");

			return convertView;
		}

	}

}
