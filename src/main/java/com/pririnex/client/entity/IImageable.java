/*
 * Implemented by Media; getImage returns the URL or path to load.
 */
package com.pririnex.client.entity;

/**
 * Anything that has an image to show, as a URL or a path.
 */
public interface IImageable {

	String getImage();
}
