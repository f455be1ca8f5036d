package com.gallaren.java.openal;

/**
 * 
 * Map of ALuint to (void *) types, the void* are casted to well defined type.
 *
 */

public class UIntMap {
	/**
	 * This is a non-static inner class, so each entry holds a reference to its UIntMap.
	 */
	final class ALArray {
	    public int key;
	    public Object value; //void* casted to define type in implementation
	}
	public int size; // Number of entries stored in the map
	public int maxsize; // Maximum possible number of entries
	public ALArray[] array; // The allocated array of key:value pairs
}
