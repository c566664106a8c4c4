/*
 * Reads ad unit ids from a private preferences file. isContains is true only when both keys are
 * set, and each getter falls back to the matching ClsComman id when its own key is missing.
 */
package in.lorlara.zombiephotoeditor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad unit ids stored in preferences; when both are there they take the place of ClsComman's.
 */
public class SharePrefrClass {

    public static final String PREF_NAME = "zombie_photo_editor";
    public static final String ADV_BANNER_ID = "adv_banner_id";
    public static final String ADV_INTER_ID = "adv_inter_id";

    SharedPreferences sharedPreferences;

    public SharePrefrClass(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isContains() {
        // With only the banner key stored this is false, and AppTest expects the screens to use
        // both default ids then.
        return sharedPreferences.contains(ADV_BANNER_ID) && sharedPreferences.contains(ADV_INTER_ID);
    }

    public String getAdvBannerId() {
        return sharedPreferences.getString(ADV_BANNER_ID, ClsComman.ADV_BANNER_ID);
    }

    public String getAdvInterId() {
        return sharedPreferences.getString(ADV_INTER_ID, ClsComman.ADV_INTERSTITIAL_ID);
    }
}
