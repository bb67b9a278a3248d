/*
 * Drives the contacts and friend screens under Robolectric against TestServer. Each test logs in
 * through LoginActivity, taps tabs of MainActivity, and follows every started intent by building
 * the next activity itself, the way the system would. Helpers find a row, a text or a toast, and
 * `TestServer.await` polls until the asynchronous server answer shows up on screen. Friendships,
 * blacklists and names are also set or undone directly with SendRequest plus a TestServer.Reply
 * whose JSON is read before going on. tearDown drops the static singletons so one test's
 * subscribers and stores never reach the next.
 */
package com.veltera.im.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;
import com.misarex.TestServer;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.MsgPushService;
import com.veltera.im.R;
import com.veltera.im.activity.AddFriendActivity;
import com.veltera.im.activity.AddNewFriendActivity;
import com.veltera.im.activity.BlacklistActivity;
import com.veltera.im.activity.FriendInfoSettingActivity;
import com.veltera.im.activity.GroupVoiceVideoChoiceFriendListActivity;
import com.veltera.im.activity.JoinGroupActicity;
import com.veltera.im.activity.LoginActivity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.PersonalEditActivity;
import com.veltera.im.activity.ShareUserListActivity;
import com.veltera.im.activity.TestMain2Activity;
import com.veltera.im.activity.TestMainActivity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.ViewItemLayout;
import com.zxing.CommonScanActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of contacts and friends, from the main screen's tabs on. The tests share one
 * server stand-in, so each one uses its own pair of seed users or puts back what it changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class ContactsJobsTest {

    /**
     * Runs before every test, so login() and the direct SendRequest calls always have a running
     * TestServer.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Subscribers and the chat store of one test must not reach into the next.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Clearing these private static fields by reflection means the next test's getInstance
        // calls find no instance from this one; the string names must match the fields' real
        // names.
        ReflectionHelpers.setStaticField(IMChatManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ChatSettingManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(SoundPlayer.class, "instance", null);
    }

    /** Logs in through the launcher and opens the main screen it leads to. */
    private static MainActivity login(String phone) throws Exception {
        // setup() drives create, start and resume, so the form's views exist before their text is
        // set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // The login screen finishes itself once the server accepted the account; await polls that
        // instead of idling a fixed time.
        TestServer.await(login::isFinishing);
        // The intent LoginActivity started is taken from its shadow and reused, so MainActivity
        // gets exactly the extras the app passed.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Taps a tab of the bottom bar and returns the view of the fragment it shows. */
    private static View tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(index).performClick();
        // Runs the tasks the click posted, so the fragment transaction has committed before the
        // fragments are searched.
        idle();
        // Several fragments can sit in main_container; the one shown is the only one not hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && !f.isHidden()) {
                return f.getView();
            }
        }
        // No visible fragment in the container gives null, and the caller's next findViewById then
        // fails the test.
        return null;
    }

    private static void idle() {
        // Runs every task already queued on the main looper, such as posted UI updates and
        // delivered callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one started last, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes and removes the most recently started intent, so a second call for the same screen
        // needs a second start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names if the tap started some other screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the started intent hands the new screen the extras the app put in, such as
        // friendId or GuserInfo.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View row(View root, int listId, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // A RecyclerView has no size under test until measured; spec 0 is UNSPECIFIED, and the
        // 1000 by 2000 layout is large enough to bind the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Only laid-out positions have a view holder; a position past the bound rows gives null
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // The id must name a TextView or a subclass, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) throws Exception {
        // With no toast yet the latest text is null and equals gives false, so the wait goes on
        // until a toast with this exact text appears.
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The profile screen of another user, opened by id, once the server answered. */
    private static UserInfoActivity profile(String friendId) throws Exception {
        // The friendId extra alone is enough for the profile to load the user from the server.
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("friendId", friendId)).setup().get();
        // The nickname stays empty until the server's answer is bound, which marks the screen as
        // loaded.
        TestServer.await(() -> !text(screen.getWindow().getDecorView(), R.id.nickname).isEmpty());
        return screen;
    }

    /**
     * blocked picks the blacklist request, otherwise the friend list; both answers carry the rows
     * under data.data.
     */
    private static JSONArray list(boolean blocked, UserInfo user) throws Exception {
        TestServer.Reply reply = new TestServer.Reply();
        if (blocked) {
            SendRequest.getBlacklist(user.getToken(), reply);
        } else {
            SendRequest.getFriendsList(user.getToken(), reply);
        }
        // Expects {"data":{"data":[...]}}; another shape throws a JSONException and fails the
        // calling test.
        return reply.json().getJSONObject("data").getJSONArray("data");
    }

    /** With 李四 as a second friend, 张三's list and side bar group them under L and W; a tap opens the profile. */
    @Test
    public void friendListGroupsByLetterAndOpensProfile() throws Exception {
        // The first user sends a request to 10002, and 10002 agrees, giving the first user a
        // second friend beside 10003.
        UserInfo lisi = TestServer.user("13800000002");
        TestServer.Reply sent = new TestServer.Reply();
        SendRequest.addFriends(TestServer.user("13800000001").getToken(), "10002", sent);
        // Reading the reply makes sure the request was answered before the notices are fetched.
        sent.json();
        TestServer.Reply notices = new TestServer.Reply();
        SendRequest.getNewFriendsList(lisi.getToken(), notices);
        JSONArray rows = notices.json().getJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            // Only notices from 10001 are agreed; a leftover duplicate from an earlier run is
            // agreed as well.
            if (rows.getJSONObject(i).getInt("otherId") == 10001) {
                TestServer.Reply agreed = new TestServer.Reply();
                SendRequest.agreeNotice(lisi.getToken(), rows.getJSONObject(i).getString("id"), agreed);
                agreed.json();
            }
        }
        // Logging in after the friendship exists means the contacts tab loads both friends on its
        // first fetch.
        MainActivity main = login("13800000001");
        try {
            View root = tab(main, 1);
            // The count line reads 2 only after the server's list arrived, so it marks the tab as
            // filled.
            TestServer.await(() -> text(root, R.id.FriendChatsum).equals("2个好友"));
            // Index i pairs row i with its letter and name: row 0 is L, row 1 is W.
            String[] letters = {"L", "W"}, names = {"李四", "王五"};
            for (int i = 0; i < 2; i++) {
                View row = row(root, R.id.Friend_List, i);
                assertEquals(letters[i], text(row, R.id.header));
                row.findViewById(R.id.view_layout).performClick();
                // Each row's tap starts UserInfoActivity with the whole UserInfo under the extra
                // "user", not an id.
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(names[i], ((UserInfo) intent.getSerializableExtra("user")).getName());
            }
            // Under the search icon, the side bar has the two letters: touching one shows it.
            View sidebar = root.findViewById(R.id.sidebar);
            for (int i = 0; i < 2; i++) {
                // The side bar is split into three equal bands, search icon first: for i = 0, y =
                // height × 1.5 / 3, the middle of band two; for i = 1, y = height × 2.5 / 3, the
                // middle of band three.
                float y = sidebar.getHeight() * (i + 1.5f) / 3;
                // A DOWN at x = 5 inside the bar selects the letter under y and shows it in
                // floating_header.
                sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
                assertEquals(letters[i], text(root, R.id.floating_header));
                // The UP ends the touch, so the next DOWN starts a fresh gesture.
                sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
            }
            // 王五 renames himself 赵六: on the next main screen, the list files him under Z.
            rename("13800000003", "赵六");
            // A fresh MainActivity built without the login intent reloads the list, so the new
            // name is sorted again and row 1 now carries the header Z.
            View renamed = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
            TestServer.await(() -> text(renamed, R.id.FriendChatsum).equals("2个好友"));
            assertEquals("Z", text(row(renamed, R.id.Friend_List, 1), R.id.header));
        } finally {
            // Run in finally so the seed name and friendships are put back even when an assertion
            // failed, since the server state is shared.
            rename("13800000003", "王五");
            // 李四 leaves 张三's friends again, for the other tests.
            TestServer.Reply deleted = new TestServer.Reply();
            // ImApplication.userInfo holds the user logged in above, whose token removes 10002
            // again.
            SendRequest.delFriends(ImApplication.userInfo.getToken(), "10002", deleted);
            deleted.json();
        }
    }

    private static void rename(String phone, String name) throws Exception {
        // Changes the name on the seed user's own UserInfo and sends the whole object to the
        // profile update request.
        UserInfo user = TestServer.user(phone);
        user.setName(name);
        TestServer.Reply renamed = new TestServer.Reply();
        SendRequest.upDataUserinfo(user, renamed);
        // Reading the reply makes sure the new name is stored before the caller checks the list.
        renamed.json();
    }

    @Test
    public void friendRequestBadgeOpensRequestListAndRequesterProfile() throws Exception {
        MainActivity main = login("13800000001");
        // The push service that the main screen asks for, started as the system would.
        Intent push;
        // The main screen may start more than one service; started services are popped until the
        // push service's intent comes up.
        do {
            push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!push.getComponent().getClassName().equals(MsgPushService.class.getName()));
        // startCommand(0, 1) passes flags 0 and start id 1, running onStartCommand the way the
        // system would after create.
        ServiceController<MsgPushService> service = Robolectric.buildService(MsgPushService.class, push).create().startCommand(0, 1);
        try {
            // 李四 asks from another phone while 张三 stays on the message tab.
            TestServer.Reply sent = new TestServer.Reply();
            SendRequest.addFriends(TestServer.user("13800000002").getToken(), "10001", sent);
            // The request goes out from the other phone's token, outside the app under test, so
            // only the push can tell the main screen.
            assertTrue(sent.json().getBoolean("success"));
            // The badge sits on the second bottom tab, the contacts tab.
            TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container))
                    .getChildAt(1).findViewById(R.id.fixed_bottom_navigation_badge);
            // The badge reads 1 only after the push service delivered the new request.
            TestServer.await(() -> "1".equals(badge.getText().toString()));
        } finally {
            // Destroyed in finally so the service stops even if the badge never showed.
            service.destroy();
        }
        View root = tab(main, 1);
        // Entering the contacts tab still shows the new-request prompt, which the badge alone does
        // not prove.
        assertEquals(View.VISIBLE, root.findViewById(R.id.newFriendPrompt).getVisibility());

        root.findViewById(R.id.newFriend).performClick();
        // The prompt is hidden as part of the tap itself, before the request list loads.
        assertEquals(View.GONE, root.findViewById(R.id.newFriendPrompt).getVisibility());
        AddNewFriendActivity requests = next(main, AddNewFriendActivity.class);
        View screen = requests.getWindow().getDecorView();
        // The request list is fetched from the server; waits until the adapter holds at least one
        // row.
        TestServer.await(() -> ((RecyclerView) requests.findViewById(R.id.add_record)).getAdapter().getItemCount() > 0);
        row(screen, R.id.add_record, 0).findViewById(R.id.view_layout).performClick();
        // The first row is the request from 10002, and its tap opens the profile by id.
        assertEquals("10002", shadowOf(requests).getNextStartedActivity().getStringExtra("friendId"));
    }

    @Test
    public void addFriendOpensFromContactsTitleAndMessageMenu() throws Exception {
        // Both entry points lead to the same AddFriendActivity: the contacts title's right button
        // and the message tab's popup menu.
        MainActivity main = login("13800000001");
        ((TitleBar) tab(main, 1).findViewById(R.id.titlebar)).getRightView().performClick();
        next(main, AddFriendActivity.class);

        ((TitleBar) tab(main, 0).findViewById(R.id.titlebar)).getRightView().performClick();
        // The right button of the message tab opens a popup menu, and its content view holds the
        // addFriend item.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.addFriend).performClick();
        next(main, AddFriendActivity.class);
    }

    /**
     * 10003 is a friend of the logged-in user and 10002 is not, so the same screen is checked in
     * both modes.
     */
    @Test
    public void profileShowsFriendWithMenuAndStrangerWithAddRow() throws Exception {
        login("13800000001");
        UserInfoActivity friend = profile("10003");
        assertEquals("王五", text(friend.getWindow().getDecorView(), R.id.nickname));
        // A friend's profile hides the add row and keeps the title menu.
        assertEquals(View.GONE, friend.findViewById(R.id.add_layout).getVisibility());
        ((TitleBar) friend.findViewById(R.id.titlebar)).getRightView().performClick();
        Intent settings = shadowOf(friend).getNextStartedActivity();
        assertEquals(FriendInfoSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen gets the profile's user under GuserInfo.
        assertEquals("10003", ((UserInfo) settings.getSerializableExtra("GuserInfo")).getId());

        UserInfoActivity stranger = profile("10002");
        assertEquals("李四", text(stranger.getWindow().getDecorView(), R.id.nickname));
        assertEquals(View.VISIBLE, stranger.findViewById(R.id.add_layout).getVisibility());
        ((TitleBar) stranger.findViewById(R.id.titlebar)).getRightView().performClick();
        // For a stranger the title's right button starts nothing.
        assertNull(shadowOf(stranger).getNextStartedActivity());

        // Opened from a group, the profile also says who invited the member.
        TestServer.Reply group = new TestServer.Reply();
        // Creates a group with an empty name and members 10001 and 10003; its reply carries the
        // groupId used below.
        SendRequest.createChatGroup(ImApplication.userInfo.getToken(), "", "10001,10003", group);
        UserInfo user = new UserInfo();
        user.setId("10003");
        // Given a user object and a group id cgid, the profile also asks who invited the member,
        // showing inviter_layout once that answer arrives.
        UserInfoActivity member = Robolectric.buildActivity(UserInfoActivity.class, new Intent()
                .putExtra("user", user).putExtra("cgid", group.json().getString("groupId"))).setup().get();
        TestServer.await(() -> member.findViewById(R.id.inviter_layout).getVisibility() == View.VISIBLE);
        assertEquals("张三邀请进群", text(member.getWindow().getDecorView(), R.id.inviter));
    }

    @Test
    public void addRowOnProfileSendsFriendRequest() throws Exception {
        // 10003 has no friendship with 10002, so the add row is shown and can be tapped.
        login("13800000003");
        UserInfoActivity stranger = profile("10002");
        stranger.findViewById(R.id.add_layout).performClick();
        awaitToast("已发送");
        // After the request is sent the profile closes itself.
        assertTrue(stranger.isFinishing());

        TestServer.Reply notices = new TestServer.Reply();
        SendRequest.getNewFriendsList(TestServer.user("13800000002").getToken(), notices);
        // JSONArray.toString writes no spaces, so the text test matches a notice whose otherId is
        // 10003.
        assertTrue(notices.json().getJSONArray("data").toString().contains("\"otherId\":10003"));
    }

    @Test
    public void remarkFromProfileIsSavedAndShown() throws Exception {
        login("13800000003");
        UserInfoActivity friend = profile("10001");
        // The remark row opens PersonalEditActivity for the new text.
        friend.findViewById(R.id.setNickname).performClick();
        PersonalEditActivity edit = next(friend, PersonalEditActivity.class);
        ((EditText) edit.findViewById(R.id.valueEdit)).setText("老张");
        ((TitleBar) edit.findViewById(R.id.titlebar)).getRightView().performClick();
        // The edit screen finishes after saving through the server; idle then runs what its result
        // posted back on the profile.
        TestServer.await(edit::isFinishing);
        idle();
        assertEquals("老张", text(friend.getWindow().getDecorView(), R.id.nickname));
        // The remark is read from 10003's first friend row, which holds 10001 as the only friend
        // in this setup.
        assertEquals("老张", list(false, ImApplication.userInfo).getJSONObject(0).getString("remark"));
    }

    @Test
    public void deleteFriendFromSettingsRemovesFriendship() throws Exception {
        // Friendship 10002–10003 is made first through the server, so the deletion has something
        // to remove.
        UserInfo other = TestServer.user("13800000003");
        MainActivity main = login("13800000002");
        TestServer.Reply sent = new TestServer.Reply();
        SendRequest.addFriends(ImApplication.userInfo.getToken(), "10003", sent);
        sent.json();
        TestServer.Reply notices = new TestServer.Reply();
        SendRequest.getNewFriendsList(other.getToken(), notices);
        JSONArray rows = notices.json().getJSONArray("data");
        TestServer.Reply agreed = new TestServer.Reply();
        // Row 0 is the notice just sent, the only one expected in 10003's list at this point.
        SendRequest.agreeNotice(other.getToken(), rows.getJSONObject(0).getString("id"), agreed);
        assertTrue(agreed.json().getBoolean("success"));
        View contacts = tab(main, 1);
        // Waiting for the count 1 confirms the tab loaded the new friend before the deletion.
        TestServer.await(() -> text(contacts, R.id.FriendChatsum).equals("1个好友"));

        UserInfoActivity friend = profile("10003");
        ((TitleBar) friend.findViewById(R.id.titlebar)).getRightView().performClick();
        FriendInfoSettingActivity settings = next(friend, FriendInfoSettingActivity.class);
        settings.findViewById(R.id.delete_friend_tv).performClick();
        // On success the toast shows and both the settings and the profile screens finish.
        awaitToast("删除好友成功");
        assertTrue(settings.isFinishing());
        assertTrue(friend.isFinishing());
        // The server's friend list for 10002 is empty again.
        assertEquals(0, list(false, ImApplication.userInfo).length());
        // "更新好友" empties the contacts tab, which reloads when it is shown again.
        TestServer.await(() -> {
            // Switching to the message tab first makes each poll show the contacts tab anew, which
            // reloads the count.
            tab(main, 0);
            return text(tab(main, 1), R.id.FriendChatsum).equals("0个好友");
        });
    }

    @Test
    public void recommendSendsNameCardToChosenFriend() throws Exception {
        login("13800000001");
        UserInfoActivity friend = profile("10003");
        ((TitleBar) friend.findViewById(R.id.titlebar)).getRightView().performClick();
        // The chain goes profile, settings, recommend, share chat list, the more-friends page, and
        // then the user list.
        FriendInfoSettingActivity settings = next(friend, FriendInfoSettingActivity.class);
        settings.findViewById(R.id.recommend).performClick();
        ShareChatListAvtivity share = next(settings, ShareChatListAvtivity.class);
        share.findViewById(R.id.tvMorefriend).performClick();
        ShareUserListActivity users = next(share, ShareUserListActivity.class);
        // The friend list is the first child of the content view, as this screen has no id for it.
        ListView friends = (ListView) ((ViewGroup) users.findViewById(android.R.id.content)).getChildAt(0);
        // Header rows count as items, so waiting for more items than headers means at least one
        // friend loaded.
        TestServer.await(() -> friends.getCount() > friends.getHeaderViewsCount());
        // Position equal to the header count is the first friend row.
        friends.performItemClick(null, friends.getHeaderViewsCount(), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(users.isFinishing());
        // ImApplication stores the sent card as the latest message of the chat with 10003.
        IMChatManager chats = IMChatManager.getInstance(users);
        // The chat list is read for user 10001, the logged-in sender, and is filled once the card
        // is stored.
        TestServer.await(() -> !chats.getMainChatList("10001").isEmpty());
        ChatMessage card = chats.getMainChatList("10001").get(0);
        assertEquals("nameCard", card.getContentType());
        // The card's extra is JSON whose uid is the recommended user, 10003.
        assertEquals("10003", new JSONObject(card.getExtra()).getString("uid"));
    }

    /** The blacklist switch on the settings screen of friend 10003, opened from the profile. */
    private static View blacklistSwitch() throws Exception {
        // Each call builds a fresh profile and settings screen, so the switch shows what the
        // server holds at that moment.
        UserInfoActivity friend = profile("10003");
        ((TitleBar) friend.findViewById(R.id.titlebar)).getRightView().performClick();
        FriendInfoSettingActivity settings = next(friend, FriendInfoSettingActivity.class);
        // The switch is the itemSwitch view inside the ViewItemLayout's binding.
        return ((ViewItemLayout) settings.findViewById(R.id.add_blacklist_img)).mBinding.itemSwitch;
    }

    @Test
    public void blacklistSwitchBlocksAndRestoresFriend() throws Exception {
        login("13800000001");
        View blockSwitch = blacklistSwitch();
        // Not selected means not blocked at the start.
        assertFalse(blockSwitch.isSelected());
        blockSwitch.performClick();
        awaitToast("拉黑好友成功");
        assertTrue(blockSwitch.isSelected());
        // The server's blacklist now starts with 10003.
        assertEquals("10003", list(true, ImApplication.userInfo).getJSONObject(0).getString("id"));

        // Opened again, the switch shows the friend as blocked; a tap takes them off the list.
        View again = blacklistSwitch();
        // The blocked state is loaded from the server, so the test waits for the switch to show
        // it.
        TestServer.await(again::isSelected);
        again.performClick();
        awaitToast("移除成功");
        assertFalse(again.isSelected());
        // Removal empties the blacklist, leaving the shared state as it was.
        assertEquals(0, list(true, ImApplication.userInfo).length());
    }

    @Test
    public void blacklistScreenFiltersAndRemovesUser() throws Exception {
        MainActivity main = login("13800000001");
        TestServer.Reply blocked = new TestServer.Reply();
        // 10002 is blocked through the server directly, then the screen is opened from the third
        // tab.
        SendRequest.blockFriends(ImApplication.userInfo.getToken(), "10002", blocked);
        blocked.json();
        tab(main, 2).findViewById(R.id.blacklist).performClick();
        BlacklistActivity screen = next(main, BlacklistActivity.class);
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.Friend_List);
        // Waits until the server's single blocked user is in the list.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1);

        // The search keeps the names that start with the text.
        EditText search = (EditText) screen.findViewById(R.id.et_search);
        search.setText("王");
        // Filtering is applied as the text changes, so the count can be checked right away: 0 for
        // "王", 1 for "李".
        assertEquals(0, rows.getAdapter().getItemCount());
        search.setText("李");
        assertEquals(1, rows.getAdapter().getItemCount());

        // The delete button of row 0 removes the user through the server; the list shrinks once
        // the answer arrives.
        row(screen.getWindow().getDecorView(), R.id.Friend_List, 0).findViewById(R.id.tv_delete).performClick();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, list(true, ImApplication.userInfo).length());
    }

    /** Opens the scanner from the message tab's menu; returns the intent that started it. */
    private static Intent openScan(MainActivity main) {
        ((TitleBar) tab(main, 0).findViewById(R.id.titlebar)).getRightView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.openScan).performClick();
        // The scanner is started for a result; its intent is kept so the result can be delivered
        // against it.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** Hands the scanner's text back to the main screen; returns what that opened. */
    private static Intent scanned(MainActivity main, Intent scanner, String text) {
        // Empties the started-activity queue so the intent read after the result comes from
        // handling it.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what was started before
        }
        // receiveResult answers the request made with the scanner intent, passing RESULT_OK and
        // the scanned text under ScanningResult.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("ScanningResult", text));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void scannedCardOpensProfile() throws Exception {
        // With every permission granted ahead, the menu tap starts the scanner straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = login("13800000001");
        Intent scanner = openScan(main);
        assertEquals(CommonScanActivity.class.getName(), scanner.getComponent().getClassName());
        // A plain "userId:" text opens the profile with that id as friendId.
        assertEquals("10002", scanned(main, scanner, "userId:10002").getStringExtra("friendId"));
    }

    @Test
    public void scanAsksForCameraFirstAndRoutesLinks() throws Exception {
        MainActivity main = login("13800000001");
        ((TitleBar) tab(main, 0).findViewById(R.id.titlebar)).getRightView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.openScan).performClick();
        // No scanner yet: the system is asked for the camera first.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // The permissions asked are granted under the shadow too, so later checks by the app see
        // them.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array holds zeros, and 0 is PERMISSION_GRANTED, so every asked permission
        // reports granted.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked,
                new int[asked.length]);
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CommonScanActivity.class.getName(), scanner.getComponent().getClassName());

        // A link with a userId query opens the profile, a groupId query opens the join screen with
        // cgid, and any other link goes to ACTION_VIEW with the same address.
        assertEquals("10003", scanned(main, scanner, "http://dl.example/app?userId=10003").getStringExtra("friendId"));
        Intent join = scanned(main, openScan(main), "http://dl.example/app?groupId=77");
        assertEquals(JoinGroupActicity.class.getName(), join.getComponent().getClassName());
        assertEquals("77", join.getStringExtra("cgid"));
        Intent browser = scanned(main, openScan(main), "https://example.com/page");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/page", browser.getDataString());
    }

    @Test
    public void keyboardTestScreenLocksListHeightWhileKeyboardShows() throws Exception {
        TestMainActivity screen = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        // The visible frame is the display here: the keyboard takes 300 px off its bottom.
        ViewTreeObserver observer = screen.getWindow().getDecorView().getViewTreeObserver();
        // The default display's height is changed through its shadow to play the keyboard showing
        // and hiding.
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // The first layout pass at full height gives the screen its baseline before the height
        // shrinks.
        observer.dispatchOnGlobalLayout();
        display.setHeight(height - 300);
        // With 300 px less height the screen treats the keyboard as shown.
        observer.dispatchOnGlobalLayout();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) screen.findViewById(R.id.chat_list).getLayoutParams();
        // While the keyboard shows, the chat list gets a fixed height of 294 dp in pixels and
        // weight 0 instead of filling the rest.
        assertEquals(UnitUtils.dip2px(screen, 294), params.height);
        assertEquals(0F, params.weight, 0F);
        display.setHeight(height);
        observer.dispatchOnGlobalLayout();
        // Back at full height the weight returns to 1, so the list fills again.
        assertEquals(1F, params.weight, 0F);
    }

    @Test
    public void echoTestScreenAddsEachMessageTwice() throws Exception {
        // Logging in first sets ImApplication.userInfo, which the echo screen relies on.
        login("13800000001");
        TestMain2Activity screen = Robolectric.buildActivity(TestMain2Activity.class).setup().get();
        ChatMessage message = new ChatMessage();
        message.setFromuser("10003");
        message.setContentType("text");
        message.setContent("你好");
        // The message is posted on the default EventBus, and idle then runs the delivered handling
        // on the main looper.
        EventBus.getDefault().post(message);
        idle();
        // One posted message yields two rows.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.list)).getAdapter().getItemCount());
        // Laying out row 1 shows the second, echoed row binds without throwing.
        row(screen.getWindow().getDecorView(), R.id.list, 1);
    }

    @Test
    public void groupCallPickerStubOpensEmpty() {
        GroupVoiceVideoChoiceFriendListActivity screen =
                Robolectric.buildActivity(GroupVoiceVideoChoiceFriendListActivity.class).setup().get();
        assertFalse(screen.isFinishing());
        // The group call picker opens and stays open, but adds no views to its content.
        assertEquals(0, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
