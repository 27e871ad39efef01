/*
 * Hosts the fragment screens in content_layout and owns the shared header, whose title, back arrow
 * and tap state fragments set through headerInfo. At launch, a navigateTo extra of Event or News
 * (in any case) opens that screen directly; otherwise home is shown. Its own navigate replaces the
 * screen without adding to the back stack, unlike HomeFragment's. onBackPressed therefore combines
 * the stack count with Singleton.homeClass to decide whether to pop, finish or return home.
 */
package com.college.sarojininaidu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends FragmentActivity implements HeaderInterface {

	FragmentManager fm;
	FragmentTransaction ft;
	private ImageView back;
	private LinearLayout headerHeader;
	private LinearLayout header_images;
	Fragment myFragment;
	private String notiMsg = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		back = (ImageView) findViewById(R.id.back_img);
		headerHeader = (LinearLayout) findViewById(R.id.header_header);
		header_images = (LinearLayout) findViewById(R.id.header_images);

		// getStringExtra yields null when the activity was started without this extra, which
		// selects the home branch.
		notiMsg = getIntent().getStringExtra("navigateTo");
		if (notiMsg != null) {
			if (notiMsg.equalsIgnoreCase("Event")) {
				navigate(new EventsFragment(), "EventsFragment");
			} else if (notiMsg.equalsIgnoreCase("News")) {
				navigate(new NewsFragment(), "NewsFragment");
			}
		} else {
			navigateMain(new HomeFragment(), "HomeFragment");
		}

		back.setVisibility(View.GONE);
		// Because the value is set just before the test, this check always takes its first branch
		// here; the else matters only in headerInfo.
		Singleton.homeClass = "Home";
		if (Singleton.homeClass.equalsIgnoreCase("Home")) {
			headerHeader.setClickable(false);
			headerHeader.setEnabled(false);
		} else {
			headerHeader.setClickable(true);
			headerHeader.setEnabled(true);
		}

		header_images.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With nothing stacked, tapping the header opens home; otherwise it behaves like
				// the Back key.
				int count = getSupportFragmentManager().getBackStackEntryCount();
				if(count == 0){
					navigate(new HomeFragment(), "HomeFragment");
				}else{
					onBackPressed();
				}
			
			}
		});
		
		header_images.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(getResources().getColor(R.color.light_blue));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(getResources().getColor(R.color.blue));
				}
				// Returning false leaves the event unconsumed, so the click listener above still
				// receives the tap.
				return false;
			}
		});

	}

	/**
	 * Replaces the screen without recording it on the back stack, so home sits at the root with a
	 * count of 0.
	 */
	public void navigateMain(Fragment frag, String fragTag) {

		fm = getSupportFragmentManager();
		if (fm != null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_layout, frag, fragTag);
			ft.commit();

		}

	}

	/**
	 * Also adds no back-stack entry, so a screen opened from a notification, or home reopened by
	 * Back, leaves the stack count at 0.
	 */
	public void navigate(Fragment frag, String fragTag) {

		fm = getSupportFragmentManager();
		if (fm != null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_layout, frag, fragTag);
			ft.commit();
		}

	}

	@Override
	public void headerInfo(String text, String title) {
		TextView titleTV = (TextView) findViewById(R.id.title);
		titleTV.setText(title);
		// text must be a non-null reference, because equalsIgnoreCase is called on it.
		if (text.equalsIgnoreCase("null")) {
			back.setVisibility(View.GONE);
			header_images.setBackgroundColor(getResources().getColor(R.color.blue));
		} else {
			back.setVisibility(View.VISIBLE);
		}

		if (Singleton.homeClass.equalsIgnoreCase("Home")) {
			headerHeader.setClickable(false);
			headerHeader.setEnabled(false);
		} else {
			headerHeader.setClickable(true);
			headerHeader.setEnabled(true);
		}
		headerHeader.setBackgroundColor(getResources().getColor(R.color.blue));
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// super pops one support back-stack entry if there is one, and the count is read
		// afterwards. A count of 0 means the stack is now empty, so home is shown again. With
		// nothing stacked (a screen opened from a notification) super would finish the activity,
		// so it runs only on home or with an entry to pop.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0
				|| Singleton.homeClass.equalsIgnoreCase("Home")) {
			super.onBackPressed();
		}
		int count = getSupportFragmentManager().getBackStackEntryCount();
		if(count == 0){
			navigate(new HomeFragment(), "HomeFragment");
		}else{
			// getFragmentManager is the platform fragment manager, separate from the support
			// manager that holds the screens shown here.
			getFragmentManager().popBackStack();
		}
		
	}

}
