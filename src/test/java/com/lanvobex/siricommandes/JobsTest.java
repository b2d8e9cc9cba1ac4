/*
 * Drives the app's screens under Robolectric by starting each activity with an intent, then
 * checking the intent it started next through its shadow, so one screen's output becomes the next
 * one's input. The helpers build that chain: ads() makes the 13 extras, start() creates and
 * resumes a screen, and follow() pulls the next started intent and restarts it on the target
 * class. Timed steps move the paused main looper's clock by hand. Tests share the JVM-wide
 * database.file property, which one test overrides and the @After method restores.
 */
package com.lanvobex.siricommandes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.time.Duration;

/** The app's jobs, screen by screen, through the activities as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private static final String DATABASE = System.getProperty("database.file");
    /**
     * Eight banner ids, four interstitial ids and one rewarded video id: the keys the screens
     * forward, and also the keys under "ADS" in the database file.
     */
    private static final String[] ADS = {"ADMBanner1", "ADMBanner2", "ADMBanner3", "ADMBanner4", "ADMBanner5",
            "ADMBanner6", "ADMBanner7", "ADMBanner8", "ADMInterstitial1", "ADMInterstitial2", "ADMInterstitial3",
            "ADMInterstitial4", "Videoreward"};

    /**
     * System properties are global to the JVM, so without this reset every test after
     * failedDatabaseReadForwardsTheDefaults would read missing.json.
     */
    @After
    public void database() {
        System.setProperty("database.file", DATABASE);
    }

    /** Each ad unit id extra with its own name as its value. */
    private static Intent ads() {
        // Using the key as its own value lets a banner's text tell which extra a screen used:
        // banner_main showing "ADMBanner3" means MainActivity took extra ADMBanner3.
        Intent intent = new Intent();
        for (String key : ADS) {
            intent.putExtra(key, key);
        }
        return intent;
    }

    /**
     * Passes only if all 13 extras built by ads() reached this intent unchanged.
     */
    private static void assertAds(Intent intent) {
        for (String key : ADS) {
            assertEquals(key, intent.getStringExtra(key));
        }
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so views exist and ads have been loaded before
        // the caller looks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that {@code from} started last, with its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Removes the intent from the shadow's queue, so each call sees the next start only once;
        // with no start it is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return start(to, next);
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view.getText().toString();
    }

    private static String banner(Activity screen, int layout) {
        // The AdView is the container's first child; AdView extends TextView, and its loadAd sets
        // that text to the ad unit id it was given.
        return ((TextView) ((ViewGroup) screen.findViewById(layout)).getChildAt(0)).getText().toString();
    }

    @Test
    public void startForwardsTheDatabaseIdsThroughSplashToTheMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, which carries no ad extras, so any ids MainActivity gets
        // must come from the database.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PreSplash preSplash = start(PreSplash.class, launch);
        // At 4900 ms nothing has started, and 100 ms more starts Splash, so PreSplash's delay
        // falls in (4900, 5000] ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(preSplash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        MainActivity main = follow(follow(preSplash, Splash.class), MainActivity.class);
        // Expected ids come straight from the "ADS" object of the same file, so the test follows
        // whatever values that file holds.
        JSONObject ids = new JSONObject(new String(Files.readAllBytes(Paths.get(DATABASE)))).getJSONObject("ADS");
        for (String key : ADS) {
            assertEquals(ids.getString(key), main.getIntent().getStringExtra(key));
        }
    }

    @Test
    public void failedDatabaseReadForwardsTheDefaults() {
        // A relative path that does not exist, so the read fails with NoSuchFileException and the
        // listener's onCancelled runs instead of onDataChange.
        System.setProperty("database.file", "missing.json");
        PreSplash preSplash = start(PreSplash.class, new Intent());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(preSplash).getNextStartedActivity();
        for (String key : ADS) {
            // Traced: "Videoreward" expects "test", each of the other 12 keys expects "ff".
            assertEquals(key.equals("Videoreward") ? "test" : "ff", next.getStringExtra(key));
        }
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag(PreSplash.TAG).get(0);
        assertEquals(Log.WARN, warning.type);
        // DatabaseError.toException wraps the read failure in a RuntimeException, hence the check
        // on getCause().
        assertTrue(warning.throwable.getCause() instanceof NoSuchFileException);
    }

    @Test
    public void menuOpensEachCategoryWithTheAdIds() {
        MainActivity main = start(MainActivity.class, ads());
        assertEquals("ADMBanner3", banner(main, R.id.banner_main));
        assertEquals("ADMBanner4", banner(main, R.id.TopBanner_main));
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3};
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            Categorie categorie = follow(main, Categorie.class);
            // Buttons map in order: btn1 gives CatId "1", btn3 gives "3".
            assertEquals(String.valueOf(i + 1), categorie.getIntent().getStringExtra("CatId"));
            assertAds(categorie.getIntent());
        }
    }

    @Test
    public void categoryShowsItsImagesAndOpensTheTappedArticle() {
        int[] images = {R.id.img01, R.id.img02, R.id.img03};
        // Row cat - 1 holds a category's images; CatId "4" expects the same three drawables as
        // CatId "1".
        int[][] art = {{R.drawable.art01, R.drawable.art02, R.drawable.art03},
                {R.drawable.art04, R.drawable.art05, R.drawable.art06},
                {R.drawable.art07, R.drawable.art08, R.drawable.art09},
                {R.drawable.art01, R.drawable.art02, R.drawable.art03}};
        for (int cat = 1; cat <= 4; cat++) {
            Categorie categorie = start(Categorie.class, ads().putExtra("CatId", String.valueOf(cat)));
            assertEquals("ADMBanner5", banner(categorie, R.id.banner_categorie));
            assertEquals("ADMBanner6", banner(categorie, R.id.TopBanner_categorie));
            for (int i = 0; i < 3; i++) {
                ImageButton image = categorie.findViewById(images[i]);
                // getCreatedFromResId gives the resource the drawable was loaded from, e.g. cat 2,
                // image 0 expects art04.
                assertEquals(art[cat - 1][i], shadowOf(image.getDrawable()).getCreatedFromResId());
                image.performClick();
                Intent next = shadowOf(categorie).getNextStartedActivity();
                assertEquals(details.class.getName(), next.getComponent().getClassName());
                // Image i sends ArticleId "a1" to "a3" along with the category's own CatId.
                assertEquals("a" + (i + 1), next.getStringExtra("ArticleId"));
                assertEquals(String.valueOf(cat), next.getStringExtra("CatId"));
                assertAds(next);
            }
        }
    }

    @Test
    public void articleShowsWhatCatIdAndArticleIdName() {
        int[] articles = {R.string.article1a1, R.string.article1a2, R.string.article1a3, R.string.article2a1,
                R.string.article2a2, R.string.article2a3, R.string.article3a1, R.string.article3a2, R.string.article3a3};
        for (int k = 0; k < 9; k++) {
            details article = start(details.class,
                    new Intent().putExtra("CatId", String.valueOf(k / 3 + 1)).putExtra("ArticleId", "a" + (k % 3 + 1)));
            assertEquals(article.getString(articles[k]), text(article, R.id.article));
        }
    }

    @Test
    public void onlyAGrantedRewardOpensTheBonusArticle() throws Exception {
        MainActivity main = start(MainActivity.class, ads());
        main.findViewById(R.id.secret).performClick();
        Purshase purshase = follow(main, Purshase.class);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(wait).getMessage().toString().startsWith("Please wait..."));
        // Sleeps 5.5 s of real time, then runs what the main looper has queued; by then the dialog
        // must be closed.
        Thread.sleep(5500);
        shadowOf(getMainLooper()).idle();
        assertFalse(wait.isShowing());
        // The video is loaded because Videoreward is non-empty, but RewardedVideoAd.show only
        // opens and closes it, so no reward means no toast and no next screen.
        purshase.findViewById(R.id.watch).performClick();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(purshase).getNextStartedActivity());
        // The reward callback is called by hand, with a null item, because show never grants it.
        purshase.onRewarded(null);
        details bonus = follow(purshase, details.class);
        // The intent carries no matching CatId and ArticleId, so details keeps the layout's text,
        // which must equal bonus_article.
        assertEquals(bonus.getString(R.string.bonus_article), text(bonus, R.id.article));
        // A second Purshase runs its full lifecycle; once destroyed, the latest dialog must no
        // longer show.
        Robolectric.buildActivity(Purshase.class, ads()).setup().pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void watchWithoutAVideoAsksToTryAgain() {
        // An empty id makes RewardedVideoAd.loadAd report a failed load and leave isLoaded false,
        // which the click must handle.
        Purshase purshase = start(Purshase.class, new Intent().putExtra("Videoreward", ""));
        purshase.findViewById(R.id.watch).performClick();
        assertEquals("Ads Loading Try again Later", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(purshase).getNextStartedActivity());
    }

    @Test
    public void backShowsTheInterstitialAndLeaves() {
        MainActivity main = start(MainActivity.class, ads());
        // Interstitial ids are present, so the interstitial loads, and its show calls onAdClosed
        // at once, so finishing can be checked without idling.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Categorie categorie = start(Categorie.class, ads().putExtra("CatId", "1"));
        categorie.onBackPressed();
        assertTrue(categorie.isFinishing());
    }

    @Test
    public void withoutInterstitialsScreensMoveOnAtOnce() {
        // Only Videoreward is set, so each interstitial id is null and InterstitialAd.loadAd
        // leaves isLoaded false.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("Videoreward", ""));
        main.findViewById(R.id.btn2).performClick();
        assertEquals("2", follow(main, Categorie.class).getIntent().getStringExtra("CatId"));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
