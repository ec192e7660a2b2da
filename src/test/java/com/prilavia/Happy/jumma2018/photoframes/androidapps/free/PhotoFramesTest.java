/*
 * Robolectric tests drive the frame gallery end to end: ActivityGrid scans the app's external
 * pictures folder and opens Image_Activity with the saved paths, and the viewer shows, shares and
 * deletes frames. Each test writes real PNG files first, because the grid only opens the viewer
 * when frames exist.
 */
package com.prilavia.Happy.jumma2018.photoframes.androidapps.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoFramesTest {
    /**
     * App-specific pictures folder where the grid looks for frames; each test writes its files
     * here before launching.
     */
    private final File dir = RuntimeEnvironment.getApplication()
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES);

    /** Saves a frame `width` pixels wide as width.png. */
    private String png(int width) throws Exception {
        // The width becomes the file name, so a shown bitmap's width identifies which file is
        // displayed; a width of 10 saves 10.png.
        File f = new File(dir, width + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private Intent launch() {
        // setupActivity runs the grid through its start-up callbacks; the result is the intent it
        // started, or null if it started nothing.
        return shadowOf(Robolectric.setupActivity(ActivityGrid.class)).getNextStartedActivity();
    }

    private Image_Activity view(Intent intent) {
        return Robolectric.buildActivity(Image_Activity.class, intent).setup().get();
    }

    private static Bitmap shown(Image_Activity activity) {
        return ((BitmapDrawable) activity.imageview.getDrawable()).getBitmap();
    }

    @Test
    public void launchOpensViewerOnSavedFrames() throws Exception {
        String[] saved = {png(10), png(20)};
        Intent intent = launch();
        assertEquals(Image_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position", -1));
        String[] paths = intent.getStringArrayExtra("filepath");
        // Ties the displayed image to paths[0] whatever order the folder listing returned.
        assertEquals(new File(paths[0]).getName(), shown(view(intent)).getWidth() + ".png");
        // Listing order isn't fixed, so the paths are sorted first; they share one folder prefix,
        // so ".../10.png" sorts before ".../20.png", matching saved.
        Arrays.sort(paths);
        assertArrayEquals(saved, paths);
    }

    @Test
    public void launchWithNoSavedFrameOpensNothing() {
        assertNull(launch());
    }

    @Test
    public void viewShowsImageAtPositionOrNothingForMissingFile() throws Exception {
        Intent intent = new Intent().putExtra("filepath", new String[] {png(10), png(20)})
                .putExtra("position", 1);
        // Position 1 selects the second path, 20.png, so the bitmap must be 20 wide.
        assertEquals(20, shown(view(intent)).getWidth());
        // The same intent is reused; putExtra replaces both extras with a path that was never
        // written.
        intent.putExtra("filepath", new String[] {dir + "/none.png"}).putExtra("position", 0);
        // A missing file still leaves a BitmapDrawable, but its bitmap is null.
        assertNull(shown(view(intent)));
    }

    @Test
    public void shareSendsShownFileThroughChooser() throws Exception {
        String path = png(10);
        Image_Activity activity = view(launch());
        activity.sharebtn.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share Image via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Jumma Mubarak Frames", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteNoKeepsFileYesDeletesItAndReopensGallery() throws Exception {
        File file = new File(png(10));
        Image_Activity activity = view(launch());
        // Negative runs first, so the file must survive it for the second pass's exists check;
        // positive then deletes it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertTrue(file.exists());
            assertFalse(activity.isFinishing());
            activity.delbtn.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Delete Image", shadowOf(dialog).getTitle());
            dialog.getButton(button).performClick();
            // Drains work queued on the main looper so the dialog's effects land before the next
            // check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(file.exists());
        // The grid launch is read from the application's shadow rather than the viewer's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGrid.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesViewer() throws Exception {
        png(10);
        Image_Activity activity = view(launch());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
