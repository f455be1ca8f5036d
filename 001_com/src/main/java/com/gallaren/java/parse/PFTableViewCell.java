package com.gallaren.java.parse;

import com.gallaren.java.uikit.UITableViewCell;

public class PFTableViewCell extends UITableViewCell {
	
	public PFImageView imageView;

	
	/**
	 * It returns this class's own field, which stays null until something assigns it.
	 */
	@Override
	public PFImageView getImageView() {
		return imageView;
	}
	

}
