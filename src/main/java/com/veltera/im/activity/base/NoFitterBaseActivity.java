/*
 * Marks activities to skip AutoSize adaptation; otherwise they behave exactly like BaseActivity.
 */
package com.veltera.im.activity.base;

import me.jessyan.autosize.internal.CancelAdapt;

public class NoFitterBaseActivity extends BaseActivity implements CancelAdapt {

}
