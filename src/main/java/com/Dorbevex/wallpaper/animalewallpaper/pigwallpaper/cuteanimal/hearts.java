/*
 * Shows a prompt screen whose mode, most texts and ad setup come from the "evaluationemeritus"
 * preferences. onCreate bumps a stored launch counter, picks one mode from it, fills the texts,
 * wires three buttons and calls handful.loadInterstitial with settings parsed from "rachel". dale1
 * then acts on the mode, magboli shows an interstitial or closes, and dale closes. The "vids"
 * preference ties this screen to coastline and to its own later resumes: a marker written before
 * leaving makes onResume finish the activity on return.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

/**
 * Each launch shows one of three modes: ratingMode (rating bar), linkMode (link through
 * openDeveloperPage) or moreAppsMode (opens coastline).
 */
public class hearts extends AppCompatActivity {
    SharedPreferences conference;
    /**
     * Read once in onCreate: were is the "kenya" value put back into "vids"; dame, aggressive and
     * beloved are the markers onResume treats as a return to close; the three placements pair with
     * parantapa21 to 23; fauna goes to handful.getShowCountToday.
     */
    String were, dame, aggressive, tertiaryPlacement, beloved, secondaryPlacement,  primaryPlacement, fauna;

    /**
     * edge is this launch's count, the stored count plus one; playful is the stored number of
     * rating taps, 0 until dale1 is used in ratingMode.
     */
    long edge, playful;
    boolean linkMode, ratingMode, moreAppsMode;
    Activity chitrasen;
    /**
     * Set after a rating tap; from then on magboli only finishes the activity instead of asking
     * for an interstitial.
     */
    boolean twist = false;

    /**
     * Counts onResume calls since onCreate reset it to 0; the first resume directly follows
     * creation and is skipped, and later ones are returns from another screen.
     */
    long poonish = 0;


    /**
     * Needs chitrasen, which is set in onCreate. If the review request fails, the error is shown
     * and openStorePage is called with the same argument.
     */
    private void requestReview(String s) {
        ReviewManager manager = ReviewManagerFactory.create(chitrasen);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo revieW_info = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(chitrasen, revieW_info);
                flow.addOnCompleteListener(task1 -> {

                });
            } else {
                Toast.makeText(chitrasen, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                openStorePage(chitrasen, s);

            }
        });
    }

    /**
     * Builds the URL by choosing a prefix: an all-digit s such as "12345" is appended to
     * "brought", and anything else such as "Name" to "simply". TextUtils.isDigitsOnly returns true
     * for "", so an empty s yields the "brought" prefix alone.
     */
    private void openDeveloperPage(String s) {

        SharedPreferences conference = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        String shake;
        if (TextUtils.isDigitsOnly(s)) {
            shake = conference.getString("brought", "");
            shake += s;
        } else {
            shake = conference.getString("simply", "");
            shake += s;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shake));
        startActivity(browserIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        poonish++;
        if (poonish > 1) {
            boolean gf = false;

            SharedPreferences conference = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
            String vids = conference.getString("vids", "");

            // Closes when "vids" matches the "inserting", "gupta" or "storms" value. Otherwise it
            // stays and repeats the handful.loadInterstitial call from onCreate.
            if (!vids.equals(dame))
                if (!vids.equals(aggressive))
                    if (!vids.equals(beloved))
                        gf = true;
            if (gf) {
                // Settings are read again from "rachel" on each such resume, so JSON stored in the
                // meantime is used; the value must hold khadim JSON, because fromJson on ""
                // returns null.
                khadim settings = new Gson().fromJson(conference.getString("rachel", ""), khadim.class);
                handful.loadInterstitial(chitrasen, primaryPlacement, settings.parantapa21, secondaryPlacement, settings.parantapa22, tertiaryPlacement, settings.parantapa23, false);


            }
            if (!gf) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Puts the "kenya" value back into "vids", replacing any marker that dale1 or coastline
        // wrote.
        getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE).edit().putString("vids", were).apply();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chitrasen = this;
        poonish = 0;
        conference = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        were = conference.getString("kenya", "");
        long speed = conference.getLong("set_or_save_count", 0);
        playful = conference.getLong("scared", 0);
        aggressive = conference.getString("gupta", "");
        tertiaryPlacement = conference.getString("cane", "");
        beloved = conference.getString("storms", "");
        primaryPlacement = conference.getString("razak", "");
        fauna = conference.getString("structured", "");
        dame = conference.getString("inserting", "");
        secondaryPlacement = conference.getString("profound", "");
        // Example: a stored count of 0 gives edge 1, and 1 is saved back, so the next launch gets
        // edge 2.
        edge = (speed + 1);
        conference.edit().putLong("set_or_save_count", (edge)).apply();
        // Starts each launch with "vids" holding the "kenya" value, so only a marker written after
        // this point can match in onResume.
        getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE).edit().putString("vids", were).apply();


        setContentView(R.layout.allowances);
        Button magboli = findViewById(R.id.wilmington);
        RatingBar sidana = findViewById(R.id.bleeding);
        // Hidden by default; it is shown only if ratingMode ends up chosen below.
        sidana.setVisibility(RatingBar.GONE);
        TextView gill = findViewById(R.id.improving);
        gill.setText(conference.getString("recently", ""));
        TextView bala = findViewById(R.id.drives);
        bala.setText(conference.getString("nodded", ""));

        ratingMode = false;
        moreAppsMode = false;
        linkMode = false;

        long showsToday = handful.getShowCountToday(this, fauna);
        // While getShowCountToday returns 0 and no rating tap is recorded, edge 1, 2, 3 pick
        // ratingMode, linkMode, moreAppsMode, and 4 starts over. Otherwise odd edge gives linkMode
        // and even gives moreAppsMode.
        if ((showsToday == 0) && (playful == 0)) {

            if ((edge % 3) == 1) {
                ratingMode = true;
            }
            if ((edge % 3) == 2) {
                linkMode = true;
            }
            if ((edge % 3) == 0) {
                moreAppsMode = true;
            }
        } else {

            if ((edge % 2) == 1) {
                linkMode = true;
            } else {
                moreAppsMode = true;
            }


        }

        // With ads off and no rating tap recorded, the rating prompt is forced whatever edge is,
        // and magboli is hidden, leaving dale and dale1.
        if ((!handful.adsEnabled) && (playful == 0)) {
            ratingMode = true;
            moreAppsMode = false;
            linkMode = false;
            magboli.setVisibility(Button.GONE);
        }

        if (ratingMode) {
            sidana.setVisibility(RatingBar.VISIBLE);

            // Example: edge 4 gives 4 % 3 == 1, so ratingMode returns on the fourth launch, this
            // time without magboli; at edge 1 magboli stays.
            if (edge > 3)
                magboli.setVisibility(Button.GONE);

        }


        TextView karan = findViewById(R.id.grounded);


        // Exactly one mode flag is true at this point, so exactly one of these three texts is set.
        if (linkMode)
            karan.setText(conference.getString("reports", ""));
        if (moreAppsMode)
            karan.setText(conference.getString("flock", ""));
        if (ratingMode)
            karan.setText(conference.getString("freshman", ""));

        khadim settings = new Gson().fromJson(conference.getString("rachel", ""), khadim.class);


        // Same call that onResume repeats; it needs "rachel" to hold khadim JSON, since fromJson
        // on an empty string returns null and reading the fields would then throw.
        handful.loadInterstitial(chitrasen, primaryPlacement, settings.parantapa21, secondaryPlacement, settings.parantapa22, tertiaryPlacement, settings.parantapa23, false);


        Button dale = findViewById(R.id.sisters);
        dale.setOnClickListener(v -> {
            chitrasen.finish();
        });


        magboli.setText(conference.getString("cyprus", ""));
        // After a rating tap (twist) this only closes. Otherwise the settings are read again from
        // "rachel" and handful.showInterstitial is called, and the activity closes at once when
        // that returns false.
        magboli.setOnClickListener(v -> {
            if (twist) {
                chitrasen.finish();
            } else {

                SharedPreferences conference = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);

                khadim latestSettings = new Gson().fromJson(conference.getString("rachel", ""), khadim.class);


                boolean h = handful.showInterstitial(chitrasen, primaryPlacement, latestSettings.parantapa21, secondaryPlacement, latestSettings.parantapa22, tertiaryPlacement, latestSettings.parantapa23);
                if (!h)
                    chitrasen.finish();
            }

        });


        Button dale1 = findViewById(R.id.repeatedly);
        dale1.setText(conference.getString("sinclair", ""));
        dale1.setOnClickListener(v -> {
            if (linkMode) {
                // Writes the "storms" marker before leaving, so onResume closes this screen when
                // the user comes back from the opened page.
                getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE).edit().putString("vids", beloved).apply();
                openDeveloperPage(conference.getString("skis", ""));
            }
            // No marker is written here; coastline writes the "inserting" value into "vids"
            // itself, and onResume matches it against dame.
            if (moreAppsMode)
                chitrasen.startActivity(new Intent(chitrasen, coastline.class));
            if (ratingMode) {

                getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE).edit().putString("vids", beloved).apply();
                // Records the rating tap. A non-zero "scared" ends forced rating mode and switches
                // to linkMode/moreAppsMode alternation.
                getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE).edit().putLong("scared", (playful + 1)).apply();
                String pack = getPackageName();
                // The in-app review flow is tried only from Lollipop on; older versions go
                // straight to openStorePage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requestReview(pack);
                } else {
                    openStorePage(chitrasen, pack);
                }
                // magboli becomes a BACK button and twist is set, so its next tap just finishes;
                // the rating bar, the message and dale1 are hidden.
                magboli.setVisibility(Button.VISIBLE);
                magboli.setText("BACK");
                magboli.setBackgroundResource(R.drawable.airfares);
                sidana.setVisibility(RatingBar.GONE);
                karan.setVisibility(TextView.GONE);
                dale1.setVisibility(Button.GONE);
                twist = true;
            }
        });

    }

    // Opens the link in the preferred app when installed, otherwise through the fallback URL
    public void openStorePage(Context context, String card) {

        // Reads the same three keys as coastline.scan, but at each call: "stresses" is the URI
        // prefix, "action" the fallback prefix and "secretary" the package whose activity is
        // preferred.
        SharedPreferences conference = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        String stresses = conference.getString("stresses", "");
        String action = conference.getString("action", "");
        String secretary = conference.getString("secretary", "");
        boolean k = false;

        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(stresses + card));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(in, 0);
        for (ResolveInfo info : resInfos) {
            if (info.activityInfo.applicationInfo.packageName.equals(secretary)) {
                ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.setComponent(name);
                context.startActivity(in);
                k = true;
                break;
            }
        }
        if (!k) {
            Intent tj = new Intent(Intent.ACTION_VIEW, Uri.parse(action + card));
            context.startActivity(tj);
        }
    }
}
