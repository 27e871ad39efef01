/*
 * Shows the academic schedule as a list fetched over the network, and opens a detail viewer when a
 * row is tapped. onCreateView starts the getAcademicInfo task only when Util.isOnline reports a
 * connection; otherwise it shows an alert and the list stays empty. The task runs the Webservices
 * call off the main thread, stores the result in newinfolist and binds it through CustomAdapter. A
 * row tap passes its position and that same newinfolist to AcademicSheduleViewerFrag, so the
 * viewer pages through exactly the list the adapter shows.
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
import com.college.webservices.Webservices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class AcademicScheduleFragment extends Fragment {
	FragmentManager fm;
	FragmentTransaction ft;
	private ListView listview;	
	/**
	 * onPostExecute replaces this list wholesale, and may set it to null. Rows exist only once a
	 * non-null result has been bound, so any tap sees the fetched list.
	 */
	private ArrayList<AcademicInfo> newinfolist=new ArrayList<AcademicInfo>();
	private HeaderInterface headerListener;	
	ArrayList<AcademicInfo> AcademicInfolist = new ArrayList<AcademicInfo>();
	
	String [] subheader = {"Half Yearly Exams [Concerned Departments as per their convenience]","Gandhi Jayanthi & Lal Bahadur Shastri Jayanti(Advisory Committee & Language Depts)","National Integration Day – NSS and PG Depts.","JKC Training to JKC mentors by ILM","Special training on placement drive","Reopening of college after Degree supplementary exams","National Education Day Literary Competitions or a seminar / lecture – Student Advisory Committee & Language Dept","Children’s Day / World Diabetes Day(Lecture for staff / students-to be organized by Nutrition Dept)","National Library Week ( 3 Libraries & Library committee)","Sports Day","Zonal Level Competitions-Annual Festival","Open day for school / Inter students – Academic Committee","Staff Meeting (Review of supplementary results & remedial coaching plan)","Principal Review meeting (Review of Budget Utilization and preparation of proposals for UGC-XIII Plan )[Office & UGC committee]","Training for Placement Drive – Placement Committee","World Aids Day (Lecture for students & Staff(Student Advisory committee & NSS)","Human Rights Day (Lecture / HR Committee)","Annual Festival-State Level Competitions and presentation of awards during the festival","JKC IPG Training","College Annual Day","Review of Financial Plan for utilization of allocated Budget","Display of attendance  before submission of Examination Forms to University" ,"Commencement of JKC IPG Training","Collection of Departmental Activities/Display of Research activities /Study Projects/achievements etc.,","Staff Meeting (Review the completion of syllabus, review of academic activities, attendance of students etc.,)","National Youth Day (NSS/NCC/Sports)","Completion of syllabus","Conduct of revision and remedial classes to the needy students","Republic Day (Hostel & Hostel Committee/Student Advisory Committee)","Submission of student study projects to CCE","JKC/Career counselling, Job fairs / Campus Recruitment(JKC and Placement Committee)","General Education & Pre-finals","Organizing job fairs and campus drives","Sarojini Naidu Birth Celebrations (Women’s Studies Committee)","Hostel Day (Hostel & Hostel Committee)","Degree Farewell (Students Advisory Committee)","Review of Academic and Financial aspects","International Women’s Day (Women’s Studies Committee)","Commencement of University theory exams" ,"Annual stock verification","JKC Training","Training of JKC Mentors (Communicative Language Teaching techniques)"};
	String [] header = {"1st week October","2nd October", "31st October", "October last week", "1st & 3rd November","4th November", "11th November","14th November", "14th to 20th Nov", "30th November","Last Week Nov", "Nov or before 15th Dec","Nov or before 15th Dec", "Nov or before 15th Dec","Nov or before 15th Dec","1st December", "10th December","2nd/3rd Week December", "2nd/3rd Week December","20th /22st Dec", "20th /22st Dec", "20th /22st Dec","Last Week Dec", "Last Week Dec","12th January", "21st January", "21st January", "26th January", "Last Week Jan", "Last Week Jan", "3rd February","1st & 2nd February", "13th February","3rd Week February", "18th February","March 1st & 2nd Week", "9th  March", "March 2nd week",  "March last week","Last week of Apr’15","May to Aug’15"};
	
	
	public View onCreateView(final LayoutInflater inflater,final ViewGroup container,Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.academic, container, false);
		Singleton.homeClass = "AcademicSchdule" ;
		listview = (ListView) view.findViewById(R.id.listview);
		// The host activity must implement HeaderInterface, or this cast throws
		// ClassCastException. The call passes the "back" mode and the screen title.
		headerListener = (HeaderInterface)getActivity();
		headerListener.headerInfo("back", "ACADEMIC SCHEDULE 2014-2015");		
				if(Util.isOnline(getActivity()))
				{
					// execute runs onPreExecute, which shows the progress dialog, here on the main
					// thread. The fetch continues in the background, and the adapter is bound only
					// after this method has returned.
					new getAcademicInfo().execute();
				}
				else
				{
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(),"Internet Connection Error", "Please connect to working Internet connection", false, getActivity());
				}
		// The listener is set before any data arrives. The list has no adapter and no rows until
		// onPostExecute binds one, so clicks can only follow a successful fetch.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				navigate(new AcademicSheduleViewerFrag(), "AcademicSheduleViewerFrag", position);
			}
		});
		
		return view;
	}
	/**
	 * Builds a fresh AcademicSheduleViewerFrag carrying the row position and the whole fetched
	 * list, so the viewer can page to neighbouring entries without fetching again.
	 */
	public void navigate(Fragment frag, String tag,int position) 
	{
		fm = getActivity().getSupportFragmentManager();
		if (fm != null) 
		{
			Fragment fragment= new AcademicSheduleViewerFrag();			
			Bundle bundle = new Bundle();
			bundle.putInt("position",position);
			// AcademicInfo must be Parcelable to go into the Bundle. The viewer reads this list
			// back under the "arraylist" key and the index under "position".
			bundle.putParcelableArrayList("arraylist", newinfolist); 
			fragment.setArguments(bundle);
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_layout, fragment, tag);
			// The back stack entry lets the back button pop the viewer. This fragment's view is
			// then recreated through onCreateView, which fetches the list again.
			ft.addToBackStack(null);
			ft.commit();
		}
	}
	/**
	 * Binds each AcademicInfo to one row showing its header and sub-header. The row count is the
	 * size of the list passed in.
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

			doption = new DisplayImageOptions.
								Builder().
								showImageForEmptyUri(R.drawable.ic_empty).
								showImageOnFail(R.drawable.ic_empty).
								showStubImage(R.drawable.ic_empty).
								cacheInMemory(true).
								cacheOnDisc(true).
								displayer(new RoundedBitmapDisplayer(0)).
								build();
		}

		@Override
		public int getCount() {
			return arraylistNews.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder holder = null;
			// Rows are recycled. A view is inflated and its two TextViews cached in a ViewHolder
			// tag only when there is no convertView; a recycled view reuses its tag. Both branches
			// end with a holder whose texts are then overwritten for this position.
			if (convertView == null) {
				view = ((Activity) context).getLayoutInflater().inflate(
						R.layout.academic_item, parent, false);

				holder = new ViewHolder();
			 holder.text = (TextView) view.findViewById(R.id.academic_header);	
			holder.subheader = (TextView) view.findViewById(R.id.academic_info);	
			
				view.setTag(holder);
			} else
				holder = (ViewHolder) view.getTag();

			holder.text.setText(arraylistNews.get(position).getHeader());
			holder.subheader.setText(arraylistNews.get(position).getSubHeader());
			return view;
		}

		private class ViewHolder {
			
			public TextView text,subheader;
										
		}
	}

	/**
	 * The progress dialog is shown before the network call and dismissed after it, both on the
	 * main thread. The call itself runs on a worker thread.
	 */
	protected class getAcademicInfo extends
			AsyncTask<Void, Void, ArrayList<AcademicInfo>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Util.showProgressDialog(getActivity());
		}

		@Override
		protected ArrayList<AcademicInfo> doInBackground(Void... params) {
			Webservices webservices = new Webservices();
			return webservices.getAcademicInfo();
		}

		@Override
		protected void onPostExecute(ArrayList<AcademicInfo> result) {
			super.onPostExecute(result);
			// The dialog is dismissed before the null check, so it also closes after a failed
			// fetch.
			Util.dismissProgressDialog();
			
			// This is stored even when null. The adapter is set only for a non-null result, so a
			// failed fetch leaves an empty list and shows no message.
			newinfolist = result;
			if(result!=null){
				CustomAdapter adapter = new CustomAdapter(getActivity(),result);
				listview.setAdapter(adapter);
			}
			
		}
	}
	

}
