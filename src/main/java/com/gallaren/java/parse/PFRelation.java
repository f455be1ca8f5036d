package com.gallaren.java.parse;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.parse.utils.QuickErrorAlertView;

import com.parse.ParseObject;
import com.parse.ParseRelation;

/**
 * T is not used by the methods, because the wrapped relation is typed on ParseObject.
 */
public class PFRelation<T extends PFObject> extends NSObject {
	
	public NSString targetClass;
	private ParseRelation<ParseObject>  wrappedParseRelation;
	
	
	
	
	public PFRelation(ParseRelation<ParseObject> wrappedParseRelation) {
		super();
		this.wrappedParseRelation = wrappedParseRelation;
	}
	

	public ParseRelation<ParseObject>  getWrappedParseRelation() {
		return wrappedParseRelation;
	}

	public void setWrappedParseRelation(ParseRelation<ParseObject>  wrappedParseRelation) {
		this.wrappedParseRelation = wrappedParseRelation;
	}

	public NSString getTargetClass() {
		return targetClass;
	}
	
	public NSString targetClass() {
		return targetClass;
	}

	public void setTargetClass(NSString targetClass) {
		this.targetClass = targetClass;
	}



	
	
	/**
	 * The object's own ParseObject (object.getInstance()) is handed to the
	 * wrapped relation. Failures are caught and shown only when errorMessagesEnabled
	 * is set.
	 */
	public  void addObject(PFObject object){
		try {
			this.getWrappedParseRelation().add(object.getInstance());
		}
		catch (Exception e) {
			// if you want to see error, enable error message 
			if(Parse.errorMessagesEnabled){
				QuickErrorAlertView.showQuickErrorAlertView(e);
			}
		}
	}
	
	
	/**
	 * This builds a query for the related objects from the wrapped relation, and
	 * returns null when that throws.
	 */
	public  PFQuery<ParseObject> query(){
		
		
		try {
	        return new PFQuery<ParseObject>(getWrappedParseRelation().getQuery());

		}catch(Exception e ){
			// if you want to see error, enable error message 
			if(Parse.errorMessagesEnabled){
				QuickErrorAlertView.showQuickErrorAlertView(e);
			}
		}
		return null;
	
	}
	
	/**
	 * The method's T shadows the class's T; the object's own ParseObject is removed.
	 */
	public  <T extends PFObject>  void removeObject(PFObject object){
		
		
		try {
			this.getWrappedParseRelation().remove(object.getInstance());
		}
		catch (Exception e) {
			// if you want to see error, enable error message 
			if(Parse.errorMessagesEnabled){
				QuickErrorAlertView.showQuickErrorAlertView(e);
			}
		}
	
	}
	
	
}
