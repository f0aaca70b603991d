package com.cylatra.MSkins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.cylatra.helpers.InputDialogFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Parsing of skins, categories and colours, the colour rules, and InputDialogFragment's three modes. */
@RunWith(RobolectricTestRunner.class)
public class SkinDataTest {

    @Test
    public void wallpaperParsingStopsAtMissingField() throws Exception {
        JSONObject json = new JSONObject("{\"id\":4,\"name\":\"Zombie Knight\",\"viewed\":75,\"downloaded\":20,\"favorited\":5,"
                + "\"model\":\"steve\",\"last_update\":\"2021-07-02T12:00:00.000\",\"width\":64,\"height\":32,\"avgrating\":3.1,"
                + "\"totalratings\":8,\"skinUrl\":\"files/skin-4.png\",\"pageUrl\":\"/skin-4\",\"preview\":\"files/preview-4.png\"}");
        Wallpaper full = new Wallpaper(json, RuntimeEnvironment.getApplication());
        assertEquals(32, full.height);
        assertEquals(0, full.voteUp);
        assertEquals(AppConfig.siteUrl + "files/skin-4.png", full.skinUrl);
        assertEquals(AppConfig.siteUrl + "files/preview-4.png", full.thumbUrl);
        json.remove("model");
        Wallpaper cut = new Wallpaper(json, RuntimeEnvironment.getApplication());
        assertEquals(5, cut.favoriteCount);
        assertNull(cut.lastUpdate);
        assertEquals(0, cut.width);
        assertNull(cut.previewUrl);
    }

    @Test
    public void categoryParsing() throws Exception {
        String base = "{\"id\":2,\"parent\":0,\"is_category_group\":1,\"name\":\"Heroes\",\"icon\":\"hero\",\"description\":\"d\",";
        Category array = new Category(new JSONObject(base + "\"image\":[\"heroes-a.png\",\"heroes-b.png\"]}"));
        assertEquals(AppConfig.serverUrl + "uploads/heroes-a.png", array.imageUrl);
        assertTrue(array.isCategoryGroup);
        assertEquals(AppConfig.serverUrl + "uploads/mobs.png", new Category(new JSONObject(base + "\"image\":\"mobs.png\"}")).imageUrl);
        Category cut = new Category(new JSONObject(base.replace("\"icon\":\"hero\",", "") + "\"image\":\"mobs.png\"}"));
        assertEquals("Heroes", cut.name);
        assertNull(cut.description);
        assertNull(cut.imageUrl);
    }

    @Test
    public void skinColorParsingAndShades() throws Exception {
        SkinColor green = new SkinColor(new JSONObject("{\"id\":3,\"colorname\":\"Green\",\"code\":\"4caf50\"}"));
        assertEquals(0xFF4CAF50, green.toColor());
        SkinColor cut = new SkinColor(new JSONObject("{\"id\":3,\"code\":\"4caf50\"}"));
        assertEquals(3, cut.id);
        assertNull(cut.colorCode);
        assertFalse(SkinColor.isDark(0xFF808080));
        assertTrue(SkinColor.isDark(0xFF7F7F7F));
        assertEquals(0x80CC5028, SkinColor.darken(0x80FF6432));
    }

    @Test
    public void inputDialogModes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] got = new String[2];

        InputDialogFragment buttons = new InputDialogFragment();
        buttons.configure("Title", "Message", "OK", null, activity);
        buttons.setPositiveListener(text -> got[0] = text);
        AlertDialog dialog = show(activity, buttons);
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("", got[0]);

        InputDialogFragment single = new InputDialogFragment();
        single.configureWithInput("Title", "Message", "Name", "OK", "Cancel", activity);
        single.setPositiveListener(text -> got[0] = text);
        dialog = show(activity, single);
        assertArrayEquals(new String[]{"Name"}, type(dialog, "Alex"));
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Alex", got[0]);

        InputDialogFragment twice = new InputDialogFragment();
        twice.configureWithTwoInputs("Title", "Message", "E-mail", "Password", "OK", "Cancel", activity);
        twice.setPositiveDoubleListener((first, second) -> { got[0] = first; got[1] = second; });
        dialog = show(activity, twice);
        assertArrayEquals(new String[]{"E-mail", "Password"}, type(dialog, "a@b.c", "pw"));
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertArrayEquals(new String[]{"a@b.c", "pw"}, got);
    }

    private static AlertDialog show(FragmentActivity activity, InputDialogFragment fragment) {
        fragment.show(activity.getSupportFragmentManager(), null);
        TestSupport.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the texts into the dialog's fields in order and returns their hints. */
    private static String[] type(AlertDialog dialog, String... texts) {
        ViewGroup fields = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(texts.length, fields.getChildCount());
        String[] hints = new String[texts.length];
        for (int i = 0; i < texts.length; i++) {
            EditText field = (EditText) fields.getChildAt(i);
            field.setText(texts[i]);
            hints[i] = field.getHint().toString();
        }
        return hints;
    }
}
