/*
 * Robolectric tests that drive the app's screens end to end through button, grid and menu clicks.
 * savePhotos creates files in the folder Utils lists, and fullScreen opens the viewer at a given
 * page. assertBanner checks the banner's unit id and the analytics event a click on it logs.
 */
package in.lorlara.zombiephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import in.lorlara.zombiephotoeditor.util.ClsComman;
import in.lorlara.zombiephotoeditor.util.SharePrefrClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * This must equal the app_name string, since Utils lists that folder under external storage;
     * otherwise every test sees no saved photos.
     */
    private File folder = new File(Environment.getExternalStorageDirectory(), "Zombie Photo Editor");

    /**
     * The files are created empty; the code under test is exercised here only through their names
     * and existence.
     */
    private void savePhotos(String... names) throws Exception {
        folder.mkdirs();
        for (String name : names) {
            new File(folder, name).createNewFile();
        }
    }

    private FullScreenViewActivity fullScreen(int position) {
        // The start page goes in the "position" extra.
        return Robolectric.buildActivity(FullScreenViewActivity.class, new Intent().putExtra("position", position)).setup().get();
    }

    private void assertBanner(Activity activity, String bannerId) {
        // The banner AdView is expected as the first child of the adViewBanner container.
        AdView banner = (AdView) ((ViewGroup) activity.findViewById(R.id.adViewBanner)).getChildAt(0);
        assertEquals(bannerId, banner.getAdUnitId());
        // In the stub AdView a click calls onAdLeftApplication, and the activity's listener must
        // log add_to_cart with all three params set to the banner name; the stub analytics writes
        // this as "add_to_cart key=value ...".
        banner.performClick();
        String logged = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(logged, logged.startsWith("add_to_cart "));
        for (String param : new String[] {"item_id", "item_name", "content_type"}) {
            assertTrue(logged, logged.contains(param + "=Zombie Photo Editor Banner"));
        }
        // Clearing the log lets the next assertBanner call read its own event at index 0.
        ShadowLog.clear();
    }

    @Test
    public void startChoosesBundledImage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnImages).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ImageListActivity list = Robolectric.buildActivity(ImageListActivity.class, started).setup().get();
        GridView grid = list.findViewById(R.id.grid);
        assertEquals(ClsComman.imageId.length, grid.getAdapter().getCount());

        // Position 2 is the third image. The list must finish with result code 2020, carrying the
        // index as a String extra.
        grid.performItemClick(null, 2, 2);
        assertTrue(list.isFinishing());
        assertEquals(2020, shadowOf(list).getResultCode());
        // Hands the list's result to MainActivity by hand, together with the intent that started
        // the list.
        shadowOf(main).receiveResult(started, 2020, shadowOf(list).getResultIntent());
        ImageView image = main.findViewById(R.id.imageView);
        assertEquals(ClsComman.imageId[2], shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void myCreationPagesOverSavedImagesByName() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnMyCreation).performClick();
        // With no saved photos, the click must start nothing and show only the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No saved photos yet", ShadowToast.getTextOfLatestToast());

        // Only a.jpg, b.PNG and c.jpeg pass the filter in Utils: notes.txt has another extension
        // and d.jpg is a directory. Sorted by name they come out as a, b, c, so page 1 is b.PNG.
        savePhotos("c.jpeg", "a.jpg", "notes.txt", "b.PNG");
        new File(folder, "d.jpg").mkdir();
        main.findViewById(R.id.btnMyCreation).performClick();
        // MainActivity starts the viewer with no position, so the test adds one to the captured
        // intent.
        Intent started = shadowOf(main).getNextStartedActivity().putExtra("position", 1);
        FullScreenViewActivity full = Robolectric.buildActivity(FullScreenViewActivity.class, started).setup().get();

        ViewPager pager = full.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The action bar title must follow the current page's file name.
        assertEquals("b.PNG", full.getSupportActionBar().getTitle());
        pager.setCurrentItem(2);
        assertEquals("c.jpeg", full.getSupportActionBar().getTitle());
    }

    @Test
    public void deleteRemovesShownPhotoOnly() throws Exception {
        savePhotos("a.jpg", "b.jpg", "c.jpg");
        FullScreenViewActivity full = fullScreen(0);
        // The shown file is deleted outside the activity, so the menu click must leave everything
        // as it is, with no toast and no finish.
        new File(folder, "a.jpg").delete();
        shadowOf(full).clickMenuItem(R.id.menu_list);
        // Now a.jpg is a non-empty directory, which File.delete cannot remove, and again nothing
        // may happen.
        new File(folder, "a.jpg/x").mkdirs();
        shadowOf(full).clickMenuItem(R.id.menu_list);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(full.isFinishing());

        ((ViewPager) full.findViewById(R.id.pager)).setCurrentItem(1);
        // Page 1 is b.jpg. Deleting it must spare c.jpg, show the toast, set result 2335 and
        // finish.
        shadowOf(full).clickMenuItem(R.id.menu_list);
        assertFalse(new File(folder, "b.jpg").exists());
        assertTrue(new File(folder, "c.jpg").exists());
        assertEquals("Deleted successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(2335, shadowOf(full).getResultCode());
        assertTrue(full.isFinishing());
    }

    @Test
    public void backOnlineShowsInterstitialThenEnds() throws Exception {
        ImageListActivity list = Robolectric.setupActivity(ImageListActivity.class);
        // The test network starts online, so back must go through the stub interstitial, which
        // closes at once; the activity's listener must log once under the onAdClosed tag.
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("onAdClosed").size());

        savePhotos("a.jpg");
        FullScreenViewActivity full = fullScreen(0);
        // The home button must take the same interstitial path, which brings the count to two.
        shadowOf(full).clickMenuItem(android.R.id.home);
        assertTrue(full.isFinishing());
        assertEquals(2, ShadowLog.getLogsForTag("onAdClosed").size());
    }

    @Test
    public void backOfflineEndsAtOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes ClsComman.isNetworkAvailable false, so back must finish
        // without an interstitial.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        savePhotos("a.jpg");
        FullScreenViewActivity full = fullScreen(0);
        full.onBackPressed();
        assertTrue(full.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("onAdClosed").isEmpty());
    }

    @Test
    public void bannerUsesStoredIdsOnlyWhenBothAreStored() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(SharePrefrClass.PREF_NAME, Context.MODE_PRIVATE);
        // With only the banner key stored, both ids must stay the ClsComman defaults.
        prefs.edit().putString(SharePrefrClass.ADV_BANNER_ID, "stored banner").commit();
        savePhotos("a.jpg");
        FullScreenViewActivity full = fullScreen(0);
        assertBanner(full, ClsComman.ADV_BANNER_ID);
        assertEquals(ClsComman.ADV_INTERSTITIAL_ID, full.mInterstitialAd.getAdUnitId());

        // Once both keys are stored, the next screen must use both stored ids.
        prefs.edit().putString(SharePrefrClass.ADV_INTER_ID, "stored inter").commit();
        ImageListActivity list = Robolectric.setupActivity(ImageListActivity.class);
        assertBanner(list, "stored banner");
        assertEquals("stored inter", list.mInterstitialAd.getAdUnitId());
    }
}
