/*
 * Empty type with no members; FBRequest's Open Graph post and update factories accept it.
 */
package com.gallaren.java.facebook;

public class FBOpenGraphObject {

}
