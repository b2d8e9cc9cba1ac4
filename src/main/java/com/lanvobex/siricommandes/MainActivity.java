/*
 * Home screen with three category buttons, two banners and a button that opens the reward screen.
 * onCreate copies the ad unit ids from the launching intent, places the banners and prepares two
 * interstitials. A category tap stores CatId and goes through ChooseInter. There a loaded
 * interstitial delays gotoNext until the ad closes, and gotoNext then forwards CatId and every ad
 * id to Categorie. Back presses are gated by the second interstitial in the same way.
 */
package com.lanvobex.siricommandes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class MainActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd2;
    private AdView mAdView;
    private AdView mAdView2;
    /**
     * Set by clicked and read by gotoNext, which may run later from the interstitial close
     * listener.
     */
    String CatId = "";
    /**
     * This screen uses ADMBanner3, ADMBanner4, ADMInterstitial3 and ADMInterstitial4; the rest are
     * passed on to Categorie, which uses ADMBanner5/6 and ADMInterstitial1/2.
     */
    String ADMBanner1 ="test",ADMBanner2 ="test",ADMBanner3 ="test",ADMBanner4 ="test",ADMBanner5 ="test",ADMBanner6 ="test",ADMBanner7 ="test",ADMBanner8 ="test";
    String ADMInterstitial1 ="test",ADMInterstitial2 ="test",ADMInterstitial3 ="test",ADMInterstitial4 ="test";
    String Videoreward ="test";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList("7B05E36F10899EB7614B0642ECB08D2D");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice(getString(R.string.TestDeviceid));

        // No CatId is read here because this screen sets it from the tap. Keys absent from a
        // non-null bundle become null.
        Bundle extras = getIntent().getExtras();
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
        }
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(ADMBanner3);
        LinearLayout layout = findViewById(R.id.banner_main);
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView2 = new AdView(this);
        // The top banner has the fixed BANNER size, while the bottom one uses SMART_BANNER, which
        // adapts to the screen width.
        mAdView2.setAdSize(AdSize.BANNER);
        mAdView2.setAdUnitId(ADMBanner4);
        LinearLayout layout2 = findViewById(R.id.TopBanner_main);
        layout2.addView(mAdView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ADMInterstitial3);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After the user dismisses the ad, Categorie is opened and another ad is requested for the
        // next tap.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                gotoNext();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(ADMInterstitial4);
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
        mInterstitialAd2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Goes straight to the superclass handling, so the override does not show the ad a
                // second time.
                MainActivity.super.onBackPressed();
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });

    }
    /**
     * Maps btn1, btn2 and btn3 to CatId "1", "2" and "3", the values Categorie's switch expects.
     * Any other id keeps the previous CatId.
     */
    public void  clicked(View v){
        switch (v.getId()){
            case  R.id.btn1:
                CatId="1";
                break;
            case  R.id.btn2:
                CatId="2";
                break;
            case  R.id.btn3:
                CatId="3";
                break;
        }
        ChooseInter();
    }
    /**
     * CatId goes along with the ad ids so that Categorie can pick its image set and reuse the same
     * ad configuration.
     */
    private void gotoNext() {
            Intent i = new Intent(this, Categorie.class);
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
            i.putExtra("CatId", CatId);
            startActivity(i);
    }
    /**
     * Without a loaded ad the tap navigates at once; with one, navigation waits for the close
     * listener.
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
        // A loaded ad postpones leaving until it is closed; otherwise the default back behaviour
        // runs.
        if (mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Opens the reward screen with only the rewarded video unit id; no interstitial gates this
     * path.
     */
    public void  secret(View v){
            Intent i = new Intent(this, Purshase.class);
            i.putExtra("Videoreward", Videoreward);
            startActivity(i);

    }
}
