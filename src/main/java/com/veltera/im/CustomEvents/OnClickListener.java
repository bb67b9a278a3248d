package com.veltera.im.CustomEvents;

/**
 * Click and long click on an adapter item; action is the position or an action code.
 */
public interface OnClickListener {
    void onClick(Object bean, int action);

    void onLongClick(Object bean, int action);
}
