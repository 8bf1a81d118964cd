/*
 * Opens the page's nativeUI_confirm dialog as a PopupWindow and checks its texts and colours, that
 * an empty cancleStr hides the cancel button, and that each button dismisses the popup and answers
 * with its clickType.
 */
package com.dorverel.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Rule
    public final Page page = new Page();

    private PopupWindow confirm(String cancleStr) throws Exception {
        page.async(Page.msg("nativeUI_confirm", "title", "标题", "content", "内容", "cancleStr", cancleStr,
                "sureStr", "确定", "cancleColor", "#999999", "sureColor", "#FF0000"));
        // The dialog is taken to be the newest PopupWindow the application has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private TextView view(PopupWindow popup, int id) {
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void showsTheDialogAndSureAnswersConfirm() throws Exception {
        PopupWindow popup = confirm("取消");
        assertTrue(popup.isShowing());
        assertEquals("标题", view(popup, R.id.title).getText().toString());
        assertEquals("内容", view(popup, R.id.content).getText().toString());
        // The six-digit colour strings become opaque ints: #FF0000 is Color.RED, 0xFFFF0000, and
        // #999999 is 0xFF999999.
        assertEquals(Color.RED, view(popup, R.id.sure).getCurrentTextColor());
        assertEquals(0xFF999999, view(popup, R.id.cancle).getCurrentTextColor());
        view(popup, R.id.sure).performClick();
        assertFalse(popup.isShowing());
        // The answer arrives only after the click, so it is read with page.answer rather than
        // taken from confirm.
        assertEquals("confirm", page.answer().getJSONObject("data").getString("clickType"));
    }

    @Test
    public void cancleAnswersCancel() throws Exception {
        PopupWindow popup = confirm("取消");
        view(popup, R.id.cancle).performClick();
        assertFalse(popup.isShowing());
        JSONObject answer = page.answer();
        assertEquals("cancel", answer.getJSONObject("data").getString("clickType"));
    }

    @Test
    public void emptyCancleStrHidesThatButton() throws Exception {
        // An empty cancleStr leaves only the sure button, with the cancel view set to GONE.
        assertEquals(View.GONE, view(confirm(""), R.id.cancle).getVisibility());
    }
}
