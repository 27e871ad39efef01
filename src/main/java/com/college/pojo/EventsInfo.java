/*
 * Holds one event as nine strings that pass between screens in a Parcel and sort by start date.
 * The Parcel constructor and writeToParcel must list the fields in the same order, since a Parcel
 * is read back by position, so a new field goes into both at the same place. Start_Time and
 * End_Time have getters but no setters.
 */
package com.college.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event; ordered by its start date. The times are read by the screens and never set.
 */
public class EventsInfo implements Parcelable, Comparable<EventsInfo> {
	String Event_ID;
	String Event_Name;
	String Event_Description;
	String Start_Date;
	String End_Date;
	String Start_Time;
	String End_Time;
	String Address;
	String Location;

	public EventsInfo() {
	}

	/**
	 * Reads the nine strings back in exactly the order writeToParcel wrote them.
	 */
	EventsInfo(Parcel in) {
		Event_ID = in.readString();
		Event_Name = in.readString();
		Event_Description = in.readString();
		Start_Date = in.readString();
		End_Date = in.readString();
		Start_Time = in.readString();
		End_Time = in.readString();
		Address = in.readString();
		Location = in.readString();
	}

	public String getEvent_ID() {
		return Event_ID;
	}

	public void setEvent_ID(String event_ID) {
		Event_ID = event_ID;
	}

	public String getEvent_Name() {
		return Event_Name;
	}

	public void setEvent_Name(String event_Name) {
		Event_Name = event_Name;
	}

	public String getEvent_Description() {
		return Event_Description;
	}

	public void setEvent_Description(String event_Description) {
		Event_Description = event_Description;
	}

	public String getStart_Date() {
		return Start_Date;
	}

	public void setStart_Date(String start_Date) {
		Start_Date = start_Date;
	}

	public String getEnd_Date() {
		return End_Date;
	}

	public void setEnd_Date(String end_Date) {
		End_Date = end_Date;
	}

	public String getStart_Time() {
		return Start_Time;
	}

	public String getEnd_Time() {
		return End_Time;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String location) {
		Location = location;
	}

	@Override
	public int compareTo(EventsInfo other) {
		// Start_Date is parsed with the server's MMMM dd yyyy pattern, so an event starting in May
		// sorts before one starting in August of the same year. End_Date plays no part, and a
		// start date in another format sorts as oldest.
		return DateOrder.compare(Start_Date, other.Start_Date, DateOrder.SERVER);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes all nine fields, nulls included; Parcel.writeString keeps null, so a field left
		// unset reads back as null.
		out.writeString(Event_ID);
		out.writeString(Event_Name);
		out.writeString(Event_Description);
		out.writeString(Start_Date);
		out.writeString(End_Date);
		out.writeString(Start_Time);
		out.writeString(End_Time);
		out.writeString(Address);
		out.writeString(Location);
	}

	/**
	 * Android finds this static field by name to rebuild EventsInfo objects from a Parcel, so it
	 * must stay public, static and named CREATOR.
	 */
	public static final Creator<EventsInfo> CREATOR = new Creator<EventsInfo>() {
		public EventsInfo createFromParcel(Parcel in) {
			return new EventsInfo(in);
		}

		public EventsInfo[] newArray(int size) {
			return new EventsInfo[size];
		}
	};
}
