package com.ixberix.qidian;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixberix.qidian.bean.UserBean;
import com.rmt.qidiannews.R;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests and AppRun do with screens: let the main looper run while the app talks to the
 * stand-in server, open the screen the app started, read the text a screen shows, draw it to a PNG.
 */
public class Screens {

    /**
     * Makes animators end on their first frame (Robolectric resets this after each test). Every
     * BaseActivity holds a FloatButton whose ball turns for 83 minutes, shown or not, and Robolectric
     * draws the frames of a running animation whenever the main looper idles, moving its clock on:
     * each screen's setup then took about ten seconds and ran the app's timers ahead.
     * Also gives the test its own EventBus: the screens of earlier tests, never closed, stay
     * registered on the default one (a static of this class loader) and would take its events.
     */
    public static void freshStart() throws Exception {
        ValueAnimator.setDurationScale(0);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (100 ms of its clock a step) until cond holds or realMillis have passed. */
    public static boolean waitFor(BooleanSupplier cond, long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return cond.getAsBoolean();
    }

    /** Runs the main looper until the screen's text stops changing (or maxMillis pass). */
    public static void settle(View root, long maxMillis) {
        final String[] last = {null};
        final long[] since = {System.currentTimeMillis()};
        waitFor(() -> {
            String now = text(root);
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1500;
        }, maxMillis);
    }

    /** The activity the app started last, created and shown; null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> openNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Signs in as user 1 (秦川, 13800000001) with the session the stand-in server's data holds. */
    public static void signInAsUser1() {
        ProjectApplication.setCurrentUser(new Gson().fromJson(
                "{\"userId\":\"1\",\"uid\":\"1\",\"nickName\":\"秦川\",\"phoneNum\":\"13800000001\",\"token\":\"t1\",\"tokenId\":\"k1\",\"canToken\":true}",
                UserBean.class));
    }

    /** The view of MainActivity's bottom tab, once it is shown. */
    public static View tabView(MainActivity main, int tab) {
        androidx.fragment.app.Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("main_tab" + tab);
        return fragment == null ? null : fragment.getView();
    }

    /** MainActivity, built and set up, with its bottom tab of this index (0 首页 1 视听 2 直播 3 热线 4 圈子 5 订阅 6 我的) tapped, once the tab's view is there. */
    public static MainActivity tab(int index) {
        return tab(Robolectric.buildActivity(MainActivity.class).setup().get(), index);
    }

    /** Taps main's bottom tab of this index on the tab bar, as a user does, and waits until the tab's view is there. */
    public static MainActivity tab(MainActivity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(index));
        assertTrue("tab " + index + " not shown", waitFor(() -> tabView(main, index) != null, 20000));
        return main;
    }

    /** The view of the page a ViewPager of the app's pager adapters shows (their pages are fragments), once it is made. */
    public static View shownPage(ViewPager pager) {
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                && ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView() != null, 20000));
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /**
     * A finger on v: runs the main looper first (ButterKnife's listeners let a tap through only once
     * it has run), then clicks v or its first parent that takes clicks.
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps v until the app starts a screen (NewsListUtil lets one jump through per 900 ms), and shows that screen. */
    public static <T extends Activity> T open(Activity from, View v) throws ClassNotFoundException {
        assertTrue("nothing opened", waitFor(() -> {
            tap(v);
            return shadowOf(from).peekNextStartedActivity() != null;
        }, 20000));
        return Screens.<T>openNext(from).get();
    }

    /** The row of a list that shows text, once it shows. */
    public static View row(RecyclerView list, String text) {
        View[] found = {null};
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 20000);
        assertNotNull("no row shows " + text, found[0]);
        return found[0];
    }

    /** The shown TextView under root whose text is exactly this; null when there is none. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown TextView under root whose text is exactly this, once it shows; fails with root's text when it doesn't. */
    public static TextView waitForText(View root, String text) {
        assertTrue("not shown: " + text + "\n" + text(root), waitFor(() -> findText(root, text) != null, 20000));
        return findText(root, text);
    }

    /** Waits until the activity shows text; prints what it shows when it doesn't. */
    public static boolean shows(Activity activity, String text) {
        boolean shown = waitFor(() -> text(activity.getWindow().getDecorView()).contains(text), 20000);
        if (!shown) System.out.println("not shown: " + text + "\n" + text(activity.getWindow().getDecorView()));
        return shown;
    }

    /** The text of every shown TextView under root, one a line. */
    public static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /**
     * Draws root (and, centred over it, overlay, e.g. a dialog's window) into target/screens/NAME.png
     * and prints the text on them.
     */
    public static File shot(String name, View root, View overlay) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (overlay != null) {
            canvas.drawColor(0x80000000);
            canvas.translate((root.getWidth() - overlay.getWidth()) / 2f, (root.getHeight() - overlay.getHeight()) / 2f);
            overlay.draw(canvas);
        }
        // target/test-classes/com/android/tools/test_config.properties (Robolectric's settings) -> target
        File target = new File(Screens.class.getClassLoader().getResource("com/android/tools/test_config.properties").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile().getParentFile();
        File file = new File(new File(target, "screens"), name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + file + "\n" + text(root) + (overlay == null ? "" : text(overlay)));
        return file;
    }
}
