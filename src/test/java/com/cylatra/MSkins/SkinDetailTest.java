/*
 * Drives the skin detail screen against the stub server returned by TestSupport.start(). setUp
 * opens SingleWallpaperActivity on ids {2, 1} at position 1, takes the current ProfileFragment
 * from the pager and waits until it holds skin 1, so every test acts on that skin. Server effects
 * are checked through the stub's counters, reviews and reports, polled with idleUntil because the
 * requests run asynchronously. Counters are read before an action and compared as deltas. The
 * chooser tests also check the cached JPEG the shared URI points to, and the viewer tests drive
 * FullScreenImage with synthetic touches and the main looper's clock.
 */
package com.cylatra.MSkins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cylatra.helpers.IntArrayStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import stubserver.StubServer;

/** The skin detail screen (SingleWallpaperActivity, ProfileFragment), the full-screen viewer and the comments page. */
@RunWith(RobolectricTestRunner.class)
public class SkinDetailTest {
    /**
     * Set by setUp for each test; its count(skin id, counter name) values are read before and
     * after an action.
     */
    private StubServer server;
    private SingleWallpaperActivity activity;
    private ProfileFragment fragment;

    @Before
    public void setUp() {
        server = TestSupport.start();
        // EXTRA_POSITION 1 selects the second id, skin 1. visible() attaches the window so that
        // clicks and touch events reach the views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleWallpaperActivity.class)
                .putExtra(SingleWallpaperActivity.EXTRA_IDS, new int[]{2, 1}).putExtra(SingleWallpaperActivity.EXTRA_POSITION, 1);
        activity = Robolectric.buildActivity(SingleWallpaperActivity.class, intent).setup().visible().get();
        // instantiateItem hands back the fragment the pager already created for the current page.
        fragment = (ProfileFragment) activity.viewPager.getAdapter().instantiateItem(activity.viewPager, activity.viewPager.getCurrentItem());
        assertTrue(TestSupport.idleUntil(() -> fragment.wallpaper.wallpaperId == 1));
    }

    @Test
    public void openingASkinShowsItsDetailsAndImage() {
        // Fixed texts come from the stub's data for skin 1, while the download and favourite
        // figures are compared with the stub's current counts.
        assertEquals("Creeper Hoodie", fragment.title.getText().toString());
        assertEquals("Size: 64x64", fragment.sizeView.getText().toString());
        assertEquals("Rating: 4.5 (10 votes)", fragment.ratingView.getText().toString());
        assertEquals("Downloads: " + server.count(1, "downloaded"), fragment.downloadsView.getText().toString());
        assertEquals("Favourites: " + server.count(1, "favorited"), fragment.favoritesView.getText().toString());
        assertEquals("Model: steve", fragment.categoryView.getText().toString());
        // The large image loads asynchronously, so the test waits until a file backs it.
        assertTrue(TestSupport.idleUntil(() -> fragment.bigImage.getCurrentImageFile() != null));
    }

    @Test
    public void starTapFillsStarsUpToIt() {
        // Tapping the third star (index 2) fills stars 0 to 2 and empties 3 and 4. The rating
        // input becomes 3, one more than the index.
        TestSupport.click(fragment.ratingStars[2]);
        String full = activity.getString(R.string.fa_star), empty = activity.getString(R.string.fa_star_o);
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++) shown[i] = fragment.ratingStars[i].getText().toString();
        assertArrayEquals(new String[]{full, full, full, empty, empty}, shown);
        assertEquals(3, fragment.ratingInput.rating);
    }

    @Test
    public void heartTogglesFavourite() {
        int before = server.count(1, "favorited");
        // The first tap stores skin 1 locally at once and raises the server's favourite count by
        // one. The second tap removes it, and the count returns to where it started.
        TestSupport.click(fragment.fabFavorite);
        assertArrayEquals(new int[]{1}, IntArrayStore.get("favorites", activity));
        assertTrue(TestSupport.idleUntil(() -> server.count(1, "favorited") == before + 1));
        TestSupport.click(fragment.fabFavorite);
        assertFalse(Wallpaper.isFavorite(activity, 1));
        assertTrue(TestSupport.idleUntil(() -> server.count(1, "favorited") == before));
    }

    @Test
    public void menuSharesTheLink() {
        // The share item starts a chooser whose EXTRA_INTENT is the actual ACTION_SEND, carrying
        // the skin's page link under the server's base URL.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(server.baseUrl() + "en/skin-1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareImageOpensShareChooserAndCounts() throws Exception {
        int before = server.count(1, "shared");
        // The stream URI points to the cached wallpaper.jpg, and the server counts exactly one
        // share.
        Intent share = chooserAfter(fragment.fabShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/wallpaper.jpg"));
        assertTrue(TestSupport.idleUntil(() -> server.count(1, "shared") == before + 1));
    }

    @Test
    public void setAsOpensSetAsChooserAndCounts() throws Exception {
        int before = server.count(1, "used");
        // Set-as uses ACTION_ATTACH_DATA with the JPEG as both data and type, and the server
        // counts one use.
        Intent setAs = chooserAfter(activity.findViewById(R.id.fragment_profile_set_as));
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("image/jpeg", setAs.getType());
        assertTrue(setAs.getData().toString().endsWith("/wallpaper.jpg"));
        assertTrue(TestSupport.idleUntil(() -> server.count(1, "used") == before + 1));
    }

    @Test
    public void saveWritesSkinPngAndCounts() {
        // The permission is granted up front, so saving goes straight to writing the PNG named
        // after the skin in the MSkins folder on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = server.count(1, "downloaded");
        File png = new File(Environment.getExternalStorageDirectory(), "MSkins/Creeper Hoodie.png");
        TestSupport.click(activity.findViewById(R.id.fragment_profile_save));
        // The toast appears at once, while the file and the download count arrive later and are
        // therefore polled.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        System.gc(); // Picasso holds its target weakly: the fragment must keep it
        assertTrue(TestSupport.idleUntil(() -> png.length() > 0 && server.count(1, "downloaded") == before + 1));
    }

    // Without the permission the download asks for it: a rationale dialog, the request, and on a
    // grant the "Saved" toast.
    @Test
    public void downloadAsksForStoragePermission() {
        // Making the rationale required means the download shows the explanation dialog before any
        // permission request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        TestSupport.click(fragment.fabDownload);
        MaterialDialog rationale = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.allow_storage_access), rationale.getTitleView().getText().toString());
        rationale.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The shadow only records the request, so the result is delivered by hand using the
        // request's own code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsListedForLoggedInUser() {
        // Comments and reviews need a session, and logIn() waits until SessionManager reports one.
        logIn();
        TestSupport.click(activity.findViewById(R.id.fab_list));
        // The list button loads the comments into the fragment's recycler view. The test waits for
        // two rows, and the first row shows the author with the rating as "(5/5)".
        assertTrue(TestSupport.idleUntil(() -> fragment.recyclerView.getChildCount() == 2));
        assertEquals("Test User (5/5)", ((TextView) fragment.recyclerView.getChildAt(0).findViewById(R.id.comment_name)).getText().toString());
    }

    @Test
    public void reviewSentWithStarsRating() {
        logIn();
        // Star index 3 gives rating 4, which is sent together with the typed text as a single
        // review.
        TestSupport.click(fragment.ratingStars[3]);
        fragment.commentInput.setText("Great hood");
        TestSupport.click(activity.findViewById(R.id.fragment_profile_send_comment));
        assertTrue(TestSupport.idleUntil(() -> server.reviews().contains(new StubServer.Review(1, "Great hood", 4))));
    }

    @Test
    public void reportReachesServer() {
        logIn();
        // An empty report is sent with the reason "Inappropriate", while typed text is sent as the
        // reason itself.
        report("");
        assertTrue(TestSupport.idleUntil(() -> server.reports().contains(new StubServer.Report(1, 1, "Inappropriate"))));
        report("Copied skin");
        assertTrue(TestSupport.idleUntil(() -> server.reports().contains(new StubServer.Report(1, 1, "Copied skin"))));
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenViewerSwipesThroughImages() {
        // There are two images, preview then skin, so the index is 0 or 1. A left swipe (negative
        // dx) moves forward and wraps from 1 to 0; a right swipe moves back and wraps from 0 to 1.
        FullScreenImage viewer = openPreview();
        swipe(viewer.imageView, -400, 0);
        assertEquals(1, viewer.currentIndex);
        swipe(viewer.imageView, -400, 0);
        assertEquals(0, viewer.currentIndex);
        swipe(viewer.imageView, 400, 0);
        assertEquals(1, viewer.currentIndex);
    }

    @Test
    public void fullScreenSlideshowMovesOnByItself() {
        FullScreenImage viewer = openPreview();
        // The slideshow advances after a delay of more than 2.9 and at most 3.1 seconds, and
        // another 3 seconds wraps it back to index 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, viewer.currentIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, viewer.currentIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, viewer.currentIndex);
    }

    @Test
    public void commentsPagePopupShowsUntilBackOnItsHostThenThePageReloads() throws Exception {
        CommentsActivity page = Robolectric.buildActivity(CommentsActivity.class,
                new Intent().putExtra(CommentsActivity.EXTRA_URL, server.baseUrl() + "skin-1/comments")).setup().get();
        // Imitates a page opening a new window: the chrome client receives a Message carrying a
        // WebViewTransport and must create the popup WebView as the container's last child.
        Message opened = Message.obtain(new Handler(Looper.getMainLooper()));
        opened.obj = page.webView.new WebViewTransport();
        shadowOf(page.webView).getWebChromeClient().onCreateWindow(page.webView, false, true, opened);
        WebView popup = page.popupView;
        assertEquals(popup, page.container.getChildAt(page.container.getChildCount() - 1));
        // A page finishing on another host leaves the popup open.
        shadowOf(popup).getWebViewClient().onPageFinished(popup, "https://login.example.com/dialog");
        TestSupport.idle();
        assertEquals(popup, page.popupView);
        // Finishing on a URL of the server's own host closes the popup, removes it from the
        // container and reloads the main page once.
        shadowOf(popup).getWebViewClient().onPageFinished(popup, server.baseUrl() + "closed");
        TestSupport.idle();
        assertEquals(-1, page.container.indexOfChild(popup));
        assertNull(page.popupView);
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
        // Pull-to-refresh, invoked through the layout's private listener, reloads the page again,
        // for two reloads in total.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(page.refreshLayout)).onRefresh();
        assertEquals(2, shadowOf(page.webView).getReloadInvocations());
    }

    /**
     * Logs in through SessionManager against the stub and waits until both the password and the
     * logged-in state are stored; the callback's result is ignored.
     */
    private void logIn() {
        SessionManager.login(activity, "test@example.com", "secret123", (name, id) -> { });
        assertTrue(TestSupport.idleUntil(() -> SessionManager.getPassword(activity) != null && SessionManager.isLoggedIn(activity)));
    }

    private Intent chooserAfter(View button) throws Exception {
        // FileProvider keeps the first test's cache folder in a static map; each test has its own folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        TestSupport.click(button);
        Intent[] chooser = new Intent[1];
        assertTrue(TestSupport.idleUntil(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null));
        // After the chooser appears, the image must exist in the wallpapers folder of the external
        // cache as JPEG data, which begins with the bytes FF D8.
        byte[] jpeg = Files.readAllBytes(new File(activity.getExternalCacheDir(), "wallpapers/wallpaper.jpg").toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void report(String typed) {
        // Opens the report dialog from the menu, types the text into its input and confirms.
        shadowOf(activity).clickMenuItem(R.id.menu_report);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(typed);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private FullScreenImage openPreview() {
        TestSupport.click(fragment.fabPreview);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The viewer must receive the preview URL and the skin URL, in that order.
        assertArrayEquals(new String[]{fragment.wallpaper.previewUrl, fragment.wallpaper.skinUrl},
                intent.getStringArrayExtra(FullScreenImage.EXTRA_IMAGES));
        return Robolectric.buildActivity(FullScreenImage.class, intent).setup().visible().get();
    }

    private static void swipe(View view, float dx, float dy) {
        // Sends a down, a halfway move and an up over 20 ms of event time, starting at (500, 500),
        // so the view sees one drag of dx, dy; idling afterwards runs any callbacks it posted.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500 + dx / 2, 500 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500 + dx, 500 + dy, 0));
        TestSupport.idle();
    }
}
