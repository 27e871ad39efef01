/*
 * Holds a facility's display name and image url, which FacilitiesFragment shows as the label and
 * picture of one grid cell.
 */
package com.college.pojo;

/**
 * One facility: its name and the url of its image.
 */
public class FacilitiesInfo {
	String imageName;
	String image;

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
