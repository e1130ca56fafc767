/*
 * Holds one movie's fields, each set through a setter. Only the name and the image URL have
 * getters, and the grid adapter reads those two for each row's title and poster.
 */
package com.zensaria.appfreemovies;

public class ItemDetails {

	private String name;
	private String itemDescription;
	private String price;
	private int imageNumber;
	private String imageURL;
	private String videoID;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setImageNumber(int imageNumber) {
		this.imageNumber = imageNumber;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setVideoID(String videoID) {
		this.videoID = videoID;
	}
}
