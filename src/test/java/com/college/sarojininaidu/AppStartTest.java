/*
 * Checks the two ways into the app: the launcher intent lands on home, and a navigateTo extra of
 * Event or News opens that screen directly over home.
 */
package com.college.sarojininaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Start: the launcher activity shows home; with the sample records of stubs/data served, as the
 * README's start command runs it.
 */
public class AppStartTest extends AppDriver {

	@Test
	public void launcherActivityShowsHome() throws Exception {
		startServer(sampleData());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.college.sarojininaidu");
		// Resolving the intent through the package manager checks that the manifest names
		// MainActivity as the launcher entry.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		start(launch);
		assertTrue(screen() instanceof HomeFragment);
		assertEquals("SN VANITHA MAHA VIDHYALAYA", title());
		// The home screen hides the back image that the other screens show.
		assertEquals(View.GONE, view(R.id.back_img).getVisibility());
	}

	@Test
	public void notificationOpensEventsOrNews() throws Exception {
		records("GetNews", "News_Name\tNews_Description\tNews_Image\tCreate_Date",
				"Admissions\tForms on sale.\t\tMay 26 2014");
		// Both event dates are today's in the server format, so the event falls in the This week
		// tab that Singleton.tabnumber 1 selects.
		records("GetEvents", "Event_ID\tEvent_Name\tEvent_Description\tStart_Date\tEnd_Date"
				+ "\tEvent_Venue\tEvent_Location", "1\tToday's event\tAbout it\t" + today() + "\t"
				+ today() + "\tHall\tCampus");
		startServer();
		start(new Intent().putExtra("navigateTo", "Event"));
		assertTrue(screen() instanceof EventsFragment);
		assertEquals(Arrays.asList("Today's event"),
				firstTexts((ListView) view(R.id.events_thisweek_list)));
		back();
		assertTrue(screen() instanceof HomeFragment);
		// Back from a screen opened by the extra returns to home instead of finishing the
		// activity.
		assertFalse(activity.isFinishing());

		// This starts a second activity, and the same running server still serves the records.
		start(new Intent().putExtra("navigateTo", "News"));
		assertTrue(screen() instanceof NewsFragment);
		assertEquals(Arrays.asList("Admissions"), firstTexts((ListView) view(R.id.listview)));
	}

	private static String today() {
		return serverDate(new Date());
	}
}
