// Plain stand-in for the Duoyou ad-task service (not rebuilt): it opens its task pages (DyPageActivity)
// and answers task lists from the tasks it holds: none until a test's own call adds some (TASKS).
package com.duoyou.task.openapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DyAdApi {
    public static final String TITLE = "title", TITLE_BAR_COLOR = "titleBarColor", USER_ID = "userId",
            AD_TYPE = "adType", ADVERT_ID = "advertId", PAGE = "page";
    public static final List<JSONObject> TASKS = new ArrayList<>();
    private static final DyAdApi INSTANCE = new DyAdApi();
    private String title = "";
    private int titleBarColor = Color.DKGRAY;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    private Intent page(Context context, String page, String userId) {
        return new Intent(context, DyPageActivity.class).putExtra(PAGE, page).putExtra(USER_ID, userId)
                .putExtra(TITLE, title).putExtra(TITLE_BAR_COLOR, titleBarColor);
    }

    public void jumpAdList(Context context, String userId, int type) {
        context.startActivity(page(context, "list", userId).putExtra(AD_TYPE, type));
    }

    public void jumpAdDetail(Context context, String userId, String advertId) {
        context.startActivity(page(context, "detail", userId).putExtra(ADVERT_ID, advertId));
    }

    public void jumpMine(Context context, String userId) {
        context.startActivity(page(context, "mine", userId));
    }

    /** Page numbers start at 1; a task's "type" field is matched against params.type. */
    public void getTaskList(String userId, TaskListParams params, OnHttpCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            callback.onFailure("1001", "userId is empty");
            return;
        }
        JSONArray array = new JSONArray();
        // This stub pages the matching TASKS itself and answers before getTaskList returns: page 2
        // with size 10 skips the first ten tasks of params.type and takes up to the next ten,
        // while page 0 or 1 starts at the first match.
        int skip = (params.page - 1) * params.size;
        for (JSONObject task : TASKS) {
            if (task.optInt("type") == params.type && skip-- <= 0 && array.length() < params.size) {
                array.put(task);
            }
        }
        callback.onSuccess(array);
    }
}
