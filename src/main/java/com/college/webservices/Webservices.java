package com.college.webservices;

import android.net.ParseException;

import com.college.pojo.AcademicInfo;
import com.college.pojo.AcheivementsInfo;
import com.college.pojo.EventsInfo;
import com.college.pojo.FacilitiesInfo;
import com.college.pojo.GalleryInfo;
import com.college.pojo.NewsInfo;
import com.college.pojo.VideosInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public fetch method makes one blocking HTTP GET and waits up to 3000 ms to connect and
 * 50000 ms for data, so callers must run it off the Android main thread.
 */
public class Webservices {

	/**
	 * Returns one NewsInfo per element of the "events" array, in server order. Returns null on any
	 * network, read or parse failure, and an empty list when the array is empty.
	 */
	public ArrayList<NewsInfo> getNewsInfo() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		// The client is built with the same parameters, so these timeouts apply to this request.
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetNews.php");
		ArrayList<NewsInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			// Only the first line of the body is parsed, so the server must send the whole JSON
			// document on a single line. An empty body makes readLine return null, and the outer
			// catch then turns the result into null.
			String json = in.readLine();

			// A first line containing this text is taken as a server error page rather than JSON,
			// and the caller gets null.
			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					// All endpoints here wrap their records in an array under the key "events",
					// whatever the record type.
					JSONArray eventsObject = jsonObject.getJSONArray("events");
					for (int i = 0; i < eventsObject.length(); i++) {
						NewsInfo newsInfo = new NewsInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						// getString throws if a key is missing, so one incomplete record makes the
						// whole method return null, not a shorter list.
						String header = jsonObjectInner
								.getString("News_Name");
						String subHeader = jsonObjectInner
								.getString("News_Description");
						String imageUrl = jsonObjectInner.getString("News_Image");
						String date = jsonObjectInner.getString("Create_Date");
						newsInfo.setHeader(header);
						newsInfo.setSubHeader(subHeader);
						newsInfo.setUrl(imageUrl);
						newsInfo.setDate(date);
						arraylist.add(newsInfo);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					// Null, not a partial list, so callers can tell a failed load from an empty
					// one.
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}
	
	
	
	
	/**
	 * Same request, single-line read and null-on-failure contract as getNewsInfo, for the video
	 * endpoint.
	 */
	public ArrayList<VideosInfo> getVideosInfo() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetVideos.php");
		ArrayList<VideosInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String json = in.readLine();

			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					JSONArray eventsObject = jsonObject.getJSONArray("events");
					for (int i = 0; i < eventsObject.length(); i++) {
						VideosInfo videosInfo = new VideosInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						String id = jsonObjectInner.getString("Video_ID");
						String header = jsonObjectInner
								.getString("Video_Name");
						String subHeader = jsonObjectInner
								.getString("Video_Description");
						// Video_Path is stored through setUrl, the same field the news items use
						// for their image.
						String imageUrl = jsonObjectInner.getString("Video_Path");
						videosInfo.setId(id);
						videosInfo.setHeader(header);
						videosInfo.setSubHeader(subHeader);
						videosInfo.setUrl(imageUrl);
						arraylist.add(videosInfo);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}
	

	/**
	 * Fetches every event, then keeps only those whose start date falls in the current calendar
	 * week. Returns null if any record fails to parse, so one bad date drops the whole list.
	 */
	public ArrayList<EventsInfo> getEventsInfoThisWeek() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetEvents.php");
		ArrayList<EventsInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String json = in.readLine();

			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					JSONArray eventsObject = jsonObject.getJSONArray("events");

					for (int i = 0; i < eventsObject.length(); i++) {

						EventsInfo eventInfo = new EventsInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						String Event_ID = jsonObjectInner.getString("Event_ID");
						String Event_Name = jsonObjectInner
								.getString("Event_Name");
						String Event_Description = jsonObjectInner
								.getString("Event_Description");
						String start_Date_Text = jsonObjectInner
								.getString("Start_Date");
						String End_Date_Text = jsonObjectInner
								.getString("End_Date");
						String address = jsonObjectInner
								.getString("Event_Venue");
						String location = jsonObjectInner
								.getString("Event_Location");
						String start_Date_Server = null;
						String End_Date_Server = null;
						// The server sends dates with a full month name, a two-digit day and a
						// four-digit year. Month names are English, whatever the device's locale.
						SimpleDateFormat format = new SimpleDateFormat(
								"MMMMMMMMM dd yyyy", Locale.US);
						// Parse failure here is a checked java.text.ParseException. It is not
						// caught in the loop, so the outer catch ends the method with null.
						Date serverStartDate = format
								.parse(start_Date_Text);
						Date serverEndDate = format
								.parse(End_Date_Text);
						// Reformatting to yyyy-MM-dd gives a fixed 10-character string (4 + 1 + 2
						// + 1 + 2), so the substring below keeps all of it.
						SimpleDateFormat format1 = new SimpleDateFormat(
								"yyyy-MM-dd");
						try {
							start_Date_Server = format1.format(serverStartDate);
							End_Date_Server = format1.format(serverEndDate);
						} catch (ParseException pe) {
						}
						String start_Date = start_Date_Server.substring(0, 10);
						String End_Date = End_Date_Server.substring(0, 10);

						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"yyyy-MM-dd");
						// If the reparse below fails, date keeps the current time, and the event
						// is treated as being in the current week.
						Date date = new Date();
						try {
							date = dateFormat.parse(start_Date);

						} catch (java.text.ParseException e) {
							e.printStackTrace();
						}
						// Only the start date decides the week, so an event that started earlier
						// but is still running is left out.
						if (isDateInCurrentWeek(date)) {
							eventInfo.setEvent_ID(Event_ID);
							eventInfo.setEvent_Name(Event_Name);
							eventInfo.setEvent_Description(Event_Description);
							// The original server strings are stored, not the reformatted ones, so
							// the UI gets the server's own date text.
							eventInfo.setStart_Date(start_Date_Text);
							eventInfo.setEnd_Date(End_Date_Text);
							eventInfo.setAddress(address);
							eventInfo.setLocation(location);
							arraylist.add(eventInfo);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}
	
	/**
	 * Same fetch and parsing as getEventsInfoThisWeek, filtered to the previous calendar week by
	 * start date.
	 */
	public ArrayList<EventsInfo> getEventsInfoLastWeek() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetEvents.php");
		ArrayList<EventsInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String json = in.readLine();

			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					JSONArray eventsObject = jsonObject.getJSONArray("events");

					for (int i = 0; i < eventsObject.length(); i++) {

						EventsInfo eventInfo = new EventsInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						String Event_ID = jsonObjectInner.getString("Event_ID");
						String Event_Name = jsonObjectInner
								.getString("Event_Name");
						String Event_Description = jsonObjectInner
								.getString("Event_Description");
						String start_Date_Text = jsonObjectInner
								.getString("Start_Date");
						String End_Date_Text = jsonObjectInner
								.getString("End_Date");
						String address = jsonObjectInner
								.getString("Event_Venue");
						String location = jsonObjectInner
								.getString("Event_Location");
						String start_Date_Server = null;
						String End_Date_Server = null;
						SimpleDateFormat format = new SimpleDateFormat(
								"MMMMMMMMM dd yyyy", Locale.US);
						Date serverStartDate = format
								.parse(start_Date_Text);
						Date serverEndDate = format
								.parse(End_Date_Text);
						SimpleDateFormat format1 = new SimpleDateFormat(
								"yyyy-MM-dd");
						try {
							start_Date_Server = format1.format(serverStartDate);
							End_Date_Server = format1.format(serverEndDate);
						} catch (ParseException pe) {
						}
						String start_Date = start_Date_Server.substring(0, 10);
						String End_Date = End_Date_Server.substring(0, 10);

						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"yyyy-MM-dd");
						Date date = new Date();
						try {
							date = dateFormat.parse(start_Date);

						} catch (java.text.ParseException e) {
							e.printStackTrace();
						}
						// See isDateInLastWeek for how the previous week is matched.
						if (isDateInLastWeek(date)) {
							eventInfo.setEvent_ID(Event_ID);
							eventInfo.setEvent_Name(Event_Name);
							eventInfo.setEvent_Description(Event_Description);
							eventInfo.setStart_Date(start_Date_Text);
							eventInfo.setEnd_Date(End_Date_Text);
							eventInfo.setAddress(address);
							eventInfo.setLocation(location);
							arraylist.add(eventInfo);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}
	
	/**
	 * Same fetch and parsing as getEventsInfoThisWeek, filtered to the next calendar week by start
	 * date.
	 */
	public ArrayList<EventsInfo> getEventsInfoNextWeek() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetEvents.php");
		ArrayList<EventsInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String json = in.readLine();

			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					JSONArray eventsObject = jsonObject.getJSONArray("events");

					for (int i = 0; i < eventsObject.length(); i++) {

						EventsInfo eventInfo = new EventsInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						String Event_ID = jsonObjectInner.getString("Event_ID");
						String Event_Name = jsonObjectInner
								.getString("Event_Name");
						String Event_Description = jsonObjectInner
								.getString("Event_Description");
						String start_Date_Text = jsonObjectInner
								.getString("Start_Date");
						String End_Date_Text = jsonObjectInner
								.getString("End_Date");
						String address = jsonObjectInner
								.getString("Event_Venue");
						String location = jsonObjectInner
								.getString("Event_Location");
						String start_Date_Server = null;
						String End_Date_Server = null;
						SimpleDateFormat format = new SimpleDateFormat(
								"MMMMMMMMM dd yyyy", Locale.US);
						Date serverStartDate = format
								.parse(start_Date_Text);
						Date serverEndDate = format
								.parse(End_Date_Text);
						SimpleDateFormat format1 = new SimpleDateFormat(
								"yyyy-MM-dd");
						try {
							start_Date_Server = format1.format(serverStartDate);
							End_Date_Server = format1.format(serverEndDate);
						} catch (ParseException pe) {
						}
						String start_Date = start_Date_Server.substring(0, 10);
						String End_Date = End_Date_Server.substring(0, 10);

						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"yyyy-MM-dd");
						Date date = new Date();
						try {
							date = dateFormat.parse(start_Date);

						} catch (java.text.ParseException e) {
							e.printStackTrace();
						}
						// See isDateInNextWeek for how the next week is matched.
						if (isDateInNextWeek(date)) {
							eventInfo.setEvent_ID(Event_ID);
							eventInfo.setEvent_Name(Event_Name);
							eventInfo.setEvent_Description(Event_Description);
							eventInfo.setStart_Date(start_Date_Text);
							eventInfo.setEnd_Date(End_Date_Text);
							eventInfo.setAddress(address);
							eventInfo.setLocation(location);
							arraylist.add(eventInfo);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}
	
	
	/**
	 * Returns gallery entries from the image endpoint, with the same null-on-failure contract as
	 * getNewsInfo.
	 */
	public ArrayList<GalleryInfo> getGaleryInfo() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetImages.php");
		ArrayList<GalleryInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String json = in.readLine();

			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					JSONArray eventsObject = jsonObject.getJSONArray("events");
					for (int i = 0; i < eventsObject.length(); i++) {
						GalleryInfo galleryInfo = new GalleryInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						String id = jsonObjectInner.getString("Image_ID");
						String name = jsonObjectInner.getString("Image_Name");
						String imageUrl = jsonObjectInner
								.getString("Image_Path");
						galleryInfo.setImageId(id);
						galleryInfo.setImageName(name);
						galleryInfo.setImagePath(imageUrl);
						// Every entry from this endpoint is tagged "image", so code that shows
						// images and videos together can tell them apart.
						galleryInfo.setImageOrVideo("image");
						arraylist.add(galleryInfo);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}

	/**
	 * Returns facilities from their endpoint. The records use the same Image_Name and Image_Path
	 * keys as the gallery.
	 */
	public ArrayList<FacilitiesInfo> getFacilitiesInfo() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetFacilties.php");
		ArrayList<FacilitiesInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String json = in.readLine();

			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					JSONArray eventsObject = jsonObject.getJSONArray("events");
					for (int i = 0; i < eventsObject.length(); i++) {
						FacilitiesInfo facilitiesInfo = new FacilitiesInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						String name = jsonObjectInner.getString("Image_Name");
						String imageUrl = jsonObjectInner
								.getString("Image_Path");
						facilitiesInfo.setImageName(name);
						facilitiesInfo.setImage(imageUrl);
						arraylist.add(facilitiesInfo);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}

	/**
	 * Returns academic entries, header and description only, from the schedule endpoint.
	 */
	public ArrayList<AcademicInfo> getAcademicInfo() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetSchedule.php");
		ArrayList<AcademicInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String json = in.readLine();

			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					JSONArray eventsObject = jsonObject.getJSONArray("events");
					for (int i = 0; i < eventsObject.length(); i++) {
						AcademicInfo academicInfo = new AcademicInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						String header = jsonObjectInner
								.getString("Academic_Name");
						String subHeader = jsonObjectInner
								.getString("Academic_Description");
						academicInfo.setHeader(header);
						academicInfo.setSubHeader(subHeader);
						arraylist.add(academicInfo);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}

	/**
	 * Returns achievements, with the same single-line read and null-on-failure contract as
	 * getNewsInfo.
	 */
	public ArrayList<AcheivementsInfo> getAcheivementsInfo() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 50000;

		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		httpClient.setParams(httpParameters);
		HttpGet httpget = new HttpGet(
				"http://college.example/AndriodServices/GetAchievements.php");
		ArrayList<AcheivementsInfo> arraylist = new ArrayList<>();
		try {
			HttpResponse response = httpClient.execute(httpget);

			// you assume that the entity is a json string

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String json = in.readLine();

			if (json.contains("Apache Tomcat")) {
				arraylist = null;
			} else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					JSONArray eventsObject = jsonObject.getJSONArray("events");
					for (int i = 0; i < eventsObject.length(); i++) {
						AcheivementsInfo acheivementsInfo = new AcheivementsInfo();
						JSONObject jsonObjectInner = eventsObject
								.getJSONObject(i);
						String header = jsonObjectInner
								.getString("Achievement_Title");
						String subHeader = jsonObjectInner
								.getString("Description");
						String imageUrl = jsonObjectInner
								.getString("Image_Path");
						String date = jsonObjectInner.getString("Create_Date");
						acheivementsInfo.setHeader(header);
						acheivementsInfo.setSubHeader(subHeader);
						acheivementsInfo.setUrl(imageUrl);
						acheivementsInfo.setDate(date);
						arraylist.add(acheivementsInfo);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					arraylist = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			arraylist = null;
		}
		return arraylist;
	}
	
	/**
	 * True when date and now share both WEEK_OF_YEAR and the week-based year in the default
	 * Calendar, so a week that spans the turn of a year is one week. Week numbering follows the
	 * default locale's first day of the week.
	 */
	public static boolean isDateInCurrentWeek(Date date) {
	    Calendar currentCalendar = Calendar.getInstance();
	    int week = currentCalendar.get(Calendar.WEEK_OF_YEAR);
	    int year = currentCalendar.getWeekYear();
	    // The device's current time zone and locale are used for both dates, so the result can
	    // differ between devices.
	    Calendar targetCalendar = Calendar.getInstance();
	    targetCalendar.setTime(date);
	    int targetWeek = targetCalendar.get(Calendar.WEEK_OF_YEAR);
	    int targetYear = targetCalendar.getWeekYear();
	    return week == targetWeek && year==targetYear;
	}
	
	public static boolean isDateInLastWeek(Date date) {
	    Calendar currentCalendar = Calendar.getInstance();
	    // The previous week is the week of the same moment a week ago, which may lie in the
	    // previous year. For example, in week 20 only dates in week 19 match.
	    currentCalendar.add(Calendar.WEEK_OF_YEAR, -1);
	    int week = currentCalendar.get(Calendar.WEEK_OF_YEAR);
	    int year = currentCalendar.getWeekYear();
	    Calendar targetCalendar = Calendar.getInstance();
	    targetCalendar.setTime(date);
	    int targetWeek = targetCalendar.get(Calendar.WEEK_OF_YEAR);
	    int targetYear = targetCalendar.getWeekYear();
	    return week == targetWeek && year==targetYear;
	}
	
	public static boolean isDateInNextWeek(Date date) {
	    Calendar currentCalendar = Calendar.getInstance();
	    // The next week is the week of the same moment a week ahead, which may lie in the next
	    // year. For example, in week 20 only dates in week 21 match.
	    currentCalendar.add(Calendar.WEEK_OF_YEAR, 1);
	    int week = currentCalendar.get(Calendar.WEEK_OF_YEAR);
	    int year = currentCalendar.getWeekYear();
	    Calendar targetCalendar = Calendar.getInstance();
	    targetCalendar.setTime(date);
	    int targetWeek = targetCalendar.get(Calendar.WEEK_OF_YEAR);
	    int targetYear = targetCalendar.getWeekYear();
	    return week == targetWeek && year==targetYear;
	}
}
