/*
 * Holds one news item as four strings that pass between screens in a Parcel and sort by their
 * server date; AcheivementsInfo inherits all of it. The Parcel field order here is header,
 * subHeader, url, date, which differs from AcademicInfo's, so each class must keep its own read
 * and write in step.
 */
package com.college.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news item; ordered by its date, oldest first.
 */
public class NewsInfo implements Parcelable, Comparable<NewsInfo> {
	String header;
	String subHeader;
	String url;
	String date;

	public NewsInfo() {
	}

	NewsInfo(Parcel in) {
		header = in.readString();
		subHeader = in.readString();
		url = in.readString();
		date = in.readString();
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public int compareTo(NewsInfo other) {
		// Parses both dates with the MMMM dd yyyy pattern, so an ascending sort puts the oldest
		// first, and a missing or unreadable date comes before all others.
		return DateOrder.compare(date, other.date, DateOrder.SERVER);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(header);
		out.writeString(subHeader);
		out.writeString(url);
		out.writeString(date);
	}

	public static final Creator<NewsInfo> CREATOR = new Creator<NewsInfo>() {
		public NewsInfo createFromParcel(Parcel in) {
			return new NewsInfo(in);
		}

		public NewsInfo[] newArray(int size) {
			return new NewsInfo[size];
		}
	};
}
