/*
 * Declares two non-null string accessors that implementations supply so items can be told apart
 * and compared.
 */
package com.veltera.baseim.model;

import android.support.annotation.NonNull;

public interface BaseDiffBeanInter {

    /**
     * 标识
     */
    @NonNull
    String getDiffId();

    /**
     * 用来判断是否需要更新
     */
    @NonNull
    String getDiffContent();

}
