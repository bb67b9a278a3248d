/*
 * Drives logout from the settings screen through to the login form. With user 10002 set on the
 * application, confirming the logout dialog must start the hint screen with type "ExitLogin" and
 * LoginActivity. The hint's positive button must then lead to a LoginActivity that stays open. The
 * test server is started before each test, and the shared singletons are cleared after it.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class ApplyHintActivityTest {

    @Before
    public void setUp() throws Exception {
        ImTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the EventBus default instance and the chat singletons, so the screens built here
        // don't receive the next test's events.
        ImTestSupport.resetBus();
    }

    /**
     * Logging out in the settings shows the hint, whose button leads to the login form (the
     * cached session is gone, so no automatic login).
     */
    @Test
    public void exitLoginFromSettingsEndsOnTheLoginForm() {
        UserInfo user = new UserInfo();
        user.setId("10002");
        // SettingsActivity reads the logged-in user from the application, so one must be set
        // before it is built; only the id is filled in.
        ImApplication.setUserInfo(user);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.onClick(settings.findViewById(R.id.out_login));
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        // Runs queued main-thread work so the activity starts caused by the logout are recorded
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The application opens the hint, the settings screen the login form.
        Intent first = shadowOf(settings).getNextStartedActivity();
        Intent second = shadowOf(settings).getNextStartedActivity();
        // Both starts are recorded on the settings shadow in an order the test does not fix, so
        // the hint is picked by class name and the form is whichever intent is left.
        Intent hint = first.getComponent().getClassName().equals(ApplyHintActivity.class.getName()) ? first : second;
        Intent form = hint == first ? second : first;
        assertEquals(ApplyHintActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals("ExitLogin", hint.getStringExtra("type"));
        assertEquals(LoginActivity.class.getName(), form.getComponent().getClassName());

        ApplyHintActivity applyHint = Robolectric.buildActivity(ApplyHintActivity.class, hint).setup().get();
        // The hint screen shows an AlertDialog during setup, and its positive button is what leads
        // on.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(applyHint).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The cached session was cleared, so the login form must not close itself through an
        // automatic login.
        assertFalse(login.isFinishing());
    }
}
