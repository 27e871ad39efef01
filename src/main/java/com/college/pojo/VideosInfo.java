/*
 * Holds one video as four strings that pass between screens in a Parcel; unlike the other
 * parcelable beans it has no ordering. writeToParcel and the Parcel constructor both use the order
 * id, header, subHeader, url, and they must change together.
 */
package com.college.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video; url is the video's page on YouTube.
 */
public class VideosInfo implements Parcelable {
	String id;
	String header;
	String subHeader;
	String url;

	public VideosInfo() {
	}

	VideosInfo(Parcel in) {
		id = in.readString();
		header = in.readString();
		subHeader = in.readString();
		url = in.readString();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(header);
		out.writeString(subHeader);
		out.writeString(url);
	}

	/**
	 * Android looks this field up by name to rebuild a VideosInfo from a Parcel; newArray only
	 * allocates the array.
	 */
	public static final Creator<VideosInfo> CREATOR = new Creator<VideosInfo>() {
		public VideosInfo createFromParcel(Parcel in) {
			return new VideosInfo(in);
		}

		public VideosInfo[] newArray(int size) {
			return new VideosInfo[size];
		}
	};
}
