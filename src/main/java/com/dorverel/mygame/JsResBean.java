/*
 * Wraps an answer for the page and serializes itself with Gson in toString, so the JSON keys are
 * exactly the field names code, msg and data.
 */
package com.dorverel.mygame;

import com.google.gson.Gson;

/**
 * Every answer to the page: code (200 / 402), a message and the data, as JSON.
 */
public class JsResBean {
    private int code;
    private String msg;
    private Object data;

    public JsResBean(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public JsResBean(int code, Object data) {
        this(code, "", data);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
