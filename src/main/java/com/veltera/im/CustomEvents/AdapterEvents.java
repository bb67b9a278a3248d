package com.veltera.im.CustomEvents;

/**
 * Item click of an adapter; object is the clicked row's model.
 */
public interface AdapterEvents {
    void Click(Object object);
}
