package com.gallaren.java.facebook;

import com.gallaren.java.foundations.NSObject;

/*
 *  Parameters for a dialog. See subclasses for details.
*/
public class FBDialogsParams extends NSObject {
}
