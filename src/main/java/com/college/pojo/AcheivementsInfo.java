/*
 * Reuses NewsInfo's fields, Parcel layout and server-date ordering. Its own CREATOR shadows the
 * inherited one, so an unparcelled achievement comes back as AcheivementsInfo and not as NewsInfo.
 */
package com.college.pojo;

import android.os.Parcel;

/**
 * One achievement: the same header, subheader, image url and date as a news item, ordered by
 * date.
 */
public class AcheivementsInfo extends NewsInfo {

	public AcheivementsInfo() {
	}

	AcheivementsInfo(Parcel in) {
		super(in);
	}

	public static final Creator<AcheivementsInfo> CREATOR = new Creator<AcheivementsInfo>() {
		public AcheivementsInfo createFromParcel(Parcel in) {
			return new AcheivementsInfo(in);
		}

		public AcheivementsInfo[] newArray(int size) {
			return new AcheivementsInfo[size];
		}
	};
}
