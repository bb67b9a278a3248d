/*
 * Runs the account, profile and settings features end to end against a server instance owned by
 * this class. Each test starts at LoginActivity or logs in, then taps through the screens with
 * Robolectric as a user would. It checks toasts, started intents, and the data the server stores,
 * read back through the same request API the app uses. Helpers at the end wrap logging in, opening
 * rows of the "My" tab, editing profile rows and polling for asynchronous toasts.
 */
package com.veltera.im.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;
import com.misarex.TestServer;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ServerHost;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.FileUtils;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.R;
import com.veltera.im.activity.AboutUsActivity;
import com.veltera.im.activity.ClipImageActivity;
import com.veltera.im.activity.ComplaintsActivity;
import com.veltera.im.activity.ImMediaActivity;
import com.veltera.im.activity.ImRegisterForgotPasswordActivity;
import com.veltera.im.activity.LoginActivity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.PersonalEditActivity;
import com.veltera.im.activity.QRCodeActivity;
import com.veltera.im.activity.SettingsActivity;
import com.veltera.im.activity.SwitchAccountActivity;
import com.veltera.im.activity.UpdateUserActivity;
import com.veltera.im.activity.UserIconActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.view.ViewItemLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import imserver.ImServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: account, profile and settings, each started the way the app reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class AccountJobsTest {

    // Own server (one per JVM: the app reads the setting once), so the tests can read the codes it
    // "sends". Its state lasts over the tests: 13800000003 gets a new password, 10002 a new
    // profile, 10001 stays as seeded.
    private static ImServer server;

    @Before
    public void setUp() throws Exception {
        // Created once and its address set as a system property before any screen is built. Later
        // tests reuse it, so the app always sees the same address.
        if (server == null) {
            server = new ImServer();
            // Port 0 lets the system choose a free port, which getPort then reports.
            server.start(0);
            System.setProperty(ServerHost.KEY, "127.0.0.1:" + server.getPort());
        }
    }

    /** Singletons of the app that must not carry one test's subscribers or database to the next. */
    @After
    public void tearDown() throws Exception {
        // The two arrays are paired by index, each owner class with the name of the static field
        // that holds its instance.
        Class<?>[] owners = {EventBus.class, IMChatManager.class, ChatSettingManager.class, SoundPlayer.class};
        String[] names = {"defaultInstance", "sInstance", "sInstance", "instance"};
        for (int i = 0; i < owners.length; i++) {
            Field field = owners[i].getDeclaredField(names[i]);
            field.setAccessible(true);
            // With a null receiver, Field.set writes the static field.
            field.set(null, null);
        }
    }

    @Test
    public void registerFromLoginThenLogIn() throws Exception {
        ImRegisterForgotPasswordActivity form = openForm(R.id.register, "注册");
        fillForm(form, "13900000001", "abc123");
        await("注册成功", form);
        // Logging in through the server API confirms the new account accepts the chosen password,
        // independent of what the UI showed.
        assertTrue(TestServer.login("13900000001", "abc123").getBoolean("success"));
    }

    @Test
    public void resetPasswordFromLoginThenLogIn() throws Exception {
        ImRegisterForgotPasswordActivity form = openForm(R.id.forgetPassword, "重置密码");
        fillForm(form, "13800000003", "654321");
        await("修改成功", form);
        assertTrue(TestServer.login("13800000003", "654321").getBoolean("success"));
    }

    private static ImRegisterForgotPasswordActivity openForm(int button, String type) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        // The login screen starts the form with a "type" extra that selects register or reset
        // mode, and the form is built from that same intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(type, intent.getStringExtra("type"));
        return Robolectric.buildActivity(ImRegisterForgotPasswordActivity.class, intent).setup().get();
    }

    /** Asks for the SMS code (answering the image code) and submits the form. */
    private static void fillForm(Activity form, String phone, String password) throws Exception {
        text(form, R.id.account, phone);
        form.findViewById(R.id.sendCode).performClick();
        // The image-code dialog appears only after the tap, so it is polled for.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.code)).setText(server.imageCode(phone));
        captcha.findViewById(R.id.confirm).performClick();
        await("已发验证码，注意查收", null);
        // Once the SMS code has been sent, the button text turns into a countdown ending in "S )".
        assertTrue(((TextView) form.findViewById(R.id.sendCode)).getText().toString().endsWith("S )"));
        // The SMS code is read from the server in the same way.
        text(form, R.id.code, server.smsCode(phone));
        text(form, R.id.password, password);
        form.findViewById(R.id.determine).performClick();
    }

    /** Local checks first, then the server's answers: wrong image code, wrong SMS code, taken phone. */
    @Test
    public void registerFormRejections() throws Exception {
        ImRegisterForgotPasswordActivity form = openForm(R.id.register, "注册");
        text(form, R.id.account, "1390000");
        form.findViewById(R.id.sendCode).performClick();
        // A 7-digit number is rejected locally, before any dialog opens.
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        text(form, R.id.account, "13900000002");
        text(form, R.id.password, "abc12");
        form.findViewById(R.id.determine).performClick();
        // A 5-character password fails the local check for at least 6 characters before any
        // request is made.
        assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.sendCode).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.code)).setText("x");
        captcha.findViewById(R.id.confirm).performClick();
        await("图形验证码错误", null);

        text(form, R.id.password, "abc123");
        // A made-up SMS code with an otherwise valid form, which draws the server's code error.
        text(form, R.id.code, "000000");
        form.findViewById(R.id.determine).performClick();
        await("验证码错误", null);
        // A complete, valid flow for an already seeded phone, so the only remaining refusal is the
        // "already registered" one.
        fillForm(form, "13800000002", "abc123");
        await("该手机号已注册", null);
        assertFalse(form.isFinishing());
    }

    // ---- logging out from the settings up to the login form is covered by ApplyHintActivityTest ----

    @Test
    public void switchToThePreviousAccount() throws Exception {
        // Logs out 10001 first, so that it is kept as the history account when 10002 logs in.
        logOut(login("13800000001"));
        MainActivity main = login("13800000002");
        SettingsActivity settings = open(SettingsActivity.class, myTab(main, R.id.setting));
        SwitchAccountActivity switcher = open(SwitchAccountActivity.class, click(settings, R.id.switch_user));
        assertEquals("13800000002", textOf(switcher, R.id.currentAccount));
        assertEquals("13800000001", textOf(switcher, R.id.historyAccount));
        switcher.findViewById(R.id.historyAccountLayout).performClick();
        // Confirms the switch dialog; the switcher then starts MainActivity directly, with no
        // login form in between.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        Intent next = shadowOf(switcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", ImApplication.userInfo.getId());
        // The accounts have swapped: 10001 is now current and 10002 is stored as history.
        assertEquals("10002", ImSharedPreferences.getHistoryUserInfo().getId());
        // The swapped session still works on the server.
        assertTrue(loadUserInfo().getBoolean("success"));
    }

    @Test
    public void switchWithoutPreviousAccountOpensLogin() throws Exception {
        MainActivity main = login("13800000001");
        SwitchAccountActivity switcher = open(SwitchAccountActivity.class,
                click(open(SettingsActivity.class, myTab(main, R.id.setting)), R.id.switch_user));
        switcher.findViewById(R.id.historyAccountLayout).performClick();
        Intent next = shadowOf(switcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With no history account, the switcher opens the login screen with CLEAR_TASK, so the
        // logged-in screens are gone from the back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void profileHubShowsTheUserAndOpensEachEditor() throws Exception {
        UpdateUserActivity hub = hub("13800000001");
        assertEquals("张三", value(hub, R.id.nickname_layout));
        assertEquals("zhangsan", value(hub, R.id.id_layout));
        // The initialLetter_layout row holds the seeded signature; its editor type below is 签名.
        assertEquals("你好", value(hub, R.id.initialLetter_layout));
        assertEquals("男", value(hub, R.id.sex_layout));
        int[] rows = {R.id.nickname_layout, R.id.id_layout, R.id.initialLetter_layout, R.id.sex_layout};
        String[] types = {"昵称", "IM号", "签名", "性别"};
        // rows and types are paired by index. Each row must start the editor with its type and
        // with the current user, 10001, in the "user" extra.
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(hub, rows[i]);
            assertEquals(types[i], intent.getStringExtra("type"));
            assertEquals("10001", ((UserInfo) intent.getSerializableExtra("user")).getId());
        }
        assertEquals(QRCodeActivity.class.getName(), click(hub, R.id.qr_code_layout).getComponent().getClassName());
        assertEquals(UserIconActivity.class.getName(), click(hub, R.id.icon).getComponent().getClassName());
    }

    @Test
    public void editNicknameRefreshesTheProfile() throws Exception {
        UpdateUserActivity hub = hub("13800000002");
        save(edit(hub, R.id.nickname_layout, "李四四"));
        // The hub shows the new name once the editor has finished, without being rebuilt.
        assertEquals("李四四", value(hub, R.id.nickname_layout));
        assertEquals("李四四", ImApplication.userInfo.getName());
        // Read back from the server, to show the change was saved there and not only on the
        // device.
        assertEquals("李四四", loadUserInfo().getJSONObject("data").getString("name"));
    }

    /**
     * Each save starts from the user the last one refreshed, so the earlier change is kept; the
     * sex editor saved untouched keeps the sex it shows.
     */
    @Test
    public void signatureThenSexAreSavedAnEmptyNicknameIsNot() throws Exception {
        UpdateUserActivity hub = hub("13800000002");
        save(edit(hub, R.id.initialLetter_layout, "新签名"));
        int before = loadUserInfo().getJSONObject("data").getInt("sex");
        save(edit(hub, R.id.sex_layout, null));
        assertEquals(before, loadUserInfo().getJSONObject("data").getInt("sex"));
        PersonalEditActivity sex = edit(hub, R.id.sex_layout, null);
        sex.findViewById(R.id.sex_female_layout).performClick();
        save(sex);
        assertEquals("女", value(hub, R.id.sex_layout));
        JSONObject user = loadUserInfo().getJSONObject("data");
        assertEquals("新签名", user.getString("info"));
        // Choosing the female row stores sex 2.
        assertEquals(2, user.getInt("sex"));

        PersonalEditActivity empty = edit(hub, R.id.nickname_layout, "");
        rightClick(empty);
        // An empty nickname is refused locally with a toast, and the editor stays open.
        assertEquals("你输入的信息为空,暂不修改", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void changeAccountIdOrShowTheServerRefusal() throws Exception {
        UpdateUserActivity hub = hub("13800000002");
        PersonalEditActivity edit = edit(hub, R.id.id_layout, "zhangsan");
        rightClick(edit);
        // "zhangsan" is already 10001's IM number, so the server refuses it and the editor stays
        // open for another value.
        await("该号码已被使用", null);
        assertFalse(edit.isFinishing());
        text(edit, R.id.valueEdit, "ls2024");
        save(edit);
        assertEquals("ls2024", value(hub, R.id.id_layout));
        assertEquals("ls2024", ImApplication.userInfo.getNumber());
        // The new IM number works as a login name on the server.
        assertTrue(TestServer.login("ls2024", "123456").getBoolean("success"));
    }

    @Test
    public void changeOwnAvatarUploadsTheCroppedPicture() throws Exception {
        // The picture is registered with the gallery before the hub is built, so the media picker
        // can select it as its first cell below.
        MessageJobsTest.gallery(picture().getPath());
        UpdateUserActivity hub = hub("13800000002");
        UserIconActivity icon = open(UserIconActivity.class, click(hub, R.id.icon));
        rightClick(icon);
        latestPopup().findViewById(R.id.pictures).performClick();
        Intent picker = shadowOf(icon).getNextStartedActivity();
        assertEquals(ImMediaActivity.class.getName(), picker.getComponent().getClassName());
        // The avatar picker asks for exactly one picture; 9 is only the fallback used when the
        // extra is missing.
        assertEquals(1, picker.getIntExtra("number", 9));
        ImMediaActivity media = open(ImMediaActivity.class, picker);
        MessageJobsTest.cell(media, 0).findViewById(R.id.iv_select_layout).performClick();
        media.findViewById(R.id.carry_out).performClick();
        ClipImageActivity clip = open(ClipImageActivity.class, shadowOf(icon).getNextStartedActivity());
        // Every touchable view of the crop screen is treated as a TextView, and the confirm
        // control is found by its text rather than by an id.
        for (View view : clip.getWindow().getDecorView().getTouchables()) {
            if ("确定".equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        await("更新成功", icon);
        String url = ImApplication.userInfo.getIcon();
        // The uploaded file's URL points at this server's download path, on the port it was
        // started on.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/download/"));
        assertEquals(url, loadUserInfo().getJSONObject("data").getString("icon"));
    }

    @Test
    public void saveOwnAvatarOrOnlyViewAnother() throws Exception {
        login("13800000001");
        TestServer.Reply upload = new TestServer.Reply();
        // Uploads the picture directly through the request API, skipping the UI, so that an icon
        // URL exists on the server.
        SendRequest.getUpFile(picture(), upload);
        String url = upload.json().getString("ok");
        ImApplication.userInfo.setIcon(url);

        UserIconActivity own = open(UserIconActivity.class, new Intent());
        rightClick(own);
        latestPopup().findViewById(R.id.save_picture).performClick();
        // The expected file sits in user 10001's chat folder and is named after the URL's last
        // path segment.
        File saved = new File(FileUtils.getChatPath() + "10001", url.substring(url.lastIndexOf('/') + 1));
        await("图片已保存至" + saved.getParent() + "文件夹", null);
        assertTrue(saved.length() > 0);

        // When opened with another user's icon URL, the title bar's right action is hidden, so the
        // picture can only be viewed.
        UserIconActivity other = open(UserIconActivity.class, new Intent().putExtra("userIcon", url));
        assertEquals(View.GONE, ((TitleBar) other.findViewById(R.id.titlebar)).getRightView().getVisibility());
    }

    @Test
    public void myQrCodeCarriesTheUserAndIsSavedToTheGallery() throws Exception {
        QRCodeActivity qr = open(QRCodeActivity.class, myTab(login("13800000001"), R.id.qr_code_layout));
        final ImageView code = qr.findViewById(R.id.myQrcode);
        // The QR bitmap is produced asynchronously, so its drawable is polled for.
        TestServer.await(() -> code.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Decodes the shown bitmap with ZXing to prove that the code carries the download URL with
        // userId 10001.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(APIUrls.URL_DOWNLOAD + "?userId=10001", text);
        assertTrue(text.startsWith("http://127.0.0.1:"));

        rightClick(qr);
        latestPopup().findViewById(R.id.saveQRCode).performClick();
        // Saving makes exactly one insert through the content resolver, which is how the picture
        // reaches the gallery.
        assertEquals(1, shadowOf(qr.getContentResolver()).getInsertStatements().size());
    }

    // ---- settings ----

    /** The switch shows the server's value, and a tap changes it only through the server's reply. */
    @Test
    public void addFriendSettingFollowsTheServer() throws Exception {
        MainActivity main = login("13800000001");
        TestServer.Reply elsewhere = new TestServer.Reply();
        // Sets the value to 1 through a separate request before the settings screen opens, so the
        // screen must show the server's value.
        SendRequest.updateUserAddFriendsSetting(ImApplication.userInfo.getToken(), 1, elsewhere);
        elsewhere.json();
        SettingsActivity settings = open(SettingsActivity.class, myTab(main, R.id.setting));
        final View check = ((ViewItemLayout) settings.findViewById(R.id.add_friend_settings)).mBinding.itemSwitch;
        // A value of 1 shows as an unselected switch. After the tap, the switch is selected and
        // enabled again only once the reply arrives, and the server then holds 0.
        TestServer.await(() -> !check.isSelected());
        check.performClick();
        TestServer.await(() -> check.isSelected() && check.isEnabled());
        assertEquals(0, loadUserInfo().getJSONObject("data").getInt("addFriendSetting"));
    }

    @Test
    public void clearCacheDeletesTheMasterFolder() throws Exception {
        File junk = new File(FileUtils.getMasterPath() + "chat", "junk.bin");
        junk.getParentFile().mkdirs();
        // Writes exactly 1024 × 1024 bytes, so the cache size reads "1.0MB".
        Files.write(junk.toPath(), new byte[1024 * 1024]);
        SettingsActivity settings = open(SettingsActivity.class, myTab(login("13800000001"), R.id.setting));
        // value reads the row's second child, which shows the cache size here.
        assertEquals("1.0MB", value(settings, R.id.clear_cache));
        settings.findViewById(R.id.clear_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定清理缓存？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.determine).performClick();
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
        // After clearing, the same row is expected to read "0.0MB" straight away.
        assertEquals("0.0MB", value(settings, R.id.clear_cache));
    }

    @Test
    public void notificationRowOpensTheSystemSettings() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, myTab(login("13800000001"), R.id.setting));
        settings.findViewById(R.id.systemNotice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        // The notification settings intent is recorded on the application's shadow, not the
        // activity's, so it was started through the application context.
        Intent system = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(settings.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void versionAndAboutPages() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, myTab(login("13800000001"), R.id.setting));
        assertEquals("1.0", value(settings, R.id.version));
        AboutUsActivity about = open(AboutUsActivity.class, click(settings, R.id.about));
        assertEquals("V1.0", textOf(about, R.id.version));
        String address = click(about, R.id.policy).getStringExtra("address");
        // Fetches the policy address the about screen passes on, over HTTP with OkHttp, to check
        // that the page is really served.
        Response page = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute();
        assertTrue(page.body().string().contains("用户协议"));
    }

    @Test
    public void complaintNeedsTextAndOnlyShowsSuccess() {
        ComplaintsActivity form = open(ComplaintsActivity.class, new Intent());
        assertEquals("提交", ((TitleBar) form.findViewById(R.id.titlebar)).getRightView().getText().toString());
        rightClick(form);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        text(form, R.id.content, "发广告");
        // The counter shows the typed length out of 300; "发广告" is 3 characters, so it reads
        // "3/300".
        assertEquals("3/300", textOf(form, R.id.textSum));
        rightClick(form);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The form closes after the success toast; nothing is checked on the server.
        assertTrue(form.isFinishing());
    }

    // ---- helpers ----

    private static MainActivity login(String phone) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.account, phone);
        text(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        // The login screen finishes only after the server accepts, and the intent it started is
        // the one for MainActivity.
        TestServer.await(() -> login.isFinishing());
        return open(MainActivity.class, shadowOf(login).getNextStartedActivity());
    }

    private static void logOut(MainActivity main) {
        SettingsActivity settings = open(SettingsActivity.class, myTab(main, R.id.setting));
        settings.findViewById(R.id.out_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        // Runs the queued logout work, so the session is cleared before the next login.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the "My" tab; returns the screen it starts. */
    private static Intent myTab(MainActivity main, int row) {
        // Tab index 2 is the "My" tab. Idling lets the fragment switch complete before one of its
        // rows is clicked.
        main.onTabSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        // Null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static UpdateUserActivity hub(String phone) throws Exception {
        return open(UpdateUserActivity.class, myTab(login(phone), R.id.info_layout));
    }

    private static PersonalEditActivity edit(UpdateUserActivity hub, int row, String value) {
        PersonalEditActivity edit = open(PersonalEditActivity.class, click(hub, row));
        // With null, the editor keeps its loaded value; this is used for the sex editor, which has
        // no text field to fill.
        if (value != null) {
            text(edit, R.id.valueEdit, value);
        }
        return edit;
    }

    private static void save(final PersonalEditActivity edit) throws Exception {
        rightClick(edit);
        // The editor finishes only after the server has confirmed the save.
        TestServer.await(() -> edit.isFinishing());
    }

    private static void rightClick(Activity activity) {
        ((TitleBar) activity.findViewById(R.id.titlebar)).getRightView().performClick();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start, resume and visible, so the views exist and can be clicked.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The value shown at the right of a profile row, or the hint of a settings row. */
    private static String value(Activity activity, int row) {
        // Assumes the row is a ViewGroup whose child at index 1 is a TextView.
        return ((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(1)).getText().toString();
    }

    private static View latestPopup() {
        // The popup window shown most recently anywhere in the app, used for the menus behind the
        // title bar's right button.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A small picture file, as the gallery or the camera gives one. */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        FileOutputStream out = new FileOutputStream(file);
        // A 60x40 ARGB bitmap, compressed losslessly as PNG, which is enough for the upload and
        // crop steps.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private static JSONObject loadUserInfo() throws Exception {
        TestServer.Reply reply = new TestServer.Reply();
        // Uses the current user's token, so the reply describes whichever account logged in last.
        SendRequest.loadUserInfo(ImApplication.userInfo.getToken(), reply);
        return reply.json();
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the toast (and for the screen to close when given). */
    private static void await(String toast, Activity closing) throws Exception {
        // Both conditions must hold at the same poll; when closing is null, only the latest
        // toast's text is compared.
        TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()) && (closing == null || closing.isFinishing()));
    }
}
