package com.cylatra.MSkins;

import android.widget.Toast;

/**
 * A sent report is confirmed with a toast; failures were already shown by ReportApi's listeners.
 */
class ReportSentListener implements ReportApi.onDoneListener {
    final ProfileFragment fragment;

    ReportSentListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(fragment.getActivity(), R.string.report_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure() {
    }
}
