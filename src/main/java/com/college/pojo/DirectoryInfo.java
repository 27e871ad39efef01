/*
 * Holds a directory contact's name, number and designation as plain strings, with a getter and
 * setter for each; nothing here checks or formats them.
 */
package com.college.pojo;

/**
 * One directory contact.
 */
public class DirectoryInfo {
	String contactName;
	String contactNumber;
	String designation;

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}
}
