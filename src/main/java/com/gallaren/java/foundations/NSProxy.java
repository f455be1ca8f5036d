/*
 * Every method of this abstract proxy base gives a fixed result: null for object returns, false
 * from respondsToSelector, and no effect from dealloc and forwardInvocation.
 */
package com.gallaren.java.foundations;

public abstract class NSProxy implements com.gallaren.java.foundations.protocols.NSObject {
	public static Object alloc() {
		return null;
	}
	public static Object allocWithZone(NSZone zone) {
		// Ignores the zone and delegates to alloc, so it also yields null.
		return alloc();
	}
	public static Class<? extends NSObject> __class() {
		return null;
	}
	@Override
	public boolean respondsToSelector(SEL selector) {
		return false;
	}
	public void dealloc() {
	}
	@Override
	public NSString debugDescription() {
		return null;
	}
	@Override
	public NSString description() {
		return null;
	}
	
	public void forwardInvocation(NSInvocation anInvocation) {
	}
	
	public NSMethodSignature methodSignatureForSelector(SEL sel) {
		return null;
	}
}
