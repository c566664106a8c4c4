/*
 * Shows a grid of built-in images from ClsComman.imageId and, when one is tapped, returns its
 * index to the calling activity with result code 2020 and finishes. It sets up a banner and an
 * interstitial the same way as the full-screen viewer. onCreate has to create sharePrefrClass,
 * mFirebaseAnalytics and rlAdContainer before the two ad methods, which read them. Back press
 * shows a loaded interstitial and finishes when it closes, or finishes at once.
 */
package in.lorlara.zombiephotoeditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.lorlara.zombiephotoeditor.util.ClsComman;
import in.lorlara.zombiephotoeditor.util.SharePrefrClass;

public class ImageListActivity extends AppCompatActivity {

    /**
     * The grid's cell count and images both come from this shared array, so its order sets the
     * index the caller receives.
     */
    int [] imageId = ClsComman.imageId;
    Bitmap bitmap;
    GridView grid;
    AdView mAdView;
    RelativeLayout rlAdContainer;
    InterstitialAd mInterstitialAd;
    SharePrefrClass sharePrefrClass;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Ad unit id comes from preferences when present, else the ClsComman banner default; the
     * listener logs an analytics event when a banner click leaves the app.
     */
    public void bindAdvertisement() {

        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check"," Check "+sharePrefrClass.isContains());
        if (sharePrefrClass.isContains()) {
            mAdView.setAdUnitId(sharePrefrClass.getAdvBannerId());
        }else {
            mAdView.setAdUnitId(ClsComman.ADV_BANNER_ID);
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.app_name) +" Banner");
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, getResources().getString(R.string.app_name) +" Banner");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getResources().getString(R.string.app_name) +" Banner");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
            }
        });
        mAdView.loadAd(ClsComman.GetAdRequest());
        rlAdContainer.addView(mAdView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageListActivity.this.getSupportActionBar().hide();
        setContentView(R.layout.activity_image);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sharePrefrClass = new SharePrefrClass(getApplicationContext());
        rlAdContainer = findViewById(R.id.adViewBanner);
        bindAdvertisement();
        setupInterstialAd();
        grid=findViewById(R.id.grid);
        // The adapter is an inner class, so it reads imageId from this activity directly.
        grid.setAdapter(new ImageAdapter(this));

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The tapped index is sent as a string, e.g. the fourth cell gives "3" under key
                // "pos", so the receiver must parse it back to an int.
                Intent i = new Intent();
                i.putExtra("pos",position+"");
                Log.e("isss", position +"");
                ImageListActivity.this.setResult(2020, i);
                ImageListActivity.this.finish();
            }
        });
    }


    /**
     * Interstitial built with the application context; when it closes after being shown from
     * onBackPressed, the listener below finishes the activity.
     */
    private void setupInterstialAd() {
        mInterstitialAd = new InterstitialAd(getApplicationContext());

        if (sharePrefrClass.isContains()) {
            mInterstitialAd.setAdUnitId(sharePrefrClass.getAdvInterId());
        }else {
            mInterstitialAd.setAdUnitId(ClsComman.ADV_INTERSTITIAL_ID);
        }

        mInterstitialAd.loadAd(ClsComman.GetAdRequest());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                super.onAdClosed();
                ImageListActivity.this.finish();
            }
        });
    }

    /**
     * Same exit rule as the viewer: with a network connection and a loaded ad, it shows the ad and
     * defers finishing to onAdClosed; otherwise it finishes immediately, returning no "pos"
     * result.
     */
    @Override
    public void onBackPressed() {
        if (ClsComman.isNetworkAvailable(ImageListActivity.this)){
            Log.e("1","1");
            if (mInterstitialAd.isLoaded()) {
                Log.e("2","2");
                mInterstitialAd.show();
            }else {
                Log.e("3","3");
                ImageListActivity.this.finish();
            }

        }else {

            Log.e("4","4");
            ImageListActivity.this.finish();

        }

    }

    /**
     * Adapter with one cell per imageId entry; getItem and getItemId both return the index itself,
     * since the cells carry no other data.
     */
    class ImageAdapter extends BaseAdapter {
        Context mContext;
        public ImageAdapter(Context context){
            mContext=context;
        }

        @Override
        public int getCount() {
            return imageId.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new ImageView is made on each call and convertView is not reused; cells are 100 by
            // 100 pixels, center-cropped.
            ImageView imageView=new ImageView(mContext);
            imageView.setImageResource(imageId[position]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new GridView.LayoutParams(100,100));
            return imageView;
        }
    }
}
