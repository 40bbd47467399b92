/*
 * Hosts the game on Android: it feeds magnetometer and accelerometer events into a MagnetHelper
 * that the Sender thread and the game read, reports visible window size changes through an
 * AndroidView, and wires interstitial and banner ads. onCreate builds things in order: preferences
 * and MagnetHelper come before sensor registration so the callbacks have a target, and the Sender
 * comes before MyGdxGame because the game receives it. The interstitial listener is attached after
 * the game exists because it calls into it. onDestroy unregisters the sensors and closes the
 * sender.
 */
package com.ralvatra.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ralvatra.game.Controllers.ApplicationBundle;
import com.ralvatra.game.Game.MyGdxGame;
import com.ralvatra.game.Interfaces.Market;

public class AndroidLauncher extends AndroidApplication implements SensorEventListener {
private SensorManager mSensorManager;
private Sensor mSensor;
private Sensor aSensor;
private View rootView;
private int width, height;
/**
 * Created with the current visible frame size; the layout listener below keeps it in step.
 */
private AndroidView androidView;
private MyPreferences Prefs;
/**
 * The one MagnetHelper that the sensor callbacks write and that the Sender and game read.
 */
private MagnetHelper MG;
private Sender s;

    InterstitialAd mInterstitialAd;

    @Override
	protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useGyroscope = true;
        Prefs = new MyPreferences();
        MG = new MagnetHelper(Prefs);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        aSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The last argument is the maximum report latency in microseconds, so 1 asks for events
        // with practically no batching.
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME, 1);
        mSensorManager.registerListener(this, aSensor, SensorManager.SENSOR_DELAY_GAME, 1);


        rootView = getWindow().getDecorView().getRootView();
        Rect rect = new Rect();
        // Uses the visible display frame rather than the raw screen, so areas covered by system
        // decorations are left out.
        rootView .getWindowVisibleDisplayFrame(rect);
        width = rect.width();
        height = rect.height();
        androidView = new AndroidView(width,height);
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                // Layout changes fire for many reasons; only a real change in visible size is
                // forwarded, so listeners see each new size once.
                if(width != rect.width() || height != rect.height()){
                    width = rect.width();
                    height = rect.height();
                    androidView.onSizeChange(width,height);
                }
            }
        });
        s = new Sender(MG);
        // Starts the sending thread now; it loops but sends nothing until the game unpauses it.
        s.start();
        // Passed to the game inside an ApplicationBundle; toMarket opens the store listing through
        // inMarket.
        Market market = new Market() {
            @Override
            public void toMarket() {
                inMarket();
            }
        };

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");


        // The same instance goes to the game and to the listener, so the suppression that starts
        // in onAdClosed is what the game sees through isShowAd.
        final AndroidInterstitial ad = new AndroidInterstitial(mInterstitialAd, this);
        final MyGdxGame game = new MyGdxGame(MG, Prefs, s, new ApplicationBundle(androidView,market), ad);

        View gameView = initializeForView(game, config);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        // Each load that succeeds is shown at once, a close starts the suppression timer, and a
        // failed load is reported to the game.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                game.adLoaded();
                System.out.println("Ads: InterLoaded");

                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                System.out.println("Ads: InterClosed");
                ad.adClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("Ads: InterFailed");
                game.adFailed();
            }
        });


        RelativeLayout layout = new RelativeLayout(this);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The banner request is built from the builder above, which has the test device added.
        adView.loadAd(builder.build());

        layout.addView(gameView);

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        setContentView(layout);
	}

	/**
	 * Opens this package's listing in the store app; if no activity handles the market scheme,
	 * startActivity throws ActivityNotFoundException and the store's web page is opened instead.
	 */
	public void inMarket(){
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Without the filter, new values are copied into the existing arrays instead of replacing
        // them, so holders of those arrays see the update. With the filter, a copy of the values
        // is blended in by MagnetHelper.
        if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            if (!Prefs.isLowPassFilter()) {
                System.arraycopy(event.values, 0, MG.getmMagnetometerReading(), 0, MG.getmMagnetometerReading().length);
            } else {
                MG.filterMagnet(event.values.clone());
            }
        }
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (!Prefs.isLowPassFilter()) {
                System.arraycopy(event.values, 0, MG.getmAccelerometerReading(), 0, MG.getmAccelerometerReading().length);
            } else {
                MG.filterAcc(event.values.clone());
            }

        }

        // Rebuilds the rotation matrix in place after either sensor updates, from the latest
        // accelerometer and magnetometer readings; MagnetHelper reads yaw from this matrix.
        SensorManager.getRotationMatrix(MG.getmRotationMatrix(),null,MG.getmAccelerometerReading(), MG.getmMagnetometerReading());
    }

    /**
     * Releases both sensors and ends the sender thread with the activity.
     */
    @Override
    protected void onDestroy() {
        mSensorManager.unregisterListener(this);
        s.close();
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
