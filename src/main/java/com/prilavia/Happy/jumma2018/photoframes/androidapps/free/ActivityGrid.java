/*
 * Lists the files in the app's external Pictures directory and, when there is at least one, passes
 * all their paths to Image_Activity with position 0, so the first listed file is shown. With no
 * files, only the grid layout stays on screen.
 */
package com.prilavia.Happy.jumma2018.photoframes.androidapps.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

public class ActivityGrid extends Activity {

    @Override
    protected void onCreate(Bundle snap) {
        super.onCreate(snap);
        setContentView(R.layout.activity_firegrid);
        // Opens Image_Activity on any saved frames; this screen stays beneath it on the back stack.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files.length > 0) {
            // Paths keep the order that listFiles returned. Index 0 is the one the viewer opens
            // first.
            String[] paths = new String[files.length];
            for (int n = 0; n < files.length; n++) {
                paths[n] = files[n].getPath();
            }
            Intent  i = new Intent(ActivityGrid.this,Image_Activity.class);
            i.putExtra("filepath", paths);
            i.putExtra("position", 0);
            startActivity(i);
        }

    }

}
