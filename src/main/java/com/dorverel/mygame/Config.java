/*
 * Interface fields are implicitly public static final, giving fixed app-wide constants.
 */
package com.dorverel.mygame;

public interface Config {
    String appId = "YOUR_APP_ID";
    String flsChannelId = "";
    String homeUrl = "about:blank";

}
