/*
 * Checked exception that carries only a message, for callers to declare and catch.
 */
package com.veltera.im.recog.common;

public class DemoException extends Exception {
    public DemoException(String msg) {
        super(msg);
    }
}
