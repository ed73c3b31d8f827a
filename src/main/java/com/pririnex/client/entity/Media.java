/*
 * Describes a picked media item as a plain bean with no checks.
 */
package com.pririnex.client.entity;

/**
 * A picked image or movie: its picture, its name and its kind.
 */
public class Media implements IImageable {

	public static final int TYPE_IMAGE = 1;
	public static final int TYPE_MOVIE = 2;

	String image;
	String name;
	/**
	 * TYPE_IMAGE or TYPE_MOVIE; it stays 0, matching neither, until setType is called.
	 */
	int type;

	@Override
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
