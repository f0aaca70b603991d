/*
 * Subscribes the app's Firebase Cloud Messaging client to the "news" topic or unsubscribes it,
 * according to the new Boolean value of the settings preference this listener watches.
 */
package com.cylatra.MSkins;

import android.preference.Preference;

import com.google.firebase.messaging.FirebaseMessaging;

class NewsTopicPreferenceListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;

    NewsTopicPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a non-null Boolean: any other type fails the cast, and null fails the
        // unboxing.
        if ((Boolean) newValue == true) {
            FirebaseMessaging.getInstance().subscribeToTopic("news");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("news");
        }
        // Returning true accepts the change, so the preference keeps the new value.
        return true;
    }
}
