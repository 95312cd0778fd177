/*
 * Runs the background-erase screen for the bitmap held in ThumbnailItem.cachedBitmap. onCreate
 * wraps that bitmap in an EraseView placed beneath the paint layout's other children, then wires
 * the seek bars, tool buttons and ads to listener classes that call back into this activity. The
 * public static drawMode, eraseMode and zoomMode flags hold the current tool state, and because
 * they are static every instance shares them. selectedToolLayout tracks the single highlighted
 * tool row: each switch clears the old row's background and colors the new one. Saving applies
 * pending erase edits, shows a progress dialog and posts SaveImageTask one second later.
 */
package com.welbevex.woomanshirtphotosuit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

@SuppressLint("WrongConstant")
public class Erase_Photo_Background_Activity extends AppCompatActivity implements View.OnClickListener {

    public static Bitmap sharedBitmap;
    /**
     * Tool state flags written by onClick; at class load drawMode is false and the other two are
     * true.
     */
    public static boolean drawMode;
    public static boolean eraseMode = true;
    public static boolean zoomMode = true;
    /**
     * Panel toggled by SLider_Show and hidden by ThresholdVisible, by the draw button and at
     * creation.
     */
    RelativeLayout seekbarLayout;
    EraseView eraseView;
    Uri outputUri;
    /**
     * Set to 3 by the zoom button and to 2 when showSlider hides the brush bar; openEditActivity
     * acts only when it is 1.
     */
    int editMode;
    ProgressDialog progressDialog;
    int unusedCounter;
    /**
     * Threshold panel, shown only by ThresholdVisible and hidden by SLider_Show, by the zoom
     * button and at creation.
     */
    RelativeLayout thresholdLayout;
    int unusedHeight;
    int unusedWidth;
    AdView adView;
    private InterstitialAd interstitialAd;
    private SeekBar brushSizeSeekBar;
    private SeekBar distanceSeekBar;
    private SeekBar thresholdSeekBar;
    private ImageButton drawButton;
    private ImageButton zoomButton;
    private ImageButton undoButton;
    private ImageButton backButton;
    private ImageButton redoButton;
    private ImageButton autoEraseButton;
    /**
     * Holds the same object as ThumbnailItem.cachedBitmap, not a copy, so EraseView receives that
     * shared bitmap.
     */
    private Bitmap sourceBitmap;
    private String imageUri;
    /**
     * The currently highlighted tool row. It is null on a fresh instance, so each highlight change
     * checks for null before clearing the old row's background to transparent.
     */
    LinearLayout selectedToolLayout;

    // Scales the bitmap to fit the given bounds, keeping its aspect ratio.
    public static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        int scaledWidth;
        int scaledHeight;

        // The side with the smaller scale is fitted to its bound and the other follows the aspect
        // ratio, so neither side exceeds its bound. For example, 400x420 into 320x350 gives
        // 320x336, and 1000x2000 into 720x1200 gives 600x1200.
        if (maxHeight / (float) bitmap.getHeight() < maxWidth / (float) bitmap.getWidth()) {
            // The int cast truncates, so the side derived from the ratio can come out a pixel
            // short of the exact value.
            scaledWidth = (int) ((maxHeight / (float) bitmap.getHeight()) * bitmap.getWidth());
            scaledHeight = maxHeight;
        } else {
            scaledHeight = (int) ((maxWidth / (float) bitmap.getWidth()) * bitmap.getHeight());
            scaledWidth = maxWidth;
        }

        // The filter flag is true, so the resize is smoothed rather than nearest-neighbour.
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    /**
     * Empties the app cache directory and also removes the directory itself, swallowing any
     * exception so a failed delete never reaches the caller.
     */
    public static void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            deleteRecursive(cacheDir);
        } catch (Exception ignored) {
        }
    }

    /**
     * Depth-first delete: children go before their parent because File.delete fails on a non-empty
     * directory. It stops and returns false at the first child that cannot be removed, leaving
     * later siblings in place, and it returns false for null or for a path that is neither a file
     * nor a directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }

        return false;
    }

    /**
     * A new interstitial load is requested only when both the c() and b() checks are false; b() is
     * also the check showAdThenOpenEdit uses before calling d().
     */
    private void requestAdIfNeeded() {
        if (!interstitialAd.c() && !interstitialAd.b()) {
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Any exception from startActivity is printed and dropped, so a failure leaves the user on
     * this screen.
     */
    final void openEditActivity() {
        try {
            // Only mode 1 starts Edit_Photo_Activity; every other value, including the 2 and 3 set
            // elsewhere in this class, falls through without opening anything.
            if (editMode == 1) {
                startActivity(new Intent(this, Edit_Photo_Activity.class));
            } else if (editMode == 2) {
                // modes 2 and 3 open nothing
            } else if (editMode == 3) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the edit screen directly only when there is no interstitial or its b() check is false;
     * otherwise this method calls d() and does not open the screen itself.
     */
    final void showAdThenOpenEdit() {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.d();
        } else {
            openEditActivity();
        }
    }

    /**
     * Toggles the seek bar panel from the brush row and hides the threshold panel in both cases.
     * The brush row becomes the highlighted tool before the visibility check, so it is highlighted
     * whether the panel opens or closes.
     */
    public void SLider_Show(View view) {

        if (selectedToolLayout != null) {
            try {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        selectedToolLayout = findViewById(R.id.l_brush);
        selectedToolLayout.setBackgroundColor(Color.parseColor("#673AB7"));
        thresholdLayout.setVisibility(RelativeLayout.INVISIBLE);
        findViewById(R.id.brush);
        if (seekbarLayout.getVisibility() == View.VISIBLE) {
            try {
                seekbarLayout.setVisibility(View.INVISIBLE);
                // The return stops the code below from showing the panel again right after hiding
                // it.
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        // Reached when the panel was not visible, or when hiding it threw one of the caught
        // errors.
        seekbarLayout.setVisibility(View.VISIBLE);
        thresholdLayout.setVisibility(RelativeLayout.INVISIBLE);
    }

    /**
     * Hides the seek bar panel, then toggles the threshold panel: from invisible it becomes
     * visible and returns. Any other state, whether visible or gone, ends as invisible.
     */
    public void ThresholdVisible(View view) {
        seekbarLayout.setVisibility(View.INVISIBLE);

        if (thresholdLayout.getVisibility() == View.INVISIBLE) {
            try {

                System.out.println("@@@@@@@@@@");
                thresholdLayout.setVisibility(View.VISIBLE);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        System.out.println("@@@@@@@@@@" + "  ********");
        thresholdLayout.setVisibility(RelativeLayout.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only drawButton and zoomButton use this activity as their listener; undo, redo, back and
     * auto erase have their own listener classes set in onCreate.
     */
    @Override
    public void onClick(View v) {
        // Draw button: sets the zoom state (zoomMode true, the other two flags false), highlights
        // the l_zoom row and hides the seek bar panel. No EraseView method is called in this
        // branch.
        if (drawButton.equals(v)) {
            try {
                zoomMode = true;
                eraseMode = false;
                drawMode = false;
                if (selectedToolLayout != null) selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                selectedToolLayout = findViewById(R.id.l_zoom);
                selectedToolLayout.setBackgroundColor(Color.parseColor("#673AB7"));
                seekbarLayout.setVisibility(View.INVISIBLE);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (zoomButton.equals(v)) {
            try {
                editMode = 3;
                if (selectedToolLayout != null) selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                selectedToolLayout = findViewById(R.id.l_erase);
                selectedToolLayout.setBackgroundColor(Color.parseColor("#673AB7"));
                zoomMode = false;
                eraseMode = true;
                drawMode = false;
                eraseView.setEraseMode(eraseMode);
                thresholdLayout.setVisibility(RelativeLayout.INVISIBLE);
                eraseView.updateEraseMode();
                eraseView.refreshView();

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Pending edits in the erase view are applied first. Errors from that step are printed and
     * ignored, so the save still goes ahead if applying fails.
     */
    public void saveImage(View view) {
        if (eraseView.hasPendingChanges())
            try {
                eraseView.applyPendingChanges();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        // The dialog is kept in progressDialog. SaveImageTask is posted with a 1000 ms delay on a
        // Handler bound to the calling thread's looper, which is the main thread here, so the task
        // runs after the dialog has been shown.
        progressDialog = ProgressDialog.show(Erase_Photo_Background_Activity.this, "Please Wait", "Image is processing");
        new Handler().postDelayed(new SaveImageTask(this), 1000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_erase_photo);

        findViewById(R.id.brush);
        brushSizeSeekBar = findViewById(R.id.seek);
        distanceSeekBar = findViewById(R.id.seek_distance);
        thresholdSeekBar = findViewById(R.id.seek_thresold);

        thresholdLayout = findViewById(R.id.Threshold_layout);
        // Both option panels start hidden until a tool button opens one.
        thresholdLayout.setVisibility(RelativeLayout.INVISIBLE);
        drawButton = findViewById(R.id.draw);
        zoomButton = findViewById(R.id.zoom);
        undoButton = findViewById(R.id.undo);
        backButton = findViewById(R.id.back);
        redoButton = findViewById(R.id.redo);
        autoEraseButton = findViewById(R.id.auto_erase);
        seekbarLayout = findViewById(R.id.seekbar_layout);
        seekbarLayout.setVisibility(View.INVISIBLE);
        drawButton = findViewById(R.id.draw);
        zoomButton = findViewById(R.id.zoom);
        undoButton = findViewById(R.id.undo);
        backButton = findViewById(R.id.back);
        redoButton = findViewById(R.id.redo);
        // Undo, redo and back each get a dedicated listener class holding this activity rather
        // than using onClick.
        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton.setOnClickListener(new RedoClickListener(this));
        backButton.setOnClickListener(new EraseBackClickListener(this));

        drawButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        // On a fresh instance selectedToolLayout is still null, so this block is skipped and the
        // l_zoom row below becomes the first highlight.
        if (selectedToolLayout != null) {
            try {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            } catch (OutOfMemoryError e3) {
                e3.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e4) {
                e4.printStackTrace();
            } catch (ActivityNotFoundException e5) {
                e5.printStackTrace();
            } catch (Resources.NotFoundException e6) {
                e6.printStackTrace();
            } catch (NullPointerException e7) {
                e7.printStackTrace();
            } catch (StackOverflowError e8) {
                e8.printStackTrace();
            } catch (IllegalArgumentException e9) {
                e9.printStackTrace();
            }
        }
        selectedToolLayout = findViewById(R.id.l_zoom);
        selectedToolLayout.setBackgroundColor(Color.parseColor("#673AB7"));
        // image_Uri is only logged. The bitmap actually edited comes from
        // ThumbnailItem.cachedBitmap, which must be set before this activity starts or the
        // getWidth call below throws.
        this.imageUri = getIntent().getStringExtra("image_Uri");
        getIntent().getStringExtra("StringPath");
        System.out.println("$$$$$$$$$$$$$$$$$ erase path " + this.imageUri);

        sourceBitmap = ThumbnailItem.cachedBitmap;

        RelativeLayout layout = findViewById(R.id.paintlayout);
        autoEraseButton.setOnClickListener(new AutoEraseClickListener(this));
        DisplayMetrics metricsB = getResources().getDisplayMetrics();

        int width = metricsB.widthPixels;
        // Usable height is the screen height minus 120 dp converted to pixels; for example, a 1920
        // px tall screen at density 3 leaves 1920 - 360 = 1560 px.
        int height = metricsB.heightPixels - ((int) (getResources().getDisplayMetrics().density * 120));

        System.out.print("I_width" + sourceBitmap.getWidth() + "I_height" + sourceBitmap.getHeight());
        // The scaled bitmap built here is only printed; the same width and height go to the
        // pre-draw listener below.
        System.out.println("^^^^^^^^^^^^^^^^^" + scaleToFit(sourceBitmap, width, height));

        ViewTreeObserver vto = layout.getViewTreeObserver();
        // PaintLayoutPreDrawListener receives the layout and the computed bounds and is called
        // before the layout's next draw pass.
        vto.addOnPreDrawListener(new PaintLayoutPreDrawListener(this, layout, width, height));

        eraseView = new EraseView(this, sourceBitmap);

        // Index 0 draws the erase view first, beneath the layout's other children.
        layout.addView(eraseView, 0);
        eraseView.setBackgroundColor(Color.TRANSPARENT);

        // Brush size runs 0 to 100 and starts at 30, distance runs 0 to 200 and starts at 100, and
        // threshold runs 0 to 50 and starts at 20. Each progress is set before its listener is
        // attached, so the listeners never receive these starting values.
        brushSizeSeekBar.setMax(100);
        brushSizeSeekBar.setProgress(30);
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeChangeListener(this));

        this.distanceSeekBar.setMax(200);
        this.distanceSeekBar.setProgress(100);
        this.distanceSeekBar.setVisibility(View.VISIBLE);
        this.distanceSeekBar.setOnSeekBarChangeListener(new DistanceChangeListener(this));

        this.thresholdSeekBar.setMax(50);
        this.thresholdSeekBar.setProgress(20);
        this.thresholdSeekBar.setVisibility(View.VISIBLE);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdChangeListener(this));

        // highlight the tool matching the erase view's current mode
        switch (eraseView.getCurrentMode()) {
            // Mode 1 highlights l_zoom, mode 2 l_erase and mode 3 l_auto_erase; any other value
            // keeps the l_zoom highlight set earlier.
            case 1:
                if (selectedToolLayout != null) {
                    try {
                        selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e3) {
                        e3.printStackTrace();
                    } catch (ActivityNotFoundException e4) {
                        e4.printStackTrace();
                    } catch (Resources.NotFoundException e5) {
                        e5.printStackTrace();
                    } catch (NullPointerException e6) {
                        e6.printStackTrace();
                    } catch (StackOverflowError e7) {
                        e7.printStackTrace();
                    } catch (IllegalArgumentException e8) {
                        e8.printStackTrace();
                    }
                }
                selectedToolLayout = findViewById(R.id.l_zoom);
                selectedToolLayout.setBackgroundColor(Color.parseColor("#673AB7"));
                break;
            case 2:
                if (selectedToolLayout != null) selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                selectedToolLayout = findViewById(R.id.l_erase);
                selectedToolLayout.setBackgroundColor(Color.parseColor("#673AB7"));
                break;
            case 3:
                if (selectedToolLayout != null) selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                selectedToolLayout = findViewById(R.id.l_auto_erase);
                selectedToolLayout.setBackgroundColor(Color.parseColor("#673AB7"));
                break;
        }

        System.gc();
        // The InterstitialListener is passed to a() before requestAdIfNeeded issues the first
        // load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.a(new InterstitialListener(this));
        requestAdIfNeeded();

        // The banner loads on its own, independent of the interstitial state.
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(this));
    }

    @Override
    protected void onDestroy() {
        // Empties the whole cache directory every time this activity is destroyed, then asks for
        // finalization and garbage collection before calling super.onDestroy.
        clearCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Hiding sets editMode to 2. Showing resets the
     * range to 0 to 100 and the progress to 30, and replaces the listener with
     * BrushSliderChangeListener.
     */
    public void showSlider(View view) {
        findViewById(R.id.brush);
        // The toggle checks the brush size bar itself, not the seek bar panel that SLider_Show
        // controls.
        if (this.brushSizeSeekBar.getVisibility() == View.VISIBLE) {
            try {
                this.editMode = 2;
                this.brushSizeSeekBar.setVisibility(View.INVISIBLE);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } catch (ActivityNotFoundException e3) {
                e3.printStackTrace();
            } catch (Resources.NotFoundException e4) {
                e4.printStackTrace();
            } catch (NullPointerException e5) {
                e5.printStackTrace();
            } catch (StackOverflowError e6) {
                e6.printStackTrace();
            } catch (IllegalArgumentException e7) {
                e7.printStackTrace();
            }

        }
        // Every show resets the bar, discarding the user's last setting. From the first show
        // onward, brush changes go through BrushSliderChangeListener instead of the
        // BrushSizeChangeListener set in onCreate.
        this.brushSizeSeekBar.setVisibility(View.VISIBLE);
        this.brushSizeSeekBar.setMax(100);
        this.brushSizeSeekBar.setProgress(30);
        this.brushSizeSeekBar.setVisibility(View.VISIBLE);
        this.brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSliderChangeListener(this));
    }
}
