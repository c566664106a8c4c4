package in.lorlara.zombiephotoeditor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

import in.lorlara.zombiephotoeditor.R;

/**
 * Shared constants and helpers: default ad unit ids, the bundled images and the network check.
 */
public class ClsComman {

    // The ad service's published test unit ids.
    public static final String ADV_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADV_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    public static int[] imageId = {R.drawable.zombie_1, R.drawable.zombie_2, R.drawable.zombie_3};

    public static AdRequest GetAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
