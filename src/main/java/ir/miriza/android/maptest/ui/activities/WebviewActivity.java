/*
 * Hosts a web view fragment showing the URL passed in the "arg_url" intent extra.
 */
package ir.miriza.android.maptest.ui.activities;

import android.os.Bundle;

import ir.miriza.android.maptest.ui.fragments.WebviewFragment;

public class WebviewActivity extends BaseActivity2{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped on recreation, because the restored fragment already exists.
        if (savedInstanceState == null)
            addFragment(WebviewFragment.newInstance(getIntent().getStringExtra("arg_url")));
    }

}
