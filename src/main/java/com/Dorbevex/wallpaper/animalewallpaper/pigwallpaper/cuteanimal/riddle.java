/*
 * An activity that shows a gallery of thumbnails, previews the selected full-size image and lets
 * the user share it, save it or set it as wallpaper. onCreate reads settings from the
 * "evaluationemeritus" preferences, resolves resource ids from two string arrays, and wires the
 * gallery and three buttons to this class. A selection starts ImageLoadTask, which decodes the
 * full image off the UI thread and swaps it into the preview. Each button reads the image at the
 * gallery's current position; saving and setting the wallpaper also write preferences and then
 * start hearts. Interstitial calls to handful are driven by how often the adapter binds thumbnails
 * and by how often the activity resumes.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own gallery selection listener and the click handler for all three buttons,
 * so onClick tells them apart by view id.
 */
public class riddle extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener{
    /**
     * resumeCount counts onResume calls since onCreate. adShownCount counts interstitials
     * requested by the adapter and decides whether the 32 or the 25 bind threshold applies.
     */
    long resumeCount, adShownCount;
    /**
     * Counts getView binds since the last interstitial; onResume resets it to zero.
     */
    int imageViewCount;
    /**
     * Set to this in onCreate; it is the context for Dexter, handful and preference reads in the
     * inner classes.
     */
    AppCompatActivity context;
    Activity activeActivity ;

    /**
     * Never assigned in this class, so it keeps its default of false; when true, a selection would
     * cancel a pending decode without starting a new one.
     */
    boolean skipPreview;

    /**
     * Gallery positions index this list. imageIds is built the same way from a second array, and
     * names that resolve to id 0 are dropped from each list separately, so position i refers to
     * the same picture in both only when every name resolves.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;


    private Gallery gallery;

    private ImageView previewImage;
    /**
     * The bitmap currently in the preview; ImageLoadTask recycles it before storing the next one,
     * so only one preview bitmap is kept.
     */
    private Bitmap currentBitmap;
    /**
     * The pending preview decode, or null once a result has been shown.
     */
    private ImageLoadTask loadTask;

    SharedPreferences prefs;
    String chandranSetting;
    SharedPreferences.Editor editor;
    String kenyaSetting;
    String primaryPlacement;
    String tertiaryPlacement;
    String guptaSetting;
    String vesselsSetting;
    String appName;
    String appNameNoSpaces;
    String secondaryPlacement;
    String resourceType;
    /**
     * Fallback for every preference read in this class; onCreate sets it to an empty string.
     */
    String defaultValue;

    /**
     * JPEG quality used by both saveImage and shareImage; Bitmap.compress expects a value from 0
     * to 100.
     */
    int jpegQuality ;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Share path: decode the selected image, then ask for storage permissions and share it
            // only when both are granted.
            case R.id.scheduled:
                final int position1 = gallery.getSelectedItemPosition();
                final int bitmapResId = imageIds.get(position1);

                // Decoded before the permission request so the listener can capture the bitmap as
                // a final local.
                final Bitmap bitmap = decodeRawResource(bitmapResId);

                Dexter.withContext(context).withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // If either permission is denied, nothing happens and no message is shown.
                        if (report.areAllPermissionsGranted()) {
                                            shareImage(bitmap);
                                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets the system permission dialog appear after the
                        // rationale callback instead of the request stalling.
                        token.continuePermissionRequest();
                    }
                }).check();

                break;
            case R.id.config:
                // From Android N on, a dialog lets the user choose home, lock or both, because the
                // flag-taking WallpaperManager.setBitmap needs that API level. Older versions set
                // the home wallpaper directly from the raw stream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showWallpaperDialog();
                }
                else {
                    final int position = gallery.getSelectedItemPosition();
                    // try-with-resources closes the raw stream whether or not setWallpaper
                    // succeeds.
                    try (InputStream wallpaperStream = getResources().openRawResource(imageIds.get(position))) {
                        setWallpaper(wallpaperStream);
                        setResult(RESULT_OK);
                    }
                    catch (IOException e) {
                        // On failure the break leaves the switch, so no counters are written and
                        // hearts is not started.
                        Log.e("nascar", e.getMessage());
                        break;
                    }
                    editor = prefs.edit();
                    // "whitney" and "seventy" each rise by one per successful wallpaper change;
                    // for example, 4 becomes 5.
                    long gmgani = prefs.getLong("whitney", 0);
                    editor.putLong("whitney", ++gmgani);
                    editor.putLong("seventy", prefs.getLong("seventy", 0) + 1);
                    // Copies the "opposition" value into "nodded" before the next screen opens.
                    editor.putString("nodded", prefs.getString("opposition", defaultValue));
                    editor.apply();
                    prefs = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);

                    Intent intent = new Intent(riddle.this, hearts.class);
                    startActivity(intent);
                }
                break;
            // Save path: build a file name, ask for storage permissions, write a JPEG to
            // Downloads, record the name and open hearts.
            case R.id.overcoming:
                final int position = gallery.getSelectedItemPosition();
                final int oldReceiver = imageIds.get(position);
                String selectedPack = prefs.getString("thirds",defaultValue);
                String dawgName = prefs.getString("evacuation",defaultValue);
                final Bitmap bitmap1 = decodeRawResource(oldReceiver);
                // Names come from the same landmarks array that imageIds was built from, indexed
                // by the gallery position.
                final String categoryName[] = getResources().getStringArray(R.array.landmarks);
                // Concatenation with no separators; for example, app name "Cute Pigs", pack "A",
                // name "p1" and suffix "x" give "CutePigsAp1x".
                final String fileName = appNameNoSpaces  + selectedPack + categoryName[position]
                        + dawgName;
                Dexter.withContext(context).withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // An empty folder name makes saveImage write straight into Downloads;
                            // a failed write stops here, so no preference is written and hearts
                            // does not open.
                            if (!saveImage(bitmap1, fileName, "")) return;
                            SharedPreferences prefs1 = context.getSharedPreferences("evaluationemeritus",
                                    MODE_PRIVATE);
                            // Stores the "highlight" prefix followed by the file name under
                            // "nodded"; the read goes through the outer prefs field, which points
                            // at the same file.
                            prefs1.edit().putString("nodded",prefs.getString("highlight",defaultValue)

                                    + fileName).apply();
                            startActivity(new Intent(context, hearts.class));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        imageViewCount = 0;
        resumeCount++;
        // onCreate sets resumeCount to 0, so the first resume after creation brings it to 1 and
        // skips this block. Only the second and later resumes call handful.loadInterstitial.
        if(resumeCount > 1){
            // This local shadows the prefs field for the rest of the block.
            SharedPreferences prefs = getSharedPreferences("evaluationemeritus", MODE_PRIVATE);
            Gson gson = new Gson();
            // The interstitial settings are JSON stored under "rachel", parsed into khadim; its
            // three parantapa fields pair with the three placement strings.
            khadim settings = gson.fromJson(prefs.getString("rachel", ""), khadim.class);
            handful.loadInterstitial(context, primaryPlacement, settings.parantapa11,secondaryPlacement, settings.parantapa12,
                    tertiaryPlacement, settings.parantapa13, false);
        }
    }

    /**
     * Turns each name in the two string arrays into a resource id of type resourceType in package
     * pkg. getIdentifier returns 0 for unknown names, and those are skipped, so a list can be
     * shorter than its array. resourceType must be read before this runs.
     */
    private void loadResourceIds(final Resources resources, final String pkg,
                                 final int fullArrayResId, final int thumbArrayResId) {
        String thumbnailNames[] = resources.getStringArray(thumbArrayResId);
        final int thumbnailCount = thumbnailNames.length;

        for (int i = 0; i < thumbnailCount; i++) {
            final int resId = resources.getIdentifier(thumbnailNames[i], resourceType, pkg);

            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }

        String imageNames[] = resources.getStringArray(fullArrayResId);
        final int imageCount = imageNames.length;

        for (int i = 0; i < imageCount; i++) {
            final int resId = resources.getIdentifier(imageNames[i],resourceType, pkg);

            if (resId != 0) {
                imageIds.add(resId);
            }
        }
    }

    public void onItemSelected(final AdapterView parent, final View v, final int position, final long id) {
        // A decode still in flight is cancelled, so a slow result for an earlier item cannot
        // replace the preview of the newer selection.
        if ((loadTask != null) && (loadTask.getStatus() != AsyncTask.Status.FINISHED)) {
            loadTask.cancelDecode();
        }

        if (!skipPreview) {
            // The position is passed as the task's single vararg; execute returns the task itself,
            // hence the cast.
            loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }
    }

    public void onNothingSelected(final AdapterView parent) {

    }

    /**
     * Decodes the full image at one gallery position in the background and shows it in the preview
     * on the UI thread.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        private riddle activity;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();


        ImageLoadTask(riddle activity) {
            this.activity = activity;

            // ARGB_8888 without dithering keeps full colour depth for the preview.
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // Asks BitmapFactory to abort a decode already in progress, then cancels the task with
            // interruption; either one alone would leave work or a late result behind.
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(final Integer... positions) {
            // A task cancelled before it starts skips decoding entirely.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        activity.imageIds.get(positions[0]),
                        decodeOptions);
            }
            catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(final Bitmap b) {
            if (b == null) {
                return;
            }

            // A result that arrives after cancellation is recycled at once rather than shown.
            if (isCancelled() || decodeOptions.mCancel) {
                b.recycle();

                return;
            }

            // The old bitmap is released before currentBitmap is reassigned, so at most one
            // decoded preview stays in memory.
            if (activity.currentBitmap != null) {
                activity.currentBitmap.recycle();
            }

            final ImageView imageView = activity.previewImage;

            imageView.setImageBitmap(b);

            activity.currentBitmap = b;

            final Drawable drawable = imageView.getDrawable();

            // Filtering and dithering smooth the preview when the image view scales the bitmap.
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            imageView.postInvalidate();

            // Clearing the field tells onItemSelected and onDestroy that no decode is pending.
            activity.loadTask = null;
        }
    }

    /**
     * Supplies one ImageView per thumbnail; the item and id for a position are the position
     * itself.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        riddle activity;


        ImageAdapter(riddle activity) {
            this.activity = activity;

            inflater = activity.getLayoutInflater();
        }

        /**
         * The gallery's positions therefore run over thumbnailIds, and onItemSelected uses the
         * same position to index imageIds.
         */
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Count shown thumbnails; once past the threshold, reset and call
            // handful.showInterstitial
            imageViewCount++;
            // getView runs on every bind, including recycled views while scrolling, so this counts
            // binds rather than distinct thumbnails. The first handful.showInterstitial call needs
            // more than 32 binds; every later one needs more than 25. For example, 33 binds trigger
            // the first call, and 26 more trigger the second.
            if ((adShownCount == 0 && activity.imageViewCount > 32)
                    || (adShownCount != 0 && activity.imageViewCount > 25)) {
                // Loads the same "rachel" settings that onResume parses for the interstitial
                // placements.
                SharedPreferences prefs1 = context.getSharedPreferences("evaluationemeritus", MODE_PRIVATE);
                String json = prefs1.getString("rachel", "");
                Gson gson = new Gson();
                khadim settings = gson.fromJson(json, khadim.class);
                // The bind count is reset before the interstitial call, so counting for the next
                // one starts at zero.
                activity.imageViewCount = 0;
                adShownCount++;
                handful.showInterstitial(context, primaryPlacement, settings.parantapa11,
                        secondaryPlacement, settings.parantapa12,
                        tertiaryPlacement, settings.parantapa13);
            }

            final ImageView imageView;

            final int thumbnailId = activity.thumbnailIds.get(position);


            // A recycled view is reused; otherwise the souvenir layout is inflated, and its root
            // must be an ImageView for the cast to succeed.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(
                        R.layout.souvenir, parent, false);
            }
            else {
                imageView = (ImageView) convertView;

            }

            imageView.setImageResource(thumbnailId);

            final Drawable imageDrawable = imageView.getDrawable();

            // A thumbnail that gives no drawable is only logged; the empty view is still returned
            // so the gallery keeps its position count.
            if (imageDrawable != null) {
                imageDrawable.setDither(true);
            }
            else {
                Log.e("strokes", String.format(("meetup"),
                        thumbnailId, position));
            }

            return imageView;
        }

    }

    /**
     * Decodes a raw resource at full size with default options. BitmapFactory returns null for
     * data it cannot decode, and a failure to close the stream is ignored.
     */
    private Bitmap decodeRawResource(int resId) {
        InputStream stream = getResources().openRawResource(resId);
        final Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try { stream.close(); } catch (IOException ignored) { }
        return bitmap;
    }

    /**
     * Sets the selected image as the lock, home or both wallpapers according to value, then
     * updates the same counters as the pre-N path and opens hearts. Any other value only decodes
     * the bitmap. A null crop hint uses the whole bitmap, and false turns off backup of the
     * wallpaper.
     */
    private void applyWallpaper(String value) {
        WallpaperManager wpm = WallpaperManager.getInstance(this);

        final int position = gallery.getSelectedItemPosition();
        final int resId = imageIds.get(position);

        final Bitmap frozenBitmap = decodeRawResource(resId);

        try {
            switch (value) {
                case "lock":
                    wpm.setBitmap(frozenBitmap, null, false, WallpaperManager.FLAG_LOCK);

                    editor = prefs.edit();
                    editor.putString("nodded", prefs.getString("opposition", defaultValue));
                    long gmgani = prefs.getLong("whitney", 0);
                    editor.putLong("whitney", ++gmgani);
                    editor.putLong("seventy", prefs.getLong("seventy", 0) + 1);
                    editor.apply();

                    prefs = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);

                    Intent intent1 = new Intent(riddle.this, hearts.class);
                    startActivity(intent1);
                    break;
                case "home":
                    wpm.setBitmap(frozenBitmap, null, false, WallpaperManager.FLAG_SYSTEM);

                    editor = prefs.edit();
                    long gmani = prefs.getLong("whitney", 0);
                    editor.putLong("whitney", ++gmani);
                    editor.putLong("seventy", prefs.getLong("seventy", 0) + 1);
                    editor.putString("nodded", prefs.getString("opposition", defaultValue));
                    editor.apply();

                    prefs = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);

                    Intent intent117 = new Intent(riddle.this, hearts.class);
                    startActivity(intent117);
                    break;
                case "home_and_lock":
                    // Two calls, one per flag, set the same bitmap on home and lock; if the first
                    // throws, the lock screen is left unchanged.
                    wpm.setBitmap(frozenBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    wpm.setBitmap(frozenBitmap, null, false, WallpaperManager.FLAG_LOCK);

                    editor = prefs.edit();
                    long remmani = prefs.getLong("whitney", 0);
                    editor.putLong("whitney", ++remmani);
                    editor.putLong("seventy", prefs.getLong("seventy", 0) + 1);
                    editor.putString("nodded", prefs.getString("opposition", defaultValue));
                    editor.apply();
                    prefs = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);

                    Intent intent2 = new Intent(riddle.this, hearts.class);
                    startActivity(intent2);
                    break;
            }
        }
        catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: handful is set up first; the settings, including resourceType and
     * jpegQuality, must be read before loadResourceIds; and the id lists must exist before the
     * adapter is attached.
     */
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        context = this;
        adShownCount = 0;
        handful.loadBundledSettings(this);
        handful.initialize(context);
        handful.startAds(this, false);
        prefs = getSharedPreferences("evaluationemeritus", MODE_PRIVATE);
        defaultValue = "";
        editor = prefs.edit();
        chandranSetting = prefs.getString("chandran", defaultValue);

        // Uses the "gauge" value, or "chandran" if "gauge" is missing; parseInt throws
        // NumberFormatException unless the chosen string is an integer.
        jpegQuality = Integer.parseInt(prefs.getString("gauge",chandranSetting));
        imageViewCount = 0;
        kenyaSetting = prefs.getString("kenya", defaultValue);
        primaryPlacement = prefs.getString("hem", defaultValue);
        tertiaryPlacement = prefs.getString("padman", defaultValue);
        vesselsSetting = prefs.getString("vessels", defaultValue);
        appName = prefs.getString("watches", defaultValue);
        // The spaceless app name becomes the start of every saved file name.
        appNameNoSpaces = appName.replace( " ", "");
        guptaSetting = prefs.getString("gupta", defaultValue);
        secondaryPlacement = prefs.getString("overstock", defaultValue);

        resourceType = prefs.getString("hopes", defaultValue);
        editor = prefs.edit();
        // Copies "vessels" into "vids" and adds one to "next" on each creation of this activity.
        editor.putString("vids", vesselsSetting);
        long gmani = prefs.getLong("next", 0);
        gmani++;
        editor.putLong("next", gmani);
        editor.apply();
        prefs = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);

        final String pkg = getApplication().getPackageName();

        setContentView(R.layout.reverend);

        final Resources resources = getResources();

        // Only an initial capacity; the lists grow if the arrays hold more names.
        final int defaultItemCount = 24;

        thumbnailIds = new ArrayList<>(defaultItemCount);
        imageIds = new ArrayList<>(defaultItemCount);

        // Loads a banner ad into the layout's AdView with a default request.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // landmarks holds the full-size image names and siyabona the thumbnail names.
        loadResourceIds(resources, pkg, R.array.landmarks, R.array.siyabona);

        gallery = findViewById(R.id.interfere);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks during a fling turned off, selection fires once the fling settles, not
        // once per item passed, which avoids a decode for each.
        gallery.setCallbackDuringFling(false);
        final View saveButton = findViewById(R.id.overcoming);
        saveButton.setOnClickListener(this);
        final View setWallpaperButton = findViewById(R.id.config);
        setWallpaperButton.setOnClickListener(this);
        final View shareButton = findViewById(R.id.scheduled);
        shareButton.setOnClickListener(this);
        previewImage = findViewById(R.id.mobil);
    }

    /**
     * Builds the wallpaper target dialog from the bezel layout. Its three target buttons call
     * applyWallpaper and then dismiss; the close icon, the back key and a touch outside only
     * dismiss.
     */
    private void showWallpaperDialog()
    {
        final Dialog dialog = new Dialog(riddle.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.bezel);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

        dialog.show();
        Button home_and_lock_screen = dialog.findViewById(R.id.home_and_lock_screen);
        Button lock_screen = dialog.findViewById(R.id.lock_screen);
        ImageView close = dialog.findViewById(R.id.close);
        Button home_screen = dialog.findViewById(R.id.home_screen);

        home_and_lock_screen.setOnClickListener(view -> {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });
        lock_screen.setOnClickListener(view -> {
            applyWallpaper("lock");
            dialog.dismiss();
        });
        close.setOnClickListener(view -> dialog.dismiss());
        home_screen.setOnClickListener(view -> {
            applyWallpaper("home");
            dialog.dismiss();
        });
    }

    /**
     * Writes the bitmap as a JPEG named image_name into Downloads, or into a subfolder when
     * folderName is not blank. A file with the same name is deleted first, so saving twice
     * overwrites. Returns false only when opening, compressing or flushing throws; a failed mkdirs
     * is not checked separately and shows up as a failure to open the stream.
     */
    private boolean saveImage(Bitmap finalBitmap, String image_name, String folderName) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String myDir;
        if (folderName!=null && !folderName.equals("") && !folderName.trim().equals(""))
            myDir = root +"/"+folderName;
        else
            myDir = root;

        File file1 = new File (myDir);
        try {
            if (!file1.exists()) {
                file1.mkdirs();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            file1 = new File (myDir, image_name);
            if (file1.exists ()) file1.delete ();
            try (FileOutputStream out = new FileOutputStream(file1)) {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
                out.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * Inserts a new MediaStore image entry, writes the bitmap into it as a JPEG and offers that
     * content URI through a share chooser. If writing throws, the error goes to standard error and
     * no chooser appears, though the inserted entry remains.
     */
    private void shareImage(Bitmap bitmap) {
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        shareintent.setType("image/jpeg");

        ContentValues values=new ContentValues();
        values.put(MediaStore.Images.Media.TITLE,"title");
        values.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg");
        Uri uri=getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
        try (OutputStream outstream=getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG,jpegQuality,outstream);
        }
        catch (Exception e) {
            System.err.println(e.toString());
            return;
        }

        shareintent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareintent, "Share Image"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}
