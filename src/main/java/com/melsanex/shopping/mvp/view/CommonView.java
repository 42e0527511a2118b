/*
 * Generic view callback that receives one success result of type T.
 */
package com.melsanex.shopping.mvp.view;

public interface CommonView<T> {
    void success(T t);
}
