/*
 * Holds one academic entry as four strings that travel between screens in a Parcel and sort by
 * date. writeToParcel and the Parcel constructor must keep the same field order (header,
 * subHeader, date, url), because a Parcel is read back by position only.
 */
package com.college.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One schedule entry or notice. Notices carry a date as dd.MM.yyyy and are ordered by it; schedule
 * entries have none. The url is read by the viewer and never set.
 */
public class AcademicInfo implements Parcelable, Comparable<AcademicInfo> {
	String header;
	String subHeader;
	String date;
	String url;

	public AcademicInfo() {
	}

	AcademicInfo(Parcel in) {
		header = in.readString();
		subHeader = in.readString();
		date = in.readString();
		url = in.readString();
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getSubHeader() {
		return subHeader;
	}

	public void setSubHeader(String subHeader) {
		this.subHeader = subHeader;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int compareTo(AcademicInfo other) {
		// Compares the dd.MM.yyyy dates through DateOrder, so a notice from May sorts before one
		// from June of the same year. An entry with no date, as a schedule entry has, sorts before
		// every dated one.
		return DateOrder.compare(date, other.date, DateOrder.NOTICE);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(header);
		out.writeString(subHeader);
		out.writeString(date);
		out.writeString(url);
	}

	public static final Creator<AcademicInfo> CREATOR = new Creator<AcademicInfo>() {
		public AcademicInfo createFromParcel(Parcel in) {
			return new AcademicInfo(in);
		}

		public AcademicInfo[] newArray(int size) {
			return new AcademicInfo[size];
		}
	};
}
