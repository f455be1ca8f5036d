/*
 * Keeps shared static registries and dispatches into them. funcCall finds an SKNode by its long
 * key and reflectively invokes a public no-argument method by name. funcCallRunBlock performs the
 * action block at a list index.
 */
package com.gallaren.java.spritekit.utils;

import android.util.Log;

import com.gallaren.java.spritekit.SKAction;
import com.gallaren.java.spritekit.SKNode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SKSell {
	public static Map<Long, SKNode> mapObject = new HashMap<Long, SKNode>();
	public static List<SKAction.SKActionBlock> listSKActionBlock = new Vector<SKAction.SKActionBlock>();
	
	public static void funcCall(String methodName,long ptr){
		Long ptrLong = new Long(ptr);
		// Keys not in the map are ignored without logging.
		if(mapObject.containsKey(ptrLong)){
			SKNode target = mapObject.get(ptrLong);
			Method m;
			try {
				// getMethod matches only public methods, inherited ones included, taking no
				// parameters.
				m = target.getClass().getMethod(methodName);
				 
				try {
					m.invoke(target);
					
				} catch (IllegalAccessException e) {
					Log.d("Tag SKSell","Exception acces");
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					Log.d("Tag SKSell","Exception args");	
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					Log.d("Tag SKSell","Exception invoc");
					e.printStackTrace();
				}
			} catch (NoSuchMethodException e1) {
				Log.d("Tag SKSell","Exception");
				e1.printStackTrace();
			}
		}

	}
	
	public static void funcCallRunBlock(int i){
		// An index outside the list throws IndexOutOfBoundsException.
		listSKActionBlock.get(i).perform();
	}
}
