package com.veltera.im.CustomEvents;

/**
 * Row click and click on a button inside the row.
 */
public interface ItemClickListener {
    void onItemClick(Object o, int position);

    void onButtonClick(Object o, int position);
}
