/*
 * Shows a Google Maps fragment with one marker at COLLEGE and moves the camera there at zoom 15.
 * Pressing Back opens MainActivity and ends this activity.
 */
package com.college.sarojininaidu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map with a marker on the college. Home finished itself to open this, so Back starts
 * MainActivity again.
 */
public class MapsActivity extends FragmentActivity {

	/**
	 * The marker and the camera both use this point, so changing it moves both.
	 */
	static final LatLng COLLEGE = new LatLng(17.3887, 78.4694);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps);
		GoogleMap googleMap = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		googleMap.addMarker(new MarkerOptions().position(COLLEGE)
				.title("SN VANITHA MAHA VIDHYALAYA")
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon)));
		// moveCamera jumps straight to the point with no animation; the 15 is the zoom level
		// passed to newLatLngZoom.
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(COLLEGE, 15));
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
