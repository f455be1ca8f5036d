/*
 * Estimates an object's memory size in bytes by flattening it into leaf values and adding a fixed
 * width for each leaf type. flattenToHashMap walks public instance fields and array elements, and
 * addObjectToMap groups each leaf under its runtime class name. lengthForName turns each group
 * into a byte count. sizeOf runs the walk for an instance or a class, and offsetOf adds up sizeOf
 * for the fields that come before a named field.
 */
package com.gallaren.java.uikit.utilities;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ObjectFlatterner {

    /**
     * Recursively walks public instance fields and array elements. Each leaf that
     * isPrimitive accepts is added to mapResult, and null values are skipped. Every level fills
     * and returns the same map.
     */
    public static HashMap<String, List<Object>> flattenToHashMap(Object object, HashMap<String, List<Object>> mapResult) throws IllegalArgumentException, IllegalAccessException {
        // Null is allowed only at the top call; sizeOf passes null here to start a fresh map.
        if (mapResult == null) {
            mapResult = new HashMap<>();
        }
        if (object != null) {
            if (!isPrimitive(object)) {
                if (!object.getClass().isArray()) {
                    final Field[] fields = object.getClass().getFields();
                    for (int i = 0; i < fields.length; i++) {
                        // Static fields are skipped, so class-wide constants are not counted.
                        // Field.get returns an int field as a boxed Integer, so it arrives at
                        // isPrimitive as a leaf.
                        if (!Modifier.isStatic(fields[i].getModifiers())) mapResult.putAll(flattenToHashMap(fields[i].get(object), mapResult));
                    }

                } else {
                    int length = Array.getLength(object);
                    for (int i = 0; i < length; i++) {
                        // Array.get boxes primitive elements, so an int[] of two values adds two
                        // Integers under java.lang.Integer. A null element is skipped by the
                        // recursive call.
                        mapResult.putAll(flattenToHashMap(Array.get(object, i), mapResult));
                    }
                }
            } else {
                addObjectToMap(mapResult, object);
            }

        }

        return mapResult;
    }

    /**
     * Keys are full class names such as java.lang.Integer, the form lengthForName expects.
     */
    public static void addObjectToMap(HashMap<String, List<Object>> mapResult, Object object) {
        if (mapResult.containsKey(object.getClass().getName()))
            mapResult.get(object.getClass().getName()).add(object);
        else {
            List<Object> list = new ArrayList<>();
            list.add(object);
            mapResult.put(object.getClass().getName(), list);
        }
    }


    public static int lengthForName(String object, List<Object> obj) throws ClassNotFoundException {
        // Removing the java.lang. prefix and comparing without case lets primitive and boxed names
        // share one width. For example, java.lang.Long becomes Long and matches long, so a group
        // of three gives 24.
        object = object.replace("java.lang.", "");
        if ("byte".equalsIgnoreCase(object)) {

            return obj.size() * 1;

        }
        if ("short".equalsIgnoreCase(object)) {

            return 2 * obj.size();
        }
        if ("int".equalsIgnoreCase(object) || "integer".equalsIgnoreCase(object)) {

            return 4 * obj.size();
        }
        if ("long".equalsIgnoreCase(object)) {

            return 8 * obj.size();
        }
        if ("float".equalsIgnoreCase(object)) {

            return 4 * obj.size();
        }
        if ("double".equalsIgnoreCase(object)) {

            return 8 * obj.size();
        }
        if ("boolean".equalsIgnoreCase(object)) {

            return 1 * obj.size();
        }
        if ("char".equalsIgnoreCase(object) || "character".equalsIgnoreCase(object)) {

            return 2 * obj.size();
        }
        // Strings count two bytes per char over every string in the group, so "ab" and "cde" give
        // 2 * 5 = 10. A failed cast prints the trace and yields 0.
        if ("String".equalsIgnoreCase(object)) {
            int length = 0;
            try {

                for (Object key : obj) {
                    length += ((String) key).length();
                }
                return 2 * length;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        if ("void".equalsIgnoreCase(object)) {
            return 4 * obj.size();
        }


        return obj.size() * 1;
    }

    /**
     * Accepts either a Class or an instance. String and the boxed types count as leaves.
     */
    public static boolean isPrimitive(Object obj) {

        if (obj != null) {
            Class cls = null;
            if (obj instanceof Class) {
                cls = (Class) obj;
            } else {
                cls = obj.getClass();
            }
            if (cls.isPrimitive())
                return true;
            if (cls.equals(Integer.class))
                return true;
            if (cls.equals(Short.class))
                return true;
            if (cls.equals(Long.class))
                return true;
            if (cls.equals(String.class))
                return true;
            if (cls.equals(Double.class))
                return true;
            if (cls.equals(Float.class))
                return true;
            if (cls.equals(Boolean.class) || cls.equals(Byte.class) || cls.equals(Character.class))
                return true;

        }
        return false;
    }

    /**
     * Accepts an instance or a Class. A Class that is not primitive, boxed or String is built with
     * its no-argument constructor, and that default instance is measured. For example, an object
     * with public int a and public String s = "hi" gives 4 + 4 = 8.
     */
    public static int sizeOf(final Object anObj) {

        int length = 0;
        try {
            // pass the class or an instance of your object
            Object obj = null;
            // a primitive or boxed type is its own width (sizeof(int) is 4)
            if (anObj instanceof Class && anObj != String.class && isPrimitive(anObj))
                return lengthForName(((Class) anObj).getName(), Collections.singletonList(anObj));
            // String.class is excluded from the shortcut above, so it is created here as an empty
            // string. That measures 0 and is then reported as 1.
            if (anObj instanceof Class) {
                obj = ((Class) anObj).newInstance();
            } else {
                obj = anObj;
            }
            HashMap<String, List<Object>> mapResult = null;

            mapResult = flattenToHashMap(obj, mapResult);

            Iterator it = mapResult.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                length += lengthForName((String) entry.getKey(), (List<Object>) entry.getValue());

            }

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // A zero total, from an empty object, empty strings or a caught reflection failure, is
        // reported as 1.
        if(length == 0){
            length = 1;
        }

        return length;
    }

    /**
     * Adds sizeOf for each non-static public field before the named one, in the order getFields
     * returns them. Gives 0 when the name is empty, not found, or belongs to the first field. With
     * public int a then public long b, offsetOf for "b" is 4.
     */
    public static int offsetOf(Class clazz, String object) {
        int result = 0;
        Field fields[] = clazz.getFields();
        if (fields.length > 0 && !object.isEmpty()) {

            for (int i = 0; i < fields.length; i++) {

                if (object.equals(fields[i].getName()) && i > 0) {
                    for (int j = 0; j < i; j++)
                        if (!Modifier.isStatic(fields[j].getModifiers())) result += sizeOf(fields[j].getType());
                }
            }

        }
        return result;
    }

}
