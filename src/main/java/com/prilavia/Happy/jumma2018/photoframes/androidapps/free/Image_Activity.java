/*
 * Shows one saved frame full screen, picked by a path array and an index from the launching
 * Intent, with a banner ad and an interstitial that appears once it has loaded. The share button
 * sends the current file through a chooser. The delete button asks for confirmation and, on Yes,
 * DeleteListener removes the file held in the shared file field, relaunches ActivityGrid and
 * finishes this screen. photo_position and FilePathStrings are set once in onCreate and read by
 * both button handlers.
 */
package com.prilavia.Happy.jumma2018.photoframes.androidapps.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Image_Activity extends Activity {
    ImageView imageview, sharebtn,delbtn;
    Bitmap bmp;
    int photo_position;
    TextView text;
    /**
     * Paths come from the "filepath" extra, which ActivityGrid fills from its Pictures directory
     * listing.
     */
    private String FilePathStrings[];
    private File file;
    private AdView adView;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.view_image1);
        adView = findViewById(R.id.adView);

        // One request is built and reused for both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(adRequest);
        // show the interstitial as soon as it has loaded
        interstitial.setAdListener(new AdListener()
          {
            @Override
            public void onAdLoaded() {
              displayInterstitial();
          }
        });


        Intent intent = getIntent();
        // position indexes FilePathStrings. ActivityGrid always passes 0, so the first listed file
        // appears.
        photo_position = intent.getExtras().getInt("position");
        FilePathStrings = intent.getStringArrayExtra("filepath");

        imageview = findViewById(R.id.full_image_view);

        // decodeFile returns null for a path it cannot decode, which leaves the ImageView empty.
        bmp = BitmapFactory.decodeFile(FilePathStrings[photo_position]);

        imageview.setImageBitmap(bmp);

        sharebtn = findViewById(R.id.sharebutton);
        sharebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_SUBJECT, "Jumma Mubarak Frames");
                // The stream is a file Uri built from the same path that is being displayed.
                share.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(FilePathStrings[photo_position])));

                startActivity(Intent.createChooser(share, "Share Image via"));
            }
        });
          delbtn = findViewById(R.id.deletebutton);
        delbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Stored in the field on each click, because DeleteListener deletes the field, not
                // its constructor argument.
                file = new File(FilePathStrings[photo_position]);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                      Image_Activity.this);
                // set title
                alertDialogBuilder.setTitle("Delete Image");
                // set dialog message
                alertDialogBuilder
                      .setMessage("Do you wan't to Delete permentely")
                      .setCancelable(true)
                      .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                               @Override
                               public void onClick(DialogInterface dialog, int id) {
                                   dialog.cancel();
                               }
                        })

                      .setPositiveButton("Yes", new DeleteListener(file));

                AlertDialog alertDialog = alertDialogBuilder.create();
                // Setting this on the created dialog overrides setCancelable(true) on the builder.
                // Back press or an outside touch therefore cannot dismiss it, so only No or Yes
                // closes it.
                alertDialog.setCancelable(false);
                  alertDialog.show();

            }
        });

    }
    /**
     * Shows the interstitial only when it has finished loading, and otherwise does nothing.
     */
    public void displayInterstitial(){
      if(interstitial.isLoaded())
      {
        interstitial.show();
      }
    }

    class DeleteListener implements DialogInterface.OnClickListener {

        DeleteListener(File file) {
        }

        @Override
        public void onClick(DialogInterface dialoginterface, int which) {

            // Reopening ActivityGrid and finishing keeps this
            // screen from showing a removed path.
            boolean deleted = file.delete();
            // ActivityGrid lists the directory again, so the removed file is absent. If no files
            // remain, it opens no viewer.
            startActivity(new Intent(getApplicationContext(),ActivityGrid.class));
            finish();
            // The toast uses the application context so it can still appear after finish has been
            // called on this Activity.
            Toast.makeText(Image_Activity.this.getApplicationContext(),
                    deleted ? "Deleted Successfully" : "Could not delete", Toast.LENGTH_SHORT).show();



        }
    }
    @Override
    public void onBackPressed() {
        // Default back handling finishes this Activity and returns to the screen that started it.
        super.onBackPressed();
        finish();
    }
}
