/*
 * Robolectric tests that drive the group-chat screens the way a user reaches them, then check the
 * results on the test server, in the posted events and in the local chat history. Each test logs
 * in a seeded user through the server and often creates its groups with direct requests. It then
 * builds activities, taps their views and waits with TestServer.await until the asynchronous work
 * lands. A subscriber registered in setUp copies every posted UniteUpdateDataModel into a static
 * list, which posted() reads. The helpers share ImApplication's current user, so the order of
 * login calls decides whose token the screens and the server queries use.
 */
package com.veltera.im.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;
import com.misarex.TestServer;
import com.misarex.asynchttp.APIUrls;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.ImSocketService;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.im.R;
import com.veltera.im.activity.ChatGroupInfoActivity;
import com.veltera.im.activity.ChatGroupListActivity;
import com.veltera.im.activity.ChatGroupManagerActivity;
import com.veltera.im.activity.ChoiceFriendListActivity;
import com.veltera.im.activity.CreateChatGroupActivity;
import com.veltera.im.activity.GroupUserListActivity;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.activity.InviteInfoActivity;
import com.veltera.im.activity.JoinGroupActicity;
import com.veltera.im.activity.PersonalEditActivity;
import com.veltera.im.activity.QRCodeActivity;
import com.veltera.im.activity.SettingChatGroupaAnnounActivity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.view.ViewItemLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.EnumMap;
import java.util.Map;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: groups, each started the way the app reaches it. Seeds: 张三 10001 (friend of 王五
 * 10003), 李四 10002; every test makes its own groups on the one server of this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class GroupJobsTest {

    // Key and value of each event as posted (a model may be changed after posting).
    private static final List<String[]> events = new CopyOnWriteArrayList<>();

    /**
     * A new Recorder is registered for each test, and tearDown drops the bus it was registered on.
     */
    public static class Recorder {
        @Subscribe
        public void on(UniteUpdateDataModel model) {
            events.add(new String[]{model.getKey(), model.getValue()});
        }
    }

    @Before
    public void setUp() throws Exception {
        // The server must be up before any test logs in, because login() already asks it for the
        // seeded user.
        TestServer.start();
        // The list is static and outlives a test, so without this posted() could return an event
        // left over from an earlier test.
        events.clear();
        // tearDown nulls the EventBus default instance, so this registration is on a fresh bus and
        // the Recorder from the previous test no longer receives events.
        EventBus.getDefault().register(new Recorder());
    }

    @After
    public void tearDown() throws Exception {
        // Each pair names a class and its private static instance field. Nulling the field means
        // the next test does not see the instance this test used.
        for (Object[] single : new Object[][]{{EventBus.class, "defaultInstance"}, {IMChatManager.class, "sInstance"},
                {ChatSettingManager.class, "sInstance"}}) {
            // getDeclaredField reaches private fields, and setAccessible is needed before writing
            // one. For a static field, set() takes null as the receiver.
            Field field = ((Class<?>) single[0]).getDeclaredField((String) single[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * The friend list holds one row because 张三 has only 王五 as a friend, so row 0 adds 10003 to the
     * new group.
     */
    @Test
    public void createGroupOpensChatAndPostsInviteNotice() throws Exception {
        login("13800000001");
        CreateChatGroupActivity screen = Robolectric.buildActivity(CreateChatGroupActivity.class).setup().get();
        // The friends arrive from the server asynchronously, so tapping before they load would
        // find no view holder.
        waitRows(screen, R.id.friendList, 1);
        tapRow(screen, R.id.friendList, 0, R.id.view_layout);
        ((EditText) screen.findViewById(R.id.groupName)).setText("周末爬山");
        right(screen);

        // Creating the group goes through the server, so the chat screen starts later than the
        // title-bar tap.
        Intent chat = waitStarted(screen);
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("group", chat.getStringExtra("chat_type"));
        UserInfo group = (UserInfo) chat.getSerializableExtra("userInfo");
        assertEquals("周末爬山", group.getName());
        // The creator is listed first, followed by the picked friend.
        assertEquals("[10001,10003]", members(group.getId()));
        JSONObject notice = posted("send_chatmessage");
        assertEquals("张三邀请王五加入了群聊", notice.getString("content"));
        assertEquals(group.getId(), notice.getString("touser"));
    }

    /**
     * 王五 is fetched first only to get a token. 李四 is then the current user, owns 甲 and, through
     * 王五's group 乙, is a member of a group they did not create.
     */
    @Test
    public void groupListShowsCreatedThenJoinedAndOpensChat() throws Exception {
        UserInfo owner = login("13800000003");
        group(login("13800000002"), "甲-创建的群", "");
        // With no joined group yet, the created one shows and is counted.
        ChatGroupListActivity created = Robolectric.buildActivity(ChatGroupListActivity.class).setup().get();
        RecyclerView createdList = created.findViewById(R.id.groupChatList);
        TextView count = created.findViewById(R.id.groupChatsum);
        // The count label must equal the adapter size followed by "个群组". Both conditions are
        // awaited together because the list and the label fill from the same asynchronous load.
        TestServer.await(() -> names(createdList).contains("甲-创建的群") && count.getText().toString().equals(createdList.getAdapter().getItemCount() + "个群组"));
        // group() uses 王五's token but leaves 李四 as the current user.
        String joined = group(owner, "乙-加入的群", "10002");
        // A second screen is built because the first one loaded before group 乙 existed.
        ChatGroupListActivity screen = Robolectric.buildActivity(ChatGroupListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.groupChatList);
        TestServer.await(() -> names(list).contains("乙-加入的群"));
        // Groups the user created are listed before groups they joined.
        assertTrue(names(list).indexOf("甲-创建的群") < names(list).indexOf("乙-加入的群"));

        ((EditText) screen.findViewById(R.id.et_search)).setText("乙");
        // The filter is checked straight after setText with no wait, so it must run as the text
        // changes.
        assertEquals("[乙-加入的群]", names(list).toString());
        tapRow(screen, R.id.groupChatList, 0, R.id.im_tv_layout);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(joined, ((UserInfo) chat.getSerializableExtra("userInfo")).getId());
        assertEquals("group", chat.getStringExtra("chat_type"));
    }

    /**
     * The owner's grid shows the members followed by an add tile and a remove tile. A plain member
     * sees only the add tile, which gives the 3 expected in
     * memberSeesNoOwnerEntriesAndReadsAnnouncement.
     */
    @Test
    public void groupInfoShowsMembersAndAppliesLocalSettings() throws Exception {
        String cgid = group(login("13800000001"), "家人", "10003");
        ChatGroupInfoActivity info = info(cgid);
        RecyclerView grid = info.findViewById(R.id.groupUserList);
        assertEquals(4, grid.getAdapter().getItemCount()); // 张三, 王五, add, remove
        assertEquals("家人", content(info, R.id.groupName));
        assertEquals("张三", content(info, R.id.userName));
        assertTrue(info.findViewById(R.id.groupManager).isShown());

        ((ViewItemLayout) info.findViewById(R.id.chatDestroy)).mBinding.itemSwitch.performClick();
        assertTrue(ChatSettingManager.getInstance().query("10001", cgid).getDestroy());
        JSONObject notice = posted("send_chatmessage");
        assertEquals("开启了阅后即焚", notice.getString("content"));
        assertEquals("4", new JSONObject(notice.getString("extra")).getString("type"));
        // The notice sent is also written to the local history, which therefore holds exactly this
        // one message.
        TestServer.await(() -> history(cgid).equals("[开启了阅后即焚]"));

        info.findViewById(R.id.deleteChat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick(); // left button "确认"
        // Deleting the history is checked with no wait, so it happens synchronously on confirm.
        // The type_delete event is only awaited; its value may be empty, which posted() allows.
        assertEquals("[]", history(cgid));
        posted("type_delete");
    }

    /**
     * Renaming updates the server and, once the reply arrives, the row in the still-open info
     * screen.
     */
    @Test
    public void renameGroupOnServerAndInInfo() throws Exception {
        String cgid = group(login("13800000001"), "旧名", "10003");
        ChatGroupInfoActivity info = info(cgid);
        PersonalEditActivity edit = open(info, R.id.groupName, PersonalEditActivity.class);
        ((EditText) edit.findViewById(R.id.valueEdit)).setText("新名");
        right(edit);
        TestServer.await(() -> "新名".equals(content(info, R.id.groupName)));
        assertEquals("新名", groupData(cgid).getString("name"));
    }

    /**
     * The nickname is checked only on the info screen. idle() runs the main-looper work posted by
     * the save before the label is read.
     */
    @Test
    public void myGroupNicknameChangesLabel() throws Exception {
        String cgid = group(login("13800000001"), "昵称群", "10003");
        ChatGroupInfoActivity info = info(cgid);
        PersonalEditActivity edit = open(info, R.id.userName, PersonalEditActivity.class);
        assertEquals("群聊昵称", edit.getIntent().getStringExtra("type"));
        ((EditText) edit.findViewById(R.id.valueEdit)).setText("老张");
        right(edit);
        idle();
        assertEquals("老张", content(info, R.id.userName));
        assertTrue(edit.isFinishing());
    }

    /**
     * The QR screen shows the group name, and its code must decode to text ending in "?groupId="
     * followed by the id.
     */
    @Test
    public void groupQrCodeEncodesGroupId() throws Exception {
        String cgid = group(login("13800000001"), "扫码群", "10003");
        QRCodeActivity qr = open(info(cgid), R.id.groupCode, QRCodeActivity.class);
        assertEquals("扫码群", ((TextView) qr.findViewById(R.id.name)).getText().toString());
        ImageView code = qr.findViewById(R.id.myQrcode);
        // The code is drawn once the group picture has loaded: wait until what is shown decodes.
        TestServer.await(() -> String.valueOf(scan(code)).endsWith("?groupId=" + cgid));
    }

    /** Reads the code shown, as a clean computer-made picture (ZXing's pure-barcode mode). */
    private static String scan(ImageView code) {
        // Before the picture is drawn the drawable may be missing or of another type. Returning
        // null makes String.valueOf give "null", so the await keeps polling.
        if (!(code.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row, with the stride equal to the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // PURE_BARCODE lets ZXing skip locating the code in a photo, which suits an image made on
        // the device.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        try {
            // RGBLuminanceSource turns the pixels into brightness and HybridBinarizer into black
            // and white. MultiFormatReader then tries the formats it supports.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * The full member list has the same rows as the info grid: 张三, 王五, add, remove. Row 1 is
     * therefore 王五 and row 2 the add tile.
     */
    @Test
    public void allMembersOpensProfileOrAddPicker() throws Exception {
        String cgid = group(login("13800000001"), "成员群", "10003");
        ChatGroupInfoActivity info = info(cgid);
        // The entry shows from 29 members on; its handler is the same.
        GroupUserListActivity all = open(info, R.id.userList_layout, GroupUserListActivity.class);
        waitRows(all, R.id.groupUserList, 4);
        tapRow(all, R.id.groupUserList, 1, R.id.im_tv_layout);
        Intent profile = shadowOf(all).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("王五", ((UserInfo) profile.getSerializableExtra("user")).getName());

        tapRow(all, R.id.groupUserList, 2, R.id.im_tv_layout);
        Intent add = shadowOf(all).getNextStartedActivity();
        assertEquals(ChoiceFriendListActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("type_join", add.getStringExtra("type"));
        // Choosing the add tile starts the picker in "type_join" mode and closes the member list.
        assertTrue(all.isFinishing());
    }

    /**
     * With only the owner in the group, the grid is 张三, add, remove, so position 1 is the add
     * tile.
     */
    @Test
    public void ownerAddsFriendDirectly() throws Exception {
        String cgid = group(login("13800000001"), "加人群", "");
        ChatGroupInfoActivity info = info(cgid);
        ChoiceFriendListActivity pick = openTile(info, 1);
        waitRows(pick, R.id.friendList, 1);
        tapRow(pick, R.id.friendList, 0, R.id.view_layout);
        right(pick);
        // Adding goes through the server, and the picker closes once it answers.
        TestServer.await(pick::isFinishing);
        assertEquals("[10001,10003]", members(cgid));
        TestServer.await(() -> history(cgid).equals("[张三邀请王五加入了群聊]")); // stored as sent
        waitRows(info, R.id.groupUserList, 4); // type_join reloaded the grid
    }

    /**
     * 李四 owns the group and turns approval on. 张三 then invites 王五 as a plain member, so the
     * request goes to the owner instead of adding anyone.
     */
    @Test
    public void memberInviteNeedsOwnerApprovalWhenGroupChecks() throws Exception {
        UserInfo owner = login("13800000002");
        String cgid = group(owner, "审核群", "10001");
        setCheck(owner, cgid, "1");
        login("13800000001");
        // As a member, 张三 sees 李四, 张三 and the add tile, so the add tile is at position 2.
        ChoiceFriendListActivity pick = openTile(info(cgid), 2);
        waitRows(pick, R.id.friendList, 1);
        tapRow(pick, R.id.friendList, 0, R.id.view_layout);
        right(pick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText("老朋友");
        dialog.findViewById(R.id.sendMsg).performClick();

        JSONObject notice = posted("send_notice");
        assertEquals(cgid, notice.getString("touser"));
        // The notice's extra is a JSON string whose own "extra" field is another JSON string, so
        // it is parsed twice. OtherList holds the invitee, GMid the owner and info the typed
        // message.
        JSONObject invite = new JSONObject(new JSONObject(notice.getString("extra")).getString("extra"));
        assertEquals("10003", invite.getString("OtherList"));
        assertEquals("10002", invite.getString("GMid"));
        assertEquals("老朋友", invite.getString("info"));
        // Membership stays unchanged until the owner approves.
        assertEquals("[10002,10001]", members(cgid));
        assertTrue(pick.isFinishing());
    }

    /**
     * Three members followed by add and remove put the remove tile at position 4. The picker lists
     * only the other two members.
     */
    @Test
    public void ownerRemovesMember() throws Exception {
        String cgid = group(login("13800000001"), "踢人群", "10003,10002");
        ChatGroupInfoActivity info = info(cgid);
        ChoiceFriendListActivity pick = openTile(info, 4);
        waitRows(pick, R.id.friendList, 2);
        tapRow(pick, R.id.friendList, 0, R.id.view_layout); // 李四 sorts before 王五
        right(pick);
        TestServer.await(pick::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[10001,10003]", members(cgid));
        waitRows(info, R.id.groupUserList, 4);
    }

    /**
     * The transfer picker is started for a result, so the intent comes from
     * getNextStartedActivityForResult.
     */
    @Test
    public void ownerTransfersOwnership() throws Exception {
        String cgid = group(login("13800000001"), "转让群", "10003");
        ChatGroupInfoActivity info = info(cgid);
        info.findViewById(R.id.groupMakeOver).performClick();
        Intent intent = shadowOf(info).getNextStartedActivityForResult().intent;
        ChoiceFriendListActivity pick = Robolectric.buildActivity(ChoiceFriendListActivity.class, intent).setup().get();
        waitRows(pick, R.id.friendList, 1);
        tapRow(pick, R.id.friendList, 0, R.id.view_layout);
        right(pick);
        // Choosing the new owner asks for confirmation before the request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        TestServer.await(pick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(10003, groupData(cgid).getInt("uid"));

        // Robolectric does not pass the picker's result between separately built activities, so it
        // is handed to the info screen by hand using the matching request intent.
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, null);
        // After the transfer 张三 is a plain member, so the owner-only entries hide once the group
        // reloads.
        TestServer.await(() -> !info.findViewById(R.id.groupManager).isShown());
        assertFalse(info.findViewById(R.id.groupMakeOver).isShown());
    }

    @Test
    public void ownerPublishesAnnouncement() throws Exception {
        String cgid = group(login("13800000001"), "公告群", "10003");
        ChatGroupInfoActivity info = info(cgid);
        SettingChatGroupaAnnounActivity announ = open(info, R.id.groupaAnnoun, SettingChatGroupaAnnounActivity.class);
        ((EditText) announ.findViewById(R.id.content)).setText("明天开会");
        announ.findViewById(R.id.determine).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick(); // "发布"
        TestServer.await(announ::isFinishing);
        assertEquals("明天开会", groupData(cgid).getString("notice"));
        // The announcement is also sent as a chat message addressed to everyone.
        assertEquals("@所有人\n明天开会", posted("send_chatmessage").getString("content"));
        assertEquals("明天开会", content(info, R.id.groupaAnnoun));
    }

    /**
     * The announcement is set through the request API as 张三, and 王五 then views it as a plain
     * member.
     */
    @Test
    public void memberSeesNoOwnerEntriesAndReadsAnnouncement() throws Exception {
        UserInfo owner = login("13800000001");
        String cgid = group(owner, "只读群", "10003");
        TestServer.Reply reply = new TestServer.Reply();
        SendRequest.publishNotify(owner.getToken(), cgid, "周五聚餐", reply);
        // The reply is read before switching users, so the notice request has been answered first.
        reply.json();
        login("13800000003");
        ChatGroupInfoActivity info = info(cgid);
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.groupUserList)).getAdapter().getItemCount());
        assertFalse(info.findViewById(R.id.groupManager).isShown());
        SettingChatGroupaAnnounActivity announ = open(info, R.id.groupaAnnoun, SettingChatGroupaAnnounActivity.class);
        // For a member the announcement screen is read-only: no edit box or publish button, only
        // cancel, the text and the publisher's name.
        assertFalse(announ.findViewById(R.id.content).isShown());
        assertFalse(announ.findViewById(R.id.determine).isShown());
        assertTrue(announ.findViewById(R.id.cancel).isShown());
        assertEquals("周五聚餐", ((TextView) announ.findViewById(R.id.announ)).getText().toString());
        assertEquals("张三", ((TextView) announ.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void ownerRequiresJoinApproval() throws Exception {
        String cgid = group(login("13800000001"), "管理群", "10003");
        ChatGroupInfoActivity info = info(cgid);
        ChatGroupManagerActivity manager = open(info, R.id.groupManager, ChatGroupManagerActivity.class);
        View toggle = ((ViewItemLayout) manager.findViewById(R.id.groupManager)).mBinding.itemSwitch;
        toggle.performClick();
        // The switch shows as selected only after the server has answered.
        TestServer.await(toggle::isSelected);
        assertEquals(1, groupData(cgid).getInt("check"));
        // A newly opened manager screen reads check=1 back from the server.
        ChatGroupManagerActivity again = open(info, R.id.groupManager, ChatGroupManagerActivity.class);
        assertTrue(((ViewItemLayout) again.findViewById(R.id.groupManager)).mBinding.itemSwitch.isSelected());
    }

    @Test
    public void memberLeavesGroup() throws Exception {
        String cgid = group(login("13800000001"), "退出群", "10003");
        login("13800000003");
        // The chat screen is opened first so the test can check that leaving also closes it.
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class,
                new Intent().putExtra("userInfo", groupUser(cgid)).putExtra("chat_type", "group")).setup().get();
        ChatGroupInfoActivity info = info(cgid);
        info.findViewById(R.id.exit_group).performClick();
        // The exit confirmation is a popup window, not a Dialog, so ShadowDialog cannot find it
        // and popupView is used instead.
        popupView(R.id.confirm).performClick();
        TestServer.await(info::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
        assertEquals("[10001]", members(cgid));
    }

    /**
     * Joining an open group from the scan screen adds the user at once.
     */
    @Test
    public void joinOpenGroupFromQrCode() throws Exception {
        String cgid = group(login("13800000001"), "开放群", "");
        login("13800000003");
        JoinGroupActicity join = joinScreen(cgid);
        join.findViewById(R.id.configJoin).performClick();
        TestServer.await(join::isFinishing);
        assertEquals("[10001,10003]", members(cgid));
        assertEquals(cgid, posted("type_join").getString("touser"));
        // The joiner is both inviter and invitee, so the stored notice names 王五 twice.
        TestServer.await(() -> history(cgid).equals("[王五邀请王五加入了群聊]"));
    }

    @Test
    public void joinCheckedGroupSendsRequestAndMemberGoesToChat() throws Exception {
        UserInfo owner = login("13800000001");
        String cgid = group(owner, "验证群", "10002");
        setCheck(owner, cgid, "1");
        login("13800000003");
        JoinGroupActicity join = joinScreen(cgid);
        // With approval on, joining first asks for a request message in a dialog, and membership
        // stays unchanged.
        join.findViewById(R.id.configJoin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText("我是王五");
        dialog.findViewById(R.id.sendMsg).performClick();
        TestServer.await(join::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[10001,10002]", members(cgid));

        login("13800000002");
        // For someone already in the group, the join screen goes straight to the group chat and
        // closes itself.
        JoinGroupActicity member = joinScreen(cgid);
        Intent chat = waitStarted(member);
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(member.isFinishing());
    }

    /**
     * The applicant sends a join request directly. The owner then sees it arrive through the
     * socket service as a chat message, opens it and approves.
     */
    @Test
    public void ownerApprovesJoinRequestFromChat() throws Exception {
        UserInfo owner = login("13800000001");
        String cgid = group(owner, "审批群", "");
        setCheck(owner, cgid, "1");
        UserInfo applicant = login("13800000003");
        TestServer.Reply reply = new TestServer.Reply();
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_GROUP_JOINCHECK).addParams("token", applicant.getToken())
                .addParams("cgid", cgid).addParams("info", "请通过").build().execute(reply);
        reply.json();

        login("13800000001");
        // The service receives the server's push for the owner. Without it the request message
        // would never reach the local history.
        ServiceController<ImSocketService> socket = Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1);
        TestServer.await(() -> history(cgid).equals("[王五申请加入群聊]"));
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class,
                new Intent().putExtra("userInfo", groupUser(cgid)).putExtra("chat_type", "group")).setup().get();
        // Row 0 is the single stored request message, and tapping its content opens the request
        // details.
        tapRow(chat, R.id.chatList, 0, R.id.content);
        InviteInfoActivity invite = Robolectric.buildActivity(InviteInfoActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        waitRows(invite, R.id.recyclerView, 1);
        assertEquals("请通过", ((TextView) invite.findViewById(R.id.inviteInfo)).getText().toString());
        TestServer.await(() -> "王五".contentEquals(((TextView) invite.findViewById(R.id.userName)).getText()));
        invite.findViewById(R.id.consentJoin).performClick();
        TestServer.await(invite::isFinishing);
        // The service is stopped before the final checks so it does not outlive this test.
        socket.destroy();

        assertEquals("[10001,10003]", members(cgid));
        // The approval also posts a local-data update whose content ends in "已确认", plus a join
        // notice to the group.
        assertTrue(posted("updata_Local_data").getString("content").endsWith("已确认"));
        JSONObject notice = posted("send_chatmessage");
        assertEquals(cgid, notice.getString("touser"));
        assertEquals("王五邀请王五加入了群聊", notice.getString("content"));
    }

    // ---- helpers ----

    private static UserInfo login(String phone) throws Exception {
        // The seeded user comes with a token. setUserInfo makes them the user every screen and
        // groupData() act as.
        UserInfo user = TestServer.user(phone);
        ImApplication.setUserInfo(user);
        return user;
    }

    /**
     * The member list is the owner id followed by the others, joined by commas. For owner 10001
     * with "10003" it is "10001,10003"; with "" it is just "10001".
     */
    private static String group(UserInfo owner, String name, String others) throws Exception {
        TestServer.Reply reply = new TestServer.Reply();
        SendRequest.createChatGroup(owner.getToken(), name, owner.getId() + (others.isEmpty() ? "" : "," + others), reply);
        return reply.json().getString("groupId");
    }

    /**
     * The success flag is asserted so a failed setting stops the test here rather than in a later,
     * harder-to-read check.
     */
    private static void setCheck(UserInfo owner, String cgid, String check) throws Exception {
        TestServer.Reply reply = new TestServer.Reply();
        SendRequest.setCheckJoin(owner.getToken(), cgid, check, reply);
        assertTrue(reply.json().getBoolean("success"));
    }

    /**
     * The query uses the current app user's token, not the owner's. Tests read name, uid, check,
     * notice and userList from the returned data.
     */
    private static JSONObject groupData(String cgid) throws Exception {
        TestServer.Reply reply = new TestServer.Reply();
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_LOAD_CHATGROUP_INFO).addParams("token", ImApplication.userInfo.getToken())
                .addParams("cgid", cgid).build().execute(reply);
        return reply.json().getJSONObject("data");
    }

    /** The member ids of the group on the server, e.g. "[10001,10003]". */
    private static String members(String cgid) throws Exception {
        // The ids are joined in server order, with a comma before every id except the first. For
        // userList ids 10001 then 10003 this gives "10001,10003". Each groupData() call in the
        // loop is a separate server request.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < groupData(cgid).getJSONArray("userList").length(); i++) {
            ids.append(i == 0 ? "" : ",").append(groupData(cgid).getJSONArray("userList").getJSONObject(i).getInt("id"));
        }
        return "[" + ids + "]";
    }

    /**
     * The chat and info screens identify a group by a UserInfo of type "group" whose id is the
     * group id. The name here is fixed.
     */
    private static UserInfo groupUser(String cgid) {
        UserInfo group = new UserInfo();
        group.setId(cgid);
        group.setName("群聊");
        group.setType("group");
        return group;
    }

    /** The group settings screen as the group chat's title bar opens it, once loaded. */
    private static ChatGroupInfoActivity info(String cgid) throws Exception {
        // The grid is non-empty only after the group has loaded, so callers can read rows and
        // tiles straight away.
        ChatGroupInfoActivity info = Robolectric.buildActivity(ChatGroupInfoActivity.class,
                new Intent().putExtra("userInfo", groupUser(cgid))).setup().get();
        RecyclerView grid = info.findViewById(R.id.groupUserList);
        TestServer.await(() -> grid.getAdapter().getItemCount() > 0);
        return info;
    }

    /**
     * The join screen is ready when it shows a name or has already closed, which is what happens
     * to a member who is sent on to the chat.
     */
    private static JoinGroupActicity joinScreen(String cgid) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("cgid", cgid);
        JoinGroupActicity join = Robolectric.buildActivity(JoinGroupActicity.class, intent).setup().get();
        TestServer.await(() -> join.isFinishing() || ((TextView) join.findViewById(R.id.userName)).length() > 0);
        return join;
    }

    /** Taps the entry and starts the screen it leads to. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // Checking the target class makes a wrong entry fail here instead of at a cast or lookup
        // later.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the add (or remove) tile of the member grid and opens the picker. */
    private static ChoiceFriendListActivity openTile(ChatGroupInfoActivity info, int position) {
        // Tile positions follow the members, so callers pass the member count for the add tile and
        // one more for the remove tile.
        tapRow(info, R.id.groupUserList, position, R.id.im_tv_layout);
        Intent intent = shadowOf(info).getNextStartedActivity();
        return Robolectric.buildActivity(ChoiceFriendListActivity.class, intent).setup().get();
    }

    /**
     * In these screens the title bar's right view is the confirm or save action.
     */
    private static void right(Activity screen) {
        ((TitleBar) screen.findViewById(R.id.titlebar)).getRightView().performClick();
    }

    /**
     * Reads the value text of a ViewItemLayout row, not its label.
     */
    private static String content(Activity screen, int id) {
        return ((ViewItemLayout) screen.findViewById(id)).mBinding.itemContent.getText().toString();
    }

    /**
     * The adapter may not be set before the first load, and the count must match exactly.
     */
    private static void waitRows(Activity screen, int id, int count) throws Exception {
        RecyclerView list = screen.findViewById(id);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /**
     * A RecyclerView has no view holders until it is measured and laid out. Without this,
     * findViewHolderForAdapterPosition returns null; the 1000 by 3000 area gives holders to the
     * rows that fit in it.
     */
    private static void tapRow(Activity screen, int listId, int position, int viewId) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /**
     * The same layout step as tapRow, then each row's group-name text is read in adapter order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.groupChatName)).getText().toString());
        }
        return names;
    }

    /**
     * peek leaves the intent in place for the check, and get then removes it so the next read sees
     * the following start.
     */
    private static Intent waitStarted(Activity screen) throws Exception {
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The value (a ChatMessage) of the last event posted under key. */
    private static JSONObject posted(String key) throws Exception {
        TestServer.await(() -> events.stream().anyMatch(e -> e[0].equals(key)));
        String last = null;
        for (String[] e : events) {
            last = e[0].equals(key) ? e[1] : last;
        }
        return last.isEmpty() ? new JSONObject() : new JSONObject(last);
    }

    /** The stored messages of the group chat, e.g. "[a, b]". */
    private static String history(String cgid) {
        // A message belongs to the group whether the group is its sender or its receiver. The
        // database is reopened on each call and closed afterwards.
        SQLiteDatabase db = new ChatDBHelper(ImApplication.mContext).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT msg_content FROM chat_history WHERE msg_from=? OR msg_to=?", new String[]{cgid, cgid});
        List<String> contents = new ArrayList<>();
        while (cursor.moveToNext()) {
            contents.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return contents.toString();
    }

    /**
     * Runs the tasks queued on the main looper, such as UI updates posted after a save.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A view of the popup window on screen. */
    private static View popupView(int id) throws Exception {
        // Popup windows are added straight to the window manager, so they are not in the
        // activity's view tree. Every root view in WindowManagerGlobal's private mViews list is
        // searched and the first match is returned.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : (List<?>) views.get(global)) {
            View found = ((View) root).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no popup");
    }
}
