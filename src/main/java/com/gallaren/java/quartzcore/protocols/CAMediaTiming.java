/*
 * Declares the timing properties an implementing class exposes as getter/setter pairs, along with
 * four fill-mode name constants. The properties are begin time, time offset, repeat count and
 * duration, duration, speed, autoreverse and fill mode.
 */
package com.gallaren.java.quartzcore.protocols;

import com.gallaren.java.foundations.NSString;

public interface CAMediaTiming  {
	static public final NSString kCAFillModeForwards = new NSString("kCAFillModeForwards");
	static public final NSString kCAFillModeBackwards = new NSString("kCAFillModeBackwards");
	static public final NSString kCAFillModeBoth = new NSString("kCAFillModeBoth");
	static public final NSString kCAFillModeRemoved = new NSString("kCAFillModeRemoved");

	/**
	 * Interface fields are implicitly public static final, so these are shared constants holding
	 * default values, not per-object state. Implementations must keep their own fields behind the
	 * accessors.
	 */
	double beginTime = 0;
	double timeOffset= 0;
	float repeatCount = 0;
	double repeatDuration = 0;
	double duration = 0;
	float speed = 1;
	boolean autoreverses = false;
	/**
	 * This default is a separate object from kCAFillModeRemoved, so an identity check (==) against
	 * that constant is false.
	 */
	NSString fillMode = new NSString("kCAFillModeRemoved");

	double getBeginTime();

	void setBeginTime(double time);

	double getTimeOffset();
	float getRepeatCount();

	void setRepeatCount(float count);

	double getRepeatDuration();

	void setRepeatDuration(double seconds);

	double getDuration();

	void setDuration(double seconds);

	float getSpeed();

	void setSpeed(float rate);

	boolean getAutoreverses();

	void setAutoreverses(boolean reverses);

	NSString getFillMode();

	void setFillMode(NSString mode);

}
