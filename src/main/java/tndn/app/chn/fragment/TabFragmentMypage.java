/*
 * Gives one tab its screen by inflating the tab_fragment_mypage layout whenever the view is
 * created, holding no state of its own.
 */
package tndn.app.chn.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tndn.app.chn.R;

public class TabFragmentMypage extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // False keeps the inflated view unattached, because the fragment manager adds the returned
        // view to the container itself.
        return inflater.inflate(
                R.layout.tab_fragment_mypage, container, false);
    }

}
