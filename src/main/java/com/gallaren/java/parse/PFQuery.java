/*
 * Holds a Parse SDK ParseQuery so it can be passed around as an NSObject. The query is stored by
 * the constructor or the setter and handed back unchanged by the getter.
 */
package com.gallaren.java.parse;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSZone;
import com.gallaren.java.foundations.protocols.NSCopying;

import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * The bound limits queries to ParseObject types, and the wrapped query is stored as passed
 * in.
 */
public class PFQuery<T extends ParseObject> extends NSObject implements NSCopying {

	
	private ParseQuery<T> wrappedParseQuery;
	
	

	public ParseQuery<T> getWrappedParseQuery() {
		return wrappedParseQuery;
	}

	

	public void setWrappedParseQuery(ParseQuery<T> wrappedParseQuery) {
		this.wrappedParseQuery = wrappedParseQuery;
	}



	public PFQuery(ParseQuery<T> wrappedParseQuery) {
		super();
		this.wrappedParseQuery = wrappedParseQuery;
	}

	/**
	 * This method's T is its own and shadows the class's T, so the return type is bounded by
	 * NSObject, not ParseObject.
	 */
	@Override
	public <T extends NSObject> T copyWithZone(NSZone zone) {
		return null;
	}
	
	

}
