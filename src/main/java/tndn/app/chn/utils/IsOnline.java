/*
 * Reports whether the device has an active, connected network; a null active-network answer from
 * ConnectivityManager counts as offline.
 */
package tndn.app.chn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IsOnline {

    /**
     * True when the device has a connected network.
     */
    public boolean onlineCheck(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
