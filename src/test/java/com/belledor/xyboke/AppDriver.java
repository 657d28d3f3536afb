package com.belledor.xyboke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.network.ApiManager;
import app.util.CommonUtils;

import backend.BackendServer;

import com.belledor.xyboke.activity.MallPublicArticleActivity;
import com.belledor.xyboke.activity.WelcomeGuideActivity;
import com.belledor.xyboke.view.SelectDistrictView;
import com.bumptech.glide.Glide;
import com.vincent.filepicker.filter.entity.VideoFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user does: starts screens from the intents the app sends, lets the main
 * looper and the network settle, and reads what a screen shows. The backend is the stand-in in
 * stubs/backend, which the api.base.url setting points the app at.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * The backend stand-in, fresh: its store is reset to the seed. Requests the previous test left
     * in flight answer first, against its store: their replies would otherwise reach this test's
     * main looper. Glide's singleton is dropped too, since it would keep the previous test's
     * application.
     */
    public static BackendServer backend() throws Exception {
        awaitNoRequests();
        Glide.tearDown();
        BackendServer server = BackendServer.shared();
        server.reset();
        return server;
    }

    /**
     * The backend stand-in, fresh, with uid logged in on this device as the login job saves it
     * (private.txt) and the app's permissions granted.
     */
    public static BackendServer loggedIn(String uid) throws Exception {
        BackendServer server = backend();
        grantPermissions();
        String inviteCode = server.getStore().user(uid).get("inviteCode").getAsString();
        CommonUtils.writeUserInfo(RuntimeEnvironment.getApplication(), uid, server.getStore().login(uid),
                inviteCode, true, "private.txt");
        return server;
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Runs the main looper until cond holds, giving background requests time to answer. The
     * device's clock runs with the wait, as on a device: clients that work on a timer (AMap's
     * location client) report only as its time passes.
     */
    public static void waitFor(String what, BooleanSupplier cond) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (cond.getAsBoolean()) {
                return;
            }
            sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper until the toast text has been shown. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /**
     * Runs the main looper, and the frames its answers ask for, until the app's HTTP clients have
     * had no call running for 100 ms: the answers to what a screen asked for have arrived.
     */
    public static void awaitNoRequests() {
        for (int i = 0, quiet = 0; i < 1000 && quiet < 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            boolean running = ApiManager.client.dispatcher().runningCallsCount() > 0
                    || ApiManager.client2.dispatcher().runningCallsCount() > 0;
            quiet = running ? 0 : quiet + 1;
            sleep(10);
        }
    }

    /** Runs the main looper for a while, so that answers already on their way arrive. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            sleep(10);
        }
    }

    /** Starts the screen that from asked for, as the system would, and checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to be started", () -> isNext(from, expected));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        print(activity);
        return activity;
    }

    /** Whether the screen from asked for last is of class expected (Robolectric hands out the newest first). */
    public static boolean isNext(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null
                && expected.getName().equals(intent.getComponent().getClassName());
    }

    public static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        print(activity);
        return activity;
    }

    /** Swipes through the guide, as a user does, and taps 立即体验 on its last page, where it shows. */
    public static void enterFromTheGuide(WelcomeGuideActivity welcome) {
        ViewPager pages = welcome.findViewById(R.id.vp_guide);
        for (int page = 1; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("立即体验 shows on the last page", welcome.getGoMainBtn().isShown());
        click(welcome.getGoMainBtn());
    }

    /** Clicks view and lets the click's work run. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts a screen shows, in layout order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    /** What the screen shows once laid out on a phone-sized window, so lists bind their rows. */
    public static String shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }

    /** Waits until the laid-out screen shows text, prints it and returns what it shows. */
    public static String await(Activity activity, String text) {
        waitFor(text, () -> shown(activity).contains(text));
        print(activity);
        return shown(activity);
    }

    /** The first view under root, in layout order, that shows exactly text; null if none. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text under root, or the nearest parent of it that takes clicks. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks the grid entry labelled label in recycler. */
    public static void clickEntry(RecyclerView recycler, String label) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View item = recycler.getChildAt(i);
            if (texts(item).contains(label)) {
                click(item);
                return;
            }
        }
        throw new AssertionError("no entry " + label + " in " + texts(recycler));
    }

    /** Taps the row of the shown list (a RecyclerView or a ListView) that shows text. */
    public static void tapRow(Activity activity, String text) {
        shown(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof AdapterView || view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            click(view);
        }
    }

    /** Picks province, city and district in turn in a region picker and confirms. */
    public static void pickRegion(SelectDistrictView picker, String province, String city, String district) {
        waitFor("the provinces", () -> picker.recyclerView != null && texts(picker.recyclerView).contains(province));
        clickText(picker.recyclerView, province);
        waitFor("the cities", () -> picker.cityList != null && texts(picker.recyclerView).contains(city));
        clickText(picker.recyclerView, city);
        waitFor("the districts", () -> texts(picker.recyclerView).contains(district));
        clickText(picker.recyclerView, district);
        click(picker.confirmText);
    }

    /**
     * Taps the article screen's video tile and answers the picker with the one video at path;
     * returns the intent that opened the picker.
     */
    public static Intent pickVideo(MallPublicArticleActivity write, String path) {
        VideoFile video = new VideoFile();
        video.setPath(path);
        ArrayList<VideoFile> videos = new ArrayList<>();
        videos.add(video);
        click(write.videoLayout);
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", videos));
        return pick;
    }

    public static void print(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ": "
                + texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
