/*
 * Shows three image buttons for the category whose id arrives in the launching intent, along with
 * two banner ads, and opens the detail screen for the tapped article. onCreate reads the ad unit
 * ids and CatId from the extras, builds the banners and two interstitials, then picks the button
 * images from CatId. A tap sets ArticleId and goes through ChooseInter, which either shows the
 * first interstitial, whose close listener calls gotoNext, or calls gotoNext at once. Either way
 * gotoNext reads ArticleId, so the tap must set it first. Back presses pass through the second
 * interstitial in the same way before leaving.
 */
package com.lanvobex.siricommandes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class Categorie extends AppCompatActivity {
    /**
     * Shown between a category tap and the detail screen; its close listener performs the
     * navigation.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Shown on back press; its close listener completes the back navigation.
     */
    private InterstitialAd mInterstitialAd2;
    ImageButton ImgButton1,ImgButton2,ImgButton3;
    private AdView mAdView;
    private AdView mAdView2;
    /**
     * CatId comes from the extras and picks the image set; ArticleId is set by each tap and read
     * later by gotoNext, possibly only after an interstitial closes.
     */
    String CatId = "",ArticleId = "";
    /**
     * Ids default to "test" until extras replace them. Only ADMBanner5, ADMBanner6,
     * ADMInterstitial1 and ADMInterstitial2 are used here; the rest are forwarded to the detail
     * screen.
     */
    String ADMBanner1 ="test",ADMBanner2 ="test",ADMBanner3 ="test",ADMBanner4 ="test",ADMBanner5 ="test",ADMBanner6 ="test",ADMBanner7 ="test",ADMBanner8 ="test";
    String ADMInterstitial1 ="test",ADMInterstitial2 ="test",ADMInterstitial3 ="test",ADMInterstitial4 ="test";
    String Videoreward ="test";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorie);

        // The completion callback is empty, so the banners and interstitials below are requested
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id for test ads with the mobile ads SDK, and the string
        // resource as an Audience Network test device.
        List<String> testDeviceIds = Arrays.asList("7B05E36F10899EB7614B0642ECB08D2D");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice(getString(R.string.TestDeviceid));
        Bundle extras = getIntent().getExtras();
        // When extras exist, every key is read. A key missing from the bundle sets its field to
        // null rather than keeping the "test" default, because getString returns null for absent
        // keys.
        if(extras != null){
            ADMBanner1 = extras.getString("ADMBanner1");
            ADMBanner2 = extras.getString("ADMBanner2");
            ADMBanner3 = extras.getString("ADMBanner3");
            ADMBanner4 = extras.getString("ADMBanner4");
            ADMBanner5 = extras.getString("ADMBanner5");
            ADMBanner6 = extras.getString("ADMBanner6");
            ADMBanner7 = extras.getString("ADMBanner7");
            ADMBanner8 = extras.getString("ADMBanner8");
            ADMInterstitial1 = extras.getString("ADMInterstitial1");
            ADMInterstitial2 = extras.getString("ADMInterstitial2");
            ADMInterstitial3 = extras.getString("ADMInterstitial3");
            ADMInterstitial4 = extras.getString("ADMInterstitial4");
            Videoreward = extras.getString("Videoreward");
            CatId = extras.getString("CatId");
        }
        // The bottom banner uses ADMBanner5 and is attached to banner_categorie before it is
        // loaded.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(ADMBanner5);
        LinearLayout layout = findViewById(R.id.banner_categorie);
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView2 = new AdView(this);
        mAdView2.setAdSize(AdSize.SMART_BANNER);
        mAdView2.setAdUnitId(ADMBanner6);
        LinearLayout layout2 = findViewById(R.id.TopBanner_categorie);
        layout2.addView(mAdView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ADMInterstitial1);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // On close, navigation happens first and a fresh ad is requested, since a shown
        // interstitial cannot be shown again; the reload lets a later tap show an ad too.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                gotoNext();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(ADMInterstitial2);
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
        mInterstitialAd2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Calls the superclass back handling directly, which bypasses this class's
                // override; going through the override would try to show the interstitial again.
                Categorie.super.onBackPressed();
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });
        ImgButton1 = findViewById(R.id.img01);
        ImgButton2 = findViewById(R.id.img02);
        ImgButton3 = findViewById(R.id.img03);
        // Maps CatId "1", "2" and "3" to art01–03, art04–06 and art07–09; for example, "2" gives
        // art04, art05 and art06. Any other id leaves the images from the layout in place.
        switch (CatId){
            case "1":
                ImgButton1.setImageResource(R.drawable.art01);
                ImgButton2.setImageResource(R.drawable.art02);
                ImgButton3.setImageResource(R.drawable.art03);
                break;
            case "2":
                ImgButton1.setImageResource(R.drawable.art04);
                ImgButton2.setImageResource(R.drawable.art05);
                ImgButton3.setImageResource(R.drawable.art06);
                break;
            case "3":
                ImgButton1.setImageResource(R.drawable.art07);
                ImgButton2.setImageResource(R.drawable.art08);
                ImgButton3.setImageResource(R.drawable.art09);
                break;

        }
    }
    /**
     * Maps taps on img01, img02 and img03 to a1, a2 and a3. A view with any other id keeps the
     * previous ArticleId and still navigates.
     */
    public void  CatBtn(View v){
        switch (v.getId()){
            case  R.id.img01:
                ArticleId="a1";
                break;
            case  R.id.img02:
                ArticleId="a2";
                break;
            case  R.id.img03:
                ArticleId="a3";
                break;
        }
        ChooseInter();
    }
    /**
     * Forwards every ad unit id unchanged, along with CatId and the chosen ArticleId, so the
     * detail screen gets the same configuration this screen received.
     */
    private void gotoNext() {
            Intent i = new Intent(this, details.class);
            i.putExtra("ArticleId", ArticleId);
            i.putExtra("CatId", CatId);

            i.putExtra("ADMBanner1", ADMBanner1);
            i.putExtra("ADMBanner2", ADMBanner2);
            i.putExtra("ADMBanner3", ADMBanner3);
            i.putExtra("ADMBanner4", ADMBanner4);
            i.putExtra("ADMBanner5", ADMBanner5);
            i.putExtra("ADMBanner6", ADMBanner6);
            i.putExtra("ADMBanner7", ADMBanner7);
            i.putExtra("ADMBanner8", ADMBanner8);
            i.putExtra("ADMInterstitial1", ADMInterstitial1);
            i.putExtra("ADMInterstitial2", ADMInterstitial2);
            i.putExtra("ADMInterstitial3", ADMInterstitial3);
            i.putExtra("ADMInterstitial4", ADMInterstitial4);
            i.putExtra("Videoreward", Videoreward);
            startActivity(i);
    }
    /**
     * If the interstitial has not finished loading, navigation proceeds immediately instead of
     * waiting for it.
     */
    private void ChooseInter() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            gotoNext();
        }
    }
    @Override
    public void onBackPressed() {
        // When the ad is shown, the activity closes only after the ad's close listener runs.
        if (mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        } else {
            super.onBackPressed();
        }
    }
}
