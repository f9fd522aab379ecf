/*
 * Reuses the base web page screen, then hides both close controls once the base setup has
 * finished.
 */
package com.quariren.ui.activity;

import android.os.Bundle;
import android.view.View;

public class SZXXBaseWebViewActivity extends BaseWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getCloseButton().setVisibility(View.GONE);
		getCloseIView().setVisibility(View.GONE);
	}
}
