/*
 * Checks that the two UserDao implementations each keep their own set of (master, userId) pairs.
 * Rows inserted through one are found only through that one, and queries filter by master.
 * Deleting one pair leaves the same userId under another master in place, and leaves the other
 * list's rows untouched.
 */
package com.veltera.baseim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.veltera.baseim.screen.BlacklistDaoImpl;
import com.veltera.baseim.screen.DestoryDaoImpl;
import com.veltera.baseim.screen.User;
import com.veltera.baseim.screen.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserDaoTest {

    /**
     * Robolectric's application context, so both DAOs open their storage inside the simulated app.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a row with only the two keys the DAOs look up by; every other User field keeps its
     * default.
     */
    private static User user(String master, String userId) {
        User u = new User();
        u.master = master;
        u.userId = userId;
        return u;
    }

    @Test
    public void blacklistAndDestroyListsKeepPairsApart() {
        UserDao blacklist = new BlacklistDaoImpl(context);
        UserDao destroy = new DestoryDaoImpl(context);
        blacklist.insertThread(user("m", "a"));
        blacklist.insertThread(user("m", "b"));
        blacklist.insertThread(user("other", "a"));
        destroy.insertThread(user("m", "c"));

        assertTrue(blacklist.isExists("m", "a"));
        assertFalse(blacklist.isExists("m", "c"));
        assertTrue(destroy.isExists("m", "c"));
        // Only two of the three blacklist rows have master "m". The "other" row must not be
        // counted, and the row in the destroy list must not appear here either.
        assertEquals(2, blacklist.queryThreadAll("m").size());
        assertEquals("b", blacklist.queryThread("m", "b").get(0).userId);

        blacklist.deleteThread("m", "a");
        assertFalse(blacklist.isExists("m", "a"));
        // Deletion matches on both keys, so the same userId under master "other" must survive.
        assertTrue(blacklist.isExists("other", "a"));
        assertEquals(1, destroy.queryThreadAll("m").size());
    }
}
