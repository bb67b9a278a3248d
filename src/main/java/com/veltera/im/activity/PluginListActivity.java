/*
 * Lists the plugins returned by the server and opens one on tap, downloading it first when needed.
 * onItemClick compares the server version with the one stored in SharedPreferences and checks for
 * the plugin's index.html. If a reinstall is needed, it clears the old folder and calls
 * getPluginsInfo for the download address. downloadFile then fetches the zip, shows progress
 * through the item's update and progress fields and adapter notifications, unzips it and records
 * the new version. While a download is running, the item's update flag makes further taps on it do
 * nothing.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.FileCallBack;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.misarex.utils.FileUtils;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.SharedPreferencesUtils;
import com.veltera.im.Adapter.PluginListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityPluginListBinding;
import com.veltera.im.manager.PluginsManager;
import com.veltera.im.model.PluginsEntity;
import com.veltera.im.model.PluginsInfoEntity;
import com.veltera.im.utils.ToastUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class PluginListActivity extends FitterBaseActivity implements ItemClickListener {

    private ActivityPluginListBinding mBinding;
    /**
     * Holds the DataBean list. Items are mutated during downloads and then re-notified by
     * position.
     */
    private PluginListAdapter pluginAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(PluginListActivity.this, R.layout.activity_plugin_list);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        pluginAdapter = new PluginListAdapter(this);
        mBinding.pluginList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.pluginList.setAdapter(pluginAdapter);
        pluginAdapter.setOnItemClickListener(this);

        // Uses the logged-in user's token. An empty successful list leaves the adapter untouched.
        SendRequest.getPluginList(ImApplication.userInfo.token, new GenericsCallback<PluginsEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "网络错误");
            }

            @Override
            public void onResponse(PluginsEntity response, int id) {
                if (response.isSuccess()) {
                    if (response.getData().size() > 0) {
                        pluginAdapter.refreshData(response.getData());
                    }
                } else {
                    // Concatenation shows "null" rather than passing null when the server sends no
                    // message.
                    ToastUtils.showShort(getApplication(), "" + response.getMsg());
                }
            }
        });

    }

    @Override
    public void onItemClick(Object object, int adapterPosition) {
        if (object instanceof PluginsEntity.DataBean) {
            PluginsEntity.DataBean dataBean = (PluginsEntity.DataBean) object;
            // Items already downloading ignore taps until onAfter clears the flag.
            if (!dataBean.isUpdate()) {
                String indexPath = FileUtils.getVersionFile(dataBean.getId() + "").getPath() + File.separator + "index.html";
                String localVersion = SharedPreferencesUtils.getPluginVersion(String.valueOf(dataBean.getId()));
                // The server version goes first and the locally stored version second. The result
                // chooses between reinstalling and opening.
                boolean isLeast = CommonUtil.isHigherVersion(String.valueOf(dataBean.getVersion()), localVersion);
                if (isLeast) {//有新版本
                    // The plugin's old directory under the widget path is cleared before a fresh
                    // copy is fetched.
                    FileUtils.clearFile(FileUtils.getWidgetPath() + "id" + File.separator + dataBean.getId());
                    getPluginsInfo(dataBean, adapterPosition);
                } else {//无新版本
                    // Even without a newer version, a missing index.html forces a reinstall.
                    if (!FileUtils.fileIsExists(indexPath)) {
                        FileUtils.clearFile(FileUtils.getWidgetPath() + "id" + File.separator + dataBean.getId());
                        getPluginsInfo(dataBean, adapterPosition);
                    } else {
                        // Opens the installed plugin, passing an empty string as the third
                        // argument.
                        PluginsManager.getInstance().openPluginsInfo(PluginListActivity.this, dataBean, "");
                    }
                }
            }
        }
    }

    @Override
    public void onButtonClick(Object object, int adapterPosition) {

    }

    /**
     * Fetches the plugin's details to get its download address. A loading dialog covers the
     * request, and a response without success does nothing, without a toast.
     */
    private void getPluginsInfo(PluginsEntity.DataBean dataBean, int adapterPosition) {
        SendRequest.getPluginsInfo(ImApplication.userInfo.token, String.valueOf(dataBean.getId()), new GenericsCallback<PluginsInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "更新失败");
            }

            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(PluginsInfoEntity response, int id) {
                if (response.isSuccess()) {
                    downloadFile(dataBean, response.getData().getAddress(), String.valueOf(response.getData().getId()), adapterPosition);
                }
            }
        });
    }

    public void downloadFile(PluginsEntity.DataBean dataBean, String url, final String pid, int adapterPosition) {
        // The zip is named from pid, so pid 12 gives "12_widget.zip" in the widget directory.
        String fileName = pid + "_" + "widget" + ".zip";
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(FileUtils.getWidgetPath(), fileName) {
            @Override
            public void onBefore(Request request, int id) {
                // Marks the item busy with a non-zero progress so the row redraws in its
                // downloading state.
                dataBean.setUpdate(true);
                dataBean.setProgress(1);
                pluginAdapter.notifyItemChanged(adapterPosition);
            }

            @Override
            public void onAfter(int id) {
                // Runs after success or error, clearing the busy flag so the item can be tapped
                // again.
                dataBean.setUpdate(false);
                dataBean.setProgress(0);
                pluginAdapter.notifyItemChanged(adapterPosition);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Scales progress by 100 and truncates, so 0.375 becomes 37.
                dataBean.setProgress((int) (progress * 100));
                // Redraws the whole list on each tick, unlike the single-item notifications in
                // onBefore and onAfter.
                pluginAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "更新失败");
            }

            @Override
            public void onResponse(File response, int id) {
                // Rebuilds the same file name used for the download, so the unzip step finds the
                // saved file.
                String widgetPath = pid + "_" + "widget" + ".zip";
                if (PluginsManager.getInstance().unWidgetZip(FileUtils.getWidgetPath(), widgetPath, pid)) {
                    // The version is recorded only after a successful unzip, so after a failure
                    // the next tap's check still sees the old value.
                    SharedPreferencesUtils.setPluginVersion(String.valueOf(dataBean.getId()), String.valueOf(dataBean.getVersion()));
                    ToastUtils.showShort(getApplication(), "更新完成");
                } else {
                    ToastUtils.showShort(getApplication(), "更新失败");
                }
            }
        });
    }
}
