/*
 * Holds one text string, read and written through a getter and setter.
 */
package com.college.pojo;

public class StudentInfo {
    	
	String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
