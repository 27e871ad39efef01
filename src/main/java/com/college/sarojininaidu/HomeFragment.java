/*
 * Builds the home grid and sends each tap to another screen, either in place through navigate or,
 * for maps, by starting a separate activity and finishing this one. Gallery and facilities taps
 * first run a background task that calls the web service and shows a progress dialog until it
 * completes. The task then stores its result in a public static list and only afterwards
 * navigates. Both tasks also fetch videos into the shared videoInfo field on the worker thread,
 * and the gallery task reads it back on the UI thread once the fetch returns. The host activity
 * must implement HeaderInterface, because onCreateView casts it.
 */
package com.college.sarojininaidu;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.college.pojo.FacilitiesInfo;
import com.college.pojo.GalleryInfo;
import com.college.pojo.VideosInfo;
import com.college.webservices.Webservices;
import com.nostra13.universalimageloader.sample.fragment.ImageGridFragment;

import java.util.ArrayList;

/**
 * Home screen: each tile opens a section in the activity's content_layout. News, events, schedule,
 * achievements, notifications, gallery, facilities and videos first check for a connection and
 * show an alert instead when offline.
 */
public class HomeFragment extends Fragment {
	private LinearLayout aboutUs;
	private LinearLayout news;
	private LinearLayout acheivements;
	private LinearLayout facilities;
	private LinearLayout gallery;
	private LinearLayout directory;
	private LinearLayout courses;
	private LinearLayout maps;
	private LinearLayout notification;
	private LinearLayout studentInfo;
	private LinearLayout events;
	private LinearLayout academicScedule;
	private LinearLayout hostel;
	private LinearLayout videos;
	/**
	 * The hosting activity, cast in onCreateView; an activity that does not implement
	 * HeaderInterface fails there with a ClassCastException.
	 */
	private HeaderInterface headerListener;
	FragmentManager fm;
	FragmentTransaction ft;
	AlertDialogManager alert = new AlertDialogManager();
	Fragment myFragment;
	/**
	 * Static, so it outlives this fragment instance; each gallery load replaces it with a new list
	 * rather than appending to it.
	 */
	public static ArrayList<GalleryInfo> galleryInfolist = new ArrayList<GalleryInfo>();
	public static ArrayList<FacilitiesInfo> facilitiesInfolist = new ArrayList<FacilitiesInfo>();
	/**
	 * Written on a worker thread by whichever task last ran; only the gallery task's onPostExecute
	 * reads it.
	 */
	ArrayList<VideosInfo> videoInfo = new ArrayList<VideosInfo>();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_screen_new, container,
				false);
		// Set before headerInfo below, which reads Singleton.homeClass to disable the header tap
		// while home is showing.
		Singleton.homeClass = "Home";
		headerListener = (HeaderInterface) getActivity();
		// The literal string "null", not a null reference, is what headerInfo compares against to
		// hide the back arrow.
		headerListener.headerInfo("null", "SN VANITHA MAHA VIDHYALAYA");

		aboutUs = (LinearLayout) view.findViewById(R.id.about_us);
		courses = (LinearLayout) view.findViewById(R.id.courses);
		news = (LinearLayout) view.findViewById(R.id.news);
		directory = (LinearLayout) view.findViewById(R.id.directory);
		events = (LinearLayout) view.findViewById(R.id.events);
		maps = (LinearLayout) view.findViewById(R.id.maps);
		gallery = (LinearLayout) view.findViewById(R.id.gallery);
		academicScedule = (LinearLayout) view
				.findViewById(R.id.academic_schedule);
		notification = (LinearLayout) view.findViewById(R.id.notifications);
		studentInfo = (LinearLayout) view
				.findViewById(R.id.student_information);
		acheivements = (LinearLayout) view.findViewById(R.id.achievements);
		facilities = (LinearLayout) view.findViewById(R.id.facilities);
		hostel = (LinearLayout) view.findViewById(R.id.hostel);
		videos = (LinearLayout) view.findViewById(R.id.videos);

		aboutUs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(new AboutUsFragment(), "HomeFragment");

			}
		});
		courses.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(new CoursesFragment(), "HomeFragment");

			}
		});
		news.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Connectivity is checked on every tap rather than once at creation, so a tile
				// starts working when the connection returns without the screen being rebuilt.
				if (Util.isOnline(getActivity())) {
					navigate(new NewsFragment(), "HomeFragment");
				} else {
					alert.showAlertDialog(
							getActivity(),
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false, getActivity());
				}

			}
		});
		directory.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(new DirectoryFragmet(), "DirectoryFragmet");

			}
		});
		events.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isOnline(getActivity())) {
					navigate(new EventsFragment(), "EventsFragment");
				} else {
					alert.showAlertDialog(
							getActivity(),
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false, getActivity());
				}

			}
		});
		maps.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), MapsActivity.class);
				startActivity(i);
				// Finishing removes this activity instance from the task, so leaving the maps
				// screen does not return to this fragment.
				getActivity().finish();

			}
		});
		academicScedule.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isOnline(getActivity())) {
					navigate(new AcademicScheduleFragment(),
							"AcademicScheduleFragment");
				} else {
					alert.showAlertDialog(
							getActivity(),
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false, getActivity());
				}

			}
		});
		acheivements.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isOnline(getActivity())) {
					navigate(new AcheivementsInfoFragment(),
							"AcheivementsInfoFragment");
				} else {
					alert.showAlertDialog(
							getActivity(),
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false, getActivity());
				}

			}
		});
		notification.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isOnline(getActivity())) {
					navigate(new NotificationFragment(), "NotificationFragment");
				} else {
					alert.showAlertDialog(
							getActivity(),
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false, getActivity());
				}

			}
		});
		studentInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(new StudentInfoFragment(), "StudentInfoFragment");

			}
		});
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isOnline(getActivity())) {
					// A new task object is made per tap because an AsyncTask instance can be
					// executed only once.
					new getImages().execute();

				} else {
					alert.showAlertDialog(
							getActivity(),
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false, getActivity());
				}

			}
		});

		videos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isOnline(getActivity())) {
					navigate(new VideosFragment(), "VideosFragment");
				} else {
					alert.showAlertDialog(
							getActivity(),
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false, getActivity());
				}

			}
		});

		hostel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(new HostelFragment(), "HomeFragment");

			}
		});

		facilities.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isOnline(getActivity())) {
					new getfacilitiesImages().execute();
				} else {
					alert.showAlertDialog(
							getActivity(),
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false, getActivity());
				}

			}
		});

		return view;
	}

	/**
	 * Replaces whatever fills content_layout in the activity's layout and records the change on
	 * the back stack. MainActivity.onBackPressed then sees a count above zero and pops back to
	 * home.
	 */
	public void navigate(Fragment frag, String fragTag) {

		fm = getActivity().getSupportFragmentManager();
		if (fm != null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_layout, frag, fragTag);
			ft.addToBackStack(null);
			ft.commit();

		}

	}

	/**
	 * Loads facility data off the UI thread, then publishes it in facilitiesInfolist before
	 * opening the facilities screen.
	 */
	protected class getfacilitiesImages extends
			AsyncTask<Void, Void, ArrayList<FacilitiesInfo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Util.showProgressDialog(getActivity());
		}

		@Override
		protected ArrayList<FacilitiesInfo> doInBackground(Void... params) {
			Webservices webser = new Webservices();
			ArrayList<FacilitiesInfo> facilitiesInfo = webser.getFacilitiesInfo();
			videoInfo = webser.getVideosInfo();
			return facilitiesInfo;
		}

		@Override
		protected void onPostExecute(ArrayList<FacilitiesInfo> result) {
			super.onPostExecute(result);
			// The dialog is dismissed before navigating, so it does not stay over the new screen.
			Util.dismissProgressDialog();

			// Assigned before navigate, so the list is already in place when the facilities screen
			// is created.
			facilitiesInfolist = result;
			navigate(new FacilitiesFragment(), "FacilitiesFragment");
		}

	}

	/**
	 * Loads gallery images and videos in one background pass, merges them into one list and opens
	 * the image grid.
	 */
	protected class getImages extends AsyncTask<Void, Void, ArrayList<GalleryInfo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Util.showProgressDialog(getActivity());
		}

		@Override
		protected ArrayList<GalleryInfo> doInBackground(Void... params) {
			Webservices webser = new Webservices();
			ArrayList<GalleryInfo> galleryInfo = webser.getGaleryInfo();
			// Fetched in the same pass as the images, so one progress dialog covers both web
			// service calls.
			videoInfo = webser.getVideosInfo();
			return galleryInfo;
		}

		@Override
		protected void onPostExecute(ArrayList<GalleryInfo> result) {
			super.onPostExecute(result);
			Util.dismissProgressDialog();

			// Videos are appended to the gallery as entries marked "video"
			if (videoInfo != null) {
				// Each video's id, header and url map to imageId, imageName and imagePath. For
				// example, four images and two videos give six entries, with the two videos last.
				for (int i = 0; i < videoInfo.size(); i++) {
					GalleryInfo galleryInfo = new GalleryInfo();
					galleryInfo.setImageId(videoInfo.get(i).getId());
					galleryInfo.setImageName(videoInfo.get(i).getHeader());
					galleryInfo.setImagePath(videoInfo.get(i).getUrl());
					galleryInfo.setImageOrVideo("video");
					result.add(galleryInfo);
				}
			}
			// Set only after the merge, so the static list already holds both images and videos
			// when the grid opens.
			galleryInfolist = result;
			navigate(new ImageGridFragment(), "SimpleImageActivity");
		}

	}

}
