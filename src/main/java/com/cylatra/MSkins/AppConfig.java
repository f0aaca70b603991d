/*
 * Static app-wide settings read by the rest of the app: base addresses that request code appends
 * paths such as "api/report" to, a platform label, and two category tables.
 */
package com.cylatra.MSkins;

public class AppConfig {
    //Site URL
    public static String siteUrl = "https://www.site.example/";

    //Platform
    public static String platform = "android";

    //Server address
    public static String serverUrl = "http://server.example/";

    // Categories
    public static final int[] categoryIds = new int[]{
            1, 2, 3, 5, 6, 7, 8, 9, 10, 11
    };
    /**
     * Ten title string resources, the same count as the ten ids in categoryIds.
     */
    public static final int[] tabTitleIds = new int[]{
            R.string.title_popular,
            R.string.title_new,
            R.string.title_industrial,
            R.string.title_medieval,
            R.string.title_modern,
            R.string.title_animals,
            R.string.title_vehicles,
            R.string.title_memes,
            R.string.title_celebrity,
            R.string.title_games
    };
    public static final String[] testDevices = new String[]{};
}
