/*
 * Supplies a tab page whose view is inflated from tab_fragment_cs, not attached, so the host
 * container attaches it.
 */
package tndn.app.nyam.fragment;

import android.support.v4.app.Fragment;

import tndn.app.nyam.R;

public class TabFragmentCs extends Fragment {
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_fragment_cs, container, false);
    }
}
