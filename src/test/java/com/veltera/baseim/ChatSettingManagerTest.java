/*
 * Checks ChatSettingManager against its database under Robolectric. A query for an absent row
 * returns a default entity. Updates create or merge one row per user and friend, and each update
 * posts the resulting settings as a ChatSetting MainMessage.
 */
package com.veltera.baseim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.model.ChatSettingEntity;
import com.veltera.baseim.model.MainMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChatSettingManagerTest {

    @Test
    public void queryWithoutRowGivesAllOff() {
        // Nothing is stored for s1 and f, yet an entity comes back carrying the friend id with
        // every flag false.
        ChatSettingEntity entity = ChatSettingManager.getInstance().query("s1", "f");
        assertEquals("f", entity.getFriend());
        assertFalse(entity.getShield() || entity.getDestroy() || entity.getScreenshot());
        assertTrue(ChatSettingManager.getInstance().queryAll("s1").isEmpty());
    }

    @Test
    public void updateIsAnUpsertAndPostsChatSetting() {
        ChatSettingManager manager = ChatSettingManager.getInstance();
        manager.updateShieldMsg("s2", "f", true);
        manager.updateDestroyMsg("s2", "f", true);
        manager.updateScreenShot("s2", "g", true);

        // The two updates on f merge into one row and g adds another, so the count is two, not
        // three.
        assertEquals(2, manager.queryAll("s2").size());
        ChatSettingEntity f = manager.query("s2", "f");
        assertTrue(f.getShield() && f.getDestroy());
        assertFalse(f.getScreenshot());

        Catcher catcher = new Catcher();
        // Registered around this one update only, so the caught event is that update's post,
        // delivered synchronously on this thread.
        EventBus.getDefault().register(catcher);
        manager.updateDestroyMsg("s2", "f", false);
        EventBus.getDefault().unregister(catcher);
        MainMessage event = catcher.event;
        assertEquals("ChatSetting", event.getKey());
        ChatSettingEntity posted = event.Json_Model(ChatSettingEntity.class);
        assertEquals("f", posted.getFriend());
        // Shield is still true, which shows the post carries the whole row after the change and
        // not only the changed flag.
        assertTrue(posted.getShield());
        assertFalse(posted.getDestroy());
    }

    public static class Catcher {
        MainMessage event;

        @Subscribe
        public void on(MainMessage msg) {
            event = msg;
        }
    }
}
