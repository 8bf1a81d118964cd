/*
 * Gson writes the public fields code and message as the error JSON that AdUtils.post sends.
 */
package com.dorverel.mygame.ad;

/**
 * An ad's error, posted as JSON with draw code 10 and feed code 14.
 */
public class AdInfo {
    public int code;
    public String message;

    public AdInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
