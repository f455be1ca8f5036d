/*
 * A subclass of NSObject that joins the NSCoding and NSCopying protocols but keeps no fields, so
 * none of its three protocol methods reads or changes any instance state.
 */
package com.gallaren.java.parse;

import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSZone;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.foundations.protocols.NSCopying;

public class PFACL extends NSObject implements NSCoding,NSCopying{



	@Override
	public void encodeWithCoder(NSCoder aCoder) {
		
	}

	@Override
	public NSCoding initWithCoder(NSCoder aDecoder) {
		return null;
	}

	@Override
	public <T extends NSObject> T copyWithZone(NSZone zone) {
		return null;
	}

}
