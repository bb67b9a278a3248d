package com.misarex.callbacks;

/**
 * Turns a reply body into an object of the given class (see JsonGenericsSerializator).
 */
public interface IGenericsSerializator {

    <T> T transform(String response, Class<T> classOfT);
}
