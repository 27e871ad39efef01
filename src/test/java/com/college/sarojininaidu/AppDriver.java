/*
 * Base for the app's Robolectric tests. It writes server records into a per-test temporary folder,
 * runs CollegeWebService on port 80 over that folder or over stubs/data, and drives MainActivity
 * through taps and Back presses. Every helper that acts on the app runs the main looper
 * afterwards, so asserts see the state after all posted work. Singleton.tabnumber is static and is
 * reset to 1 before each test, so the events screen opens on This week.
 */
package com.college.sarojininaidu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.CollegeWebService;

/**
 * Drives MainActivity as a person would: tap a tile, read the screen. Tasks run their background
 * work in the order they are started, and the main looper is run after each step. Records for the
 * web service stand-in are written per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected MainActivity activity;
	private CollegeWebService server;

	@Before
	public void runTasksInOrder() {
		// With Runnable::run, each AsyncTask's background part runs at once on the thread that
		// executes it, so a test's fetches finish before its next step.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Singleton.tabnumber = 1;
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Writes the records of one endpoint: the keys, then one line a record, tab-separated. */
	protected void records(String endpoint, String... lines) throws IOException {
		// For example, records("GetNews", keys, row) writes AndriodServices/GetNews.tsv with two
		// lines and no newline after the last one.
		file(endpoint + ".tsv", String.join("\n", lines));
	}

	/** Writes a file the stand-in serves as it is, at AndriodServices/name. */
	protected void file(String name, String text) throws IOException {
		// The directories are created first because the temporary folder starts out empty.
		Path path = folder.getRoot().toPath().resolve("AndriodServices").resolve(name);
		Files.createDirectories(path.getParent());
		Files.write(path, text.getBytes(StandardCharsets.UTF_8));
	}

	protected void startServer() throws IOException {
		startServer(folder.getRoot().toPath());
	}

	protected void startServer(Path data) throws IOException {
		server = new CollegeWebService(80, data).start();
	}

	/** A date as the server sends it, e.g. "August 15 2014". */
	protected static String serverDate(Date date) {
		return new SimpleDateFormat("MMMM dd yyyy", Locale.US).format(date);
	}

	protected static Path sampleData() {
		// The path is relative, so it resolves against the test run's working directory.
		return Paths.get("stubs", "data");
	}

	protected MainActivity start(Intent intent) {
		// setup() takes the activity through create, start, resume and visible, and idle then runs
		// what those steps posted.
		activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	protected MainActivity start() {
		return start(new Intent());
	}

	protected void tap(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected void tapRow(AdapterView<?> list, int position) {
		shadowOf(list).performItemClick(position);
		idle();
	}

	protected void back() {
		activity.onBackPressed();
		idle();
	}

	/** Destroys and re-creates the shown screen's view on the same fragment. */
	protected void recreateView() {
		Fragment shown = screen();
		// Detach destroys the fragment's view but keeps the instance, and attach builds a new
		// view, so a test can check which state survives a new onCreateView.
		activity.getSupportFragmentManager().beginTransaction().detach(shown).attach(shown).commit();
		idle();
	}

	protected static void idle() {
		// Runs every task that is due now on the paused main looper; delayed tasks stay queued
		// until the clock is advanced.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected Fragment screen() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
	}

	protected String title() {
		return text(activity, R.id.title);
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T view(int id) {
		View view = activity.findViewById(id);
		// Fails with the id instead of a later NullPointerException. A wrong T still throws
		// ClassCastException where the result is used.
		assertTrue("no view " + id + " on screen", view != null);
		return (T) view;
	}

	protected static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of one row of a list or grid, in the order the row shows them. */
	protected static List<String> row(AdapterView<?> list, int position) {
		List<String> texts = new ArrayList<String>();
		// A null convertView makes the adapter inflate a fresh row, so the texts come from that
		// position's data and not from a recycled view.
		collect(list.getAdapter().getView(position, null, list), texts);
		return texts;
	}

	/** The first text of each row. */
	protected static List<String> firstTexts(AdapterView<?> list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A row with no TextView makes get(0) throw IndexOutOfBoundsException.
			texts.add(row(list, i).get(0));
		}
		return texts;
	}

	protected static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// EditText and Button are TextView subclasses and are collected too. The walk is
		// depth-first, so the texts come out in layout order.
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
