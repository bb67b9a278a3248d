package com.veltera.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.misarex.TestServer;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.im.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the screen tests: one server stand-in per JVM (the app reads its address once), a
 * fresh EventBus per test, waiting for network replies, and logging in through LoginActivity.
 */
class ImTestSupport {

    static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * After a test: its subscribers (application, screens) must not receive the next test's
     * events, and the chat store must open the next test's database, so these singletons go.
     */
    static void resetBus() throws Exception {
        clear(EventBus.class, "defaultInstance");
        clear(IMChatManager.class, "sInstance");
        clear(ChatSettingManager.class, "sInstance");
        clear(SoundPlayer.class, "instance");
    }

    private static void clear(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on other threads).
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /**
     * Fills in the login form and taps "登录"; returns the login screen.
     */
    static LoginActivity submitLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /**
     * Logs in and opens the main screen it leads to.
     */
    static MainActivity login(String account) throws Exception {
        final LoginActivity login = submitLogin(account, "123456");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
