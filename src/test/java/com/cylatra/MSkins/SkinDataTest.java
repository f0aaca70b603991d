/*
 * Checks SkinColor's conversions and shading, and the dialogs InputDialogFragment builds. Each
 * dialog test configures a fragment, shows it through the support fragment manager and takes the
 * newest dialog from ShadowDialog. It then types into the fields with type() and clicks the
 * positive button, collecting the listener's output in a shared array. type() also returns the
 * field hints, so one call checks both the number of fields and their order.
 */
package com.cylatra.MSkins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The colour rules and InputDialogFragment's three modes, also after a recreation. */
@RunWith(RobolectricTestRunner.class)
public class SkinDataTest {

    @Test
    public void skinColorShades() throws Exception {
        // The hex code carries no alpha and becomes an opaque colour: "4caf50" gives 0xFF4CAF50.
        SkinColor green = new SkinColor(new JSONObject("{\"id\":3,\"colorname\":\"Green\",\"code\":\"4caf50\"}"));
        assertEquals(0xFF4CAF50, green.toColor());
        // A grey of 0x80 (128) per channel counts as light and 0x7F (127) as dark, so the
        // threshold for greys lies between the two.
        assertFalse(SkinColor.isDark(0xFF808080));
        assertTrue(SkinColor.isDark(0xFF7F7F7F));
        // Alpha 0x80 is kept, and each channel matches a scale of 0.8: 0xFF (255) becomes 0xCC
        // (204), 0x64 (100) becomes 0x50 (80) and 0x32 (50) becomes 0x28 (40).
        assertEquals(0x80CC5028, SkinColor.darken(0x80FF6432));
    }

    @Test
    public void inputDialogModes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Holds the listener results; got[0] is reused by all three modes and got[1] only by the
        // two-field mode.
        String[] got = new String[2];

        InputDialogFragment buttons = new InputDialogFragment();
        // With a null negative text the negative button is hidden, and with no input field the
        // positive listener receives an empty string.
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

        // Both fields are read in order and passed to the double listener as first and second.
        InputDialogFragment twice = new InputDialogFragment();
        twice.configureWithTwoInputs("Title", "Message", "E-mail", "Password", "OK", "Cancel", activity);
        twice.setPositiveDoubleListener((first, second) -> { got[0] = first; got[1] = second; });
        dialog = show(activity, twice);
        assertArrayEquals(new String[]{"E-mail", "Password"}, type(dialog, "a@b.c", "pw"));
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertArrayEquals(new String[]{"a@b.c", "pw"}, got);
    }

    @Test
    public void inputDialogKeepsItsTextsWhenRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        InputDialogFragment single = new InputDialogFragment();
        single.configureWithInput("Title", "Message", "Name", "OK", "Cancel", controller.get());
        show(controller.get(), single);
        // recreate() rebuilds the activity, and the restored fragment must build its dialog again
        // with the same title, hint and positive text.
        controller.recreate();
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertArrayEquals(new String[]{"Name"}, type(dialog, "Alex"));
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    private static AlertDialog show(FragmentActivity activity, InputDialogFragment fragment) {
        // Idling runs the pending fragment transaction, so the dialog is showing before it is
        // fetched.
        fragment.show(activity.getSupportFragmentManager(), null);
        TestSupport.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the texts into the dialog's fields in order and returns their hints. */
    private static String[] type(AlertDialog dialog, String... texts) {
        // The fields sit in a ViewGroup that is the first child of the dialog's custom-view
        // container, and their number must equal the number of texts.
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
