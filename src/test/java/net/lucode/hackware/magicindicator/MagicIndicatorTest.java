/*
 * Builds a three-page ViewPager with a MagicIndicator above it and checks that the indicator
 * follows the pager. Titles 0 and 1 are color-changing text and title 2 is an image that reports
 * its selection through an `ImageListener`. The test moves the pager to pages 1 and 2 and checks
 * each time that the text colors, the image events and the arc follow the pager. The titles, the
 * arc and the event list are stored in fields by the navigator adapter's callbacks. Those fields
 * are only filled once the looper has idled after `setNavigator` and `bind`.
 */
package net.lucode.hackware.magicindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ArcPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ImageListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics mode makes `arc.draw` write real pixels into the bitmap, which `assertArcUnder`
 * scans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicIndicatorTest {
    /**
     * Fully opaque ARGB colors, so `getCurrentTextColor` can be compared to them exactly.
     */
    private static final int NORMAL = 0xFF999999;
    private static final int SELECTED = 0xFFFF0000;

    /**
     * Filled by `getTitleView` at each title's index, so `titles[2]` is the image title and the
     * others are text titles.
     */
    private final View[] titles = new View[3];
    private ArcPagerIndicator arc;
    /**
     * Records each `ImageListener` call in order, for example "normal image 2".
     */
    private final List<String> imageEvents = new ArrayList<>();

    @Test
    public void navigatorLaysOutTitlesAndFollowsViewPager() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewPager pager = new ViewPager(activity);
        // Three plain pages, matching the navigator's count of 3, so the pager and the titles
        // cover the same positions.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        MagicIndicator magicIndicator = new MagicIndicator(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Fixed heights of 120 px for the indicator and 400 px for the pager give the arc view a
        // known height for the pixel scan.
        root.addView(magicIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);

        CommonNavigator navigator = new CommonNavigator(activity);
        // In MagicIndicator, adjust mode spreads the titles across the navigator's width instead
        // of letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Only position 2 gets an image title. The casts in the assertions below rely on
                // positions 0 and 1 being `ColorTransitionPagerTitleView`.
                if (index == 2) {
                    SimplePagerImageView imageView = new SimplePagerImageView(context);
                    imageView.setImageListener(new ImageListener() {
                        @Override
                        public void onDeselected(int index) {
                            imageEvents.add("normal image " + index);
                        }

                        @Override
                        public void onSelect(int index) {
                            imageEvents.add("selected image " + index);
                        }
                    });
                    titles[index] = imageView;
                    return imageView;
                }
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText("Tab " + index);
                title.setNormalColor(NORMAL);
                title.setSelectedColor(SELECTED);
                titles[index] = title;
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                arc = new ArcPagerIndicator(context);
                // `MODE_EXACTLY` with a y offset of 20 positions the arc; the test checks only its
                // horizontal span.
                arc.setMode(ArcPagerIndicator.MODE_EXACTLY);
                arc.setYOffset(20);
                return arc;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, pager);
        // Idling the main looper runs layout and the pager callbacks posted by `setNavigator` and
        // `bind`, so widths and colors are final before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(titles[0].getWidth() > 0);
        // Each title must end at or before the next one begins, so the three never overlap and
        // stay in index order.
        assertTrue(titles[0].getRight() <= titles[1].getLeft());
        assertTrue(titles[1].getRight() <= titles[2].getLeft());
        assertEquals(SELECTED, ((ColorTransitionPagerTitleView) titles[0]).getCurrentTextColor());
        assertEquals(NORMAL, ((ColorTransitionPagerTitleView) titles[1]).getCurrentTextColor());
        // Page 0 starts out selected, so the image title at 2 gets exactly one deselect call and
        // no select call.
        assertEquals(Arrays.asList("normal image 2"), imageEvents);
        assertArcUnder(titles[0]);

        // `false` skips the smooth scroll, so one idle is enough to settle the selection.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NORMAL, ((ColorTransitionPagerTitleView) titles[0]).getCurrentTextColor());
        assertEquals(SELECTED, ((ColorTransitionPagerTitleView) titles[1]).getCurrentTextColor());
        assertArcUnder(titles[1]);

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier deselect stays in the list, so moving to page 2 adds one select call after
        // it.
        assertEquals(Arrays.asList("normal image 2", "selected image 2"), imageEvents);
        assertEquals(NORMAL, ((ColorTransitionPagerTitleView) titles[1]).getCurrentTextColor());
        assertArcUnder(titles[2]);
    }

    /** Every pixel that the arc paints lies within the title's columns. */
    private void assertArcUnder(View title) {
        // The bitmap matches the arc view's size, so pixel x lines up with the arc's own x
        // coordinates.
        Bitmap bitmap = Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888);
        arc.draw(new Canvas(bitmap));
        int minX = Integer.MAX_VALUE;
        // -1 means no pixel was found yet; `assertTrue("arc drawn")` fails if it is still -1 after
        // the scan.
        int maxX = -1;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The unsigned shift leaves only the alpha byte, 0 to 255. Any nonzero alpha
                // counts as painted.
                if (bitmap.getPixel(x, y) >>> 24 != 0) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                }
            }
        }
        assertTrue("arc drawn", maxX >= 0);
        // Compares the painted columns directly with the title's left and right, treating the
        // arc's x and the title's position in its parent as the same columns.
        assertTrue("arc " + minX + ".." + maxX + " under " + title.getLeft() + ".." + title.getRight(),
                minX >= title.getLeft() && maxX <= title.getRight());
    }
}
