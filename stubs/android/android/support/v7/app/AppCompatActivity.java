// Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7), whose
// android.arch dependencies no reachable registry serves: the members the app calls, over the framework Activity.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
