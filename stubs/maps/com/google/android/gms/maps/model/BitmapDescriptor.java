/*
 * Stand-in for the Google Maps Android API class of this name (Google Play services cannot be had
 * here). Only what MapsActivity calls; it draws nothing and keeps what it is given.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	/** The stand-in's own: the drawable resource the icon comes from. */
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
