package com.college.sarojininaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.sample.fragment.ImageGridFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The screens that load from the college's web service, with the stand-in serving each test's own
 * records.
 */
public class ServerScreensTest extends AppDriver {

	static final String IMAGES = "http://college.example/AndriodServices/images/";
	static final String WATCH = "https://www.youtube.com/watch?v=";

	@Test
	public void newsShowNewestFirstAndTheViewerSteps() throws Exception {
		records("GetNews", "News_Name\tNews_Description\tNews_Image\tCreate_Date",
				"Admissions\tForms on sale.\t" + IMAGES + "a.png\tMay 26 2014",
				"Library week\tBook exhibition.\t" + IMAGES + "b.png\tNovember 14 2014",
				"Annual day\tCultural programme.\t" + IMAGES + "a.png\tAugust 15 2015");
		image("a.png");
		startServer();
		start();
		tap(R.id.news);
		ListView list = view(R.id.listview);
		assertEquals(Arrays.asList("Annual day", "Library week", "Admissions"), firstTexts(list));

		tapRow(list, 0);
		assertTrue(screen() instanceof NewsViewerFragment);
		assertEquals("Annual day", text(activity, R.id.newstextheader));
		assertEquals("Cultural programme.", text(activity, R.id.newstextdescription));
		assertEquals("August 15 2015", text(activity, R.id.date));
		idle();
		assertTrue(((ImageView) view(R.id.newsimage)).getDrawable() instanceof BitmapDrawable);
		tap(R.id.next);
		assertEquals("Library week", text(activity, R.id.newstextheader));
		tap(R.id.prev);
		assertEquals("Annual day", text(activity, R.id.newstextheader));
	}

	@Test
	public void eventTabsKeepTheirWeekAndBackReturnsToTheTab() throws Exception {
		Calendar weekStart = Calendar.getInstance();
		weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());
		records("GetEvents", "Event_ID\tEvent_Name\tEvent_Description\tStart_Date\tEnd_Date"
				+ "\tEvent_Venue\tEvent_Location",
				event("1", "Last week, early", weekStart, -7),
				event("2", "Last week, late", weekStart, -1),
				event("3", "This week", weekStart, 0),
				event("4", "Next week", weekStart, 7),
				event("5", "Next month", weekStart, 35));
		startServer();
		start();
		tap(R.id.events);
		FragmentTabHost tabs = view(android.R.id.tabhost);
		assertEquals(1, tabs.getCurrentTab());
		assertEquals(Arrays.asList("This week"), firstTexts((ListView) view(R.id.events_thisweek_list)));
		tabs.setCurrentTab(2);
		idle();
		assertEquals(Arrays.asList("Next week"), firstTexts((ListView) view(R.id.events_nextweek_list)));
		tabs.setCurrentTab(0);
		idle();
		ListView lastWeek = view(R.id.events_thisweek_list);
		assertEquals(Arrays.asList("Last week, late", "Last week, early"), firstTexts(lastWeek));

		tapRow(lastWeek, 0);
		assertTrue(screen() instanceof EventsViewerFragment);
		assertEquals("Last week, late", text(activity, R.id.events_textheader));
		assertEquals("Hall 2", text(activity, R.id.address));
		assertFalse(view(R.id.prev).isClickable());
		tap(R.id.next);
		assertEquals("Last week, early", text(activity, R.id.events_textheader));
		assertEquals("Hall 1", text(activity, R.id.address));
		assertFalse(view(R.id.next).isClickable());
		back();
		assertTrue(screen() instanceof EventsFragment);
		assertEquals(0, ((FragmentTabHost) view(android.R.id.tabhost)).getCurrentTab());
		assertEquals(Arrays.asList("Last week, late", "Last week, early"),
				firstTexts((ListView) view(R.id.events_thisweek_list)));
	}

	@Test
	@Config(qualifiers = "fr")
	public void eventsReadTheServersEnglishMonthsOnAFrenchDevice() throws Exception {
		records("GetEvents", "Event_ID\tEvent_Name\tEvent_Description\tStart_Date\tEnd_Date"
				+ "\tEvent_Venue\tEvent_Location", event("3", "This week", Calendar.getInstance(), 0));
		startServer();
		start();
		tap(R.id.events);
		assertEquals(Arrays.asList("This week"), firstTexts((ListView) view(R.id.events_thisweek_list)));
	}

	private static String event(String id, String name, Calendar weekStart, int days) {
		Calendar day = (Calendar) weekStart.clone();
		day.add(Calendar.DAY_OF_MONTH, days);
		String date = serverDate(day.getTime());
		return id + "\t" + name + "\tAbout " + name + "\t" + date + "\t" + date + "\tHall " + id
				+ "\tCampus";
	}

	@Test
	public void galleryShowsImagesThenVideosAndOpensTheTappedOne() throws Exception {
		records("GetImages", "Image_ID\tImage_Name\tImage_Path",
				"1\tCampus\t" + IMAGES + "a.png", "2\tLibrary\t" + IMAGES + "b.png");
		records("GetVideos", "Video_ID\tVideo_Name\tVideo_Description\tVideo_Path",
				"7\tAnnual day\tHighlights\t" + WATCH + "annualday01");
		startServer();
		start();
		tap(R.id.gallery);
		assertTrue(screen() instanceof ImageGridFragment);
		GridView grid = view(R.id.grid);
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			assertEquals(i == 2 ? View.VISIBLE : View.GONE,
					item.findViewById(R.id.play_icon).getVisibility());
		}
		tapRow(grid, 2);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(WATCH + "annualday01", open.getDataString());
	}

	@Test
	public void scheduleListsEntriesAndTheViewerSteps() throws Exception {
		records("GetSchedule", "Academic_Name\tAcademic_Description",
				"1st week October\tHalf Yearly Exams", "14th November\tChildren's Day",
				"30th November\tSports Day");
		startServer();
		start();
		tap(R.id.academic_schedule);
		ListView list = view(R.id.listview);
		assertEquals(Arrays.asList("1st week October", "14th November", "30th November"),
				firstTexts(list));
		assertEquals(Arrays.asList("14th November", "Children's Day"), row(list, 1));

		tapRow(list, 1);
		assertTrue(screen() instanceof AcademicSheduleViewerFrag);
		assertEquals("Children's Day", text(activity, R.id.newstextdescription));
		tap(R.id.next);
		assertEquals("30th November", text(activity, R.id.newstextheader));
		tap(R.id.prev);
		tap(R.id.prev);
		assertEquals("1st week October", text(activity, R.id.newstextheader));
	}

	@Test
	public void achievementsShowNewestFirstAndTheViewerDownloadsTheImage() throws Exception {
		records("GetAchievements", "Achievement_Title\tDescription\tImage_Path\tCreate_Date",
				"BEST TEACHER AWARD\t2011 Dr. N. USHA\t" + IMAGES + "a.png\tAugust 15 2011",
				"STATE AWARD\t2014 Dr. H. K. DEEPA\t" + IMAGES + "a.png\tAugust 15 2014",
				"FIRST AWARD\t1989 Dr. ANJALI MEHRA\t" + IMAGES + "a.png\tAugust 15 1989");
		image("a.png");
		startServer();
		start();
		tap(R.id.achievements);
		ListView list = view(R.id.listview);
		assertEquals(Arrays.asList("STATE AWARD", "BEST TEACHER AWARD", "FIRST AWARD"),
				firstTexts(list));

		tapRow(list, 0);
		assertTrue(screen() instanceof AchievementsViewerFragment);
		assertEquals("2014 Dr. H. K. DEEPA", text(activity, R.id.newstextdescription));
		assertTrue(((ImageView) view(R.id.newsimage)).getDrawable() instanceof BitmapDrawable);
		assertFalse(view(R.id.prev).isClickable());
		tap(R.id.next);
		assertEquals("BEST TEACHER AWARD", text(activity, R.id.newstextheader));
		assertEquals("August 15 2011", text(activity, R.id.date));
		tap(R.id.next);
		assertEquals("FIRST AWARD", text(activity, R.id.newstextheader));
		assertFalse(view(R.id.next).isClickable());
	}

	@Test
	public void facilitiesShowTheirNames() throws Exception {
		records("GetFacilties", "Image_Name\tImage_Path",
				"Library\t" + IMAGES + "b.png", "Computer lab\t" + IMAGES + "a.png");
		startServer();
		start();
		tap(R.id.facilities);
		assertTrue(screen() instanceof FacilitiesFragment);
		GridView grid = view(R.id.grid);
		assertEquals(Arrays.asList("Library"), row(grid, 0));
		assertEquals(Arrays.asList("Computer lab"), row(grid, 1));
	}

	@Test
	public void videosTileListsVideosAndATapOpensItInTheYouTubeApp() throws Exception {
		records("GetVideos", "Video_ID\tVideo_Name\tVideo_Description\tVideo_Path",
				"1\tAnnual day\tHighlights\t" + WATCH + "annualday01",
				"2\tCampus tour\tA walk\t" + WATCH + "campustour1");
		ResolveInfo youtube = new ResolveInfo();
		youtube.activityInfo = new ActivityInfo();
		youtube.activityInfo.packageName = "com.google.android.youtube";
		youtube.activityInfo.name = "com.google.android.youtube.UrlActivity";
		youtube.isDefault = true;
		startServer();
		start();
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(WATCH + "campustour1")), youtube);
		tap(R.id.videos);
		assertTrue(screen() instanceof VideosFragment);
		ListView list = view(R.id.listview_videos);
		assertEquals(Arrays.asList("Annual day", "Highlights"), row(list, 0));
		assertEquals(Arrays.asList("Campus tour", "A walk"), row(list, 1));

		tapRow(list, 1);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(WATCH + "campustour1", open.getDataString());
		assertEquals("com.google.android.youtube", open.getComponent().getPackageName());
	}

	/** Serves one of the sample pictures of stubs/data under the given name. */
	private void image(String name) throws Exception {
		Path images = Files.createDirectories(folder.getRoot().toPath().resolve("AndriodServices/images"));
		Files.copy(sampleData().resolve("AndriodServices/images/campus.png"), images.resolve(name));
	}
}
