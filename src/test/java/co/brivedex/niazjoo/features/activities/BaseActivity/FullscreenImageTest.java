/*
 * Opens the first top-selling product from a signed-in home screen, moves its slider to the second
 * image and taps it to open the full-screen pager. The pager must start at that tapped index.
 * After paging back to the first image, download and share must both act on that first image: the
 * DownloadManager request carries its server URL, and the shared file decodes at its 96 px width.
 * The helpers find what is on screen by position and visibility rather than by child index, since
 * the pager and fragment manager hold more children than the one shown.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;

import com.glide.slider.library.SliderLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The job "images full screen": the pager starts at the tapped image; share and download take the image shown. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenImageTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void thePagerStartsAtTheTappedImageAndShareAndDownloadTakeTheImageShown() {
        // نان سنگک has two images: product_4.png (96 px) and product_4_catalog.png (160 px).
        DetailProductActivity page = openProduct();
        // The slider's first child is taken as its ViewPager; setCurrentItem(1, false) jumps
        // without animation, so the idle that follows lays out page 1.
        ViewPager slides = (ViewPager) ((SliderLayout) page.findViewById(R.id.slider)).getChildAt(0);
        slides.setCurrentItem(1, false);
        AppHost.idle();
        // The tap goes to the page actually on screen, so the full-screen pager is opened from
        // image index 1.
        shown(slides).performClick();
        FullscreenImageActivity full = (FullscreenImageActivity) host.follow();
        // Advances the main looper by 100 ms so the full-screen pager has settled on its start
        // item before getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewPager pager = full.findViewById(R.id.img_content);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Back to the first image: download and share take that one.
        pager.setCurrentItem(0, false);
        AppHost.idle();
        full.findViewById(R.id.img_download).performClick();
        AppHost.idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) host.app().getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request: a count of 2 would mean both images, or the same image twice, were
        // queued.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(host.server.fileUrl("product_4.png"), shadowOf(downloads.getRequest(0)).getUri().toString());

        full.findViewById(R.id.img_share).performClick();
        // Sharing finishes asynchronously, so the test waits for the start. The started intent
        // wraps the ACTION_SEND intent in EXTRA_INTENT, which is why it is unpacked before
        // reading.
        AppHost.waitUntil(() -> shadowOf(host.app()).peekNextStartedActivity() != null);
        Intent send = shadowOf(host.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A width of 96 identifies product_4.png, as opposed to the 160 px catalog image, so the
        // file shared is the page shown now and not the one first tapped.
        assertEquals(96, BitmapFactory.decodeFile(image.getPath()).getWidth());
    }

    private DetailProductActivity openProduct() {
        FragmentActivity main = (FragmentActivity) host.launch();
        View home = shown(main).getView();
        // Polls until the top-sell list has a bound holder at position 0 and is visible, because
        // products arrive from the server after launch.
        AppHost.waitUntil(() -> first(home, R.id.rvTopSell) != null);
        first(home, R.id.rvTopSell).performClick();
        DetailProductActivity page = (DetailProductActivity) host.follow();
        AppHost.waitUntil(() -> ((TextView) page.findViewById(R.id.txtProductTitle)).length() > 0);
        return page;
    }

    /** The page a ViewPager shows now. */
    private static View shown(ViewPager pager) {
        // A child is the shown page when its left edge equals the pager's scroll offset. For
        // example, with pages w px wide and item 1 current, scrollX is w and the child laid out at
        // left w matches. The method returns null when no child lines up.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    /**
     * Returns the last fragment in R.id.container that is not hidden; the isHidden check skips
     * tabs that stay in the manager while another tab is shown.
     */
    private static Fragment shown(FragmentActivity activity) {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) top = f;
        }
        return top;
    }

    private static View first(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        // Returns null while position 0 has no bound holder or the list is not VISIBLE, so
        // waitUntil keeps polling instead of clicking a stale or hidden row.
        return holder == null || rv.getVisibility() != View.VISIBLE ? null : holder.itemView;
    }
}
