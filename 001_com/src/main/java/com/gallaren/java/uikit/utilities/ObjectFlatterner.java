package com.gallaren.java.uikit.utilities;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ObjectFlatterner {

	public static HashMap<String, List<Object>> flatternToHashMap(Object obj,
			HashMap<String, List<Object>> acc) throws IllegalArgumentException,
			IllegalAccessException {
		if (acc == null)
			acc = new HashMap<>();
		// Null values, including null fields and array elements, add nothing.
		if (obj != null)
			if (ObjectFlatterner.isPrimitive(obj)) {
				addObjectToMap(acc, obj);
			} else {
				if (!obj.getClass().isArray()) {
					// Only public fields, inherited ones included, are walked; Field.get boxes
					// primitive values, so they are grouped under wrapper class names.
					Field[] fields = obj.getClass().getFields();
					for (int i = 0; i < fields.length; i++)
						acc.putAll(flatternToHashMap(fields[i].get(obj), acc));
				} else {
					int len = Array.getLength(obj);
					for (int i = 0; i < len; i++) {
						// The recursive call fills acc in place and returns that same map.
						acc.putAll(flatternToHashMap(Array.get(obj, i), acc));
					}
				}
			}

		return acc;
	}

	public static void addObjectToMap(HashMap<String, List<Object>> acc, Object obj) {
		// Groups by runtime class name; equal values stay separate entries, so each one is
		// counted.
		if (acc.containsKey(obj.getClass().getName()))
			acc.get(obj.getClass().getName()).add(obj);
		else {
			List<Object> objList = new ArrayList<Object>();
			objList.add(obj);
			acc.put(obj.getClass().getName(), objList);
		}

	}

	// Estimated byte size of all values of the named type in the list
	public static int lenghtForName(String name, List<Object> list)
			throws ClassNotFoundException {

		int value = 0;
		// Strips the package so boxed type keys match the primitive names case-insensitively, e.g.
		// "java.lang.Long" with three values gives 24.
		name = name.replace("java.lang.", "");
		if (name.equalsIgnoreCase("byte"))
			value = 1 * list.size();
		else if (name.equalsIgnoreCase("short"))
			value = 2 * list.size();
		else if (name.equalsIgnoreCase("int")
				|| name.equalsIgnoreCase("integer"))
			value = 4 * list.size();
		else if (name.equalsIgnoreCase("long"))
			value = 8 * list.size();
		else if (name.equalsIgnoreCase("float"))
			value = 4 * list.size();
		else if (name.equalsIgnoreCase("double"))
			value = 8 * list.size();
		else if (name.equalsIgnoreCase("boolean"))
			value = 1 * list.size();
		else if (name.equalsIgnoreCase("char"))
			value = 2 * list.size();
		else if (name.equalsIgnoreCase("String")) {
			try {
				// Two bytes per char: "ab" and "cde" give (2+3)*2 = 10.
				for (String str : (List<String>) (List<?>) list)
					value += str.length();
				value = value * 2;

			} catch (Exception e) {
				e.printStackTrace();
				// A failed cast discards the partial sum.
				value = 0;
			}

		} else if (name.equalsIgnoreCase("void"))
			value = 4 * list.size();
		else
			value = 1 * list.size();
		return value;
	}

	public static boolean isPrimitive(Object data) {
		if (data == null)
			return false;
		Class cls;
		// A Class argument is tested as the type it names.
		if (data instanceof Class) {
			cls = (Class) data;
		} else {
			cls = data.getClass();
		}

		if (cls.isPrimitive())
			return true;
		else if (cls.equals(Integer.class))
			return true;
		else if (cls.equals(Short.class))
			return true;
		else if (cls.equals(Long.class))
			return true;
		else if (cls.equals(String.class))
			return true;
		else if (cls.equals(Double.class))
			return true;
		else if (cls.equals(Float.class))
			return true;
		else
			return false;

	}

	public static int sizeOf(Object obj) {
		int value = 0;
		try {
			Object tempObj;
			// A Class is replaced by an instance from its no-argument constructor, so the values
			// of that instance's fields are measured.
			if (obj instanceof Class)
				tempObj = ((Class) obj).newInstance();
			else
				tempObj = obj;
			HashMap<String, List<Object>> list = ObjectFlatterner
					.flatternToHashMap(tempObj, null);
			Iterator<Map.Entry<String, List<Object>>> it = list.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<String, List<Object>> pair = it.next();
				value += ObjectFlatterner.lenghtForName(
						((String) pair.getKey()).toString(),
						((List<Object>) pair.getValue()));
			}

		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Never returns 0, so null or an object with no countable values measures as 1.
		if (value == 0)
			value = 1;
		return value;
	}

	public static int offsetOf(Class objClass, String type) {

		// The offset sums sizeOf over the types of the public fields before the named one; it
		// stays 0 for an empty name, an unknown name or the first field.
		Field[] fields = objClass.getFields();
		int offsetValue = 0;
		if (fields.length > 0 && !type.isEmpty())
			for (int i = 0; i < fields.length; i++) {
				if (type.equals(fields[i].getName())) {
					if (i > 0) {
						for (int j = 0; j < i; j++) {
							offsetValue += ObjectFlatterner.sizeOf(fields[j]
									.getType());
						}
					}
				}

			}
		return offsetValue;
	}

}
