package com.gallaren.java.parse;

import com.gallaren.java.uikit.UITableViewCell;

public class PFTableViewCell extends UITableViewCell {
	
	public PFImageView imageView = new PFImageView();

	
	/**
	 * The cell shows this image view once initWithStylereuseIdentifier has laid it out.
	 */
	@Override
	public PFImageView getImageView() {
		return imageView;
	}
	

}
