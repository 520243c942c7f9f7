/*
 * Tests the status viewer against files placed on Robolectric's external storage. It checks which
 * statuses the image, video and download tabs list for each stored app type. It also checks how
 * the download tab empties when its files vanish, and how saving from ShowItem copies a status
 * into the download folder. start writes the app type into preferences before building StatMain.
 * grid and page select a pager page and read its RecyclerView, while open taps an item and builds
 * the ShowItem screen that the tap starts.
 */
package com.dorravel.whatsone.Stat.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.TestHost;

import app.stat.adapters.StatGridAdapter;
import app.stat.presenter.StatPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatMainTest {
    /**
     * Screen under test; each call to start replaces it, and grid, page and open read it.
     */
    StatMain main;

    static File put(String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        // Empty files are enough for listing; only the saving test writes bytes.
        new FileOutputStream(f).close();
        return f;
    }

    @Before
    public void files() throws Exception {
        // AsyncTasks run on the calling thread, so file scans are done when the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(TestHost.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        String w = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        // x.txt sits among the WhatsApp statuses and is expected in no tab; d.jpg is the business
        // app's status, and status/e.jpg is the already saved download.
        for (String p : new String[] {w + "a.jpg", w + "b.gif", w + "c.mp4", w + "x.txt",
                "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/d.jpg", "status/e.jpg"}) {
            put(p);
        }
    }

    ActivityController<StatMain> start(String link) {
        // A StatMain that is built but never set up serves only as a context for a presenter that
        // stores the link value before the real screen is created.
        StatPresenter presenter = new StatPresenter(Robolectric.buildActivity(StatMain.class).get());
        presenter.setup();
        presenter.editor.putString("link", link).commit();
        ActivityController<StatMain> c = Robolectric.buildActivity(StatMain.class).setup();
        main = c.get();
        return c;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView grid(int page) {
        main.viewPager.setCurrentItem(page);
        // Idling lets the pager create the page's fragment and its view.
        idle();
        return ((Fragment) main.pagerAdapter.instantiateItem(main.viewPager, page)).getView().findViewById(R.id.recyclerView_fragment);
    }

    String page(int page) {
        RecyclerView grid = grid(page);
        View noData = ((View) grid.getParent()).findViewById(R.id.textView_noData_fragment);
        // Returns none when the no-data text shows; otherwise it returns the adapter's file names,
        // sorted and joined with spaces, for example a.jpg b.gif.
        return noData.getVisibility() == View.VISIBLE ? "none" : ((StatGridAdapter) grid.getAdapter()).files.stream()
                .map(File::getName).sorted().collect(Collectors.joining(" "));
    }

    @Test
    public void listsTheStatusesOfTheInstalledApps() {
        start("w");
        assertEquals("Image Video Download", main.tabLayout.getTabAt(0).getText() + " "
                + main.tabLayout.getTabAt(1).getText() + " " + main.tabLayout.getTabAt(2).getText());
        // b.gif is listed with the images, while c.mp4 goes to the video tab.
        assertEquals("a.jpg b.gif", page(0));
        assertEquals("c.mp4", page(1));
        assertEquals("e.jpg", page(2));
        main.infoButton.performClick();
        assertEquals("*Open Whatsapp\n*View Status\n*Return to this app", ShadowToast.getTextOfLatestToast());
        main.backButton.performClick();
        assertTrue(main.isFinishing());
        start("wball");
        // wball merges both apps' statuses; wb lists only the business one, which has no video.
        assertEquals("a.jpg b.gif d.jpg", page(0));
        start("wb");
        assertEquals("d.jpg", page(0));
        assertEquals("none", page(1));
    }

    @Test
    public void theDownloadTabEmptiesWhenItsFilesAreGone() {
        ActivityController<StatMain> c = start("w");
        assertEquals(1, grid(2).getChildCount());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "status/e.jpg").delete());
        // Pausing and resuming makes the screen reload the download folder.
        c.pause().resume();
        assertEquals("none", page(2));
        assertEquals(0, grid(2).getChildCount());
    }

    /** Taps a grid's item and opens the ShowItem screen that the tap starts. */
    ShowItem open(ActivityController<StatMain> c, RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView_view_adapter).performClick();
        Intent shown = shadowOf(main).getNextStartedActivity();
        // StatMain is paused and stopped as if ShowItem covered it, so the later restart and
        // resume reload its lists.
        c.pause().stop();
        return Robolectric.buildActivity(ShowItem.class, shown).setup().get();
    }

    @Test
    public void savesTheTappedStatusIntoTheDownloadTab() throws Exception {
        ActivityController<StatMain> c = start("w");
        RecyclerView grid = grid(0);
        // Second image in adapter order; three bytes are written to it so the copy's length can be
        // checked.
        File source = ((StatGridAdapter) grid.getAdapter()).files.get(1);
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        String name = source.getName();
        ShowItem show = open(c, grid, 1);
        // ShowItem opens at the tapped position.
        assertEquals(1, show.viewPager.getCurrentItem());
        show.findViewById(R.id.button_save_show_item).performClick();
        idle();
        File copy = new File(Environment.getExternalStorageDirectory(), "status/" + name);
        assertTrue(copy.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getPath()));
        assertEquals("Saved to the status folder", ShadowToast.getTextOfLatestToast());
        c.restart().resume();
        // The copy keeps the source's name and is listed next to the earlier e.jpg.
        assertEquals(name + " e.jpg", page(2));
        // Save on the Download tab's copy keeps its bytes.
        RecyclerView saved = grid(2);
        // indexOf finds the copy by path, since File equality compares paths.
        open(c, saved, ((StatGridAdapter) saved.getAdapter()).files.indexOf(copy))
                .findViewById(R.id.button_save_show_item).performClick();
        idle();
        // Saving a file that already sits in the status folder must not empty it.
        assertEquals(3, copy.length());
    }
}
