/*
 * Lets a fragment set its hosting activity's header mode and title.
 */
package com.college.sarojininaidu;

public interface HeaderInterface {
	public void headerInfo(String home,String title);

}
