/*
 * Start-up screen that reads ad unit ids from the realtime database node ADS and, after a fixed
 * five-second wait, hands them to Splash. The database listener overwrites the fields whenever the
 * node changes. A delayed runnable on the activity's handler creates an interstitial from
 * ADMInterstitial4, then either shows it, with navigation running on close, or calls gotoNext
 * directly. onDestroy cancels the pending runnable and detaches the listener so that neither fires
 * after the activity is gone.
 */
package com.lanvobex.siricommandes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;
import java.util.List;

public class PreSplash extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    /**
     * Log tag used both for the read failure and for the debug value logged by the runnable.
     */
    public static final String TAG ="tagtest" ;
    String inter_test="ff",banner_test="ff";
    private DatabaseReference mDatabase;
    private ValueEventListener mListener;
    /**
     * Bound to the looper of the thread that constructs the activity, so the delayed runnable runs
     * on that thread and can be cancelled in onDestroy.
     */
    private final Handler mHandler = new Handler();
    /**
     * Written by the database callback, and read by the delayed runnable and by gotoNext.
     */
    String ADMBanner1 ="ff",ADMBanner2 ="ff",ADMBanner3 ="ff",ADMBanner4 ="ff",ADMBanner5 ="ff",ADMBanner6 ="ff",ADMBanner7 ="ff",ADMBanner8 ="ff";
    String ADMInterstitial1 ="ff",ADMInterstitial2 ="ff",ADMInterstitial3 ="ff",ADMInterstitial4 ="ff";
    String Videoreward ="test";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_splash);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList("7B05E36F10899EB7614B0642ECB08D2D");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // The read is asynchronous and the listener stays attached until onDestroy, so these fields
        // can change at any time; any value not yet read when gotoNext runs is sent as the "ff" default.
        mDatabase = FirebaseDatabase.getInstance().getReference().child("ADS");
        mListener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A child missing from the snapshot yields null, which replaces the previous value
                // instead of keeping it.
                ADMBanner1 = dataSnapshot.child("ADMBanner1").getValue(String.class);
                ADMBanner2 = dataSnapshot.child("ADMBanner2").getValue(String.class);
                ADMBanner3 = dataSnapshot.child("ADMBanner3").getValue(String.class);
                ADMBanner4 = dataSnapshot.child("ADMBanner4").getValue(String.class);
                ADMBanner5 = dataSnapshot.child("ADMBanner5").getValue(String.class);
                ADMBanner6 = dataSnapshot.child("ADMBanner6").getValue(String.class);
                ADMBanner7 = dataSnapshot.child("ADMBanner7").getValue(String.class);
                ADMBanner8 = dataSnapshot.child("ADMBanner8").getValue(String.class);

                ADMInterstitial1 = dataSnapshot.child("ADMInterstitial1").getValue(String.class);
                ADMInterstitial2 = dataSnapshot.child("ADMInterstitial2").getValue(String.class);
                ADMInterstitial3 = dataSnapshot.child("ADMInterstitial3").getValue(String.class);
                ADMInterstitial4 = dataSnapshot.child("ADMInterstitial4").getValue(String.class);
                Videoreward = dataSnapshot.child("Videoreward").getValue(String.class);

            }
            @Override
            public void onCancelled(DatabaseError error) {
                // On failure the fields keep their current values, and navigation still happens
                // when the timer fires.
                Log.w(TAG, "Failed to read value.", error.toException());
            }
        });
        // Runs once, 5000 ms after onCreate, whether or not the database read has finished.
        mHandler.postDelayed(new Runnable()  {
            @Override
            public void run() {
                mInterstitialAd = new InterstitialAd(PreSplash.this);
                // The unit id is read at this moment, so it reflects whatever the listener has
                // stored by then.
                mInterstitialAd.setAdUnitId(ADMInterstitial4);
                Log.d(TAG, "Value is: "+ADMInterstitial1);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Closing the ad leads on to Splash and requests another ad.
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        gotoNext();
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    gotoNext();
                }
            }
        }, 5000);
    }
    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // five-second navigation runnable.
        mHandler.removeCallbacksAndMessages(null);
        mDatabase.removeEventListener(mListener);
        super.onDestroy();
    }
    /**
     * Sends the current value of every id, so Splash receives whatever the listener last wrote or
     * the field's initial value.
     */
    private void gotoNext() {
        Intent i = new Intent(this, Splash.class);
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
}
