/*
 * Checks that PFQueryTableViewController shows the results of its class query as list rows. It
 * covers whole and paged loads, reloading a chosen page, failing queries and clear. Three Score
 * objects are saved first so the query has rows to return. shown idles the main looper so the list
 * can take in the loaded objects before it reads each row's text. The anonymous subclass records
 * each objectsDidLoad argument, which is null after a successful load.
 */
package com.gallaren.java.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PFQueryTableViewControllerTest {

    private static NSString s(String value) {
        return new NSString(value);
    }

    private static String shown(PFQueryTableViewController controller) {
        // Idling the main looper runs pending posted work first, so the rows reflect the latest
        // load.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = controller.getTableView().getWrappedListView();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString());
        return rows.toString();
    }

    @Test
    public void loadedObjectsAreTheTablesRowsPageByPage() throws Exception {
        GenericMainContext.setContext(Robolectric.buildActivity(com.gallaren.example.MainActivity.class).setup().get());
        Parse.setApplicationIdClientKey(s("app"), s("key"));
        for (String name : new String[] {"ann", "bob", "cy"}) {
            PFObject score = PFObject.objectWithClassName(s("Score"));
            score.setObjectForKey(name, s("name"));
            score.save();
        }
        List<NSError> loads = new ArrayList<NSError>();
        PFQueryTableViewController controller = new PFQueryTableViewController() {
            public void objectsDidLoad(NSError error) { loads.add(error); }
        };
        assertSame(controller, controller.initWithClassName(s("Score")));
        controller.setTextKey(s("name"));
        // Attaching the table's view to the activity lets the list lay out its rows, and only
        // laid-out rows are counted by getChildCount.
        GenericMainContext.sharedContext.setContentView(controller.getTableView().getWrappedView());
        controller.loadObjects();
        assertEquals("[ann, bob, cy]", shown(controller));
        assertEquals("bob", controller.objectAtIndexPath(1).objectForKey(s("name")));
        NSIndexPath row = NSIndexPath.indexPathForRowInSection(1, 0); // as a table asks its delegate about a tapped row
        // Both select callbacks return the path they were given, and every row is 44 high.
        assertSame(row, controller.tableViewWillSelectRowAtIndexPath(controller.getTableView(), row));
        assertSame(row, controller.tableViewWillDeselectRowAtIndexPath(controller.getTableView(), row));
        assertEquals(44, controller.tableViewHeightForRowAtIndexPath(controller.getTableView(), row), 0);

        controller.setPaginationEnabled(true);
        controller.setObjectsPerPage(2);
        // With 2 objects per page the first load shows two rows, and loadNextPage appends the
        // third.
        controller.loadObjects();
        assertEquals("[ann, bob]", shown(controller));
        controller.loadNextPage();
        assertEquals("[ann, bob, cy]", shown(controller));
        assertEquals("cy", controller.objectAtIndexPath(2).objectForKey(s("name")));

        // loadObjects(1, true) replaces the rows with page 1 alone, which is the third object.
        // Counting from the top, this is the fourth successful load and the next call is the
        // fifth, hence five null errors.
        controller.loadObjects(1, true);
        assertEquals("[cy]", shown(controller));
        controller.loadObjects(0, true);
        assertEquals(Arrays.asList(null, null, null, null, null), loads);

        controller.setParseClassName(s("High Scores")); // not a class name the server takes: each query fails
        controller.loadObjects();
        controller.loadObjects(0, true);
        controller.loadNextPage();
        // Failed loads keep the rows of the last good load (page 0) and each report a non-null
        // error, so the count reaches 8 with entries 5 to 7 set.
        assertEquals("[ann, bob]", shown(controller));
        assertEquals(8, loads.size());
        assertNotNull(loads.get(5));
        assertNotNull(loads.get(6));
        assertNotNull(loads.get(7));
        // clear empties the rows without running a query.
        controller.clear();
        assertEquals("[]", shown(controller));
    }
}
