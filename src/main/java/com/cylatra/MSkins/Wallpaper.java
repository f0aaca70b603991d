/*
 * One skin record filled from the site's JSON, together with the network calls that fetch skins
 * and lists and post usage stats. Loads go through the shared Volley queue from RequestManager.
 * Responses return through separate listener classes that receive this object and the request URL.
 * Parsed results reach callers through onMultipleDownloadedListener or onDownloadedListener, which
 * are kept in multiListener and singleListener. Favourites are ids stored locally under the
 * "favorites" key of IntArrayStore, and adding one also posts a stat. Stat calls are POSTs whose
 * parameters travel in the query string.
 */
package com.cylatra.MSkins;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.cylatra.helpers.RequestManager;
import com.cylatra.helpers.IntArrayStore;
import com.cylatra.helpers.ResponseCache;

public class Wallpaper {
	
	/**
	 * Callback for one skin, used by parseSkin after loadSkin.
	 */
	interface onDownloadedListener {
		void onSkinLoaded(Wallpaper details);
	}

    /**
     * Callback for skin lists. fromCache is true only when the list was parsed from a saved
     * response rather than a fresh network reply.
     */
    interface onMultipleDownloadedListener {
        void onLoaded(List<Wallpaper> list, boolean fromCache);
        void onEmpty();
    }

	/**
	 * loadSkin and loadList set these on the instance, which is passed to the response listeners.
	 * A new load on the same object replaces the earlier listener.
	 */
	onDownloadedListener singleListener;
	onMultipleDownloadedListener multiListener;
	
	/**
	 * These fields stay 0 or null until the JSON constructor fills them.
	 */
	public int wallpaperId;
	public int votes;
	public int viewCount;
	public int favoriteCount;
	public int downloadCount;
	public int width;
	public int height;
	public int voteUp;
    public int voteDown;
    public double avgRating;
    public int totalRatings;
	public String lastUpdate;
	public String skinUrl;
	public String pageUrl;
	public String previewUrl;
	public String thumbUrl;
    public String skinName;
    public String sort;
	public String model;
	
	public Wallpaper() {
		// do nothing
	}
	
	/**
	 * Linear scan of the stored ids. It returns false when the store is empty.
	 */
	public static boolean isFavorite(Context context, int wallpaperId) {
		boolean result = false;

		int[] favorites = IntArrayStore.get("favorites", context);
		for (int i = 0; i < favorites.length; i++) {
			if (favorites[i] == wallpaperId) {
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Adding posts a "favorite_add" stat and then appends the id locally. Removing deletes only
	 * the first stored entry equal to the id and does nothing if none matches.
	 */
	public static void setFavorite(Context context, boolean isFavorite, int wallpaperId) {
		
		if (isFavorite) {
			addFavorite(context, wallpaperId);
			IntArrayStore.add(wallpaperId, "favorites", context);
		} else {
			int[] favorites = IntArrayStore.get("favorites", context);
			for (int i = 0; i < favorites.length; i++) {
				if (favorites[i] == wallpaperId) {
					IntArrayStore.removeAt(i, "favorites", context);
					break;
				}
			}
		}
	}
	
	public void loadFavorites(FragmentActivity activity, onMultipleDownloadedListener listener) {		
		// validate we have something to request on
		int[] ids = IntArrayStore.get("favorites", activity);
		// With no stored ids, the listener gets an empty list at once with fromCache false, and no
		// request is made. Otherwise all ids go in a single request.
		if (ids.length > 0) {
			this.loadByIds(activity, ids, listener);
		} else {
            listener.onLoaded(new ArrayList<Wallpaper>(), false);
        }
	}	
	/**
	 * Serialises the ids as one JSON array: ids {5, 9} become the argument id=[5,9]. The list is
	 * then loaded from the network with offset 0, limit 100 and no popularity sort.
	 */
	public void loadByIds(FragmentActivity activity, int[] ids, onMultipleDownloadedListener listener) {
		JSONArray array = new JSONArray();
		
		for (int i = 0; i < ids.length; i++) {
			array.put(ids[i]);
		}
		
		Map<String, String> args = new HashMap<String, String>();
		args.put("id", array.toString());
		
		this.loadList(activity, 0, 100, args, false, listener);
	}
	
	/**
	 * Requests the detailed record for this skin's id. A null context returns without sending
	 * anything.
	 */
	public void fetchDetails(Context context) {
		if (context == null) {
			return;
		}
		
		RequestQueue queue = RequestManager.getInstance(context).getRequestQueue();
		
        // Email and user token are URL-encoded. String.valueOf turns a null value into the text
        // "null" before encoding.
        String url = AppConfig.serverUrl
                + "api/wallpaper/" + this.wallpaperId
                + "?email=" + Uri.encode(String.valueOf(SessionManager.getEmail(context)))
                + "&usertoken=" + Uri.encode(String.valueOf(SessionManager.getUserToken()));
		
		// The request carries the Authorization value from SessionManager. Success and failure go
		// to WallpaperResponseListener and WallpaperErrorListener.
		AuthorizedStringRequest postRequest = new AuthorizedStringRequest(								// sending request
            Request.Method.GET,
            url,
            SessionManager.authorization(context),
            // listener
            new WallpaperResponseListener(this),
            // error listener
            new WallpaperErrorListener(this)
		);
		
		queue.add(postRequest);
	}

    /**
     * Convenience overload that always goes to the network, never to the cache.
     */
    public void loadList(FragmentActivity activity, int offset, int limit, Map<String, String> args, boolean showByPopular, onMultipleDownloadedListener listener) {
        loadList(activity, offset, limit, args, showByPopular, false, listener);
    }

	public void loadList(FragmentActivity activity, int offset, int limit, Map<String, String> args, boolean showByPopular, boolean useCache, onMultipleDownloadedListener listener) {
		this.multiListener = listener;
		
		RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();
		
		// the request
		String url = AppConfig.siteUrl + "ru/" + AppConfig.platform + "/skins?"
                + ((showByPopular) ? "views" : "") + "&offset=" + offset + "&limit=" + limit + "&" + ViewUtils.buildQuery(args);
		// The URL built above appends the query from args. With offset 20, limit 10 and
		// showByPopular true it reads "skins?views&offset=20&limit=10&" followed by that query.
		// Without the flag it reads "skins?&offset=...".
		ResponseCache cache = new ResponseCache(activity);
		
		// read from the cache instead of the network
		if (useCache) {
			// The same URL is the cache key, so a cached read finds only an entry stored for
			// identical offset, limit, args and sort flag.
			loadFromCache(activity, url, this.multiListener);
			return;
		}
		
		// This StringRequest constructor has no method argument, which Volley treats as a GET. The
		// response listener receives the cache and URL along with this object.
		StringRequest postRequest = new StringRequest(								// sending request
            url,
            // listener
            new SkinListResponseListener(this, cache, url, activity),
            // error listener
            new SkinListErrorListener(this, activity, url)
		);
		
		queue.add(postRequest);
	}
	
	/**
	 * On a cache hit, the saved body is parsed with fromCache true. On a miss, an error is shown
	 * and the listener gets onEmpty.
	 */
	void loadFromCache(FragmentActivity context, String url, onMultipleDownloadedListener listener) {
		ResponseCache cache = new ResponseCache(context);
		String oldStringResponse = cache.getSavedResponse(url);
        if (oldStringResponse != null) {
            Wallpaper.parseList(context, oldStringResponse, listener, true);
        } else {
            ViewUtils.showError(context);
            listener.onEmpty();
        }
	}
	
	/**
	 * Parses a list of skins and hands it to the listener.
	 * 
	 * @param message string containing a JSON array of skins
	 */
	public static void parseList(Context context, String message, onMultipleDownloadedListener listener, boolean fromCache) {		
		// Builds the list in array order. Invalid JSON, or any element that is not an object,
		// throws JSONException; the partial list is then discarded and onEmpty is called. An empty
		// array gives onLoaded with an empty list. Field errors inside one record are caught by
		// the constructor, so such a record is still added.
		try {
			JSONArray array = new JSONArray(message);
			List<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
			
			for (int i = 0; i < array.length(); i++) {
				JSONObject currentObject = array.getJSONObject(i);
				Wallpaper wallpaper = new Wallpaper(currentObject, context);
				wallpapers.add(wallpaper);
			}
			
			listener.onLoaded(wallpapers, fromCache);
		} catch (JSONException e) {
			e.printStackTrace();
			listener.onEmpty();
		}
	}

    /**
     * Fetches one skin by id from the site. Id 42 requests the path ending "skin-42".
     */
    public void loadSkin(FragmentActivity context, int id, onDownloadedListener listener) {
        this.singleListener = listener;

        RequestQueue queue = RequestManager.getInstance(context).getRequestQueue();

        // the request
        String url = AppConfig.siteUrl + "ru/" + AppConfig.platform + "/skin-" + id;
        ResponseCache cache = new ResponseCache(context);

        StringRequest postRequest = new StringRequest(								// sending request
                Request.Method.GET,
                url,
                // listener
                new SkinResponseListener(this, cache, url, context),
                // error listener
                new SkinErrorListener(this, cache, url, context)
        );

        queue.add(postRequest);
    }

    /**
     * The listener is called only when the message parses as a JSON object. Otherwise the stack
     * trace is printed and no callback follows.
     */
    public void parseSkin(FragmentActivity context, String message, onDownloadedListener listener) {
        try {
            JSONObject currentObject = new JSONObject(message);
            Wallpaper wallpaper = new Wallpaper(currentObject, context);

            listener.onSkinLoaded(wallpaper);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Required fields are read in order with get methods, which throw JSONException when a key is
	 * missing or has the wrong type. The catch stops parsing at the first failure, so later fields
	 * keep their defaults. A record without "model" keeps id, name and counts, but model,
	 * lastUpdate, width, height, ratings and all URLs stay unset.
	 */
	public Wallpaper(final JSONObject object, final Context context) {
		try {
			this.wallpaperId = object.getInt("id");
			this.skinName = object.getString("name");
			this.viewCount = object.getInt("viewed");
			this.downloadCount = object.getInt("downloaded");
			this.favoriteCount = object.getInt("favorited");
			this.model = object.getString("model");
			this.lastUpdate = object.getString("last_update");
			this.width = object.getInt("width");
			this.height = object.getInt("height");
			this.avgRating = object.getDouble("avgrating");
			this.totalRatings = object.getInt("totalratings");
            // vote_up, vote_down and sort are optional and are read only when present, so a
            // missing one never stops parsing.
            if (object.has("vote_up"))
                this.voteUp = object.getInt("vote_up");
            if (object.has("vote_down"))
                this.voteDown = object.getInt("vote_down");
            if (object.has("sort"))
                this.sort = object.getString("sort");
			// skinUrl and preview come as site-relative paths and are prefixed with siteUrl.
			// pageUrl is stored exactly as sent.
			this.skinUrl = AppConfig.siteUrl + object.getString("skinUrl");
			this.pageUrl = object.getString("pageUrl");
			this.previewUrl = AppConfig.siteUrl + object.getString("preview");
            // The thumbnail reuses the preview URL, so it shares the siteUrl prefix.
            this.thumbUrl = this.previewUrl;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Favourites
	 */
	
	public static void addFavorite(Context context, int wallpaperId) {
		// Posts a "favorite_add" stat. setFavorite calls it whenever a favourite is added.
		String parameters = "type=favorite_add&id=" + wallpaperId;
		sendStat(context, parameters);
	}
	
	public void removeFavorite(Context context, int wallpaperId) {
		String parameters = "type=favorite_remove&id=" + wallpaperId;
		sendStat(context, parameters);
	}
	
	/*
	 * Helpers
	 */
	public static void markShared(Context context, int wallpaperId) {
		// Static, so callers can report a share for any id without a parsed record.
		String parameters = "type=shared&id=" + wallpaperId;
		sendStat(context, parameters);
	}
	
	public void markViewed(Context context, int wallpaperId) {
		String parameters = "type=viewed&id=" + wallpaperId;
		sendStat(context, parameters);
	}
	
	/**
	 * Unlike markViewed, this method and markUsed report this object's own wallpaperId, so they
	 * need a parsed record.
	 */
	public void markDownloaded(Context context) {
		String parameters = "type=downloaded&id=" + this.wallpaperId;
		sendStat(context, parameters);
	}
	
	public void markUsed(Context context) {
		String parameters = "type=used&id=" + this.wallpaperId;
		sendStat(context, parameters);
	}
	
	/**
	 * A null context sends nothing. Otherwise a POST is queued whose parameters travel in the
	 * query string of the stat URL, and its reply goes to the stat listeners.
	 */
	public static void sendStat(Context context, String parameters) {
		if (context != null) {
			RequestQueue requestQueue = RequestManager.getInstance(context).getRequestQueue();
			String url = AppConfig.siteUrl + "ru/" + AppConfig.platform + "/stat?" + parameters;
			
			StringRequest dataLoader = new StringRequest(
                Request.Method.POST,
				url,
				// listener
				new StatResponseListener(),
				// error listener
				new StatErrorListener()
			);
			
			// finally send the request
			requestQueue.add(dataLoader);
		}
	}
	
	/*
	 * Share capabilities
	 */
	public void share(Activity activity) {
		// Only posts a "shared" stat for this skin's id.
		this.markShared(activity, this.wallpaperId);
	}

}
