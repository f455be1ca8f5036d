/*
 * Extends the image view with one public PFFile field.
 */
package com.gallaren.java.parse;

import com.gallaren.java.uikit.UIImageView;

public class PFImageView extends UIImageView {

	public PFFile file;

}
