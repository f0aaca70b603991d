package com.cylatra.MSkins;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The push toggle (pref_enable_push_notifications, read by MainActivity at start); a change
 * subscribes to or unsubscribes from the "news" topic at once.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        findPreference("pref_enable_push_notifications")
                .setOnPreferenceChangeListener(new NewsTopicPreferenceListener(this));
    }
}
