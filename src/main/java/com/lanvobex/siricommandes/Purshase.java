/*
 * Reward screen that loads a rewarded video for the unit id passed in by the caller, and opens the
 * detail screen once the user earns the reward. A progress dialog is shown while the ad loads. A
 * background thread dismisses it after five seconds by posting back to the main thread, whether or
 * not the ad has loaded. watchAdd shows the ad when it is ready, or asks the user to retry and
 * requests another load. Closing the ad also starts a new load.
 */
package com.lanvobex.siricommandes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Arrays;
import java.util.List;

public class Purshase extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Instance obtained from MobileAds; this activity registers itself as its listener and
     * releases it in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private ProgressDialog mProgressDialog;
    /**
     * Replaced by the extra when extras exist; a missing key there yields null.
     */
    String Videoreward ="dssfd";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purshase);
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            Videoreward = extras.getString("Videoreward");
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        List<String> testDeviceIds = Arrays.asList("7B05E36F10899EB7614B0642ECB08D2D");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Please wait... Loading Video Ads Loading !");
        mProgressDialog.show();

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardVideoAd();
        final Handler handler = new Handler();
        // Sleeps off the main thread, then posts the dismissal to the handler created in onCreate,
        // because the dialog must be touched from the UI thread. An interruption simply ends the
        // wait early.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);

                } catch (Exception e) {
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                    }
                });
            }
        }).start();

    }
    @Override
    protected void onDestroy() {
        // A dialog left showing leaks this window, and the later dismissal would fail on it.
        mProgressDialog.dismiss();
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
    /**
     * Skips the request when an ad is already loaded, so repeated calls from watchAdd and
     * onRewardedVideoAdClosed do not start a second load of a ready ad.
     */
    private void loadRewardVideoAd() {
        if (!mRewardedVideoAd.isLoaded())
            mRewardedVideoAd.loadAd(Videoreward, new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The shown ad is used up, so a new one is requested for the next tap.
        loadRewardVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // Earning the reward starts the detail screen without any extras.
        startActivity(new Intent(this, details.class));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * A failed load leaves nothing loaded, so the next watchAdd shows the toast and tries again.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
    /**
     * When no ad is ready yet, the user is told to retry later and a new load is requested.
     */
    public void watchAdd(View v){
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Toast.makeText(getBaseContext(), "Ads Loading Try again Later", Toast.LENGTH_LONG).show();
            loadRewardVideoAd();
        }
    }
}
