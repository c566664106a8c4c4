/*
 * Shows saved images full screen in a swipeable ViewPager, starting at the index passed as the
 * "position" intent extra, with the action-bar title kept at the file name of the page on screen.
 * A menu action deletes the shown file and ends the activity with a result code. onCreate must set
 * sharePrefrClass, mFirebaseAnalytics and rlAdContainer before bindAdvertisement and
 * setupInterstialAd run, because both read them. Leaving goes through onBackPressed: when a loaded
 * interstitial is shown, the activity finishes only when that ad closes.
 */
package in.lorlara.zombiephotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.lorlara.zombiephotoeditor.adapter.FullScreenImageAdapter;
import in.lorlara.zombiephotoeditor.util.ClsComman;
import in.lorlara.zombiephotoeditor.util.SharePrefrClass;
import in.lorlara.zombiephotoeditor.util.Utils;

import java.io.File;
import java.util.ArrayList;

public class FullScreenViewActivity extends AppCompatActivity {

    private Utils utils;
    private FullScreenImageAdapter adapter;
    /**
     * File paths from utils.getFilePaths(), indexed by position; position is the page on screen
     * and is updated in onPageSelected, so the delete action and the title both read the visible
     * image.
     */
    ArrayList<String> arrayList = new ArrayList<String>();
    int position = 0;
    AdView mAdView;
    RelativeLayout rlAdContainer;
    InterstitialAd mInterstitialAd;
    SharePrefrClass sharePrefrClass;
    FirebaseAnalytics mFirebaseAnalytics;
    private ViewPager viewPager;

    /**
     * Creates a smart banner and takes its ad unit id from preferences when
     * sharePrefrClass.isContains() is true, otherwise from the ClsComman default, then loads it
     * into rlAdContainer.
     */
    public void bindAdvertisement() {

        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + sharePrefrClass.isContains());
        if (sharePrefrClass.isContains()) {
            mAdView.setAdUnitId(sharePrefrClass.getAdvBannerId());
        } else {
            mAdView.setAdUnitId(ClsComman.ADV_BANNER_ID);
        }


        // When a banner click takes the user out of the app, one analytics event is logged with
        // the app name plus " Banner" in all three parameters.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.app_name) + " Banner");
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, getResources().getString(R.string.app_name) + " Banner");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getResources().getString(R.string.app_name) + " Banner");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
            }
        });
        mAdView.loadAd(ClsComman.GetAdRequest());
        rlAdContainer.addView(mAdView);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_second, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_list) {

            // Deletes the file behind the page on screen; on success the activity returns result
            // code 2335 so the caller can react; a missing file or failed delete leaves the
            // activity open with no message.
            File del = new File(arrayList.get(position));
            Log.e("Yes 1", "Yes 1" + del);
            if (del.exists()) {
                Log.e("Yes", "Yes");
                boolean deleted = del.delete();

                if (deleted) {
                    Toast.makeText(FullScreenViewActivity.this, "Deleted successfully!", Toast.LENGTH_LONG).show();
                    setResult(2335, new Intent());
                    FullScreenViewActivity.this.finish();
                }
            } else {
                Log.e("No", "No");
            }

        }

        // The Up arrow goes through onBackPressed, so it gets the same interstitial handling as
        // the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the text after the last '/', e.g. "/sdcard/App/img_3.jpg" splits into "", "sdcard",
     * "App", "img_3.jpg" and gives "img_3.jpg"; a path with no slash is used whole.
     */
    public void setTitile(String path) {
        String parts[] = path.split("/");
        getSupportActionBar().setTitle(parts[parts.length - 1]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_view);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Placeholder title, replaced by the file name once the paths are loaded below.
        getSupportActionBar().setTitle("My Creation");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sharePrefrClass = new SharePrefrClass(getApplicationContext());

        rlAdContainer = findViewById(R.id.adViewBanner);
        bindAdvertisement();
        setupInterstialAd();

        viewPager = findViewById(R.id.pager);

        utils = new Utils(getApplicationContext());

        // get intent data
        Intent i = getIntent();

        // Selected image position
        position = i.getIntExtra("position", 0);
        // position falls back to 0 when the extra is absent, so it indexes the first path.
        arrayList = utils.getFilePaths();

        setTitile(arrayList.get(position));
        adapter = new FullScreenImageAdapter(FullScreenViewActivity.this, utils.getFilePaths());
        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);
        // Keeps position and the title in step with each swipe, so the delete action targets the
        // image being viewed.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageScrolled ", "onPageScrolled " + position);
                FullScreenViewActivity.this.position = position;
                setTitile(arrayList.get(FullScreenViewActivity.this.position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }


    /**
     * Loads the interstitial early so it can be ready by the time the user leaves; ad unit id is
     * chosen from preferences or the ClsComman default as for the banner.
     */
    private void setupInterstialAd() {
        mInterstitialAd = new InterstitialAd(FullScreenViewActivity.this);

        if (sharePrefrClass.isContains()) {
            mInterstitialAd.setAdUnitId(sharePrefrClass.getAdvInterId());
        } else {
            mInterstitialAd.setAdUnitId(ClsComman.ADV_INTERSTITIAL_ID);
        }

        mInterstitialAd.loadAd(ClsComman.GetAdRequest());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }

            // Finishing here is what ends the activity after a shown interstitial, since
            // onBackPressed does not finish in that case.
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                super.onAdClosed();
                FullScreenViewActivity.this.finish();
            }
        });


    }


    /**
     * With a network connection and a loaded interstitial, the ad is shown and finishing waits for
     * onAdClosed; with no network or no loaded ad, the activity finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (ClsComman.isNetworkAvailable(FullScreenViewActivity.this)) {
            Log.e("1", "1");
            if (mInterstitialAd.isLoaded()) {
                Log.e("2", "2");
                mInterstitialAd.show();
            } else {
                Log.e("3", "3");
                FullScreenViewActivity.this.finish();
            }

        } else {

            Log.e("4", "4");
            FullScreenViewActivity.this.finish();

        }


    }


}
