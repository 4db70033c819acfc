package ir.miriza.android.maptest.ui.fragments;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    /** The title the host shows for this fragment; none by default. */
    public String getTitle() {
        return null;
    }
}
