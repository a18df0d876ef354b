/*
 * Drives the home activity under Robolectric. It checks that the first launch leaves a default
 * timetable and that selecting each of the six tabs shows only that tab's fragment. It then checks
 * that a first back press shows the exit toast, and that a second one finishes the activity, with
 * status 0 if it calls System.exit.
 */
package cn.fenmeza.csc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.ui.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void launcherShowsTheSixTabsAndBackTwiceLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull("first run made the default timetable", GroupSubject.getDefault());
        assertEquals(6, home.fragments.size());
        for (int i = 0; i < home.fragments.size(); i++) {
            home.setSelectTab(i);
            // Idling the main looper runs the queued fragment transaction, so isVisible already
            // reflects the tab just selected.
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < home.fragments.size(); j++) {
                Fragment fragment = home.fragments.get(j);
                assertEquals("tab " + i + ", fragment " + j, i == j, fragment.isVisible());
            }
            assertEquals(View.VISIBLE, home.fragments.get(i).requireView().getVisibility());
        }

        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_press_again), ShadowToast.getTextOfLatestToast());
        SecurityManager previous = System.getSecurityManager();
        // The replacement manager turns System.exit into a SecurityException that carries the
        // status, so an exit call cannot end the test JVM. checkPermission is left empty so that
        // restoring the previous manager is allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            home.onBackPressed();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run without the exit-blocking manager whether or
            // not the exit was attempted.
            System.setSecurityManager(previous);
        }
        assertTrue(home.isFinishing());
    }
}
