/*
 * Inflates the profile tab through data binding, registers itself as the click listener on eight
 * rows and binds ImApplication.userInfo into the layout. The user is rebound both in onResume and
 * whenever the fragment is shown again after being hidden. A click is matched against the
 * binding's row fields to pick an activity, which starts with the user as the "user" extra. The
 * one registered row left unmatched, purse, opens the wallet web module instead.
 */
package com.veltera.im.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltera.im.R;
import com.veltera.im.activity.BlacklistActivity;
import com.veltera.im.activity.ChatGroupListActivity;
import com.veltera.im.activity.MyCollectionListActivity;
import com.veltera.im.activity.PluginListActivity;
import com.veltera.im.activity.QRCodeActivity;
import com.veltera.im.activity.SettingsActivity;
import com.veltera.im.activity.UpdateUserActivity;
import com.veltera.im.activity.WalletModule;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainMyLayoutBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;

/**
 * The "me" tab: own profile header and the rows that open the personal screens.
 */
public class MainMyFragment extends FitterBaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read without a null check by the other methods, so they rely on
     * onCreateView having run first.
     */
    private FragmentMainMyLayoutBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_my_layout, container, false);
        // A row that onClick tests for gets clicks only if it is in this array.
        View[] rows = {mBinding.infoLayout, mBinding.qrCodeLayout, mBinding.collection, mBinding.purse,
                mBinding.groupChat, mBinding.blacklist, mBinding.pluginlist, mBinding.setting};
        for (View row : rows) {
            row.setOnClickListener(this);
        }
        return mBinding.getRoot();
    }

    /**
     * The profile may have been edited in another screen, so it is bound again on every return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBinding.setUserinfo(ImApplication.userInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not run onResume, so the shown case rebinds here too.
        if (!hidden) {
            mBinding.setUserinfo(ImApplication.userInfo);
        }
    }

    @Override
    public void onClick(View v) {
        Class<?> target;
        if (v == mBinding.infoLayout) {
            target = UpdateUserActivity.class;
        } else if (v == mBinding.qrCodeLayout) {
            target = QRCodeActivity.class;
        } else if (v == mBinding.collection) {
            target = MyCollectionListActivity.class;
        } else if (v == mBinding.groupChat) {
            target = ChatGroupListActivity.class;
        } else if (v == mBinding.blacklist) {
            target = BlacklistActivity.class;
        } else if (v == mBinding.pluginlist) {
            target = PluginListActivity.class;
        } else if (v == mBinding.setting) {
            target = SettingsActivity.class;
        } else {
            // Of the registered rows only purse reaches here; it opens the web module at
            // /index.html with the user's id instead of starting an activity.
            WalletModule.startWebModule(getActivity(), "/index.html", ImApplication.userInfo.getId());
            return;
        }
        Intent intent = new Intent(getActivity(), target);
        // The same userInfo object goes to every target activity under the "user" key.
        intent.putExtra("user", ImApplication.userInfo);
        startActivity(intent);
    }
}
