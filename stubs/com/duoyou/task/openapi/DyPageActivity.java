// Plain stand-in for the Duoyou ad-task service (not rebuilt): its task page, showing the page's
// title on the bar colour that the app set.
package com.duoyou.task.openapi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

public class DyPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView bar = new TextView(this);
        bar.setText(getIntent().getStringExtra(DyAdApi.TITLE));
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(getIntent().getIntExtra(DyAdApi.TITLE_BAR_COLOR, Color.DKGRAY));
        setContentView(bar);
    }
}
