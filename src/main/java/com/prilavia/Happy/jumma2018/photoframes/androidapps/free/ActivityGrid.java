package com.prilavia.Happy.jumma2018.photoframes.androidapps.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityGrid extends Activity {

    @Override
    protected void onCreate(Bundle snap) {
        super.onCreate(snap);
        setContentView(R.layout.activity_firegrid);
        // Opens ImageActivity right away; this screen stays beneath it on the back stack.
        Intent  i = new Intent(ActivityGrid.this,ImageActivity.class);
        startActivity(i);

    }

}
