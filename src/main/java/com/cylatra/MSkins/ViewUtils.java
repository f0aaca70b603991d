/*
 * Static helpers shared by the screens. They tint drawables, build URL-encoded query strings, show
 * a connection-error toast or a notice dialog, wrap an HTML fragment in a full page, convert dp to
 * pixels, and map the device language to the site's language code used in links.
 */
package com.cylatra.MSkins;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.cylatra.helpers.InputDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

public class ViewUtils {

    /**
     * Use the returned drawable, since the tint is applied to the wrapper that DrawableCompat.wrap
     * returns.
     */
    public static Drawable tint ( Drawable toColor, int color) {

        Drawable wrapped = DrawableCompat.wrap(toColor);

        DrawableCompat.setTint(wrapped, color);

        return wrapped;

    }

    /**
     * Form-style UTF-8 encoding, so "a b&c" becomes "a+b%26c". Every Java platform must support
     * UTF-8, so the catch block turns a checked exception into an unchecked one.
     */
    static String encode(String s) {

        try {

            return URLEncoder.encode(s, "UTF-8");

        } catch (UnsupportedEncodingException ue) {

            throw new UnsupportedOperationException(ue);

        }

    }

    /**
     * Does nothing when the activity is null.
     */
    public static void showError(FragmentActivity activity){

        if ( activity == null ){

            return;

        }

        Toast.makeText(activity, activity.getString(R.string.error_connection_problem), Toast.LENGTH_LONG).show();

    }

    /**
     * The activity must be non-null, because its strings are read at once. The dialog's tag is the
     * connection-problem string.
     */
    public static void showErrorDialog(FragmentActivity activity, String message){

        InputDialogFragment dialogFragment = new InputDialogFragment();

        dialogFragment.configure(activity.getString(R.string.notice),
                message,
                activity.getString(R.string.ok_button),
                activity.getString(R.string.cancel_button), activity);

        dialogFragment.show(activity.getSupportFragmentManager(), activity.getString(R.string.error_connection_problem));

    }

    /**
     * content is inserted as it is, without escaping, so it must already be HTML. The 56.25%
     * bottom padding on a zero-height video container gives a 16:9 box: a container 320 pixels
     * wide is 180 pixels tall.
     */
    public static String wrapHtml ( String content ) {

        return "<!doctype html> \n" +
                "<html> \n" +
                "<head> \n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">   \n" +
                "</head>  \n" +
                "\n" +
                "<body> \n" +
                "<div class='content'>" + content +
                "</div></body> \n" +
                "\n" +
                "</html>\n" +
                "\n" +
                "<style>\n" +
                "@font-face {}body { line-height: 150%; font-size: medium; text-align: justify;}\n" +
                ".content {\n" +
                "    padding:  1px 1px 1px 1px;\n" +
                "}.note-video-clip{\n" +
                "    position: absolute;\n" +
                "    top: 0;\n" +
                "    left: 0;\n" +
                "    width: 100%;\n" +
                "    height: 100%;}\n" +
                ".video_container {\n" +
                "    position: relative;\n" +
                "    width: 100%;\n" +
                "    height: 0;\n" +
                "    padding-bottom: 56.25%;\n" +
                "}\n" +
                "}\n" +
                "img{\n" +
                "  display: block;\n" +
                "  width: 100%;\n" +
                "  height: auto   !important;\n" +
                "}\n" +
                "\n" +
                "</style>";

    }

    /**
     * Joins the pairs in the map's iteration order, so {"a": "1", "b": "x y"} gives "a=1&b=x+y"
     * and an empty map gives "". Keys and values must be non-null because toString is called on
     * them.
     */
    static String buildQuery(Map<?, ?> params) {

        StringBuilder result = new StringBuilder();

        for ( Map.Entry<?, ?> entry : params.entrySet() ){

            if (result.length() > 0) result.append("&");

            String entryResult = String.format("%s=%s",
                    encode(entry.getKey().toString()), encode(entry.getValue().toString()));

            result.append(entryResult);

        }

        return result.toString();

    }

    public static int dpToPx(Context c, int dp) {

        Resources r = c.getResources();

        // The result is dp times the display density, truncated; for example, 4 dp at density
        // 2.625 gives 10.5 and then 10.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()
        );

    }

    static String getLanguageCode(){

        // Read at each call, so a locale change takes effect on the next call.
        String language = Locale.getDefault().getLanguage();

        String result;

        switch (language){

            case "en":
                result = "en";
                break;

            case "ru":
                result = "ru";
                break;

            case "uk":
                // Ukrainian's language code "uk" maps to the site's "ua".
                result = "ua";
                break;

            default:
                // Any other language, such as "de", falls back to "en".
                result = "en";

        }

        return result;

    }

}
