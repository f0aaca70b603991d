package com.cylatra.MSkins;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cylatra.helpers.ResponseCache;
import com.cylatra.helpers.RequestManager;
import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's session (kept in the "session" SharedPreferences: e-mail, password, id) and
 * the server's account calls. An instance is a user as the server describes it (parseUser).
 */
public class SessionManager {

    interface onLoginListener {
        void onLogin(String username, int id);
    }

    interface onDoneListener {
        void onSuccess();

        void onFailure();
    }

    interface onUserListener {
        void onUserLoaded(SessionManager user);
    }

    // Sent as usertoken with every account call: the app's own token, the same for every user.
    static final String USER_TOKEN = "mskins-android";

    static final String PREFS = "session";

    String name;
    String email;
    int id;

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getEmail(Context context) {
        return prefs(context).getString("email", null);
    }

    public static String getPassword(Context context) {
        return prefs(context).getString("password", null);
    }

    public static String getUserToken() {
        return USER_TOKEN;
    }

    public static int getUserId(Context context) {
        return prefs(context).getInt("id", 0);
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).contains("id");
    }

    /**
     * Forgets the session, and the Facebook log-in with it, so that the splash screen's log-in
     * buttons start afresh.
     */
    public static void logout(Context context) {
        prefs(context).edit().clear().apply();
        LoginManager.getInstance().logOut();
    }

    public static void saveSession(FragmentActivity activity, String username, int id) {
        // username is the e-mail the server answered with
        prefs(activity).edit()
                .putString("email", username)
                .putInt("id", id)
                .apply();
    }

    public static void saveSessionWithEmail(FragmentActivity activity, String username, String email, int id) {
        prefs(activity).edit()
                .putString("email", email)
                .putInt("id", id)
                .apply();
    }

    static void savePassword(Context context, String password) {
        prefs(context).edit().putString("password", password).apply();
    }

    static String credentials(Context context) {
        return "email=" + Uri.encode(getEmail(context)) + "&usertoken=" + Uri.encode(getUserToken());
    }

    static Map<String, String> authorization(Context context) {
        return authorization(getEmail(context), getPassword(context));
    }

    /**
     * The log-in as an HTTP Basic Authorization header; the password goes there and never into a URL.
     */
    static Map<String, String> authorization(String email, String password) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + Base64.encodeToString((email + ":" + password).getBytes(), Base64.NO_WRAP));
        return headers;
    }

    public static void login(FragmentActivity activity, String email, String password, onLoginListener listener) {
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();
        String url = AppConfig.serverUrl + "api/login?email=" + Uri.encode(email)
                + "&usertoken=" + Uri.encode(getUserToken());
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.GET, url, authorization(email, password),
                new LoginJsonListener(new LoginWithEmailListener(activity, email,
                        new LoginPasswordListener(activity, password, listener)), activity),
                new VolleyErrorListener(activity));
        queue.add(request);
    }

    public static void register(FragmentActivity activity, String email, String password, String name, onLoginListener listener) {
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();
        String url = AppConfig.serverUrl + "api/register?email=" + Uri.encode(email)
                + "&name=" + Uri.encode(name) + "&usertoken=" + Uri.encode(getUserToken());
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.POST, url, authorization(email, password),
                new LoginJsonListener(new LoginWithEmailListener(activity, email,
                        new LoginPasswordListener(activity, password, listener)), activity),
                new VolleyErrorListener(activity));
        queue.add(request);
    }

    /**
     * The server maps the Facebook token to an account and answers with its e-mail; the token is
     * that account's password and goes as the password of the Authorization header.
     */
    public static void facebookLogin(FragmentActivity activity, String fbToken, onLoginListener listener) {
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();
        String url = AppConfig.serverUrl + "api/facebook-login?usertoken=" + Uri.encode(getUserToken());
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.POST, url, authorization("", fbToken),
                new LoginJsonListener(new LoginChainListener(activity,
                        new LoginPasswordListener(activity, fbToken, listener)), activity),
                new VolleyErrorListener(activity));
        queue.add(request);
    }

    /**
     * Checks the stored e-mail and password on the server again; listener hears only a valid log-in.
     */
    public static void checkLogin(FragmentActivity activity, onLoginListener listener) {
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();
        String url = AppConfig.serverUrl + "api/login?" + credentials(activity);
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.GET, url, authorization(activity),
                new LoginJsonListener(new LoginChainListener(activity, listener), activity),
                new VolleyErrorListener(activity));
        queue.add(request);
    }

    /**
     * The signed-in user's profile. The answer is cached by e-mail, and the cached copy is used
     * when the server cannot be reached.
     */
    public static void fetchProfile(FragmentActivity activity, onUserListener listener) {
        String email = getEmail(activity);
        String url = AppConfig.serverUrl + "api/user?" + credentials(activity);
        fetch(activity, url, email, authorization(activity), listener);
    }

    /**
     * Any user by id, cached under the id.
     */
    public static void fetchUser(FragmentActivity activity, int userId, onUserListener listener) {
        String url = AppConfig.serverUrl + "api/user?id=" + userId;
        fetch(activity, url, String.valueOf(userId), new HashMap<String, String>(), listener);
    }

    static void fetch(FragmentActivity activity, String url, String key, Map<String, String> headers, onUserListener listener) {
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();
        ResponseCache cache = new ResponseCache(activity);
        AuthorizedStringRequest request = new AuthorizedStringRequest(Request.Method.GET, url, headers,
                new UserFetchListener(cache, key, listener),
                new UserFetchErrorListener(cache, key, listener, activity));
        queue.add(request);
    }

    public static void saveProfile(FragmentActivity activity, String email, String password, String name, onDoneListener listener) {
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();
        String url = AppConfig.serverUrl + "api/profile?" + credentials(activity);
        ProfileRequest request = new ProfileRequest(url, authorization(activity), email, password, name,
                new DoneJsonListener(listener, activity),
                new DoneErrorListener(activity, listener));
        queue.add(request);
    }

    /**
     * Reads {"id":..,"name":..,"email":..}; any other answer (an error) reaches no listener.
     */
    public static void parseUser(String json, onUserListener listener) {
        try {
            JSONObject object = new JSONObject(json);
            SessionManager user = new SessionManager();
            user.id = object.getInt("id");
            user.name = object.getString("name");
            user.email = object.getString("email");
            listener.onUserLoaded(user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
