/*
 * Holds one course-list string, read and written through a getter and setter.
 */
package com.college.pojo;

public class CoursesInfo 
{
	String couseslist;

	public String getCouseslist() {
		return couseslist;
	}

	public void setCouseslist(String couseslist) {
		this.couseslist = couseslist;
	}

	
}
