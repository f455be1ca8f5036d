/*
 * Runs a UITableView over two sections held in sections, with one proxy acting as both data source
 * and delegate. The proxy routes calls to answer, which returns counts, builds or reuses cells and
 * logs selection calls in calls. shown then lays out the ListView and reads each row's label text.
 * The test checks the first display, a reload after adding a row, cell reuse and the order of
 * select and deselect calls.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UITableViewDataSource;
import com.gallaren.java.uikit.protocols.UITableViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UITableViewTest {
    private final List<List<String>> sections = new ArrayList<List<String>>();
    private final List<String> calls = new ArrayList<String>();
    private int cellsMade;

    /**
     * Dispatches by method name; the number that matters is always args[1], after the table.
     */
    private Object answer(UITableView table, String method, Object[] args) {
        if (method.equals("numberOfSectionsInTableView"))
            return sections.size();
        if (method.equals("tableViewNumberOfRowsInSection"))
            return sections.get((Integer) args[1]).size();
        // Any other method that reaches here is logged as a selection call.
        if (!method.equals("tableViewcellForRowAtIndexPath")) {
            // Traced: characters 12 to 14 of "tableViewDidSelectRowAtIndexPath" are "Sel", and of
            // the deselect name "Des", followed by the index path's own text.
            calls.add(method.substring(12, 15) + args[1]); // Did Select / Did Deselect
            return null;
        }
        // A cell the table hands back under "row" is reused; only a new cell counts toward
        // cellsMade.
        UITableViewCell cell = table.dequeueReusableCellWithIdentifier(new NSString("row"));
        if (cell == null) {
            cellsMade++;
            cell = (UITableViewCell) new UITableViewCell().initWithStylereuseIdentifier(null, new NSString("row"));
        }
        List<String> rows = new ArrayList<String>(); // the int is the position over all sections
        sections.forEach(rows::addAll);
        cell.textLabel().setText(new NSString(rows.get((Integer) args[1])));
        return cell;
    }

    static String shown(UITableView table) {
        // Idles the main looper so pending layout runs before the ListView's children are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = table.getWrappedListView();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString());
        return rows.toString();
    }

    @Test
    public void theTableShowsTheDataSourcesRowsAndATapSelectsOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GenericMainContext.setContext(activity);
        UITableView table = new UITableView(activity);
        sections.add(new ArrayList<String>(Arrays.asList("a", "b")));
        sections.add(new ArrayList<String>(Arrays.asList("c")));
        Object source = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UITableViewDataSource.class,
                UITableViewDelegate.class}, (p, m, args) -> m.getName().contains("ay") ? null : answer(table, m.getName(), args));
        table.setDataSource((UITableViewDataSource) source);
        table.setDelegate((UITableViewDelegate) source);
        activity.setContentView(table.getWrappedView());
        assertEquals("[a, b, c]", shown(table));

        sections.get(1).add("d");
        table.reloadData();
        assertEquals("[a, b, c, d]", shown(table));
        // Three cells for the first display plus one for "d".
        assertEquals(4, cellsMade); // the shown cells were dequeued again

        ListView list = table.getWrappedListView();
        // Position 2 is "c", section 1 row 0; position 1 is "b", section 0 row 1. The second tap
        // deselects the first row before selecting the new one.
        list.performItemClick(list.getChildAt(2), 2, 2);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("[Sel{1, 0}, Des{1, 0}, Sel{0, 1}]", calls.toString());
    }
}
