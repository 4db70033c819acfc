/*
 * An activity whose entire content is a single FrameLayout created in code, into which addFragment
 * places fragments.
 */
package ir.miriza.android.maptest.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import taxi.tap30.passenger.R;

public class BaseActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container is given this resource id so that fragment transactions can find it.
        container.setId(R.id.base_frame_container);
        setContentView(container);
    }

    public void addFragment(Fragment fragment) {
        // commit runs asynchronously and throws if it is called after the activity's state was
        // saved.
        getSupportFragmentManager().beginTransaction().add(R.id.base_frame_container, fragment).commit();
    }
}
