/*
 * Shows eight rows whose texts and link ends are all read from the "evaluationemeritus"
 * preferences, and opens the tapped row's link through scan. onCreate loads the package name and
 * the two URI prefixes that scan needs, then fills the rows and wires their image clicks, so scan
 * relies on onCreate having run first. Both onCreate and onDestroy write the "inserting" value
 * into "vids", the marker hearts.onResume compares against to close itself when the user comes
 * back.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class coastline extends AppCompatActivity {
    @Override
    protected void onDestroy() {
        // Writes the same "vids" marker as onCreate again on the way out, so hearts still finds
        // the "inserting" value when it resumes after this screen closes.
        getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE).edit().putString("vids",dame).apply();
        super.onDestroy();
    }

    SharedPreferences conference;
    /**
     * subway is the package name scan prefers, housewife is the URI prefix for that app and
     * marriage is the fallback URL prefix; all three are read once in onCreate and stay null until
     * then.
     */
    String subway, marriage,housewife;
    /**
     * Default for every getString in this class, so a missing key gives an empty text or an empty
     * URI part rather than null.
     */
    String mauritania = "";

    @Override
    protected void onResume() {


        super.onResume();
    }

    /**
     * The "inserting" value, kept so onDestroy can write the same marker without reading it again.
     */
    String dame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qaeda);
        Button weipa = findViewById(R.id.bild);
        weipa.setOnClickListener(v->finish());
        conference = getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        subway = conference.getString("secretary", mauritania);
        marriage = conference.getString("action", mauritania);
        housewife = conference.getString("stresses", mauritania);
        dame = conference.getString("inserting", mauritania);
        // Writes the marker at once, so "vids" already holds it while this screen is showing and
        // hearts sees it when resumed.
        getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE).edit().putString("vids",dame).apply();

        // Eight rows follow with the same shape: a title TextView filled from its own key, a
        // second TextView that always shows "dosage", and an ImageView whose click passes its own
        // key's value to scan. That key is read at click time, not here.
        TextView pikachu = findViewById(R.id.algebraic);
        pikachu.setText(conference.getString("huda", mauritania));
        TextView jayesh = findViewById(R.id.prayer);
        jayesh.setText(conference.getString("kaunteya", mauritania));
        TextView rishwin = findViewById(R.id.directive);
        rishwin.setText(conference.getString("dosage", mauritania));
        ImageView title = findViewById(R.id.filmed);
        title.setOnClickListener(v->scan(this,conference.getString("tolerated",mauritania)));

        TextView ridhith = findViewById(R.id.spawn);
        ridhith.setText(conference.getString("banff", mauritania));
        TextView beyondram = findViewById(R.id.grease);
        beyondram.setText(conference.getString("dosage", mauritania));
        ImageView tagde = findViewById(R.id.liability);
        tagde.setOnClickListener(v->scan(this,conference.getString("food",mauritania)));

        TextView yogi = findViewById(R.id.borne);
        yogi.setText(conference.getString("watkins", mauritania));
        TextView zeeshan = findViewById(R.id.fadlullah);
        zeeshan.setText(conference.getString("dosage", mauritania));
        ImageView ehtesheed = findViewById(R.id.aiman);
        ehtesheed.setOnClickListener(v->scan(this,conference.getString("moulik",mauritania)));

        TextView tejas = findViewById(R.id.twink);
        tejas.setText(conference.getString("sudhir", mauritania));
        TextView sanjith = findViewById(R.id.sendhilnathan);
        sanjith.setText(conference.getString("dosage", mauritania));
        ImageView vinoth = findViewById(R.id.eddy);
        vinoth.setOnClickListener(v->scan(this,conference.getString("shirt",mauritania)));

        TextView kiran = findViewById(R.id.horses);
        kiran.setText(conference.getString("vibrant", mauritania));
        TextView archievers = findViewById(R.id.uncovered);
        archievers.setText(conference.getString("dosage", mauritania));
        ImageView harish = findViewById(R.id.respective);
        harish.setOnClickListener(v->scan(this,conference.getString("democrat",mauritania)));

        TextView anju = findViewById(R.id.vishwesh);
        anju.setText(conference.getString("standby", mauritania));
        TextView sreesha = findViewById(R.id.suyash);
        sreesha.setText(conference.getString("dosage", mauritania));
        ImageView shakila = findViewById(R.id.diverse);
        shakila.setOnClickListener(v->scan(this,conference.getString("kaiser",mauritania)));

        TextView rishwanth = findViewById(R.id.lingam);
        rishwanth.setText(conference.getString("remedial", mauritania));
        TextView vanditha = findViewById(R.id.meat);
        vanditha.setText(conference.getString("dosage", mauritania));
        ImageView sahana = findViewById(R.id.recovering);
        sahana.setOnClickListener(v->scan(this,conference.getString("tiki",mauritania)));

        TextView ashwanth = findViewById(R.id.discovered);
        ashwanth.setText(conference.getString("snyder", mauritania));
        TextView architha = findViewById(R.id.labels);
        architha.setText(conference.getString("dosage", mauritania));
        ImageView compo = findViewById(R.id.despite);
        compo.setOnClickListener(v->scan(this,conference.getString("heer",mauritania)));
        RelativeLayout ll= findViewById(R.id.mainLL);
        ll.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onPause() {


        super.onPause();
    }


    // Opens the link in the preferred app when installed, otherwise through the fallback URL
    public void scan(Context context, String card) {
        boolean k = false;

        // Example: if housewife is P and card is C, the URI is P followed by C; only an activity
        // from package subway is accepted, so any other app that resolves the same URI is passed
        // over here.
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(housewife + card));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(in, 0);
        for (ResolveInfo info : resInfos) {
            if (info.activityInfo.applicationInfo.packageName.equals(subway)) {
                ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                // NEW_TASK lets startActivity work with a Context that is not an Activity, and the
                // component is then set so only the matched activity is launched.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.setComponent(name);
                context.startActivity(in);
                k = true;
                break;
            }
        }
        // Reached when no resolved activity belongs to subway, including when the list is empty;
        // the fallback intent is implicit, so startActivity throws ActivityNotFoundException if
        // nothing handles marriage followed by card.
        if (!k) {
            Intent tj = new Intent(Intent.ACTION_VIEW, Uri.parse(marriage + card));
            context.startActivity(tj);
        }
    }

    /**
     * Finishes the activity just as the bild button does; the single View parameter matches the
     * form of a layout click handler.
     */
    public void exits(View view) {
        finish();
    }
}
