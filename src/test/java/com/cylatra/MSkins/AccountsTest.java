/*
 * Robolectric tests of the account flows against the test server started by TestSupport: logging
 * in from the launcher, registering, skipping, Facebook login, editing the profile, logging out
 * from the drawer, the register page's links, and the failure paths. Each test acts on real
 * activities, waits with idleUntil for the server's answer, and then checks the next started
 * activity, the latest dialog or toast, and what SessionManager stored. signUp gives each test a
 * fresh account, so tests do not depend on accounts made by earlier tests. Some tests point
 * AppConfig.serverUrl at loopback port 1 to force connection failures.
 */
package com.cylatra.MSkins;

import static com.cylatra.MSkins.TestSupport.click;
import static com.cylatra.MSkins.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.start();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // fields are typed into or buttons clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The activity the app started next, once the server's answer arrived. */
    private static Intent started(Activity a) {
        // Fails here if no activity starts in time. Peeking leaves the intent queued, so
        // getNextStartedActivity can take it after the wait.
        assertTrue(idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> type, Activity a) {
        assertEquals(type.getName(), started(a).getComponent().getClassName());
    }

    private static String dialogMessage() {
        // The dialog only appears once the server has answered, so the test waits for it before
        // reading its message.
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** A new account made through the app and logged in. */
    private String signUp(String name) {
        // nanoTime makes every generated e-mail unique, so registration never meets an account
        // that already exists.
        String email = "acc" + System.nanoTime() + "@example.com";
        boolean[] done = {false};
        // The splash activity only serves as the context. The callback flags completion whatever
        // the result is.
        SessionManager.register(open(SplashScreenActivity.class, null), email, "pw1", name, (e, id) -> done[0] = true);
        assertTrue(idleUntil(() -> done[0]));
        return email;
    }

    @Test
    public void logInFromLauncherWithWrongThenRightPassword() {
        SplashScreenActivity splash = open(SplashScreenActivity.class, null);
        type(splash, R.id.email_field, "test@example.com");
        type(splash, R.id.password_field, "wrong");
        click(splash.findViewById(R.id.login_button));
        assertEquals("Wrong e-mail or password", dialogMessage());
        assertFalse(SessionManager.isLoggedIn(app));
        // A failed login must leave the user on the launcher, with nothing started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        type(splash, R.id.password_field, "secret123");
        click(splash.findViewById(R.id.login_button));
        assertOpens(MainActivity.class, splash);
        assertEquals(1, SessionManager.getUserId(app));
        assertEquals("test@example.com", SessionManager.getEmail(app));
        assertEquals("secret123", SessionManager.getPassword(app));
    }

    @Test
    public void registerNeedsTheBoxTickedThenMakesTheAccount() {
        String email = "new" + System.nanoTime() + "@example.com";
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.name_field, "Newbie");
        type(register, R.id.email_field, email);
        type(register, R.id.password_field, "pw123");
        click(register.findViewById(R.id.register_button));
        assertEquals(app.getString(R.string.privacy_policy_not_accepted), ShadowToast.getTextOfLatestToast());

        // had the first click been sent, the server would now answer "already registered"
        ((CheckBox) register.findViewById(R.id.checkBoxTerms)).setChecked(true);
        click(register.findViewById(R.id.register_button));
        assertOpens(MainActivity.class, register);
        assertEquals(email, SessionManager.getEmail(app));
        assertEquals("pw123", SessionManager.getPassword(app));
        boolean[] ok = {false};
        // A fresh login with the same credentials must return the id the session stored at
        // registration.
        SessionManager.login(register, email, "pw123", (e, id) -> ok[0] = id == SessionManager.getUserId(app));
        assertTrue(idleUntil(() -> ok[0]));
    }

    @Test
    public void skipOpensMainWithoutSession() {
        SplashScreenActivity splash = open(SplashScreenActivity.class, null);
        click(splash.findViewById(R.id.skip_button));
        assertOpens(MainActivity.class, splash);
        assertFalse(SessionManager.isLoggedIn(app));
    }

    @Test
    public void facebookResultLogsInThroughServer() {
        SplashScreenActivity splash = open(SplashScreenActivity.class, null);
        AccessToken token = new AccessToken("fb-token-test", FacebookSdk.getApplicationId(), "fb-1",
                Collections.singleton("email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        AccessToken.setCurrentAccessToken(token);
        // The callback is called directly, as a successful Facebook login would call it, so no
        // login screen is shown.
        new FacebookLoginCallback(splash).onSuccess(new LoginResult(token, token.getPermissions(), Collections.emptySet()));
        assertOpens(MainActivity.class, splash);
        assertEquals("test@example.com", SessionManager.getEmail(app));
        assertEquals(1, SessionManager.getUserId(app));
    }

    @Test
    public void profileShowsEmailAndSavesName() {
        String email = signUp("Old Name");
        ProfileActivity profile = open(ProfileActivity.class, null);
        // The e-mail field is filled asynchronously by the profile fetch for the signed-up
        // account.
        assertTrue(idleUntil(() -> profile.emailField.getText().toString().equals(email)));
        type(profile, R.id.name_field, "New Name");
        click(profile.saveButton);
        // Saving finishes the activity. The new name is then read back from the server rather than
        // from the screen.
        assertTrue(idleUntil(profile::isFinishing));
        SessionManager[] user = {null};
        SessionManager.fetchProfile(profile, u -> user[0] = u);
        assertTrue(idleUntil(() -> user[0] != null));
        assertEquals("New Name", user[0].name);
    }

    @Test
    public void drawerLogOutEndsSession() {
        signUp("Leaver");
        MainActivity main = open(MainActivity.class, null);
        // Only the item's identifier is set; per the assertions, identifier 9 ends the session and
        // clears the stored e-mail.
        main.drawer.getOnDrawerItemClickListener().onItemClick(null, 0, new PrimaryDrawerItem().withIdentifier(9));
        assertFalse(SessionManager.isLoggedIn(app));
        assertNull(SessionManager.getEmail(app));
    }

    @Test
    public void registerSpansOpenWebPagesThatLoad() {
        RegisterActivity register = open(RegisterActivity.class, null);
        TextView label = register.findViewById(R.id.checkboxLabel);
        Spanned text = (Spanned) label.getText();
        String[] paths = {"terms", "privacypolicy"};
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two spans, in label order: the first for terms, the second for privacypolicy.
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(label);
            Intent intent = started(register);
            // Each span starts an activity whose "url" extra is serverUrl plus the path; opening
            // WebActivity with that intent must load the same URL in its WebView.
            assertEquals(AppConfig.serverUrl + paths[i], intent.getStringExtra("url"));
            WebActivity web = open(WebActivity.class, intent);
            assertEquals(intent.getStringExtra("url"), shadowOf(web.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void profileFetchFallsBackToCacheOnNetworkFailureElseShowsError() {
        signUp("Cached");
        ProfileActivity profile = open(ProfileActivity.class, null);
        assertTrue(idleUntil(() -> profile.emailField.length() > 0));
        // From here every request fails to connect. fetchProfile must then answer with the user
        // cached by the fetch that just completed.
        AppConfig.serverUrl = "http://127.0.0.1:1/";
        SessionManager[] user = {null};
        SessionManager.fetchProfile(profile, u -> user[0] = u);
        assertTrue(idleUntil(() -> user[0] != null));
        assertEquals("Cached", user[0].name);

        // Id 424242 has nothing cached, so the callback must not run (it would null user[0]); only
        // the connection-error toast appears.
        SessionManager.fetchUser(profile, 424242, u -> user[0] = null);
        String error = app.getString(R.string.error_connection_problem);
        assertTrue(idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Cached", user[0].name);
    }

    @Test
    public void saveProfileFailuresReachOnFailure() {
        SplashScreenActivity a = open(SplashScreenActivity.class, null);
        int[] failures = {0};
        // onSuccess throws, so any save that succeeds without a session fails the test.
        SessionManager.onDoneListener listener = new SessionManager.onDoneListener() {
            public void onSuccess() {
                throw new AssertionError("saved without a session");
            }

            public void onFailure() {
                failures[0]++;
            }
        };
        // With no session the save is refused: onFailure runs once, and the same dialog as a wrong
        // login appears.
        SessionManager.saveProfile(a, "x@example.com", "", "X", listener);
        assertTrue(idleUntil(() -> failures[0] == 1));
        assertEquals("Wrong e-mail or password", dialogMessage());

        // The same save against an unreachable server counts a second failure, reported by a toast
        // instead of a dialog.
        AppConfig.serverUrl = "http://127.0.0.1:1/";
        SessionManager.saveProfile(a, "x@example.com", "", "X", listener);
        assertTrue(idleUntil(() -> failures[0] == 2));
        assertEquals(app.getString(R.string.error_connection_problem), ShadowToast.getTextOfLatestToast());
    }
}
