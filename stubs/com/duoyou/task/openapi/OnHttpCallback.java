// Plain stand-in for the Duoyou ad-task service (not rebuilt): the answer of a task-list request.
package com.duoyou.task.openapi;

import org.json.JSONArray;

public interface OnHttpCallback {
    void onSuccess(JSONArray array);

    void onFailure(String errorCode, String errorMsg);
}
