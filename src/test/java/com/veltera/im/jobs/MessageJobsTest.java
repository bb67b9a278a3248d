/*
 * Robolectric tests that drive the app's message tab, chat screen and the screens it opens against
 * a local test server. setUp logs user 10001 in and starts the chat socket service. Each test taps
 * real views and then polls with await, which idles the main looper between sleeps, until the
 * server round trip shows in an adapter or in the chat_history table. The peer user 10003 talks
 * through raw sockets in peerSends and peerReceives, using length-prefixed JSON frames. tearDown
 * ends the service and clears static shared instances, so the next test starts from fresh ones.
 */
package com.veltera.im.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;

import com.misarex.TestServer;
import com.misarex.asynchttp.ServerHost;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.ChatSettingEntity;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.ImSocketService;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.baseim.utils.ContentUtils;
import com.veltera.im.R;
import com.veltera.im.activity.ChoiceFriendListActivity;
import com.veltera.im.activity.CustomEmotionActivity;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.activity.ImImageViewDetailsActivity;
import com.veltera.im.activity.ImMediaActivity;
import com.veltera.im.activity.ImNoticeActivity;
import com.veltera.im.activity.LoginActivity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.MapLocationActivity;
import com.veltera.im.activity.MapPositionActivity;
import com.veltera.im.activity.MyCollectionListActivity;
import com.veltera.im.activity.MyCollectionListLtemInfoActivity;
import com.veltera.im.activity.SendRedActivity;
import com.veltera.im.activity.SettingsActivity;
import com.veltera.im.activity.ShareGroupListActivity;
import com.veltera.im.activity.ShareUserListActivity;
import com.veltera.im.activity.VideoAChatctivity;
import com.veltera.im.activity.VoiceChatActivity;
import com.veltera.im.activity.WebViewActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.view.MediaManager;
import com.veltera.im.application.ImApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: the message tab, the chat screen and what it opens, with 张三 (10001) logged in,
 * his chat socket connected to the stand-in server and 王五 (10003) writing from a socket of his own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class MessageJobsTest {

    /**
     * The logged-in user, looked up on the test server by phone number; its token authorises the
     * group and friend-setting requests made by the helpers.
     */
    private UserInfo me;
    /**
     * Controller of the running chat socket service. logIn replaces it, and logOut and tearDown
     * destroy it, so it always refers to the service started last.
     */
    private ServiceController<ImSocketService> socket;

    @Before
    public void setUp() throws Exception {
        // The server must run before the user lookup below, which asks it for the account.
        TestServer.start();
        me = TestServer.user("13800000001");
        // The application's user is set before the service is created, so the service starts with
        // that user already in place.
        ImApplication.setUserInfo(me);
        // Flags 0 and start id 1: the service gets one start command, as if the system had started
        // it once.
        socket = Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() throws Exception {
        // Its connection must not outlive the test: the next login would kick it, and it would
        // report the kick to the next test's application.
        socket.destroy();
        // For each of these classes, every field declared with the class's own type is nulled;
        // these are the shared instances that getInstance-style calls keep. Clearing them makes
        // the next test build new ones on its own application.
        for (Class<?> cls : new Class<?>[]{EventBus.class, IMChatManager.class, ChatSettingManager.class, SoundPlayer.class}) {
            for (Field field : cls.getDeclaredFields()) {
                // Only self-typed fields are touched; other state of these classes is left as it
                // is.
                if (field.getType() == cls) {
                    field.setAccessible(true);
                    // A null target sets the static value.
                    field.set(null, null);
                }
            }
        }
    }

    // ---- conversation list ----

    @Test
    public void incomingChatIsListedWithItsUnreadCountAndOpens() throws Exception {
        // The main screen is up before the message arrives, so the list has to update live rather
        // than load at start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        peerSends(message("txt", "你好", ""));
        RecyclerView list = main.findViewById(R.id.ChatList);
        // The conversation row appears only after the server relays the message to this user's
        // socket, so the test polls for it.
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("你好", text(row, R.id.mes));
        // One message gives an unread count of 1, which is also passed on in the intent checked
        // below.
        assertEquals("1", text(row, R.id.unreadCount));
        row.performClick();
        // The tap does not open the chat by itself; the intent is captured from the shadow so that
        // its extras can be checked.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", ((UserInfo) chat.getSerializableExtra("userInfo")).getId());
        assertEquals("friend", chat.getStringExtra("chat_type"));
        assertEquals(1, chat.getIntExtra("unreadCount", 0));
    }

    @Test
    public void groupMessageIsListedAsTheGroupBesideTheSendersChatAndOpensIt() throws Exception {
        // The group is created on the server with both users as members before any message is
        // sent, so the group message has somewhere to go.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String cgid = group("同事");
        peerSends(message("txt", "你好", ""));
        // The same message shape, retargeted: its type becomes "group" and its recipient becomes
        // the group id and name, so it is listed under the group.
        peerSends(message("txt", "大家好", "").put("type", "group").put("touser", cgid).put("tousernick", "同事"));
        RecyclerView list = main.findViewById(R.id.ChatList);
        // Waiting for the count alone is not enough: the group message was sent last, and the test
        // also waits for its row to reach the top.
        await(() -> list.getAdapter().getItemCount() == 2 && "大家好".equals(text(row(list, 0), R.id.mes)));
        assertEquals("同事", text(row(list, 0), R.id.nickname));
        assertEquals("王五", text(row(list, 1), R.id.nickname));
        row(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cgid, ((UserInfo) intent.getSerializableExtra("userInfo")).getId());
        assertEquals("group", intent.getStringExtra("chat_type"));
        // The chat screen is built from the exact intent the row started, so the title and history
        // come from what the list passed on.
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, intent).setup().get();
        assertEquals("同事", ((TitleBar) chat.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        // The first bubble is the group message, with the sender's name shown beside it.
        View bubble = row(chat.findViewById(R.id.chatList), 0);
        assertEquals("大家好", text(bubble, R.id.mes));
        assertEquals("王五", text(bubble, R.id.userName));
    }

    // ---- new-message sound ----

    /** Logged out and in again, each new message rings and counts once; a muted chat's does not. */
    @Test
    public void newMessageRingsAndCountsOnceAfterLoggingInAgainUnlessMuted() throws Exception {
        // The first session is ended through the real settings flow, and a second login follows
        // it. The counts below then show that each message is counted once in the new session.
        logOut(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity main = logIn("13800000001");
        View tabs = main.findViewById(R.id.bottom_navigation_bar);
        peerSends(message("txt", "你好", ""));
        peerSends(message("txt", "在吗", ""));
        RecyclerView list = main.findViewById(R.id.ChatList);
        // Two messages give "2"; a count of 4 would show that both sessions' listeners reacted.
        await(() -> "2".equals(text(row(list, 0), R.id.unreadCount)));
        assertTrue(texts(tabs).contains("2"));
        // The sound pool is private in SoundPlayer, so it is read by reflection from the shared
        // instance.
        Field field = SoundPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(SoundPlayer.instance(main)));
        // The shadow is told that the message sound finished loading before the test checks
        // whether it was played.
        pool.notifyResourceLoaded(R.raw.strong_message, true);
        assertTrue(pool.wasResourcePlayed(R.raw.strong_message));

        // Muted: listed, but not counted on the tab (nor rung: both come from the same event).
        ChatSettingEntity muted = new ChatSettingEntity();
        muted.setFriend("10003");
        muted.setShield(true);
        // The mute setting is written straight into the application's settings map, keyed by the
        // friend's id, without going through any screen.
        ImApplication.ChatSettingMap.put("10003", muted);
        peerSends(message("txt", "还在吗", ""));
        // The test waits for the row text to change, which shows that the third message was
        // listed. The tab badge must still read "2".
        await(() -> "还在吗".equals(text(row(list, 0), R.id.mes)));
        assertTrue(texts(tabs).contains("2"));
    }

    // ---- delete a conversation ----

    @Test
    public void longPressDeletesTheConversationWithItsHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        peerSends(message("txt", "你好", ""));
        RecyclerView list = main.findViewById(R.id.ChatList);
        await(() -> list.getAdapter().getItemCount() == 1);
        // A long press opens a confirm dialog; its determine button performs the delete.
        row(list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // The conversation must be gone from the in-memory list, the screen and the history table;
        // any one of them left would bring the row back.
        assertTrue(IMChatManager.getInstance(main).getMainChatList("10001").isEmpty());
        assertTrue(history().isEmpty());
    }

    // ---- notices ----

    /** 李四 logs in: the server's system notice is in the message tab, and opens marked read. */
    @Test
    public void systemNoticeComesAtLoginIsShownMarkedReadAndOpensItsLink() throws Exception {
        logOut(Robolectric.buildActivity(MainActivity.class).setup());
        // Account 13800000002 (id 10002) receives a system notice from the server at login, so the
        // list is expected to hold exactly that one row.
        MainActivity main = logIn("13800000002");
        RecyclerView list = main.findViewById(R.id.ChatList);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("系统通知", text(row(list, 0), R.id.nickname));
        row(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ImNoticeActivity notices = Robolectric.buildActivity(ImNoticeActivity.class, intent).setup().get();
        View notice = row(notices.findViewById(R.id.recyclerView), 0);
        assertEquals("系统通知", text(notice, R.id.notice_title));
        assertEquals("欢迎使用", text(notice, R.id.notice_desc));
        // Opening the notice screen marks the stored notice as read; the history is looked up
        // under the user id 10002.
        assertEquals("read", history("10002").get(0).getMsgState());
        notice.performClick();
        // Tapping the notice starts an activity whose data is the notice's link.
        assertEquals("http://example.com/welcome", shadowOf(notices).getNextStartedActivity().getDataString());
    }

    // ---- pick and send pictures ----

    @Test
    public void pickedPicturesAreUploadedAndSent() throws Exception {
        // Two gallery pictures: one of 60x40 and one of 2200x2000, to check how uploads are
        // resized.
        gallery(picture("photo.jpg"), picture("photo2.jpg", 2200, 2000));
        IMChatActivity chat = chat();
        // Icon 0 of the "+" panel starts the picker; "number" is the most pictures that may be
        // picked at once.
        Intent pick = panel(chat, 0);
        assertEquals(9, pick.getIntExtra("number", 0));
        Activity media = Robolectric.buildActivity(ImMediaActivity.class, pick).setup().get();
        cell(media, 0).findViewById(R.id.iv_select_layout).performClick();
        cell(media, 1).findViewById(R.id.iv_select_layout).performClick();
        media.findViewById(R.id.carry_out).performClick();
        // The sends are complete only when both messages are stored as sent and their progress
        // spinners are gone.
        awaitSent(chat, 2);
        List<String> sizes = new ArrayList<>();
        for (ChatMessage message : history()) {
            assertEquals("pic", message.getContentType());
            assertTrue(message.getUrl().contains("/download/"));
            // Only the bounds are decoded, which is enough to read the uploaded picture's size
            // without keeping its pixels.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Each uploaded file is fetched back from the server's download url, so the size
            // checked is the size that was stored.
            try (InputStream in = new URL(message.getUrl()).openStream()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            sizes.add(bounds.outWidth + "x" + bounds.outHeight);
        }
        // A photo that is only a little taller than 1920 keeps its size: halved, it would fall below.
        Collections.sort(sizes);
        // The sizes are sorted as strings, so "2200x2000" comes before "60x40", because '2' sorts
        // before '6'. The order therefore does not depend on which upload finished first.
        assertEquals("[2200x2000, 60x40]", sizes.toString());
    }

    // ---- a picked video: the upload queue uploads it, then sends it ----

    @Test
    public void pickedVideoIsUploadedAndReachesThePeer() throws Exception {
        // A seeded generator makes the 200 KB clip the same in every run, so the bytes read back
        // can be compared exactly.
        byte[] bytes = new byte[200 * 1024];
        new Random(1).nextBytes(bytes);
        File clip = new File(ImApplication.mContext.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(bytes);
        }
        // The gallery lists the file as a video, because its path ends in .mp4.
        gallery(clip.getPath());
        // The system's part: it lists the chat socket service as running.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(ImApplication.mContext, ImSocketService.class);
        shadowOf(ImApplication.mContext.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // The video is picked with the same first panel icon and the same picker used for
        // pictures.
        Activity media = Robolectric.buildActivity(ImMediaActivity.class, panel(chat(), 0)).setup().get();
        cell(media, 0).findViewById(R.id.iv_select_layout).performClick();
        media.findViewById(R.id.carry_out).performClick();
        // The test waits for the sender's copy to be marked as sent before looking for it on the
        // receiving side.
        await(() -> sent("video") != null && "send_chatmessage_success".equals(sent("video").getSendMsgState()));
        // The clientId links the stored copy to the frame that the server delivers to user 10003.
        JSONObject received = peerReceives(sent("video").getClientId());
        assertEquals("video", received.getString("contentType"));
        try (InputStream in = new URL(received.getString("url")).openStream()) {
            // The whole downloaded body must equal the bytes that were written, so the upload
            // stored the file unchanged.
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    // ---- full-screen chat pictures ----

    @Test
    public void chatPictureOpensFullScreenAndIsForwardedFromThere() throws Exception {
        // The picture url is never loaded by the test; it is only expected to reach the forward
        // intent unchanged.
        peerSends(message("pic", "", "").put("url", "http://127.0.0.1:9/a.jpg"));
        await(() -> history().size() == 1);
        IMChatActivity chat = chat();
        bubble(chat, 0).performClick();
        // The full-screen viewer is built from the intent that the bubble tap started.
        Activity details = Robolectric.buildActivity(ImImageViewDetailsActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.imageView).performLongClick();
        // A long press on the picture opens a dialog; its sendMsg item starts the forward screen
        // with the message attached.
        ShadowDialog.getLatestDialog().findViewById(R.id.sendMsg).performClick();
        Intent forward = shadowOf(details).getNextStartedActivity();
        assertEquals(ShareChatListAvtivity.class.getName(), forward.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/a.jpg", ((ChatMessage) forward.getSerializableExtra("ChatMessage")).getUrl());
    }

    // ---- long-press menu ----

    @Test
    public void longPressMenuCopiesCollectsAndDeletesAMessage() throws Exception {
        IMChatActivity chat = chat();
        say(chat, "你好");
        say(chat, "再见");
        awaitSent(chat, 2);
        // Each menu item acts on the message at the given position: the first one is copied and
        // collected, and the second one is deleted.
        menu(chat, 0, R.id.contentClipboard);
        assertEquals("你好", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        menu(chat, 0, R.id.collectionTv);
        // Favourites are read back from IMChatManager for user 10001, with 10 as the limit passed
        // to the call.
        assertEquals("你好", IMChatManager.getInstance(chat).getChatCollect("10001", 10).get(0).getContent());
        menu(chat, 1, R.id.deleteTv);
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.chatList)).getAdapter().getItemCount());
        // Deleting removes the message from the screen and from storage, leaving only the first
        // one.
        assertEquals(1, history().size());
    }

    @Test
    public void ownMessageIsRecalledOnceTheServerHasIt() throws Exception {
        IMChatActivity chat = chat();
        say(chat, "说错了");
        // Recall is offered only once the server holds the message, so the test waits until the
        // send has completed.
        awaitSent(chat, 1);
        menu(chat, 0, R.id.recallMessage);
        // The recall result is shown as a notice in place of the bubble's content and is stored as
        // that message's content.
        await(() -> texts(bubble(chat, 0)).contains("张三撤回了一条消息"));
        assertEquals("张三撤回了一条消息", history().get(0).getContent());
    }

    /** The recall replaces 王五's row of the message tab, not the group's row below it. */
    @Test
    public void recallReplacesOnlyItsOwnConversationRow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String cgid = group("同事");
        peerSends(message("txt", "大家好", "").put("type", "group").put("touser", cgid).put("tousernick", "同事"));
        RecyclerView list = main.findViewById(R.id.ChatList);
        // The group row comes first, so before the recall the list holds one row.
        await(() -> list.getAdapter().getItemCount() == 1);
        IMChatActivity chat = chat();
        say(chat, "说错了");
        // Both conditions are needed: the stored copy is marked sent, and the bubble's spinner is
        // gone, meaning the bubble now holds the server's copy that the recall refers to.
        await(() -> sent("txt") != null && "send_chatmessage_success".equals(sent("txt").getSendMsgState())
                && row(chat.findViewById(R.id.chatList), 0).findViewById(R.id.progress).getVisibility() == View.GONE);
        menu(chat, 0, R.id.recallMessage);
        // The recall notice replaces the text of the friend's row, which rises to the top; the
        // group row stays below it with its own text.
        await(() -> "张三撤回了一条消息".equals(text(row(list, 0), R.id.mes)));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王五", text(row(list, 0), R.id.nickname));
        assertEquals("同事", text(row(list, 1), R.id.nickname));
    }

    // ---- name card ----

    @Test
    public void nameCardPickedFromTheFriendsIsSentWithItsNote() throws Exception {
        IMChatActivity chat = chat();
        // Icon 2 of the panel opens the friend picker used for name cards.
        Activity choice = Robolectric.buildActivity(ChoiceFriendListActivity.class, panel(chat, 2)).setup().get();
        RecyclerView friends = choice.findViewById(R.id.friendList);
        await(() -> friends.getAdapter().getItemCount() > 0);
        // The first friend in the list is 10003, which is the only friend in this setup.
        row(friends, 0).findViewById(R.id.view_layout).performClick();
        ((TitleBar) choice.findViewById(R.id.titlebar)).getRightView().performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("推荐给你");
        ShadowDialog.getLatestDialog().findViewById(R.id.sendMsg).performClick();
        await(() -> sent("nameCard") != null && "send_chatmessage_success".equals(sent("nameCard").getSendMsgState()));
        // The card's extra is JSON naming the chosen user's id.
        assertEquals("10003", new JSONObject(sent("nameCard").getExtra()).getString("uid"));
        // The note is sent after the card, so the test waits for it separately.
        await(() -> sent("txt") != null);
        assertEquals("推荐给你", sent("txt").getContent());
    }

    /** Searched down to 王五, the picker's first row sends his card, not that of the full list's first (李四). */
    @Test
    public void nameCardPickedFromASearchIsTheTappedFriend() throws Exception {
        // 李四 becomes a friend too, 张三 taking friends without asking meanwhile.
        TestServer.Reply open = new TestServer.Reply();
        // Setting 1 lets 10001 accept friend requests without being asked; the reply is read
        // before going on.
        SendRequest.updateUserAddFriendsSetting(me.getToken(), 1, open);
        open.json();
        TestServer.Reply added = new TestServer.Reply();
        // Account 10002 then adds 10001, so the picker shows two friends.
        SendRequest.addFriends(TestServer.user("13800000002").getToken(), "10001", added);
        added.json();
        try {
            Activity choice = Robolectric.buildActivity(ChoiceFriendListActivity.class, panel(chat(), 2)).setup().get();
            RecyclerView friends = choice.findViewById(R.id.friendList);
            // Two rows, 10002 and 10003, confirm that the new friendship is visible before the
            // search.
            await(() -> friends.getAdapter().getItemCount() == 2);
            ((EditText) choice.findViewById(R.id.et_search)).setText("王");
            assertEquals(1, friends.getAdapter().getItemCount());
            // The tap selects by row position in the filtered list; the uid check below shows that
            // it picked the filtered friend.
            row(friends, 0).findViewById(R.id.view_layout).performClick();
            TextView done = ((TitleBar) choice.findViewById(R.id.titlebar)).getRightView();
            // The done button shows how many friends are selected, here 1.
            assertEquals("完成(1)", done.getText().toString());
            done.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.sendMsg).performClick();
            await(() -> sent("nameCard") != null && "send_chatmessage_success".equals(sent("nameCard").getSendMsgState()));
            assertEquals("10003", new JSONObject(sent("nameCard").getExtra()).getString("uid"));
        } finally {
            // The setting and the friendship are undone even if an assertion fails, so the
            // server's friends stay as the other tests expect.
            TestServer.Reply closed = new TestServer.Reply();
            SendRequest.updateUserAddFriendsSetting(me.getToken(), 0, closed);
            closed.json();
            TestServer.Reply deleted = new TestServer.Reply();
            SendRequest.delFriends(me.getToken(), "10002", deleted);
            deleted.json();
        }
    }

    // ---- @ mentions ----

    @Test
    public void mentionedMembersAreTypedInAndSentWithTheText() throws Exception {
        String cgid = group("同事");
        // A group chat is opened directly by group id, not from the message tab.
        IMChatActivity chat = chat(cgid, "group");
        EditText input = chat.findViewById(R.id.edit_text_input);
        // Typing "@" in a group chat starts the member picker by itself, with "@friend" as its
        // type.
        input.setText("@");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals("@friend", pick.getStringExtra("type"));
        Activity choice = Robolectric.buildActivity(ChoiceFriendListActivity.class, pick).setup().get();
        RecyclerView members = choice.findViewById(R.id.friendList);
        await(() -> members.getAdapter().getItemCount() > 0);
        // Every row is checked, and only the row that shows 10003's name is tapped, so the outcome
        // does not depend on the row order.
        for (int i = 0; i < members.getAdapter().getItemCount(); i++) {
            if (texts(row(members, i)).contains("王五")) {
                row(members, i).findViewById(R.id.view_layout).performClick();
            }
        }
        ((TitleBar) choice.findViewById(R.id.titlebar)).getRightView().performClick();
        // The chosen name is typed into the input with a trailing space, ready for more text.
        await(() -> input.getText().toString().equals("@王五 "));
        chat.findViewById(R.id.sendText).performClick();
        await(() -> sent("txt") != null);
        // The sent text carries the mentioned member's id in its extra.
        assertEquals("10003", sent("txt").getExtra());
    }

    // ---- forward to a group ----

    @Test
    public void messageIsForwardedToAGroupPickedFromMyGroups() throws Exception {
        // The target group exists on the server before the picker chain loads its group list.
        String cgid = group("转发群");
        IMChatActivity chat = chat();
        say(chat, "好消息");
        await(() -> history().size() == 1);
        menu(chat, 0, R.id.sendMessage);
        // Forwarding goes through three screens: recent chats, then more friends, then groups.
        // Each one is built from the intent its predecessor started.
        Activity recent = Robolectric.buildActivity(ShareChatListAvtivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        recent.findViewById(R.id.tvMorefriend).performClick();
        Activity friends = Robolectric.buildActivity(ShareUserListActivity.class, shadowOf(recent).getNextStartedActivity()).setup().get();
        // The friends screen's list is the first child of its content frame; its item 0 is the
        // entry that opens the groups screen.
        ListView list = (ListView) ((ViewGroup) friends.findViewById(android.R.id.content)).getChildAt(0);
        list.getAdapter().getView(0, null, list).performClick();
        Activity groups = Robolectric.buildActivity(ShareGroupListActivity.class, shadowOf(friends).getNextStartedActivity()).setup().get();
        RecyclerView rows = groups.findViewById(R.id.groupChatList);
        await(() -> rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (texts(row(rows, i)).contains("转发群")) {
                // The group row is found by its name, so other groups the user belongs to do not
                // matter.
                row(rows, i).findViewById(R.id.im_tv_layout).performClick();
            }
        }
        // The confirm dialog of the last pick sends the message.
        ShadowDialog.getLatestDialog().findViewById(R.id.sendMsg).performClick();
        await(() -> groupMessage(cgid) != null && "send_chatmessage_success".equals(groupMessage(cgid).getSendMsgState()));
        assertEquals("好消息", groupMessage(cgid).getContent());
        // After sending, both picker screens are finishing, so the user lands back where the
        // forward started.
        assertTrue(groups.isFinishing() && friends.isFinishing());
    }

    // ---- custom emoticons ----

    @Test
    public void emoticonAddedFromTheGalleryIsSentFromTheChatPanel() throws Exception {
        gallery(picture("smile.gif"));
        // The controller is kept so that the chat can be paused and resumed later, which reloads
        // the grid.
        ActivityController<IMChatActivity> controller = Robolectric.buildActivity(IMChatActivity.class, chatIntent("10003", "friend")).setup();
        IMChatActivity chat = controller.get();
        chat.findViewById(R.id.edit_emotion).performClick();
        RecyclerView grid = first(chat.findViewById(R.id.pane_layout), RecyclerView.class);
        // The emoticon grid starts empty because no custom emoticon has been added yet.
        assertEquals(0, grid.getAdapter().getItemCount());
        ((ViewGroup) grid.getParent()).getChildAt(1).performClick();
        Activity emotions = Robolectric.buildActivity(CustomEmotionActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView list = emotions.findViewById(R.id.emotion_list);
        // The manager's first tile starts the gallery picker, allowing one picture.
        row(list, 0).findViewById(R.id.container).performClick();
        Intent pick = shadowOf(emotions).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("number", 0));
        Activity media = Robolectric.buildActivity(ImMediaActivity.class, pick).setup().get();
        cell(media, 0).findViewById(R.id.iv_select_layout).performClick();
        media.findViewById(R.id.carry_out).performClick();
        // Two tiles now show: the added emoticon and the add tile. The later check, with the add
        // tile gone, gives 1.
        await(() -> list.getAdapter().getItemCount() == 2);

        // Pausing and resuming the chat makes its grid show the emoticon added in the other
        // screen.
        controller.pause().resume();
        assertEquals(1, grid.getAdapter().getItemCount());
        row(grid, 0).findViewById(R.id.container).performClick();
        await(() -> sent("emotion") != null);
        assertTrue(sent("emotion").getUrl().endsWith("smile.gif"));
        // The sent emoticon keeps the original .gif file as its url, with a separate .jpg
        // thumbnail.
        assertTrue(sent("emotion").getThumbnailUrl().endsWith(".jpg"));

        // 整理 switches the grid to organise mode: no "add" tile, the delete bar shows.
        TextView organise = ((TitleBar) emotions.findViewById(R.id.titlebar)).getRightView();
        assertEquals("整理", organise.getText().toString());
        organise.performClick();
        assertEquals("完成", organise.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, emotions.findViewById(R.id.bottomView).getVisibility());
    }

    // ---- favourites ----

    @Test
    public void favouritesAreListedSearchedAndDeleted() throws Exception {
        IMChatActivity chat = chat();
        say(chat, "记住这个");
        say(chat, "还有这个");
        await(() -> history().size() == 2);
        // Both messages are collected, so the favourites list starts with two entries.
        menu(chat, 0, R.id.collectionTv);
        menu(chat, 1, R.id.collectionTv);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is selected directly; idling lets the tab's views appear before the collection
        // entry is tapped.
        main.onTabSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.collection).performClick();
        Activity favourites = Robolectric.buildActivity(MyCollectionListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recyclerlist);
        assertEquals(2, list.getAdapter().getItemCount());
        EditText search = favourites.findViewById(R.id.et_search);
        // The search is a filter on content, so "还有" leaves one entry and clearing the text
        // restores both.
        search.setText("还有");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        row(list, 0).findViewById(R.id.view_layout).performLongClick();
        // The delete item sits in a popup window, not a dialog, so it is found through the
        // application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_collection).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // The deletion reaches storage, leaving one favourite for user 10001.
        assertEquals(1, IMChatManager.getInstance(main).getChatCollect("10001", 10).size());
    }

    // ---- open a favourite ----

    @Test
    public void favouriteLocationOpensTheMap() throws Exception {
        // The location extra is JSON with a place name, an address and coordinates; the address is
        // also used as the message text.
        String place = new JSONObject().put("aoiname", "公司").put("address", "某路1号").put("latitude", 30.1).put("longitude", 120.2).toString();
        peerSends(message("location", "某路1号", place));
        await(() -> history().size() == 1);
        menu(chat(), 0, R.id.collectionTv);
        // The favourites screen needs no intent extras; it loads the user's favourites by itself.
        Activity favourites = Robolectric.buildActivity(MyCollectionListActivity.class).setup().get();
        row(favourites.findViewById(R.id.recyclerlist), 0).findViewById(R.id.view_layout).performClick();
        Activity item = Robolectric.buildActivity(MyCollectionListLtemInfoActivity.class, shadowOf(favourites).getNextStartedActivity()).setup().get();
        item.findViewById(R.id.message_layout).performClick();
        Intent map = shadowOf(item).getNextStartedActivity();
        // The map screen receives the stored extra exactly as the message carried it.
        assertEquals(place, map.getStringExtra("extra"));
        Activity shown = Robolectric.buildActivity(MapPositionActivity.class, map).setup().get();
        // The place name from that JSON shows somewhere in the map screen's views.
        assertTrue(texts(shown.getWindow().getDecorView()).contains("公司"));
    }

    // ---- web link ----

    @Test
    public void sharedLinkOpensInTheAppsWebView() throws Exception {
        // A share message carries its link and title as JSON in the extra; its content is empty.
        peerSends(message("share", "", new JSONObject().put("url", "http://example.com/page").put("title", "文章").toString()));
        await(() -> history().size() == 1);
        IMChatActivity chat = chat();
        bubble(chat, 0).performClick();
        Activity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // The web screen loads the link in its own WebView rather than handing it to another app.
        assertEquals("http://example.com/page", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---- the "+" panel; the location it sends ----

    @Test
    public void panelIconsOpenTheirScreensAndAPickedLocationIsSent() throws Exception {
        IMChatActivity chat = chat();
        // The expected screens of the panel's icons, in icon order from 0.
        Class<?>[] screens = {ImMediaActivity.class, SendRedActivity.class, ChoiceFriendListActivity.class,
                VoiceChatActivity.class, VideoAChatctivity.class, MapLocationActivity.class};
        Intent intent = null;
        for (int i = 0; i < screens.length; i++) {
            // Each icon is tapped in turn; after the loop, intent is the one the last icon
            // started, the map picker.
            intent = panel(chat, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        String place = new JSONObject().put("aoiname", "公司").put("address", "某路1号").toString();
        // A result is delivered as if the map picker had returned a place, and the chat sends it
        // as a location.
        shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("extra", place));
        await(() -> sent("location") != null && "send_chatmessage_success".equals(sent("location").getSendMsgState()));
        assertEquals(place, sent("location").getExtra());
        // The content shown for the location is the address from the returned JSON.
        assertEquals("某路1号", sent("location").getContent());
    }

    // ---- voice messages (the input bar's hold-to-talk button) ----

    @Test
    public void heldVoiceIsUploadedSentAndPlayedOnTap() throws Exception {
        // Recording is allowed up front, so the hold-to-talk button records without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IMChatActivity chat = chat();
        // This switches the input bar to hold-to-talk.
        chat.findViewById(R.id.edit_yuyin).performClick();
        View hold = chat.findViewById(R.id.voice_text);
        // Let go above the button: cancelled.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Releasing at y = -100, above the button, cancels this first recording; the history size
        // of 1 below shows that nothing was sent.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, -100, 0));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Three seconds of looper time pass while the button is held, so the recording lasts 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        await(() -> sent("audio") != null && "send_chatmessage_success".equals(sent("audio").getSendMsgState()));
        assertEquals(1, history().size());
        // The extra holds the length in seconds, possibly with a fraction; its whole part is 3.
        assertEquals(3, Double.valueOf(sent("audio").getExtra()).intValue());
        String url = sent("audio").getUrl();
        assertTrue(url.contains("/download/"));
        // The shadow player is given a 3000 ms entry for the uploaded url so that it can play that
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        bubble(chat, 0).performClick();
        // The player is a static field of MediaManager, read by reflection to confirm that the
        // bubble tap played this url.
        Field player = MediaManager.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        assertEquals(DataSource.toDataSource(url), shadowOf((MediaPlayer) player.get(null)).getDataSource());
    }

    // ---- helpers ----

    /** A message of 王五 to 张三. */
    private static JSONObject message(String contentType, String content, String extra) throws Exception {
        // A message from 10003 to 10001. The clientId is made unique with the nano clock so that
        // messages can be told apart, and the time uses the "yyyy-MM-dd HH:mm:ss" form.
        return new JSONObject().put("fromuser", "10003").put("fromusernick", "王五").put("touser", "10001")
                .put("tousernick", "张三").put("type", "friend").put("contentType", contentType).put("content", content)
                .put("extra", extra).put("clientId", "c" + System.nanoTime())
                .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** 王五 sends the message from his own chat socket; returns once the server took it. */
    private static void peerSends(JSONObject message) throws Exception {
        UserInfo peer = TestServer.user("13800000003");
        String server = System.getProperty(ServerHost.KEY);
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(server.substring(server.indexOf(':') + 1)) + 1)) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // Frame type 1 logs the socket in as 10003 using that account's token.
            out.write(ContentUtils.pack(new JSONObject().put("type", 1).put("uid", peer.getId()).put("token", peer.getToken())));
            // Each reply starts with a big-endian int length, and its body is read in full and
            // dropped. This keeps the frames in step, and reading the second reply means the
            // server has answered the message.
            in.readFully(new byte[in.readInt()]);
            // Frame type 3 carries the message to send.
            out.write(ContentUtils.pack(new JSONObject().put("type", 3).put("message", message)));
            in.readFully(new byte[in.readInt()]);
        }
    }

    /** 王五 connects his chat socket; the message with that clientId among those waiting for him. */
    private static JSONObject peerReceives(String clientId) throws Exception {
        UserInfo peer = TestServer.user("13800000003");
        String server = System.getProperty(ServerHost.KEY);
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(server.substring(server.indexOf(':') + 1)) + 1)) {
            // A 10-second read timeout makes the wait end in an exception rather than block
            // forever if the frame never arrives.
            socket.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            socket.getOutputStream().write(ContentUtils.pack(new JSONObject().put("type", 1).put("uid", peer.getId()).put("token", peer.getToken())));
            JSONObject frame;
            // Frames are read until one has type 4 and carries the wanted clientId; other queued
            // frames are skipped.
            do {
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                // Frame bodies are UTF-8 JSON.
                frame = new JSONObject(new String(body, StandardCharsets.UTF_8));
            } while (frame.getInt("type") != 4 || !frame.getJSONObject("message").getString("clientId").equals(clientId));
            return frame.getJSONObject("message");
        }
    }

    /** 张三 logs out in the settings; the system then ends the task and the chat socket. */
    private void logOut(ActivityController<MainActivity> main) {
        // Tab 2 holds the settings entry; idling lets its views appear before the tap.
        main.get().onTabSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.setting).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.out_login).performClick();
        // Logout asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        // The main screen and the socket service are ended here in the way the system would end
        // them after a logout.
        main.destroy();
        socket.destroy();
    }

    /** Logs in from the login form; the system then runs the chat socket that the login starts. */
    private MainActivity logIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // The login screen finishes once the server has accepted the login.
        await(login::isFinishing);
        // The service is started again to match what the login starts, and the field now holds
        // this new controller, so tearDown ends the current one.
        socket = Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1);
        // The main screen is built from the intent the login started.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** The chat with 王五, as his row in the message tab opens it. */
    private static IMChatActivity chat() {
        return chat("10003", "friend");
    }

    /**
     * The peer's name is always set to 10003's name, even when the id given is a group's.
     */
    private static Intent chatIntent(String id, String type) {
        UserInfo peer = new UserInfo();
        peer.setId(id);
        peer.setName("王五");
        return new Intent().putExtra("userInfo", peer).putExtra("chat_type", type);
    }

    private static IMChatActivity chat(String id, String type) {
        // Setup runs the screen through create, start and resume, so its views and lists are ready
        // on return.
        return Robolectric.buildActivity(IMChatActivity.class, chatIntent(id, type)).setup().get();
    }

    /** A new group of 张三 and 王五; its id. */
    private String group(String name) throws Exception {
        TestServer.Reply reply = new TestServer.Reply();
        // The member list is a comma-separated id string that includes the creator.
        SendRequest.createChatGroup(me.getToken(), name, "10001,10003", reply);
        return reply.json().getString("groupId");
    }

    /** Types the text and taps "发送". */
    private static void say(IMChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_text_input)).setText(text);
        // The send is asynchronous; callers wait with await or awaitSent.
        chat.findViewById(R.id.sendText).performClick();
    }

    /**
     * Waits until the server took the chat's count messages: stored so, and shown so (the bubbles
     * then hold the server's copies, with their ids).
     */
    private static void awaitSent(IMChatActivity chat, int count) throws Exception {
        RecyclerView list = chat.findViewById(R.id.chatList);
        // The condition is read fresh on each poll, because history() queries the table again
        // every time.
        await(() -> {
            boolean sent = history().size() == count;
            // The loop stops at the first message not yet done. For count 2, both stored states
            // must be sent and both rows' spinners hidden.
            for (int i = 0; sent && i < count; i++) {
                sent = "send_chatmessage_success".equals(history().get(i).getSendMsgState())
                        && row(list, i).findViewById(R.id.progress).getVisibility() == View.GONE;
            }
            return sent;
        });
    }

    private static View bubble(IMChatActivity chat, int position) {
        // The bubble is the content view within a row, which is the view that takes taps and long
        // presses.
        return row(chat.findViewById(R.id.chatList), position).findViewById(R.id.content);
    }

    /** Long-presses the message and taps the item of the menu. */
    private static void menu(IMChatActivity chat, int position, int item) {
        // The long press opens the menu as a dialog, and the item is tapped inside that dialog.
        bubble(chat, position).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    /** The last stored message of the group chat, or null. */
    private static ChatMessage groupMessage(String cgid) {
        ChatMessage last = null;
        for (ChatMessage message : history()) {
            // Every match overwrites the last one, so the newest message sent to the group wins,
            // in _id order.
            last = message.getType().equals("group") && message.getTouser().equals(cgid) ? message : last;
        }
        return last;
    }

    private static <T extends View> T first(View view, Class<T> cls) {
        // The view itself counts when it matches, so the search is depth-first and puts each
        // parent before its children.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        // The instanceof test in the loop condition stops at leaf views, whose count is never
        // read.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps an icon of the chat's "+" panel; the screen it starts. */
    private static Intent panel(IMChatActivity chat, int icon) {
        // The "+" button opens the panel; each icon is a row of its icon list.
        chat.findViewById(R.id.other_message).performClick();
        row(chat.findViewById(R.id.icon_list), icon).findViewById(R.id.icon).performClick();
        return shadowOf(chat).getNextStartedActivity();
    }

    /** The stored messages of 张三, oldest first. */
    private static List<ChatMessage> history() {
        return history("10001");
    }

    private static List<ChatMessage> history(String user) {
        // Each call opens its own helper on the app's database, so it reads the rows as stored at
        // that moment.
        SQLiteDatabase db = new ChatDBHelper(ImApplication.mContext).getReadableDatabase();
        // Ordering by _id gives the insertion order; the username is the owner of the rows.
        Cursor cursor = db.rawQuery("SELECT * FROM chat_history WHERE username=? ORDER BY _id", new String[]{user});
        List<ChatMessage> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Rows are turned into messages by IMChatManager's own conversion, so the fields match
            // what the app reads.
            list.add(IMChatManager.getInstance(ImApplication.mContext).cursorToChatMessage(cursor));
        }
        cursor.close();
        // The cursor and the database are both closed, so no handle is left open across polls.
        db.close();
        return list;
    }

    /** The last stored message of 张三 with that content type, or null. */
    private static ChatMessage sent(String contentType) {
        ChatMessage last = null;
        for (ChatMessage message : history()) {
            // Only messages from 10001 count, so received messages of the same type are ignored.
            last = message.getContentType().equals(contentType) && message.getFromuser().equals("10001") ? message : last;
        }
        return last;
    }

    /** A real JPEG (or, named .gif, a GIF) in the app's files. */
    private static String picture(String name) throws Exception {
        // 60x40 is the default size, small enough that the picture keeps its size on upload.
        return picture(name, 60, 40);
    }

    private static String picture(String name, int width, int height) throws Exception {
        File file = new File(ImApplication.mContext.getFilesDir(), name);
        // The bitmap is filled with red and is encoded only when a JPEG is wanted.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".gif")) {
                // For a .gif name, the fixed bytes of this string are written instead of the
                // bitmap.
                out.write(Base64.decode("R0lGODlhAQABAIAAAP8AAP///yH5BAAAAAAALAAAAAABAAEAAAICRAEAOw==", Base64.DEFAULT));
            } else {
                // The JPEG is written at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file.getPath();
    }

    /** MediaStore holds the files at these paths: videos where they end in .mp4, else pictures. */
    static void gallery(final String... paths) {
        // The provider is registered under the "media" authority, so the app's MediaStore queries
        // are answered from the paths given here.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                // The cursor has exactly the columns that were asked for, whatever the caller's
                // selection or sort order.
                MatrixCursor cursor = new MatrixCursor(columns);
                for (String path : paths) {
                    // A path ending in .mp4 is listed only for uris whose path contains "video";
                    // other paths are listed for uris containing "images".
                    if (uri.getPath().contains(path.endsWith(".mp4") ? "video" : "images")) {
                        // Each row is path, 60, 40, 1000 in column order. copyOf fits the row to
                        // the column count by padding with null or by dropping trailing values.
                        cursor.addRow(Arrays.copyOf(new Object[]{path, 60, 40, 1000}, columns.length));
                    }
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                // The other provider operations have no effect and return null or 0.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The text of each TextView is added before its children's, so the list follows the view
        // tree's order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private interface Condition {
        /**
         * A condition may throw, so checks can call code that throws checked exceptions.
         */
        boolean holds() throws Exception;
    }

    private static void await(Condition condition) throws Exception {
        // The condition is polled up to 400 times at 25 ms, about 10 s plus idle time; each round
        // runs pending main-thread work first.
        for (int i = 0; i < 400 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last check after the loop turns a timeout into a failure labelled "timed out".
        assertTrue("timed out", condition.holds());
    }

    /**
     * A cell of the picker's grid as its window lays it out: the grid and its 完成 button have
     * room on the screen, so there is something to tap.
     */
    static View cell(Activity media, int position) {
        // Idling lets the picker finish loading and laying out before sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = media.findViewById(R.id.gv_main);
        // Both the grid and the done button must have height, or a tap would reach a view with no
        // size.
        assertTrue(grid.getHeight() > 0 && media.findViewById(R.id.carry_out).getHeight() > 0);
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        // The cell must be visible, non-empty and inside the grid's bottom edge, as a user would
        // see it.
        assertTrue(cell.isShown() && cell.getHeight() > 0 && cell.getBottom() <= grid.getHeight());
        return cell;
    }

    /** The laid-out row at position. */
    private static View row(RecyclerView list, int position) {
        // Measuring with 0 specs and laying out at 1000x3000 px makes rows within that height get
        // bound holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Only positions that fit within the 3000 px layout have a holder here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // The view with that id is expected to be a TextView; its text is read as a String.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
