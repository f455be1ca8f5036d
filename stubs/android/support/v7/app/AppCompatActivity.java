// Stand-in for the Android Support Library's AppCompatActivity (appcompat-v7, served only as an AAR): a plain
// android.app.Activity, so subclasses get the framework Activity, its lifecycle and its framework action bar.
package android.support.v7.app;

import android.app.Activity;

/**
 * No getSupportActionBar, unlike the library class.
 */
public class AppCompatActivity extends Activity {
}
