package com.melsanex.shopping.api;

/**
 * The server's answer: ret_code 1 success, 0 refused with a message, -1 token unknown or expired.
 */
public class HttpResult<T> {

    private int ret_code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return ret_code == 1;
    }

    public int getRet_code() {
        return ret_code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
