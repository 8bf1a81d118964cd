/*
 * Checks the DyAdApi jobs. The list, detail, mine and game pages each open DyPageActivity with the
 * page's values as intent extras. Custom tasks are answered from DyAdApi.TASKS filtered by type,
 * and an empty id or user is refused. A title and bar colour set by earlier jobs are carried to
 * the next page opened.
 */
package com.dorverel.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.duoyou.task.openapi.DyAdApi;
import com.duoyou.task.openapi.DyPageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DuoyouTest {
    @Rule
    public final Page page = new Page();

    @After
    public void stop() {
        // TASKS is static, so it is emptied after each test.
        DyAdApi.TASKS.clear();
    }

    private Intent nextPage() {
        Intent next = shadowOf(page.activity).getNextStartedActivity();
        // Every DyAdApi page here is the same DyPageActivity, told apart only by its extras.
        assertEquals(DyPageActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void adlistOpensTheListPage() throws Exception {
        // duoliangAdType arrives as the AD_TYPE extra; the default is 0, so a missing extra fails
        // the check.
        assertEquals(200, page.async(Page.msg("adlist", "userId", "u1", "duoliangAdType", 2)).getInt("code"));
        Intent next = nextPage();
        assertEquals("u1", next.getStringExtra(DyAdApi.USER_ID));
        assertEquals(2, next.getIntExtra(DyAdApi.AD_TYPE, 0));
    }

    @Test
    public void addetailOpensTheDetailPageAndRefusesAnEmptyId() throws Exception {
        assertEquals(200, page.async(Page.msg("addetail", "userId", "u1", "advertId", "ad9")).getInt("code"));
        assertEquals("ad9", nextPage().getStringExtra(DyAdApi.ADVERT_ID));
        // An empty advertId gets the empty-id toast.
        page.async(Page.msg("addetail", "userId", "u1", "advertId", ""));
        assertTrue(ShadowToast.showedCustomToast("广告id不能为空", android.R.id.message));
    }

    @Test
    public void adminejoinOpensTheMinePage() throws Exception {
        assertEquals(200, page.async(Page.msg("adminejoin", "userId", "u1")).getInt("code"));
        assertEquals("mine", nextPage().getStringExtra(DyAdApi.PAGE));
    }

    @Test
    public void adcustomlistAnswersTheTasksHeldOrRefusesAnEmptyUser() throws Exception {
        JSONObject none = page.async(Page.msg("adcustomlist", "userId", "u1", "adType", 1, "page", 1, "size", 10));
        // With no tasks held, the answer's data.data is an empty array rather than missing.
        assertEquals(0, none.getJSONObject("data").getJSONArray("data").length());
        DyAdApi.TASKS.add(new JSONObject().put("type", 1).put("title", "t1"));
        DyAdApi.TASKS.add(new JSONObject().put("type", 1).put("title", "t2"));
        DyAdApi.TASKS.add(new JSONObject().put("type", 3).put("title", "other"));
        JSONObject answer = page.async(Page.msg("adcustomlist", "userId", "u1", "adType", 1, "page", 1, "size", 10));
        JSONArray tasks = answer.getJSONObject("data").getJSONArray("data");
        // Of the three tasks, only the two of type 1 match adType 1 and they keep the order they
        // were added in, so t2 comes second.
        assertEquals(2, tasks.length());
        assertEquals("t2", tasks.getJSONObject(1).getString("title"));
        assertEquals(402, page.async(Page.msg("adcustomlist", "userId", "", "page", 1, "size", 10)).getInt("code"));
    }

    @Test
    public void titleAndBarColourGoToTheNextPage() throws Exception {
        assertEquals(200, page.syn(Page.msg("adstatuecolor", "statueColor", "#FF0000")).getInt("code"));
        assertEquals(200, page.syn(Page.msg("adtitle", "adTitle", "T")).getInt("code"));
        // adstatuecolor and adtitle answer at once and only store their values; the next page
        // opened, here mine, carries them.
        page.async(Page.msg("adminejoin", "userId", "u1"));
        Intent next = nextPage();
        assertEquals("T", next.getStringExtra(DyAdApi.TITLE));
        // #FF0000 arrives as the opaque int 0xFFFF0000.
        assertEquals(0xFFFF0000, next.getIntExtra(DyAdApi.TITLE_BAR_COLOR, 0));
    }

    @Test
    public void opendygameOpensTheGamePage() throws Exception {
        // The game page is expected to carry userId and duoliangAdType, the two values
        // MainActivity.openDyGame passes to DyAdApi.jumpAdList.
        page.async(Page.msg("opendygame", "userId", "u7", "duoliangAdType", 5));
        Intent next = nextPage();
        assertEquals("u7", next.getStringExtra(DyAdApi.USER_ID));
        assertEquals(5, next.getIntExtra(DyAdApi.AD_TYPE, 0));
    }
}
