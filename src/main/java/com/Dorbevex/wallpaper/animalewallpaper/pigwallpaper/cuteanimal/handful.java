/*
 * Loads and shows full-screen interstitial ads from Google Mobile Ads, Meta Audience Network and
 * Unity Ads. For each screen it picks one of up to three placements by priority, using per-day
 * show and click counters kept in the "evaluationemeritus" preferences file. loadBundledSettings
 * decodes a bundled raw resource into those preferences, which initialize then parses, so those
 * keys must be stored before startAds runs. startAds caches a JSON config under "rachel", starts a
 * first load, and replaces the cache from a Firebase Realtime Database node when the node's
 * "accordance" stamp is newer. After that, callers use showInterstitial or loadInterstitial per
 * screen. All state is static and shared with the SDK callbacks: isLoading allows one load at a
 * time, isShowing blocks overlapping shows, and the pending and primary/secondary/tertiary fields
 * carry the current request into those callbacks.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class handful {
    /**
     * Assigned in initialize and then used as the default for most preference reads and as the
     * "nothing stored" marker in the "rachel" checks; reads made before initialize get null as
     * their default.
     */
    private static String emptyString;
    private static String chosenPlacement;
    private static SharedPreferences prefs;
    private static String logSuffix;
    private static String selectedPlacement;
    private static String separator;
    /**
     * Network name of the most recent loadAd, compared by isAdReady against the network of the
     * config being shown; loadInterstitial sets it to null when no placement qualifies.
     */
    private static String networkType;
    /**
     * Built in the Unity branch of loadAd before the load starts; isAdReady treats null as not
     * ready, and showAd passes it to UnityAds.show.
     */
    private static IUnityAdsShowListener unityShowListener;
    private static String chosenAdId;
    /**
     * Config chosen by the last showInterstitial or loadInterstitial selection; loadInterstitial
     * also copies its own pick here.
     */
    private static craigslist selectedConfig;
    private static String gaugeDefault;
    private static int kanwalLimit;
    /**
     * Stamp of the cached "rachel" config, compared in startAds against the remote "accordance"
     * value to decide whether to download.
     */
    private static Long lastSavedTime;
    private static Activity activeActivity;
    /**
     * Parsed from the "gauge" preference in initialize and used as the version stamp for configs
     * built from local preferences.
     */
    private static long baseTime;
    private static long publicTime;
    private static FirebaseDatabase database;

    private static Long remoteTime;

    /**
     * Number of loadAd calls since the last initialize.
     */
    private static int requestCount;
    private static Activity mainActivity;
    /**
     * The three network names are read from preferences in initialize; a config's network field
     * must equal one of them exactly, or loadAd and showAd take their fallback branch.
     */
    private static String admobType;
    private static String facebookType;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static String unityType;
    /**
     * Public so callers can read it; loadAdsFromPrefs sets it from a random roll against the
     * config percentage, and both selection methods do nothing while it is false.
     */
    public static boolean adsEnabled;
    /**
     * Placement passed to the last showAd; the click callbacks build the per-placement click key
     * from it.
     */
    private static String currentAdId;
    /**
     * When true, errors are also shown as toasts; loadAdsFromPrefs turns it on only when the
     * config's substitute value matches the "steady" preference.
     */
    private static boolean showErrors;
    /**
     * Set by the Unity load callback and cleared at the start of every loadAd, so isAdReady
     * reports only the current load.
     */
    private static boolean unityLoaded;
    /**
     * Game id and placement id split from a Unity ad id of the form gameId#placementId; showAd
     * uses the placement id.
     */
    private static String unityGameId="";
    private static String unityPlacementId="";
    public static InterstitialAd admobInterstitial;
    private static AdRequest adRequest;
    /**
     * XORs each char with the matching char of key and writes the result as two lowercase hex
     * digits, so the output is twice as long as the input when every XOR result fits in one byte.
     * Example: 'A' (0x41) with key char 'B' (0x42) gives 0x03, written "03".
     */
    private static String xorEncode(String xored, String key){
        // Doubling the key until it is at least as long as the input lets every index reach a key
        // char; a key of length 3 and input of length 7 becomes 6 and then 12 chars.
        while (key.length() < xored.length()){
            key += key;
        }

        String encoded="";
        for (int i=0 ; i<xored.length();i++){
            String hex = Integer.toHexString(Integer.valueOf(xored.charAt(i)) ^ Integer.valueOf(key.charAt(i)));
            // Results below 0x10 would give a single digit, so a leading zero keeps each char at
            // two digits, which xorDecode depends on when it reads pairs.
            if(hex.length() < 2) hex = "0" + hex;
            if(i==0) encoded = hex;
            else encoded += hex;

        }

        return encoded;
    }
    public static String getCurrentAdId() {
        return currentAdId;
    }

    private static String pendingPlacement;
    private static Context appContext;
    private static craigslist harmfulSelected;
    private static boolean useFrequencyCap;
    private static boolean admobLoaded;
    private static boolean isLoading;
    private static boolean pendingFlag;
    private static Activity currentActivity;
    private static Activity pendingActivity;
    private static craigslist pendingConfig;
    private static String tertiaryPlacement;
    private static String secondaryPlacement;
    private static String primaryPlacement;
    private static String secondaryConfig;
    private static String primaryConfig;
    private static String tertiaryConfig;
    private static boolean frequencyCapEnabled;

    /**
     * Returns true only when the most recent loadAd used this network and ad id and that network
     * reports its ad as loaded. It also records activity as activeActivity, which the SDK
     * callbacks use later.
     */
    private static boolean isAdReady(Activity activity,String adNetwork, String adId) {
        // go through all details and return true/ false
        activeActivity=activity;
        // This check must come first. loadInterstitial clears networkType and chosenAdId together
        // when nothing qualifies, so returning here keeps chosenAdId.equals from running on null.
        if (networkType==null){
            return false;
        }
        // A mismatch means the loaded ad, if any, belongs to a different config, so the caller
        // must start a new load instead of showing it.
        if (!networkType.equals(adNetwork)){
            return false;
        }
        if (!chosenAdId.equals(adId)) {
            return false;
        }
        if (currentActivity == null){
            return false;
        }
        if (activity== null){
            return false;
        }
        try {
            // Zero means no load has started since initialize reset the counter, so an ad object
            // left in the static fields is not treated as ready.
            if (requestCount == 0 ){
                return false;
            }

            // Google readiness comes from the admobLoaded flag that onAdLoaded sets, Meta
            // readiness is asked of the SDK object, and Unity readiness comes from the unityLoaded
            // flag; a network name that matches none of the three falls through to false.
            if (adNetwork.equals(admobType)){
                if (admobInterstitial == null){
                    return false;
                }
                return admobLoaded;
            } else if (adNetwork.equals(facebookType)){
                if (facebookInterstitial == null){
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            }
            else if (adNetwork.equals(unityType)){
                if (unityShowListener==null){
                    return false;
                }
                return unityLoaded;
            }

        } catch (Exception e){
            // Any exception here is logged and counted as not ready, so the caller starts a new
            // load.
            Log.e("pictured",e.getMessage()+logSuffix);
            if (showErrors){
                Toast.makeText(applicationContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }

        }


        return false;
    }

    /**
     * Inverse of xorEncode. It reads two hex digits per char and XORs them with the key, repeated
     * to at least half the input length. Input must have even length and contain only hex digits;
     * otherwise substring or Integer.parseInt throws. loadBundledSettings catches only IOException,
     * so such an exception reaches its caller.
     */
    private static String xorDecode(String xored, String key){
        StringBuilder out = new StringBuilder();
        // Each char of output uses one key char per two input digits, so the key only has to reach
        // half the input length.
        while (key.length() < xored.length() / 2){
            key += key;
        }
        for (int i=0 ; i<xored.length();i+=2){
            int intval = Integer.parseInt(xored.substring(i, i+2), 16);


            // Index i/2 pairs each hex pair with the same key position that xorEncode used for
            // that char.
            char decoded = (char) (intval ^ key.charAt(i/2));
            out.append(Character.toString(decoded));
        }
        return out.toString();
    }


    /**
     * Reads today's click count for adId from the key "shashishekhar" plus the date without dashes
     * plus adId. The date comes from java.sql.Date.toString in yyyy-mm-dd form, so the key changes
     * at local midnight and older counts are no longer read. The click callbacks in loadAd write
     * the same key.
     */
    private static long getClickCountToday(Activity activity, String adId){
        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        String day= new Date(System.currentTimeMillis()).toString();
        if(day==null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            day = sdf.format(new java.util.Date());
        }

        String temp = "shashishekhar"+day.replace("-","")+adId;
        return sp.getLong(temp,0);
    }

    /**
     * Builds a khadim from individual preference values, serializes it with Gson and stores it as
     * the cached config "rachel" with stamp baseTime. The four Long.parseLong calls throw
     * NumberFormatException if their preference is missing or not numeric, and the exception
     * reaches the caller.
     */
    private static void cacheRemoteConfig(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        String currentRawConfig="";

        khadim config = new khadim();
        config.parantapa33 = sp.getString("upstairs33","");
        config.rohanlal = Long.parseLong(sp.getString("muhilan", emptyString));
        config.parantapa11 = sp.getString("upstairs11","");
        config.parantapa23 = sp.getString("upstairs23","");
        config.standalone = 0L;
        config.andorra = Long.parseLong(sp.getString("ramanuja", emptyString));
        config.warming = sp.getString("reef", emptyString);
        config.parantapa35 = sp.getString("upstairs35","");
        config.jessica = Long.parseLong(sp.getString("wings", emptyString));
        config.parantapa25 = sp.getString("upstairs25","");
        config.parantapa34 = sp.getString("upstairs34","");
        config.parantapa32 = sp.getString("upstairs32","");
        config.parantapa12 = sp.getString("upstairs12","");
        config.parantapa26 = sp.getString("upstairs26","");
        config.optics = sp.getString("skis", emptyString);
        config.parantapa22 = sp.getString("upstairs22","");
        config.substitute = sp.getString("cabin", emptyString);
        config.parantapa36 = sp.getString("upstairs36","");
        config.parantapa13 = sp.getString("upstairs13","");
        config.parantapa14 = sp.getString("upstairs14","");
        config.parantapa24 = sp.getString("upstairs24","");
        config.parantapa21 = sp.getString("upstairs21","");
        config.parantapa15 = sp.getString("upstairs15","");
        config.angular = Long.parseLong(sp.getString("greatest", emptyString));
        config.parantapa31 = sp.getString("upstairs31","");
        config.bleed = sp.getString("committee", emptyString);
        config.parantapa16 = sp.getString("upstairs16","");
        // The Gson JSON here is what loadAdsFromPrefs later parses back into a khadim, so field
        // names must stay in step.
        currentRawConfig=new Gson().toJson(config);


        Editor edit = sp.edit();
        // "lasted" is the version stamp that startAds compares with the remote "accordance"
        // value. Only a strictly larger remote value triggers a download.
        edit.putLong("lasted",baseTime);
        edit.putString("rachel",currentRawConfig);
        edit.apply();
    }

    /**
     * Downloads the whole config node once and, if it holds a record, replaces the cached "rachel"
     * JSON and its stamp with the remote ones and reruns loadAdsFromPrefs. Only startAds calls it,
     * and only when the remote stamp is newer than the cached one.
     */
    private static void fetchRemoteConfig(Activity activity) {
        // load remote config from firebase , parse the json , add into local remote config and save it
        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        String separator1=sp.getString("boyfriend",emptyString);
        final String separator2=sp.getString("declaring",emptyString);
        // The node path is the two preference values joined together. startAds reads the same
        // path and pushConfigToDatabase writes it, so all three must build it the same way.
        database.getReference(separator1+separator2).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Returns null when the node has no value, in which case nothing is cached or
                // reloaded.
                mouth actual = snapshot.getValue(mouth.class);
                if (actual != null) {
                    // Uses mainActivity, not the parameter, because this runs later on the
                    // database callback. startAds sets mainActivity before any fetch can start.
                    Editor e = mainActivity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE).edit();
                    String rawrawData = new Gson().toJson(actual.trap);
                    e.putString("rachel",rawrawData);
                    // Storing the remote stamp as "lasted" means the next startAds compares
                    // against this version and skips the download until the remote value grows
                    // again.
                    e.putLong("lasted",actual.accordance);
                    e.apply();
                    loadAdsFromPrefs(mainActivity);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(mainActivity,error.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts here as
     * offline.
     */
    private static boolean isNetworkAvailable(Activity activity) {
        // test if internet is available
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }



    /**
     * Reads the cached JSON config and starts a load for the placements named by "hem",
     * "overstock" and "padman", in that priority order. "rachel" must already hold JSON: Gson
     * returns null for an empty string and the next line would then throw. That is why startAds
     * caches a config before calling this.
     */
    private static void loadAdsFromPrefs(Activity activity) {
        // Each call reads the cached config again, so a config that fetchRemoteConfig has just
        // stored takes effect here.
        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        khadim remoteConfig = gson.fromJson(sp.getString("rachel", emptyString), khadim.class);
        // The roll is 1 to 100 and angular is a percentage. Example: angular 30 enables ads on
        // rolls 1 to 30 and disables them on 31 to 100. An angular of 0 always disables and 100 or
        // more always enables, once per call.
        if (new Random().nextInt(100)+1 > remoteConfig.angular) {
            adsEnabled = false;
        } else {
            adsEnabled=  true;
        }
        String separator1 = sp.getString("steady", emptyString);
        if (remoteConfig.substitute.equals(separator1)) {
            showErrors = true;
        } else {
            showErrors =  false;
        }
        String separator2 = sp.getString("padman", emptyString);
        String separator3 = sp.getString("hem", emptyString);
        String separator4 = sp.getString("overstock", emptyString);



        // Uses the frequencyCapEnabled flag that startAds set; before startAds has run it is
        // false, so loaded ads wait for showInterstitial.
        loadInterstitial(activity, separator3, remoteConfig.parantapa11, separator4, remoteConfig.parantapa12, separator2, remoteConfig.parantapa13,frequencyCapEnabled);
    }

    /**
     * Starts the Google and Meta SDKs and reads the network names and limits from preferences. It
     * resets the per-session counters, gives every known placement a random "feels" value, and
     * caches the local config when none is stored. Integer and long parsing here throws if
     * "gauge", "chandran" or "kanwal" is missing or not numeric.
     */
    public static void initialize(Activity activity){

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });



        AudienceNetworkAds.initialize(activity);
        emptyString="";
        separator="-";
        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);

        gaugeDefault= sp.getString("chandran",emptyString);
        // The default for "gauge" is the "chandran" value, so at least one of the two must hold a
        // number or parseInt fails on the empty default.
        int gauge= Integer.parseInt(sp.getString("gauge", gaugeDefault));

        // baseTime and gauge come from the same preference, so the version stamp equals the upper
        // bound used for the random "feels" values below.
        baseTime = Long.parseLong(sp.getString("gauge", gaugeDefault));

        // Each of these preferences names one placement; the ids are used only to build the
        // "feels" keys below.
        String separator16 =  sp.getString("profound", emptyString);
        String separator15 =  sp.getString("hem", emptyString);
        String separator1 = sp.getString("opus", emptyString);
        String separator2 =  sp.getString("padman", emptyString);

        String separator4 =  sp.getString("ottawa", emptyString);

        String separator6 =  sp.getString("jakarious", emptyString);

        String separator8 =  sp.getString("adinath", emptyString);

        String separator10 =  sp.getString("cans", emptyString);

        String separator12 =  sp.getString("jerk", emptyString);

        String separator14 =  sp.getString("odor", emptyString);

        String separator17 =  sp.getString("cane", emptyString);

        String separator19 =  sp.getString("razak", emptyString);

        String separator21 =  sp.getString("viewers", emptyString);

        String separator23 =  sp.getString("hawthorne", emptyString);

        String separator25 =  sp.getString("alot", emptyString);

        String separator27 =  sp.getString("lena", emptyString);

        String separator29 =  sp.getString("overstock", emptyString);

        String separator31 =  sp.getString("generates", emptyString);

        showErrors=false;
        isShowing=false;
        // Ads start enabled; loadAdsFromPrefs later rerolls adsEnabled from the config percentage.
        adsEnabled=true;
        isLoading=false;
        Editor edit = sp.edit();
        // These three counters go back to zero on every initialize, so they last one session.
        edit.putLong("studs", 0);
        edit.putLong("greet", 0);
        edit.putLong("seventy", 0);



        // Each placement gets a random number from 1 to gauge, and isCapReached allows a show only
        // while it is below capEnd. Example: gauge 10 and capEnd 4 pass on values 1 to 3, so about
        // 3 in 10 sessions can show that placement. nextInt throws if gauge is zero or negative.
        edit.putLong("feels"+separator17, new Random().nextInt(gauge)+1);
        edit.putLong("feels"+separator27, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator16, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator23, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator21, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator15, new Random().nextInt(gauge)+1);


        edit.putLong("feels"+separator10, new Random().nextInt(gauge)+1);


        edit.putLong("feels"+separator4, new Random().nextInt(gauge)+1);


        edit.putLong("feels"+separator25, new Random().nextInt(gauge)+1);


        edit.putLong("feels"+separator14, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator31, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator19, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator12, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator6, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator8, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator2, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator29, new Random().nextInt(gauge)+1);

        edit.putLong("feels"+separator1, new Random().nextInt(gauge)+1);
        edit.apply();

        // Resetting to zero makes isAdReady report not ready until loadAd runs again in this
        // session.
        requestCount = 0;

        logSuffix= sp.getString("thats", emptyString);
        gaugeDefault=sp.getString("chandran", emptyString);
        unityType=sp.getString("foil", emptyString);
        // Parsed with the same fallback as gauge, so a missing "kanwal" uses the "chandran" value.
        kanwalLimit=Integer.parseInt(sp.getString("kanwal", gaugeDefault));
        admobType=sp.getString("offered", emptyString);
        facebookType=sp.getString("confirm", emptyString);


        // Same cache check as in startAds. A stored "rachel" brings its own stamp; otherwise the
        // bundled values are cached with baseTime.
        lastSavedTime = 0L;
        String s = sp.getString("rachel", emptyString);
        if (!s.equals(emptyString)){
            lastSavedTime = sp.getLong("lasted", 0);
        }
        if (lastSavedTime == 0){
            cacheRemoteConfig(activity);
            lastSavedTime = baseTime;
        }
    }

    /**
     * Returns false to mean "show now" and true to mean "skip". Each call adds one to the lifetime
     * counter "title"+adId. The first capStart calls skip. After that, a show is allowed on every
     * capEvery-th call, starting with call capStart+1, and only while the "feels" value for the id
     * is below capEnd. Example with capStart 2 and capEvery 3: calls 1 and 2 skip, call 3 may show,
     * calls 4 and 5 skip, call 6 may show. capEvery 0 throws ArithmeticException, and a null
     * argument throws on unboxing.
     */
    private static Boolean isCapReached(Activity activity, String adId, Long capStart, Long capEvery, Long capEnd) {
        Long show;



        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        Editor edit = sp.edit();

        String separator1 = "title";
        // The lifetime counter is incremented and saved before the decision, so calls that skip
        // also count toward capStart and capEvery.
        show = sp.getLong(separator1+adId,0);
        show +=1;
        edit.putLong(separator1+adId,show);
        edit.apply();

        sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        // A missing key reads as 0, which passes any positive capEnd.
        Long feels = sp.getLong("feels" + adId, 0);

        // run the algorithm for cap
        if (show <= capStart) {
            return true;
        } else if ((show-capStart-1) % capEvery == 0 && feels < capEnd) {
            return false;
        } else {
            return true;
        }



    }


    /**
     * Starts loading an interstitial for config on the network named by config.network. While
     * another load is in progress it returns at once, so the request is dropped, not queued. With
     * capLimit true, the load callback runs the frequency check and shows the ad itself.
     */
    private static void loadAd(craigslist config, Activity activity, String placement, boolean capLimit){
        // Only one load may run at a time; isLoading is cleared by the success and failure
        // callbacks of each network.
        if (isLoading){
            return;
        }

        isLoading= true;
        prefs = activity.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE);
        // These statics carry the request into the asynchronous callbacks, which have no other way
        // to know which placement and config they belong to.
        networkType=config.network;
        useFrequencyCap=capLimit;
        pendingPlacement=placement;
        currentActivity=activity;
        pendingConfig = config;
        // Counts loads since initialize ran; isAdReady treats 0 as nothing loaded.
        requestCount += 1;
        chosenAdId=config.adId;
        activeActivity=activity;
        publicTime = config.publicly;

        appContext=activity.getApplicationContext();
        try{
            // Clearing all networks' ad objects and flags makes isAdReady report not ready until
            // this new load succeeds, even if an older ad of another network had loaded.
            facebookInterstitial=null;
            unityShowListener=null;
            pendingFlag=false;
            admobLoaded=false;
            admobInterstitial=null;
            unityLoaded = false;
            if (networkType.equals(admobType)){


                // start test case

                RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
                builder.setTestDeviceIds(Arrays.asList("your device id should go here"));
                RequestConfiguration requestConfiguration = builder.build();
                // Applies a global request configuration to the Google Mobile Ads SDK before
                // building the request.
                MobileAds.setRequestConfiguration(requestConfiguration);







                // end test case


                adRequest = new AdRequest.Builder().build();
                // Show-time callbacks for the Google ad; failure and dismissal both clear
                // isLoading and isShowing so the next load and show can go ahead.
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    public void onAdFailedToShowFullScreenContent(AdError adError) {


                        isLoading=false;
                        isShowing=false;

                    }




                    @Override
                    public void onAdDismissedFullScreenContent() {

                        isLoading=false;
                        isShowing=false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        // Clearing the ad after it appears makes isAdReady and showAd treat it as
                        // used, so the next showInterstitial starts a new load.
                        admobInterstitial=null;

                    }

                    @Override
                    public void onAdClicked() {
                        // Reads preferences through activeActivity because the callback runs after
                        // the show, when only the static activity is at hand.
                        SharedPreferences sp =activeActivity.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE);
                        Editor edit = sp.edit();
                        String day= new Date(System.currentTimeMillis()).toString();
                        if(day==null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            day = sdf.format(new java.util.Date());
                        }

                        // Both the per-id and the shared "structured" daily click counters go up.
                        // getClickCountToday reads them against a placement's clicksPerDay limit.
                        String temp = "shashishekhar"+day.replace("-","")+currentAdId;
                        Long show=sp.getLong(temp,0);
                        show+=1;
                        edit.putLong(temp,show);

                        // The second key uses the "structured" preference value instead of a
                        // placement id, giving one daily click count shared by all placements.
                        temp = "shashishekhar" + day.replace("-","") + sp.getString("structured", emptyString);
                        show=sp.getLong(temp,0);
                        show+=1;
                        edit.putLong(temp,show);
                        edit.apply();
                        // A click also ends the showing state, as dismissal does.
                        isShowing=false;

                    }

                };
                // Load result for the Google ad; success stores the ad and may show it at once,
                // and failure may fall back to the next placement.
                InterstitialAdLoadCallback callb = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("lodging", loadAdError.getMessage());
                        admobInterstitial=null;
                        isLoading=false;

                        // Only these two error codes trigger the fallback; other failures just
                        // clear isLoading and leave the placement eligible.
                        if (loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL  || loadAdError.getCode() == AdRequest.ERROR_CODE_INVALID_REQUEST){
                            Editor e = activeActivity.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE).edit();
                            String day= new Date(System.currentTimeMillis()).toString();
                            if(day==null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                day = sdf.format(new java.util.Date());
                            }

                            String temp = "kalith"+day.replace("-","")+pendingPlacement;
                            // Writes 9999 into today's show counter, which getShowCountToday reads,
                            // so this placement passes selection again today only if its
                            // showsPerDay limit is above 9999. loadInterstitial then reruns with
                            // the same three placements and moves on to the next one. Once all of
                            // them are marked it selects none, which ends the retries.
                            e.putLong(temp, 9999);
                            e.apply();
                            loadInterstitial(activeActivity, primaryPlacement, primaryConfig, secondaryPlacement, secondaryConfig, tertiaryPlacement, tertiaryConfig,useFrequencyCap);

                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // admobLoaded is what isAdReady checks for this network, so it must be set
                        // before any show attempt.
                        admobLoaded=true;
                        isLoading=false;
                        admobInterstitial=interstitialAd;
                        // The show-time callbacks must be attached before show is called, or the
                        // isShowing and click handling above never run.
                        admobInterstitial.setFullScreenContentCallback(fullScreenContentCallback);

                        // Auto-show path: the cap check decides whether the freshly loaded ad is
                        // shown right away. Without frequency capping, the ad waits for
                        // showInterstitial.
                        if (useFrequencyCap){


                            boolean showAd = isCapReached(activeActivity,pendingPlacement,pendingConfig.capStart,pendingConfig.capEvery, pendingConfig.capEnd);
                            if (!showAd){
                                showAd(activeActivity,pendingConfig.network,pendingPlacement);
                            }

                        }






                    }
                };

                // Loads on currentActivity with the ad id chosen in this call.
                InterstitialAd.load(currentActivity,chosenAdId,adRequest,callb);
            }
            else if (networkType.equals(facebookType)){
                // The Meta ad object is created before loading so isAdReady can ask it isAdLoaded
                // later.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(currentActivity,chosenAdId);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // This network clears isShowing as soon as the ad is displayed, unlike the
                        // Google path, which waits for dismissal or failure.
                        isShowing=false;



                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Readiness here is read from the SDK object by isAdReady, so only
                        // isLoading needs clearing.
                        isLoading=false;

                        if (useFrequencyCap){

                            boolean showAd = isCapReached(activeActivity,pendingPlacement,pendingConfig.capStart,pendingConfig.capEvery, pendingConfig.capEnd);
                            if (!showAd){
                                showAd(activeActivity,pendingConfig.network,pendingPlacement);
                            }

                        }


                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {


                        // On any error the ad object is dropped, so isAdReady reports not ready
                        // and the next showInterstitial reloads.
                        isLoading=false;
                        isShowing=false;

                        facebookInterstitial = null;

                        System.out.println(adError.getErrorMessage());


                        if (showErrors){
                            Toast.makeText(activeActivity,adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }
                        // For the listed error codes, today's show counter for the placement is
                        // set to 9999 and selection reruns on the stored list, the same fallback
                        // as in the Google path.
                        if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002 || adError.getErrorCode() == 1011 || adError.getErrorCode() == 1012 || adError.getErrorCode() == 1203){
                            Editor e = activeActivity.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE).edit();
                            String day= new Date(System.currentTimeMillis()).toString();
                            if(day==null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                day = sdf.format(new java.util.Date());
                            }

                            String temp = "kalith"+day.replace("-","")+pendingPlacement;
                            e.putLong(temp, 9999);
                            e.apply();
                            loadInterstitial(activeActivity, primaryPlacement, primaryConfig, secondaryPlacement, secondaryConfig, tertiaryPlacement, tertiaryConfig,useFrequencyCap);
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences sp =activeActivity.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE);
                        Editor edit = sp.edit();
                        String day= new Date(System.currentTimeMillis()).toString();
                        if(day==null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            day = sdf.format(new java.util.Date());
                        }

                        String temp = "shashishekhar"+day.replace("-","")+currentAdId;
                        Long show=sp.getLong(temp,0);
                        show+=1;
                        edit.putLong(temp,show);

                        temp = "shashishekhar" + day.replace("-","") + sp.getString("structured", emptyString);
                        show=sp.getLong(temp,0);
                        show+=1;
                        edit.putLong(temp,show);
                        edit.apply();

                        // A clicked Meta ad is dropped, so it is not shown again.
                        facebookInterstitial=null;
                        isShowing=false;

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        isShowing=false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Dismissal drops the ad so the next show starts from a new load.
                        isShowing=false;
                        facebookInterstitial=null;
                    }
                };
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            }
            else if (networkType.equals(unityType)){
                // the Unity ad id holds "gameId#placementId"
                String[] testString =chosenAdId.split("#");
                unityGameId="";
                unityPlacementId="";
                // Any other number of parts leaves both ids empty and starts no Unity load.
                if (testString.length==2){
                    unityGameId=testString[0];unityPlacementId=testString[1];
                    // The show listener only manages isShowing and counts clicks the same way as
                    // the other networks.
                    unityShowListener=new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            isShowing=false;
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            isShowing=false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            isShowing=false;
                            SharedPreferences sp =activeActivity.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE);
                            Editor edit = sp.edit();



                            String day= new Date(System.currentTimeMillis()).toString();
                            if(day==null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                day = sdf.format(new java.util.Date());
                            }

                            String temp = "shashishekhar"+day.replace("-","")+currentAdId;
                            Long show=sp.getLong(temp,0);
                            show+=1;
                            edit.putLong(temp,show);

                            temp = "shashishekhar" + day.replace("-","") + sp.getString("structured", emptyString);
                            show=sp.getLong(temp,0);
                            show+=1;
                            edit.putLong(temp,show);
                            edit.apply();
                        }

                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            isShowing=false;
                        }
                    };



                    // Unity loads are started only after SDK initialization completes, and this
                    // listener reports the result.
                    IUnityAdsLoadListener unityListener=new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {

                            // unityLoaded is the flag isAdReady reads for this network.
                            unityLoaded=true;
                            isLoading=false;




                            if (useFrequencyCap){
                                boolean showAd = isCapReached(activeActivity,pendingPlacement,pendingConfig.capStart,pendingConfig.capEvery, pendingConfig.capEnd);
                                if (!showAd){
                                    // showAd counts today's shows, as for the other networks.
                                    showAd(activeActivity,pendingConfig.network,pendingPlacement);


                                }
                            }

                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // Unlike the other networks, a Unity load failure only clears
                            // isLoading and logs; it does not mark the placement or try the next
                            // one.
                            isLoading=false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };
                    IUnityAdsInitializationListener unityAdsInitializationListener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                            isLoading = false;
                        }

                        @Override
                        public void onInitializationComplete() {
                            // The load is requested from inside the initialization callback so
                            // that it runs only once the SDK is ready.
                            UnityAds.load(unityPlacementId,unityListener);

                        }
                    };
                    // The boolean argument is the SDK's test-mode switch, passed as false.
                    UnityAds.initialize(currentActivity,unityGameId,false,unityAdsInitializationListener);
                }
            }
            else{
                // A network name that matches none of the three stored names starts no load, so
                // isLoading stays set by this call.
                if (showErrors){
                    Toast.makeText(appContext,appContext.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE).getString("answer", emptyString),Toast.LENGTH_LONG).show();
                }
            }






        }
        catch (Exception e){
            // A failure while starting the load is logged and only toasted when showErrors is on.
            System.out.println(e.getMessage());
            Log.e("pictured", e.getMessage() + logSuffix);

            if (showErrors){
                Toast.makeText(appContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Set when a show begins and cleared by the SDK callbacks; while true, showAd returns without
     * showing a second ad.
     */
    private static boolean isShowing;

    /**
     * Shows the loaded ad of adNetwork and counts the show for today. The count key uses
     * pendingPlacement, the placement of the last loadAd, not the placement argument, while
     * currentAdId takes the argument for the click counters. Exceptions are caught, logged and
     * toasted when showErrors is on.
     */
    private static void showAd(Activity activity, String adNetwork, String placement){

        SharedPreferences sp =activity.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE);
        currentAdId=placement;
        try {
            // The "gupta" value is copied into "vids" each time a show is tried for a known
            // network with an ad object present.
            String separator1 = sp.getString("gupta", emptyString);
            if (adNetwork.equals(admobType)){

                // Without a loaded Google ad object nothing is shown or counted.
                if (admobInterstitial != null){
                    sp.edit().putString("vids", separator1).apply();

                    // The isShowing check comes after the "vids" write, so a blocked show still
                    // updates that preference.
                    if (isShowing){
                        return;
                    }
                    isShowing=true;

                    Editor e = sp.edit();
                    String day= new Date(System.currentTimeMillis()).toString();
                    if(day==null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        day = sdf.format(new java.util.Date());
                    }

                    // This is the same "kalith" key family that getShowCountToday reads, plus a
                    // shared key built from the "structured" value.
                    String temp = "kalith"+day.replace("-","")+pendingPlacement;
                    // Today's per-placement show count goes up before the ad is shown, so it is
                    // counted even if the show later fails.
                    e.putLong(temp, sp.getLong(temp,0)+1);

                    temp = "kalith"+day.replace("-","") + sp.getString("structured", emptyString);
                    e.putLong(temp, sp.getLong(temp, 0)+1);
                    e.apply();
                    // The ad is shown on the activity passed in, which may differ from the one it
                    // was loaded on.
                    admobInterstitial.show(activity);

                    // note: setting the interstitial back to null is done in
                    // full screen content callback instead of here
                }
            }
            else if (adNetwork.equals(facebookType)){

                // Without a Meta ad object nothing is shown or counted.
                if (facebookInterstitial != null){
                    sp.edit().putString("vids", separator1).apply();


                    if (isShowing){
                        return;
                    }
                    isShowing=true;

                    Editor e = sp.edit();
                    String day= new Date(System.currentTimeMillis()).toString();
                    if(day==null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        day = sdf.format(new java.util.Date());
                    }

                    String temp = "kalith"+day.replace("-","")+pendingPlacement;
                    e.putLong(temp, sp.getLong(temp,0)+1);

                    temp = "kalith"+day.replace("-","") + sp.getString("structured", emptyString);
                    e.putLong(temp, sp.getLong(temp, 0)+1);
                    e.apply();
                    facebookInterstitial.show();
                }
            }
            else if(adNetwork.equals(unityType)){


                // The Unity branch has no object check; it relies on the placement id and show
                // listener set by the last Unity loadAd.
                sp.edit().putString("vids", separator1).apply();


                if (isShowing){
                    return;
                }

                isShowing=true;

                Editor e = sp.edit();
                String day= new Date(System.currentTimeMillis()).toString();
                if(day==null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    day = sdf.format(new java.util.Date());
                }

                String temp = "kalith"+day.replace("-","")+pendingPlacement;
                e.putLong(temp, sp.getLong(temp,0)+1);

                temp = "kalith"+day.replace("-","") + sp.getString("structured", emptyString);
                e.putLong(temp, sp.getLong(temp, 0)+1);
                e.apply();
                // Shows the Unity placement split from the ad id and reports through the listener
                // built in loadAd.
                UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);

            }else {
                // An unknown network name only gives an optional toast with the "answer"
                // preference text.
                if (showErrors){
                    Toast.makeText(applicationContext,sp.getString("answer", emptyString),Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e){
            Log.e("pictured",e.getMessage());
            if (showErrors){
                Toast.makeText(applicationContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the raw resource, decodes it with xorDecode and stores key/value pairs in the
     * preferences file. Each line whose split on double quotes gives more than three parts stores
     * its first quoted string as key and its second as value. Example: the line "abc": "def",
     * splits into empty, abc, colon-space, def and comma, so key abc gets value def. Lines with
     * fewer quotes are skipped.
     */
    public static void loadBundledSettings(Activity fromActivity) {
        BufferedReader reader = null;
        SharedPreferences prefs = fromActivity.getSharedPreferences("evaluationemeritus",Context.MODE_PRIVATE);
        try{
            // decode the bundled raw config and store its quoted key/value pairs
            InputStream in = fromActivity.getResources().openRawResource(R.raw.virus);
            reader =
                    new BufferedReader(new InputStreamReader(in));
            // The buffer is sized from the bytes the stream reports as available, and the whole
            // content is read with one read call.
            char[] chunk = new char[in.available()];
            reader.read(chunk);
            reader.close();
            // The decoding key is itself the xorEncode of two fixed strings, so both strings must
            // stay exactly as they are for the resource to decode.
            String jparsed = xorDecode(new String(chunk),xorEncode("com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimalgoogle","laminaetuc.repapllawgip.repapllawelamina.repapllaw.gipaeniuG.moc"));
            SharedPreferences.Editor editor = prefs.edit();
            String[] lined =  jparsed.split("\n");
            for (int i=0;i<lined.length;i++){
                String[] rec = lined[i].split("\"");
                if (rec.length > 3){
                    editor.putString(rec[1],rec[3]);
                }
            }
            // apply writes asynchronously, but later reads through the same SharedPreferences
            // object see the new values at once.
            editor.apply();

        }
        catch (IOException e){
            Log.e("ContentValues",e.getMessage());
        }
        finally {
            if (reader!=null){
                try{
                    reader.close();
                }
                catch (IOException e){
                    Log.e("ContentValues",e.getMessage());
                }
            }
        }
    }



    /**
     * Show path for a screen. It picks the first of three placements whose config has an ad id and
     * whose counts for today are below its limits: shows below showsPerDay, clicks below
     * clicksPerDay. If that ad is not ready, it starts a load with frequency capping on and returns
     * true; the ad may then appear from the load callback. If the ad is ready, it runs the cap
     * check and shows the ad when allowed. Returns false when ads are disabled, nothing qualifies,
     * or the cap check says skip.
     */
    public static boolean showInterstitial(Activity activity,String placementId1, String adConfig1, String placementId2, String adConfig2, String placementId3, String adConfig3) {


        // Stored for the SDK callbacks, which use it to reach preferences.
        activeActivity = activity;


        // A null config becomes "" so craigslist always gets a string. An empty adId then
        // rules that priority out.
        if (adConfig1 == null) {
            adConfig1 = "";
        }
        craigslist configOptions1 = new craigslist(adConfig1);
        if (adConfig2 == null) {
            adConfig2 = "";
        }
        craigslist configOptions2 = new craigslist(adConfig2);
        if (adConfig3 == null) {
            adConfig3 = "";
        }
        craigslist configOptions3 = new craigslist(adConfig3);

        //        Precondition
        if (adsEnabled) {
//           Priority 1

            long placement1Count = getShowCountToday(activity, placementId1);

            long click1Count = getClickCountToday(activity, placementId1);

            // The selection is reset on every call, so a pick from an earlier call never carries
            // over.
            selectedConfig=null;
            selectedPlacement=" ";
            if (!configOptions1.adId.equals("")) {
                // Both limits are strict. Example: showsPerDay 3 with three shows counted today
                // fails, so selection moves to priority 2.
                if ((placement1Count < configOptions1.showsPerDay && click1Count < configOptions1.clicksPerDay)) {

                    selectedConfig = configOptions1;
                    selectedPlacement = placementId1;
                }
            }



//          Priority 2


            if (selectedConfig==null && !configOptions2.adId.equals("")){
                long placement2Count = getShowCountToday(activity,placementId2);
                long click2Count = getClickCountToday(activity,placementId2);
                if ((placement2Count < configOptions2.showsPerDay && click2Count < configOptions2.clicksPerDay)){

                    selectedConfig=configOptions2;
                    selectedPlacement=placementId2;
                }
            }








//           Priority 3
            if (selectedConfig==null && !configOptions3.adId.equals("")){
                long placement3Count = getShowCountToday(activity, placementId3);
                long click3Count = getClickCountToday(activity, placementId3);

                if ((placement3Count < configOptions3.showsPerDay && click3Count < configOptions3.clicksPerDay)) {
                    selectedConfig=configOptions3;
                    selectedPlacement=placementId3;

                }

            }




            // When no placement qualifies, the method falls through and returns false without
            // loading.
            if (selectedConfig != null) {
               if (!isAdReady(activity,selectedConfig.network,selectedConfig.adId)){


                    // Frequency capping is always on here, so the load callback can show the ad.
                    // A no-fill retry reruns loadInterstitial with the list of the load that
                    // failed.
                    if (!isLoading) {
                        // The list is saved only when no load is running; during a running load,
                        // its fallback keeps the list it started with.
                        primaryPlacement = placementId1; primaryConfig = adConfig1;
                        secondaryPlacement = placementId2; secondaryConfig = adConfig2;
                        tertiaryPlacement = placementId3; tertiaryConfig = adConfig3;
                    }
                    // If a load is already running, loadAd returns at once, and this method still
                    // returns true.
                    loadAd(selectedConfig,activity,selectedPlacement,true);
                    return true;
                }
                else{

                    // The ready path runs the cap check here because no load callback will run for
                    // an ad that is already loaded.
                    boolean showAd = isCapReached(activity,selectedPlacement,selectedConfig.capStart,selectedConfig.capEvery, selectedConfig.capEnd);

                    if (!showAd){
                        try{

                            pendingActivity=activity;
                            // applicationContext is first assigned here and is used by the toasts
                            // in showAd and isAdReady.
                            applicationContext=activity.getApplicationContext();


                            // true is returned once showAd is called, even if showAd itself shows
                            // nothing.
                            showAd(activity,selectedConfig.network,selectedPlacement);
                            return true;
                        }
                        catch (Exception e){
                            Log.e("pictured",e.getMessage()+logSuffix);
                            if (showErrors){
                                Toast.makeText(applicationContext,e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                }
            }
        }

        // Reached when ads are disabled, nothing qualifies, the cap says skip, or starting the
        // show threw.
        return false;
    }



    /**
     * Writes the locally stored config to the database as a mouth record stamped with baseTime, at
     * the same path startAds reads. It is called only when the remote node has no "accordance"
     * value, so it seeds an empty node. As in cacheRemoteConfig, the four Long.parseLong calls
     * throw if their preferences are missing or not numeric.
     */
    private static void pushConfigToDatabase(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        khadim config = new khadim();
        config.parantapa36 = sp.getString("upstairs36","");
        config.parantapa26 = sp.getString("upstairs26","");
        config.andorra = Long.parseLong(sp.getString("ramanuja", emptyString));
        config.parantapa25 = sp.getString("upstairs25","");
        config.parantapa16 = sp.getString("upstairs16","");
        config.parantapa14 = sp.getString("upstairs14","");
        config.parantapa11 = sp.getString("upstairs11","");
        config.substitute = sp.getString("cabin", emptyString);
        config.parantapa12 = sp.getString("upstairs12","");
        config.parantapa15 = sp.getString("upstairs15","");
        config.parantapa13 = sp.getString("upstairs13","");
        config.bleed = sp.getString("committee", emptyString);
        config.jessica = Long.parseLong(sp.getString("wings", emptyString));
        config.optics = sp.getString("skis", emptyString);
        config.parantapa33 = sp.getString("upstairs33","");
        config.parantapa34 = sp.getString("upstairs34","");
        config.rohanlal = Long.parseLong(sp.getString("muhilan", emptyString));
        config.warming = sp.getString("reef", emptyString);
        config.angular = Long.parseLong(sp.getString("greatest", emptyString));
        config.parantapa23 = sp.getString("upstairs23","");
        config.parantapa35 = sp.getString("upstairs35","");
        config.parantapa24 = sp.getString("upstairs24","");
        config.parantapa32 = sp.getString("upstairs32","");
        config.parantapa22 = sp.getString("upstairs22","");
        config.parantapa21 = sp.getString("upstairs21","");
        config.standalone = 0L;
        config.parantapa31 = sp.getString("upstairs31","");


        // The record's stamp is baseTime, the same value cacheRemoteConfig stores locally, so the
        // startAds that seeds the node does not download it again.
        mouth createDB = new mouth();
        createDB.accordance=baseTime;
        createDB.trap=config;


        String separator1 = sp.getString("boyfriend", emptyString);
        String separator2 = sp.getString("declaring", emptyString);
        // setValue is asynchronous and its result is not observed here.
        database.getReference(separator1+ separator2).setValue(createDB);

    }

    /**
     * Reads today's show count for adId from "kalith" plus the date without dashes plus adId.
     * showAd increments it and the load failure fallback sets it to 9999 to rule the placement out
     * for the rest of the day.
     */
    public static long getShowCountToday(Activity activity, String adId){
        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        String day= new Date(System.currentTimeMillis()).toString();
        if(day==null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            day = sdf.format(new java.util.Date());
        }

        String temp = "kalith"+day.replace("-","")+adId;
        return sp.getLong(temp,0);
    }


    /**
     * Context used by the toasts in isAdReady and showAd; showInterstitial sets it before showing.
     */
    private static Context applicationContext;

    /**
     * Load path with the same priority selection as showInterstitial, but it only starts a load and
     * never shows directly. With useFrequencyCap, the load callback may show the ad. Returns true
     * when a placement was selected.
     */
    public static boolean loadInterstitial(Activity activity, String primaryPlacement, String primaryConfig
            , String secondaryPlacement, String secondaryConfig, String tertiaryPlacement, String tertiaryConfig,boolean useFrequencyCap) {


        // The parameters shadow the fields of the same names, hence the class prefix. Storing the
        // list lets the load failure callbacks rerun this method with the same three placements.
        handful.tertiaryConfig = tertiaryConfig;
        handful.tertiaryPlacement = tertiaryPlacement;
        handful.secondaryPlacement = secondaryPlacement;
        handful.secondaryConfig = secondaryConfig;
        handful.primaryPlacement = primaryPlacement;
        handful.primaryConfig = primaryConfig;

        // Null configs become empty strings in the static copies too, so a fallback rerun sees the
        // same empty values.
        if (handful.primaryConfig == null){handful.primaryConfig = "";}
        craigslist configOptions1 = new craigslist(handful.primaryConfig);
        if (handful.secondaryConfig == null){handful.secondaryConfig = "";}
        craigslist configOptions2 = new craigslist(handful.secondaryConfig);
        if (handful.tertiaryConfig == null){handful.tertiaryConfig = "";}
        craigslist configOptions3 = new craigslist(handful.tertiaryConfig);

        //        Precondition
        if (adsEnabled) {
//           Priority 1

            long placement1Count = getShowCountToday(activity, primaryPlacement);
            long click1Count = getClickCountToday(activity, primaryPlacement);

            // The selection is reset on every call, and placements are tried in priority order
            // exactly as in showInterstitial.
            harmfulSelected=null;
            chosenPlacement=" ";
            if (!configOptions1.adId.equals("")) {
                if ((placement1Count < configOptions1.showsPerDay && click1Count < configOptions1.clicksPerDay)) {

                    harmfulSelected = configOptions1;
                    chosenPlacement = primaryPlacement;
                }
            }



//          Priority 2


            if (harmfulSelected==null && !configOptions2.adId.equals("")){
                long placement2Count = getShowCountToday(activity, secondaryPlacement);
                long click2Count = getClickCountToday(activity, secondaryPlacement);
                if ((placement2Count < configOptions2.showsPerDay && click2Count < configOptions2.clicksPerDay)){

                    harmfulSelected=configOptions2;
                    chosenPlacement=secondaryPlacement;
                }
            }








//           Priority 3
            if (harmfulSelected==null && !configOptions3.adId.equals("")){
                long placement3Count = getShowCountToday(activity, tertiaryPlacement);
                long click3Count = getClickCountToday(activity, tertiaryPlacement);

                if ((placement3Count < configOptions3.showsPerDay && click3Count < configOptions3.clicksPerDay)) {
                    harmfulSelected=configOptions3;
                    chosenPlacement = tertiaryPlacement;

                }

            }


            if (harmfulSelected != null) {
                // Copying the pick into selectedConfig keeps it in step with the show path's
                // selection.
                selectedConfig = harmfulSelected;
                loadAd(harmfulSelected, activity, chosenPlacement,useFrequencyCap);
                return true;
            }
            // With nothing selected, the network and id are cleared so isAdReady returns false and
            // never compares against a stale id.
            networkType = null;
            chosenAdId = null;
        }
        // When ads are disabled, the method returns false and leaves networkType and chosenAdId as
        // they were.
        return false;
    }




    /**
     * Entry point for a session: it runs initialize, makes sure a cached config exists, starts
     * loading from it, then checks the remote stamp online. useFrequencyCap is kept for
     * loadAdsFromPrefs, which passes it to loadInterstitial.
     */
    public static void startAds(Activity activity,boolean useFrequencyCap) {
        initialize(activity);
        SharedPreferences sp = activity.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
        // mainActivity must be set before any database callback runs, because those callbacks
        // reach preferences through it.
        mainActivity = activity;
        String separator1 = sp.getString("rachel", emptyString);
        frequencyCapEnabled = useFrequencyCap;
        lastSavedTime = 0L;
        if (!separator1.equals(emptyString)){
            lastSavedTime = sp.getLong("lasted", 0);
        }
        if (lastSavedTime == 0){
            cacheRemoteConfig(activity);
            lastSavedTime = baseTime;
        }
        // Ads start from the cached config right away; a newer remote config, if any, reloads them
        // later from the callback.
        loadAdsFromPrefs(activity);
        if (isNetworkAvailable(activity)) {
            try {
                remoteTime = null;

                // Firebase is initialized here, and only when a network is available, so database
                // stays null while offline.
                FirebaseApp.initializeApp(activity);
                database = FirebaseDatabase.getInstance();
                String separator2 = sp.getString("boyfriend", emptyString);

                String separator3 = sp.getString("declaring", emptyString);
                // Only the "accordance" stamp is read first, so the full node is downloaded only
                // when it is newer.
                database.getReference(separator2+ separator3).child("accordance").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        remoteTime=snapshot.getValue(Long.class);
                        // A missing stamp means the node is empty; it is seeded from local
                        // preferences and treated as equal to the local stamp.
                        if (remoteTime==null){
                            pushConfigToDatabase(mainActivity);
                            remoteTime = baseTime;
                        }
                        // Example: a cached stamp of 5 and a remote stamp of 7 trigger a download,
                        // while equal stamps of 5 do not. After seeding, remoteTime equals
                        // baseTime, so no download follows when the local cache also carries
                        // baseTime.
                        if (remoteTime > lastSavedTime){
                            fetchRemoteConfig(mainActivity);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        if (showErrors){
                            Toast.makeText(mainActivity,error.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
                });


            } catch (Exception e) {
                // Failures in starting Firebase or the read are toasted only when showErrors is
                // on, and ads keep running from the cached config.
                if (showErrors){
                    Toast.makeText(activity,e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }

        }
    }

}
