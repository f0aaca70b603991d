package com.cylatra.MSkins;

import com.android.volley.Response;
import com.cylatra.helpers.LoadingDialog;

final class CategoriesResponseListener implements Response.Listener<String> {

    final LoadingDialog helper;
    final String url;
    final Category.onCategoriesDownloadedListener listener;

    CategoriesResponseListener(LoadingDialog helper, String url, Category.onCategoriesDownloadedListener listener) {
        this.helper = helper;
        this.url = url;
        this.listener = listener;
    }

	@Override
	public void onResponse(String stringResponse) {
		this.helper.saveResponse(this.url, stringResponse);

		Category.parse(stringResponse, this.listener);
	}
	
}
