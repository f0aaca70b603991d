/*
 * Robolectric tests of the add-wallpaper screen. The first test logs in, picks a 4x2 PNG, rotates
 * and flips it, fills in the fields, and checks the multipart body. It then submits and reads both
 * the listing and the uploaded file back from the test server over plain HTTP. The second test
 * checks that the editor buttons do nothing until a picture is picked, and then checks crop,
 * reset, save and share. pick() feeds the fragment's onActivityResult directly instead of running
 * a real picker.
 */
package com.cylatra.MSkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AddSkinTest {

    @Test
    public void pickedPictureRotatedFlippedNamedUploadsAndIsListed() throws Exception {
        // baseUrl is the test server's address; it is used later to query the listing and fetch
        // the file directly.
        String base = TestSupport.start().baseUrl();
        AddWallpaperActivity activity = Robolectric.buildActivity(AddWallpaperActivity.class).setup().get();
        SessionManager.login(activity, "test@example.com", "secret123", (name, id) -> { });
        AddWallpaperFragment fragment = fragment(activity);
        // The upload needs both a stored password and a loaded category list with more than two
        // entries, so category id 3 can be found.
        assertTrue(TestSupport.idleUntil(() -> SessionManager.getPassword(activity) != null && fragment.categories.size() > 2));

        TestSupport.click(fragment.imageView);
        // The click starts a chooser; the GET_CONTENT picker is carried inside its EXTRA_INTENT.
        Intent picker = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        pick(fragment);
        tap(fragment, R.id.add_rotate);
        // Rotating turns the 4x2 picture into 2x4, and flipping keeps that size, so the listing
        // and the file are expected to be 2 wide and 4 high.
        tap(fragment, R.id.add_flip);

        fragment.nameField.setText("Upload Robot");
        int girls = 0;
        while (fragment.categories.get(girls).id != 3) girls++;
        fragment.categorySpinner.setSelection(girls);
        fragment.editor.setHtml("<b>Shiny</b> armour");
        // The request is built only to read its body. ISO-8859-1 maps each byte to one char, so
        // the image part cannot break the String, and the editor's HTML must appear unchanged
        // under the part named "text".
        String body = new String(new AddWallpaperMultipartRequest(fragment, Request.Method.POST, base, null, null)
                .getBody(), StandardCharsets.ISO_8859_1);
        assertTrue(body.contains("name=\"text\"") && body.contains("<b>Shiny</b> armour"));

        tap(fragment, R.id.add_submit);
        assertTrue(TestSupport.idleUntil(activity::isFinishing));
        assertEquals(activity.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());

        // Filtering by author 1, category 3 and the chosen name narrows the listing to this
        // upload.
        String listed = read(base + "ru/android/skins?author_id=1&category_id=3&search=Upload%20Robot");
        assertTrue(listed, listed.contains("\"name\":\"Upload Robot\""));
        assertTrue(listed, listed.contains("\"width\":2,\"height\":4"));
        // The greedy leading .* keeps the last "preview" value in the response; with one match,
        // that value is this upload's file path.
        String file = listed.replaceAll("(?s).*\"preview\":\"([^\"]+)\".*", "$1");
        // read() decoded the bytes as ISO-8859-1, so encoding them back with the same charset
        // restores the image bytes exactly.
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(read(base + file).getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals(2, uploaded.getWidth());
        assertEquals(4, uploaded.getHeight());
    }

    @Test
    public void editorButtonsActOnPickedPictureOnly() throws Exception {
        TestSupport.start();
        AddWallpaperActivity activity = Robolectric.buildActivity(AddWallpaperActivity.class).setup().get();
        AddWallpaperFragment fragment = fragment(activity);
        tap(fragment, R.id.add_crop);
        tap(fragment, R.id.add_share);
        // With no picture picked, crop and share leave bitmap null and start no activity.
        assertNull(fragment.bitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());

        pick(fragment);
        tap(fragment, R.id.add_crop);
        // Crop on the 4x2 picture leaves width 2; reset brings back the picked width of 4.
        assertEquals(2, fragment.bitmap.getWidth());
        tap(fragment, R.id.add_reset);
        assertEquals(4, fragment.bitmap.getWidth());
        tap(fragment, R.id.add_save);
        assertEquals(activity.getString(R.string.actionSaved), ShadowToast.getTextOfLatestToast());
        // Save must write a non-empty wallpaper.jpg into the app's external pictures directory.
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wallpaper.jpg").length() > 0);
        tap(fragment, R.id.add_share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share starts a chooser around an ACTION_SEND whose stream is a content Uri.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // A tap on the picture while one is loaded clears it, and no picker is started.
        TestSupport.click(fragment.imageView);
        assertNull(fragment.bitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static AddWallpaperFragment fragment(AddWallpaperActivity activity) {
        return (AddWallpaperFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private static void tap(AddWallpaperFragment fragment, int id) {
        TestSupport.click(fragment.getView().findViewById(id));
    }

    /** What the picker hands back: a 4x2 PNG in the cache dir. */
    private static void pick(AddWallpaperFragment fragment) throws Exception {
        File png = new File(fragment.getContext().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Request code 1 with RESULT_OK stands for a successful pick; the data is a file Uri to
        // the PNG.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
