package tndn.app.chn.manager;

import android.content.Context;
import android.net.Uri;

public class UserLog {

    /**
     * The user values appended to a request URL that already has a query, so it starts with "&".
     */
    public String getLog(Context context) {
        PreferenceManager pref = PreferenceManager.getInstance(context.getApplicationContext());
        return "&useris=" + Uri.encode(pref.getUseris())
                + "&userfrom=" + Uri.encode(pref.getUserfrom())
                + "&os=3"
                + "&usercode=" + Uri.encode(pref.getUsercode());
    }
}
