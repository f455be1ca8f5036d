/*
 * Searches only the app's own package. defType is a resource type name, such as "layout" or
 * "drawable".
 */
package unnamed;

import android.content.Context;

/**
 * Looks up a resource id by name, e.g. a layout named after a controller; 0 when there is none.
 */
public class ResourceLookup {
	public static int getIdentifier(String name, String defType, Context context) {
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}
}
