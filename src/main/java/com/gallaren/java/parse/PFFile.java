/*
 * Holds a file's availability flag, dirty flag, url and name in public fields, each returned
 * unchanged by a plain getter.
 */
package com.gallaren.java.parse;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;

public class PFFile extends NSObject{

	public boolean isDataAvailable;
	public boolean isDirty;
	public NSString url;
	public NSString name;


	public boolean isDataAvailable() {
		return isDataAvailable;
	}


	public boolean isDirty() {
		return isDirty;
	}


	public NSString getUrl() {
		return url;
	}


	public NSString getName() {
		return name;
	}


}
