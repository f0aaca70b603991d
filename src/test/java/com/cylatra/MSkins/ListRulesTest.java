/*
 * Robolectric tests of rules that need no user interface: where SkinsAdapter places skins, the
 * rate row and banners; how ViewUtils builds query strings and picks the language code; and how a
 * failed list request falls back to a saved response. layout() turns an adapter into a string of
 * view types, one digit per position. It also checks that each skin appears exactly once, in list
 * order, through wallpaperIndex. The locale and site URL are changed inside try blocks, and the
 * finally blocks restore them for other tests.
 */
package com.cylatra.MSkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cylatra.helpers.ResponseCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** A SkinsAdapter over this many skins, as its view types per position ("0001..."). */
    private String layout(int skins) {
        // Blank Wallpaper objects are enough, because only the count matters to the layout.
        List<Wallpaper> list = new ArrayList<>();
        for (int i = 0; i < skins; i++) list.add(new Wallpaper());
        SkinsAdapter adapter = new SkinsAdapter(list, null, app);
        StringBuilder types = new StringBuilder();
        List<Integer> indexes = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // One digit per position: 0 is a skin, 1 the rate row, 2 a banner.
            types.append(adapter.getItemViewType(p));
            // wallpaperIndex maps an adapter position back to a list index; it is collected only
            // for skin rows.
            if (adapter.getItemViewType(p) == 0) indexes.add(SkinsAdapter.wallpaperIndex(p, app));
        }
        // every skin has exactly one position, in list order
        for (int i = 0; i < skins; i++) assertEquals(types.toString(), i, (int) indexes.get(i));
        // Together with the loop above, this proves no skin is lost or shown twice.
        assertEquals(skins, indexes.size());
        return types.toString();
    }

    @Test
    public void skinsAdapterWithAdsPutsTheRateRowAtThreeAndABannerEveryThirdRowFromTen() {
        // Two skins leave no room for the rate row. Three skins give "0001", with the rate row
        // appended at position 3.
        assertEquals("00", layout(2));
        assertEquals("0001", layout(3));
        assertEquals("0001000000", layout(9));
        // Ten skins: positions 0 to 2 are skins, 3 is the rate row, 4 to 9 are six skins, 10 is a
        // banner, and 11 holds the tenth skin.
        assertEquals("000100000020", layout(10));
        // Twelve skins add banners at positions 10 and 13, every third row from ten, with skins at
        // 11, 12 and 14.
        assertEquals("000100000020020", layout(12));
        // Runs layout's invariant checks for every count from 0 to 30, with no expected strings.
        for (int n = 0; n <= 30; n++) layout(n);
    }

    @Test
    public void buildQueryEncodesEveryPairInOrder() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("search", "a b&c=d");
        params.put("limit", 5);
        // A space becomes "+", and "&" and "=" are percent-encoded; pairs are joined with "&" in
        // LinkedHashMap insertion order. An empty map gives "".
        assertEquals("search=a+b%26c%3Dd&limit=5", ViewUtils.buildQuery(params));
        assertEquals("", ViewUtils.buildQuery(new HashMap<>()));
    }

    @Test
    public void languageCodeMapsUkrainianAndFallsBackToEnglish() {
        Locale saved = Locale.getDefault();
        // Each pair is a default-locale language and the code expected for it: "uk" maps to "ua",
        // and an unlisted language falls back to "en".
        String[][] cases = {{"en", "en"}, {"ru", "ru"}, {"uk", "ua"}, {"de", "en"}};
        try {
            for (String[] c : cases) {
                Locale.setDefault(new Locale(c[0]));
                assertEquals(c[0], c[1], ViewUtils.getLanguageCode());
            }
        } finally {
            // Restoring the saved locale keeps the change from leaking into other tests.
            Locale.setDefault(saved);
        }
    }

    @Test
    public void aFailedListRequestAnswersFromTheSavedResponseOfItsUrlElseEmpty() {
        String site = AppConfig.siteUrl;
        AppConfig.siteUrl = "http://127.0.0.1:1/";   // nothing listens there
        try {
            AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // Saved under the exact URL that a request with offset 0, limit 5 and search "x" uses,
            // including its "?&".
            new ResponseCache(a).saveResponse(AppConfig.siteUrl + "ru/android/skins?&offset=0&limit=5&search=x",
                    "[{\"id\":9,\"name\":\"Saved\"}]");
            List<String> heard = new ArrayList<>();
            Wallpaper.onMultipleDownloadedListener listener = new Wallpaper.onMultipleDownloadedListener() {
                @Override
                public void onLoaded(List<Wallpaper> list, boolean fromCache) {
                    heard.add(list.get(0).skinName + " " + fromCache);
                }

                @Override
                public void onEmpty() {
                    heard.add("empty");
                }
            };
            Map<String, String> args = new HashMap<>();
            args.put("search", "x");
            // The request cannot connect, so it answers from the saved response, and fromCache is
            // true.
            new Wallpaper().loadList(a, 0, 5, args, false, listener);
            assertTrue(TestSupport.idleUntil(() -> heard.size() == 1));
            assertEquals("Saved true", heard.get(0));
            // Offset 5 makes a different URL with nothing saved, so onEmpty runs and the
            // connection-error toast appears.
            new Wallpaper().loadList(a, 5, 5, args, false, listener);
            assertTrue(TestSupport.idleUntil(() -> heard.size() == 2));
            assertEquals("empty", heard.get(1));
            assertEquals(a.getString(R.string.error_connection_problem), ShadowToast.getTextOfLatestToast());
        } finally {
            // siteUrl is a shared static, so it is restored even when an assertion fails.
            AppConfig.siteUrl = site;
        }
    }
}
