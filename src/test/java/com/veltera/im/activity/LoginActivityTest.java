/*
 * Tests the login screen against the test server. Submitting empty fields leaves the form up. The
 * right password opens MainActivity as user 10001, with three bottom tabs and only the message tab
 * visible. A wrong or empty password shows a toast and starts nothing.
 */
package com.veltera.im.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.fragment.MainMessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        ImTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        ImTestSupport.resetBus();
    }

    @Test
    public void launcherShowsTheLoginForm() {
        // Submitting empty fields still returns the built form. It must stay open with the
        // account, password and login views all shown.
        LoginActivity login = ImTestSupport.submitLogin("", "");
        assertFalse(login.isFinishing());
        assertTrue(ImTestSupport.shown(login, R.id.account));
        assertTrue(ImTestSupport.shown(login, R.id.password));
        assertTrue(ImTestSupport.shown(login, R.id.login));
    }

    @Test
    public void rightPasswordOpensTheMainScreenWithItsTabs() throws Exception {
        MainActivity main = ImTestSupport.login("13800000001");
        assertEquals("10001", ImApplication.userInfo.getId());
        BottomNavigationBar bar = (BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar);
        // The bar's item container holds one child per tab, so three children means three tabs
        // were added.
        assertEquals(3, ((ViewGroup) bar.findViewById(R.id.bottom_navigation_bar_item_container)).getChildCount());
        // All three tabs are added; the message tab is the one shown.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.main_container) {
                // Of the fragments in main_container, each must be visible exactly when it is the
                // MainMessageFragment.
                assertEquals(tab instanceof MainMessageFragment, !tab.isHidden());
            }
        }
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsAMessageAndStays() throws Exception {
        final LoginActivity wrong = ImTestSupport.submitLogin("13800000001", "000000");
        // The wrong-password answer comes back from the server on another thread, so the toast is
        // polled for.
        ImTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "账号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Null means the failed login started no activity.
        assertNull(shadowOf(wrong).getNextStartedActivity());

        LoginActivity empty = ImTestSupport.submitLogin("13800000001", "");
        // An empty password is caught locally, so the toast is there without any waiting.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertFalse(empty.isFinishing());
    }
}
