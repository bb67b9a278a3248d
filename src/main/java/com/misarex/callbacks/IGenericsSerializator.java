package com.misarex.callbacks;

import java.lang.reflect.Type;

/**
 * Turns a reply body into an object of the given type (see JsonGenericsSerializator).
 */
public interface IGenericsSerializator {

    <T> T transform(String response, Type typeOfT);
}
