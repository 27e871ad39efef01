/*
 * Holds one gallery entry that ImageGridFragment shows. Only an imageOrVideo of exactly "video"
 * makes the entry a video, and for a video the grid cuts the video id out of imagePath. Any other
 * value shows imagePath as a picture.
 */
package com.college.pojo;

/**
 * One gallery entry; imageOrVideo is "image" or "video".
 */
public class GalleryInfo {
	String imageId;
	String imageName;
	String imagePath;
	String imageOrVideo;

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImageOrVideo() {
		return imageOrVideo;
	}

	public void setImageOrVideo(String imageOrVideo) {
		this.imageOrVideo = imageOrVideo;
	}
}
