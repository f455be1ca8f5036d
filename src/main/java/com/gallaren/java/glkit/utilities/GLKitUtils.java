/*
 * Collects CGPoint values two levels deep from an object by reflection, splits them into four
 * outer corner points and the leftover points, and packs eight of them into a float buffer.
 * getOffset drives the flow: returnPoints gathers the points, getGroups finds the corners with
 * getTheSameX and getTheSameY, and getOffset orders each group by x and then y before writing 16
 * floats. A failure at any step reaches the caller as a null result from getOffset.
 */
package com.gallaren.java.glkit.utilities;

import com.gallaren.java.coregraphics.CGPoint;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GLKitUtils {

    /**
     * Holds the two lists as given, without copying them. getGroups puts the leftover points in
     * first and the four corners in second.
     */
    public static class PointGroups {
        public List<CGPoint> first, second;

        public PointGroups(List<CGPoint> firstGroup, List<CGPoint> secondGroup) {
            first = firstGroup;
            second = secondGroup;
        }
    }

    /**
     * Returns null when grouping fails, as it does unless each group holds at least four points.
     * Sorting reorders the group lists in place.
     */
    public static FloatBuffer getOffset(final Object object) {
        FloatBuffer offset = null;
        PointGroups groups = null;
        try {
            // A NullPointerException from returnPoints, such as a null field value, is also caught
            // here and leaves groups null.
            groups = getGroups(returnPoints(object));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (groups != null) {
            List<CGPoint> subFirst = groups.first;

            // Only the first four points by x are used, so any extra leftover points are ignored.
            // Each pair is then ordered by MINY. For example, leftovers (1,1),(1,3),(3,1),(3,3)
            // split into the x=1 pair and the x=3 pair.
            Collections.sort(subFirst, CGPoint.Comparators.MINX);
            List<CGPoint> firstHalfOfFirstGroup = new ArrayList<>();
            firstHalfOfFirstGroup.add(subFirst.get(0));
            firstHalfOfFirstGroup.add(subFirst.get(1));
            Collections.sort(firstHalfOfFirstGroup, CGPoint.Comparators.MINY);
            CGPoint x1Y1 = firstHalfOfFirstGroup.get(0);
            CGPoint x1Y3 = firstHalfOfFirstGroup.get(1);
            List<CGPoint> secondHalfOfFirstGroup = new ArrayList<>();
            secondHalfOfFirstGroup.add(subFirst.get(2));
            secondHalfOfFirstGroup.add(subFirst.get(3));
            Collections.sort(secondHalfOfFirstGroup, CGPoint.Comparators.MINY);
            CGPoint x3Y1 = secondHalfOfFirstGroup.get(0);
            CGPoint x3Y3 = secondHalfOfFirstGroup.get(1);

            List<CGPoint> subSecond = groups.second;
            Collections.sort(subSecond, CGPoint.Comparators.MINX);
            List<CGPoint> firstHalfOfSecondGroup = new ArrayList<>();
            firstHalfOfSecondGroup.add(subSecond.get(0));
            firstHalfOfSecondGroup.add(subSecond.get(1));
            Collections.sort(firstHalfOfSecondGroup, CGPoint.Comparators.MINY);
            CGPoint x0Y1 = firstHalfOfSecondGroup.get(0);
            CGPoint x0Y3 = firstHalfOfSecondGroup.get(1);
            List<CGPoint> secondHalfOfSecondGroup = new ArrayList<>();
            secondHalfOfSecondGroup.add(subSecond.get(2));
            secondHalfOfSecondGroup.add(subSecond.get(3));
            Collections.sort(secondHalfOfSecondGroup, CGPoint.Comparators.MINY);
            CGPoint x2Y1 = secondHalfOfSecondGroup.get(0);
            CGPoint x2Y3 = secondHalfOfSecondGroup.get(1);

            // Holds 8 points of 2 floats each, at 4 bytes per float. The buffer is direct and in
            // native byte order so native code can read it in place.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(8 * 8);
            byteBuffer.order(ByteOrder.nativeOrder());
            offset = byteBuffer.asFloatBuffer();
            float offsetsArray[] = {x0Y1.x, x0Y1.y, x0Y3.x, x0Y3.y, x2Y1.x, x2Y1.y, x2Y3.x, x2Y3.y, x1Y3.x, x1Y3.y, x1Y1.x, x1Y1.y, x3Y3.x, x3Y3.y, x3Y1.x, x3Y1.y};
            // Rewinding to 0 lets the reader start at the first float, since put leaves the
            // position at the end.
            offset.put(offsetsArray).position(0);
        }
        return offset;
    }
    /**
     * Reads each declared field of object, then each declared field of that value, and keeps the
     * values that are CGPoint. Inaccessible fields are printed and skipped. A null first-level
     * value throws a NullPointerException, which is not caught here.
     */
    public static List<CGPoint> returnPoints(Object object) {
        List<CGPoint> listPoint = new ArrayList<>();
        for (int i = 0, fieldsLength = object.getClass().getDeclaredFields().length; i < fieldsLength; i++) {
            try {
                Object pointObject = object.getClass().getDeclaredFields()[i].get(object);
                for (int j = 0, objectLength = pointObject.getClass().getDeclaredFields().length; j < objectLength; j++) {
                    Object point = pointObject.getClass().getDeclaredFields()[j].get(pointObject);
                    if (point instanceof CGPoint)
                        listPoint.add((CGPoint) point);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return listPoint;
    }

    // Walks from the leftmost point along shared x / y coordinates to pick out four corner points;
    // the remaining points form the other group.
    public static PointGroups getGroups(List<CGPoint> allPoints) {
        PointGroups pointGroups = null;
        try {
            // Works on a copy, so the caller's list is not reordered. The leftover list passed to
            // PointGroups is this copy.
            List<CGPoint> points = new ArrayList<CGPoint>(allPoints);
            List<CGPoint> center = new ArrayList<CGPoint>();
            List<CGPoint> side = new ArrayList<CGPoint>();
            Collections.sort(points, CGPoint.Comparators.MINX);
            // Example: with outer points at x 0 and 4 and inner points at x 1 and 3, leftmost
            // (0,0) leads to (0,4), then (4,4), then (4,0). The four inner points are left over.
            center.add(points.get(0));
            CGPoint minX = points.get(0);
            points.remove(0);
            CGPoint previousPoint;
            previousPoint = getTheSameX(points, minX);
            center.add(previousPoint);
            // If a lookup returned null, remove does nothing. The next lookup on a null point then
            // throws, and the catch returns null.
            points.remove(previousPoint);
            previousPoint = getTheSameY(points, previousPoint);
            center.add(previousPoint);
            points.remove(previousPoint);
            previousPoint = getTheSameX(points, previousPoint);
            center.add(previousPoint);
            points.remove(previousPoint);
            // Without the fourth corner, or with fewer than four points left over, grouping fails.
            if (previousPoint != null && points.size() >= 4)
                pointGroups = new PointGroups(points, center);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointGroups;
    }

    /**
     * Returns the first point in list order with an equal y and a different x, or null. Because
     * list is sorted by x, the match found is the leftmost one.
     */
    private static CGPoint getTheSameY(List<CGPoint> list, CGPoint point) {
        CGPoint result = null;
        for (CGPoint item : list) {
            if ((item.y() == point.y()) && (item.x() != point.x())) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * Mirrors getTheSameY: returns the first point with an equal x and a different y, or null.
     */
    private static CGPoint getTheSameX(List<CGPoint> list, CGPoint point) {
        CGPoint result = null;
        for (CGPoint item : list) {
            if ((item.x() == point.x()) && (item.y() != point.y())) {
                result = item;
                break;
            }
        }
        return result;
    }

}
