/*
 * Opens each home tile that works without network data and checks the screen it shows, including
 * what Back, the header and a rebuilt view do to it. The offline test removes the active network
 * so that the network tiles show an alert instead.
 */
package com.college.sarojininaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens that need no server, each opened from its home tile.
 */
public class HomeScreensTest extends AppDriver {

	@Test
	public void backAndHeaderReturnHome() {
		start();
		Fragment home = screen();
		tap(R.id.courses);
		assertEquals(View.VISIBLE, view(R.id.back_img).getVisibility());
		back();
		assertTrue(screen() instanceof HomeFragment);
		assertEquals(View.GONE, view(R.id.back_img).getVisibility());

		tap(R.id.directory);
		// Tapping the header from another screen goes back to home and leaves the back stack
		// empty.
		tap(R.id.header_images);
		assertTrue(screen() instanceof HomeFragment);
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

		Fragment shown = screen();
		// Tapping the header on home itself replaces home with a new HomeFragment, neither the one
		// just shown nor the first one.
		tap(R.id.header_images);
		assertTrue(screen() instanceof HomeFragment);
		assertNotSame(shown, screen());
		assertNotSame(home, screen());
		// With nothing on the back stack, Back finishes the activity.
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutUsShowsTheCollegesText() {
		start();
		tap(R.id.about_us);
		assertTrue(screen() instanceof AboutUsFragment);
		assertEquals("ABOUT US", title());
		assertTrue(texts(screen().getView()).contains(activity.getString(R.string.college_info)));
	}

	@Test
	public void coursesSearchFiltersAndEmptyTextRestores() {
		start();
		tap(R.id.courses);
		ListView list = view(R.id.couses_list);
		assertEquals(41, list.getAdapter().getCount());
		EditText search = view(R.id.search_edit);
		// The lower-case query still matches titles ending in "(Tel.)", so the filter ignores
		// case; here the 41 courses narrow to 7.
		search.setText("tel.");
		assertEquals(7, list.getAdapter().getCount());
		for (String course : firstTexts(list)) {
			assertTrue(course, course.endsWith("(Tel.)"));
		}
		search.setText("");
		assertEquals(41, list.getAdapter().getCount());
		// After the view is rebuilt, the list must show all courses again and keep no stale
		// filter.
		recreateView();
		assertEquals(41, ((ListView) view(R.id.couses_list)).getAdapter().getCount());
	}

	@Test
	public void directoryTapCallsTheContact() {
		start();
		tap(R.id.directory);
		ListView list = view(R.id.directory_list);
		assertEquals(25, list.getAdapter().getCount());
		assertEquals(Arrays.asList("Dr.A.Alpha", "9000000001", "(CHAIRMAN)"), row(list, 0));
		// Tapping row 15 dials that contact: the started intent is ACTION_CALL with a tel: uri.
		tapRow(list, 15);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:040-00000016", call.getDataString());
		recreateView();
		assertEquals(25, ((ListView) view(R.id.directory_list)).getAdapter().getCount());
	}

	@Test
	public void mapsTileOpensTheMapOnTheCollegeAndBackReturns() {
		start();
		tap(R.id.maps);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapsActivity.class.getName(), open.getComponent().getClassName());
		// Opening the map also finishes MainActivity.
		assertTrue(activity.isFinishing());

		// Robolectric does not start the next activity by itself, so the map activity is built
		// from the very intent MainActivity started.
		MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, open).setup().get();
		GoogleMap map = ((SupportMapFragment) maps.getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		assertEquals(1, map.getMarkers().size());
		Marker college = map.getMarkers().get(0);
		assertEquals("SN VANITHA MAHA VIDHYALAYA", college.getTitle());
		assertEquals(R.drawable.map_icon, college.getIcon().resourceId);
		// The camera target equals the marker position, which shows that both use the same point.
		assertEquals(college.getPosition(), map.getCameraPosition().target);

		maps.onBackPressed();
		assertEquals(MainActivity.class.getName(),
				shadowOf(maps).getNextStartedActivity().getComponent().getClassName());
		assertTrue(maps.isFinishing());
	}

	@Test
	public void noticesShowNewestFirstOpenTheViewerAndComeBackOnce() {
		start();
		tap(R.id.notifications);
		ListView list = view(R.id.listview);
		List<String> notices = Arrays.asList(
				"Last date for payment of fees for the candidates of first list",
				"Announcement of First List",
				"Last date for REGISTRATION of application forms",
				"Commencement of sale of\tApplication forms");
		// The list must come out newest first, the reverse of the ascending order the notices'
		// compareTo gives.
		assertEquals(notices, firstTexts(list));

		// Row 1 opens the viewer on that notice, with its date shown beside the header.
		tapRow(list, 1);
		assertTrue(screen() instanceof AcademicSheduleViewerFrag);
		assertEquals(notices.get(1), text(activity, R.id.newstextheader));
		assertEquals("04.06.2014", text(activity, R.id.date));
		// next and prev step through the same newest-first order as the list: from index 1, next
		// gives 2, and prev twice then gives 0.
		tap(R.id.next);
		assertEquals(notices.get(2), text(activity, R.id.newstextheader));
		tap(R.id.prev);
		tap(R.id.prev);
		assertEquals(notices.get(0), text(activity, R.id.newstextheader));

		// One Back leaves the viewer for the notice list, however many steps were taken inside it,
		// and the order is unchanged.
		back();
		assertTrue(screen() instanceof NotificationFragment);
		assertEquals(notices, firstTexts((ListView) view(R.id.listview)));
	}

	@Test
	public void studentInformationShowsTheNumberedLinks() {
		start();
		tap(R.id.student_information);
		ListView list = view(R.id.listview);
		// Each of the 10 rows shows its number and its text as separate views.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals(Arrays.asList("1.", "Apply fee reimbursement online at telangnaepass.cgg.gov.in"),
				row(list, 0));
		assertEquals(Arrays.asList("10.", "RTI act  www.righttoinformation.gov.in"),
				row(list, 9));
	}

	@Test
	public void hostelCyclesItsImagesEveryThreeSeconds() {
		start();
		tap(R.id.hostel);
		ImageView image = view(R.id.image);
		// No image is shown until the first three-second tick.
		assertNull(image.getDrawable());
		int[] expected = { R.drawable.hostel_building, R.drawable.hostel_dining_hall,
				R.drawable.college, R.drawable.hostel_building };
		// The images come in a cycle of three, so the fourth tick shows the first one again.
		for (int resource : expected) {
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			assertEquals(resource, shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		// After Back, the drawable must stay the same through another tick, so the cycling stops
		// once the screen is left.
		back();
		Drawable shown = image.getDrawable();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertSame(shown, image.getDrawable());
	}

	@Test
	public void offlineTilesShowTheAlertInstead() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes Util.isOnline return false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		start();
		Fragment home = screen();
		int[] tiles = { R.id.news, R.id.events, R.id.academic_schedule, R.id.achievements,
				R.id.notifications, R.id.gallery, R.id.facilities, R.id.videos };
		// Every network tile must show the alert and leave the same home fragment in place, and
		// the alert's OK button must close it.
		for (int tile : tiles) {
			tap(tile);
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(alert.isShowing());
			assertEquals("Internet Connection Error", shadowOf(alert).getTitle().toString());
			alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			assertFalse(alert.isShowing());
			assertEquals(home, screen());
		}
	}

	@Test
	public void displayMessageBroadcastsTheMessage() {
		final List<String> received = new ArrayList<String>();
		Context context = RuntimeEnvironment.getApplication();
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				received.add(intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
			}
		}, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION), Context.RECEIVER_NOT_EXPORTED);
		CommonUtilities.displayMessage(context, "Exams postponed");
		// The broadcast is delivered on the main looper, so idle must run before the received list
		// is checked.
		idle();
		assertEquals(Arrays.asList("Exams postponed"), received);
	}
}
