/*
 * Starts and runs a wallet page from a local HTML5 widget bundle and links it to native screens.
 * startWebModule picks the start page: a freshly downloaded bundle, then one already installed in
 * the widget folder, then the copy in the app's assets. It passes the user's token, server URL,
 * balance and an id, which onPageFinished sends on to the page as events. Page requests open
 * WeChat login, the pay password screens or a bundle download. Results come back to the page as
 * events: the WeChat openid through a local broadcast receiver, the password number through
 * onActivityResult, and the download outcome through hotUpdateListener.
 */
package com.veltera.im.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.WebFileUtils;
import com.misarex.asynchttp.ServerHost;
import com.veltera.baseim.manager.DBManager;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.im.brag.wxapi.WXManager;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletModule extends ExternalActivity {

    private static final String TAG = "WalletModule";

    /**
     * Filled from the launch intent in onCreate and read only by the page-finished thread, which
     * skips every event while token is blank.
     */
    private String token;
    private String serverUrl;
    private String money;
    private String id;

    /**
     * 动态接收微信登陆返回
     */
    private WechatReceiver wxReceiver = null;

    public static void startWebModule(Context context, String url, String id) {
        Intent intent = new Intent(context, WalletModule.class);

        if (!CommonUtil.isBlank(SharedPreferencesUtils.getInstance().getDownloadWidget()) && WebFileUtils.fileIsExists(SharedPreferencesUtils.getInstance().getDownloadWidget() + "index.html")) {
            String widgetFilePath = WebFileUtils.makeRootDirectory(WebFileUtils.getWidgetPath() + "widget").getAbsolutePath();
            WebFileUtils.copyFolder(SharedPreferencesUtils.getInstance().getDownloadWidget(), widgetFilePath);
            WebFileUtils.clearDownloadWidgetFile(SharedPreferencesUtils.getInstance().getDownloadWidget());
            SharedPreferencesUtils.getInstance().setDownloadWidget("");
            intent.putExtra("startUrl", "file://" + WebFileUtils.getWidgetPath() + "widget" + url);
        } else if (WebFileUtils.fileIsExists(WebFileUtils.getWidgetPath() + "widget" + url)) {
            intent.putExtra("startUrl", "file://" + WebFileUtils.getWidgetPath() + "widget" + url);
        } else {
            intent.putExtra("startUrl", "file:///android_asset/widget" + url);
        }
        LogUtil.i(TAG, "startWebModule: " + intent.getStringExtra("startUrl"));
        intent.putExtra("token", DBManager.getUserInfo().getToken());
        intent.putExtra("serverUrl", ServerHost.url("http://server.example/"));
        intent.putExtra("money", DBManager.getUserInfo().getMoney());
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            token = intent.getStringExtra("token");
            serverUrl = intent.getStringExtra("serverUrl");
            money = intent.getStringExtra("money");
            id = intent.getStringExtra("id");
        } else {
            finish();
        }

        // The receiver is registered even when onCreate has just called finish, and onDestroy
        // unregisters it whenever it is non-null.
        wxReceiver = new WechatReceiver();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(wxReceiver, new IntentFilter("third_wechat_get_token_success"));
    }

    @Override
    protected void onPageFinished(WebViewProvider uzWebView, String url) {


        // Runs on a new thread after a 100 ms pause. The same payload goes out as "mywallet"
        // whenever the token is present, and also as "newsInfo" when id is non-blank as well.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);


                    JSONObject extra = new JSONObject();
                    try {

                        if (!com.veltera.baseim.utils.CommonUtil.isBlank(token)) {

                            extra.put("token", token);
                            extra.put("serverUrl", serverUrl);
                            extra.put("money", money);
                            extra.put("id", id);
                            sendEventToHtml5("mywallet", extra);
                            LogUtil.e(TAG, "run: extra " + extra.toString());

                            if (!com.veltera.baseim.utils.CommonUtil.isBlank(id)) {
                                sendEventToHtml5("newsInfo", extra);
                                LogUtil.e(TAG, "run: newsInfo " + extra.toString());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    protected boolean onHtml5AccessRequest(WebViewProvider uzWebView, UZModuleContext uzModuleContext) {
        String name = uzModuleContext.optString("name");
        LogUtil.e(TAG, "onHtml5AccessRequest: name " + name);
        if ("openWeixin".equals(name)) {
            WXManager.startAuth(getApplicationContext());
        } else if ("CallKeyboard".equals(name)) {
            // Type 0 is started for result with request code 100, which onActivityResult turns
            // into a "PayNumber" event for the page.
            Intent intent = new Intent(this, PayPassWordManagerActivity.class);
            JSONObject extra = uzModuleContext.optJSONObject("extra");
            String title = extra.optString("title");
            String info = extra.optString("info");
            intent.putExtra("type", 0);
            intent.putExtra("title", title);
            intent.putExtra("info", info);
            startActivityForResult(intent, 100);
        } else if ("ChangePassWordNumb".equals(name)) {

            // Type 1 is started without a result, so nothing is reported back to the page.
            Intent intent = new Intent(this, PayPassWordManagerActivity.class);

            JSONObject extra = uzModuleContext.optJSONObject("extra");

            String title = extra.optString("title");
            String info = extra.optString("info");
            intent.putExtra("type", 1);
            intent.putExtra("title", title);
            intent.putExtra("info", info);
            startActivity(intent);

        } else if (name.equals("hotUpdate")) {
            JSONObject extra = uzModuleContext.optJSONObject("extra");
            String url = extra.optString("url");

            // The download and unzip run on their own thread, and the page learns the outcome only
            // through the "hotUpdateListener" event.
            new Thread(new DownloadWidget(url)).start();
        }
        return true;
    }

    /**
     * Synchronized because each DownloadWidget thread adds and removes its URL. Two downloads of
     * the same URL add two entries, and each remove drops one.
     */
    private List<String> downloadTask = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Downloads a widget zip over HTTP GET into "widget.zip" and installs it with unWidgetZip. Any
     * exception, including a rejected zip entry, is reported to the page as status false; success
     * is reported inside unWidgetZip.
     */
    private class DownloadWidget implements Runnable {

        private String url = "";

        public DownloadWidget(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            LogUtil.i(TAG, "downloading " + url);
            downloadTask.add(url);
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                File widgetFile = WebFileUtils.createWidgetFile("widget" + ".zip");

                URL startUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) startUrl.openConnection();
                connection.setRequestMethod("GET");
                // These are 15 s to connect and 30 s between reads, given in milliseconds.
                connection.setConnectTimeout(15 * 1000);
                connection.setReadTimeout(30 * 1000);
                inputStream = connection.getInputStream();
                outputStream = new FileOutputStream(widgetFile);
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                unWidgetZip("widget.zip", WebFileUtils.getWidgetPath());
            } catch (Exception e) {
                e.printStackTrace();
                hotUpdateListener(false);
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This is outside the try, so the URL leaves downloadTask on both success and failure.
            downloadTask.remove(url);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public boolean unWidgetZip(String widgetFile, String targetPath) throws IOException {
        File saveFileDir = new File(targetPath);
        if (!saveFileDir.exists()) {
            saveFileDir.mkdirs();
        }
        LogUtil.i(TAG, "unWidgetZip: widgetFile " + targetPath + widgetFile);
        FileInputStream fileInputStream = new FileInputStream(targetPath + widgetFile);
        ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
        try {
        ZipEntry zipEntry = zipInputStream.getNextEntry();
        byte[] buffer = new byte[1024 * 1024];
        int count = 0;
        String h5widgetFileName = null;
        // Each entry path is checked by resolveEntry before anything is written. Files are copied
        // through a 1 MB buffer, and directories are created in the order the entries appear.
        while (zipEntry != null) {
            if (!zipEntry.isDirectory()) {
                File file = resolveEntry(targetPath, zipEntry.getName());
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                while ((count = zipInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, count);
                }
                } finally {
                    fileOutputStream.close();
                }
            } else {
                String strFileName = zipEntry.getName();
                // Keeps the text before the first "/", so "wallet/js/" gives "wallet". The last
                // directory entry seen decides the folder name that is stored.
                h5widgetFileName = strFileName.substring(0, strFileName.indexOf("/"));
                LogUtil.i(TAG, "unWidgetZip: h5widgetFileName " + h5widgetFileName);
                File temp = resolveEntry(targetPath, zipEntry.getName());
                temp.mkdir();
            }
            zipEntry = zipInputStream.getNextEntry();
        }
        hotUpdateListener(true);
        // Records the unpacked folder as the pending download. The next startWebModule call copies
        // it into the widget folder if it holds index.html.
        SharedPreferencesUtils.getInstance().setDownloadWidget(WebFileUtils.getWidgetPath() + h5widgetFileName + File.separator);
        } finally {
            zipInputStream.close();
        }
        return true;
    }

    /**
     * Maps an entry name to a file under targetPath and throws if the canonical path leaves that
     * folder. Example: target "/data/w" and entry "../x" resolve to "/data/x", which lacks the
     * prefix "/data/w/" and is rejected.
     */
    private static File resolveEntry(String targetPath, String entryName) throws IOException {
        File file = new File(targetPath + File.separator + entryName);
        String basePath = new File(targetPath).getCanonicalPath();
        // The trailing separator stops a sibling folder such as "/data/w2" from passing as a child
        // of "/data/w".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Zip entry outside target folder: " + entryName);
        }
        return file;
    }

    /**
     * Sends {"status": true|false} to the page as "hotUpdateListener" on a new thread, so it can
     * be called from the download thread.
     */
    private void hotUpdateListener(final boolean status) {
        LogUtil.i(TAG, "hotUpdateListener: status " + status);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject();
                    object.put("status", status);
                    sendEventToHtml5("hotUpdateListener", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Wraps the openid as {"openid": ...} and sends it as "weixinOpenid" from a background thread.
     * The event is sent even if putting the value fails.
     */
    private void sendWeixinOpenidToHtml5(String openid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject extra = new JSONObject();

                try {
                    extra.put("openid", openid);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendEventToHtml5("weixinOpenid", extra);

            }
        }).start();
    }

    /**
     * Sends the number returned by the pay password screen as {"number": ...} under the event name
     * "PayNumber".
     */
    private void sendPayNumberToHtml5(String number) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject extra = new JSONObject();

                try {
                    extra.put("number", number);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendEventToHtml5("PayNumber", extra);

            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only request code 100 (the CallKeyboard flow)
        // is forwarded to the page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String number = data.getStringExtra("number");
                    sendPayNumberToHtml5(number);


                    break;


                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(wxReceiver);
        }
    }

    /**
     * Reacts only to the WeChat token broadcast it was registered for and forwards the openid held
     * by WXManager.
     */
    private class WechatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                LogUtil.e(TAG, "onReceive: action " + action);
                if (action.equals("third_wechat_get_token_success")) {
                    sendWeixinOpenidToHtml5(WXManager.getOpenid());
                }
            }
        }
    }
}
