/*
 * Inflates the review tab's layout and returns it as is. No data is loaded and nothing is wired.
 */
package tndn.app.chn.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tndn.app.chn.R;

public class TabFragmentReview extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(
                R.layout.tab_fragment_review, container, false);

        return mView;
    }

}
