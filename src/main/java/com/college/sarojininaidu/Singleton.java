/*
 * Static fields shared across the app's classes: a news list, drawables, strings (including the
 * home class name), and a current tab number starting at 1.
 */
package com.college.sarojininaidu;

import android.graphics.drawable.Drawable;

import com.college.pojo.NewsInfo;

import java.util.ArrayList;

public class Singleton {
	public static ArrayList<NewsInfo> newInfo;
	public static String navigation;
	public static ArrayList<Drawable> drawable;
	public static String homeClass;
	public static String notiInfo;
	public static String UDID;
	public static int tabnumber = 1;
}
