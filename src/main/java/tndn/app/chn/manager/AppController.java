/*
 * Sets up, at application start, one Volley request queue and an image loader over an in-memory
 * bitmap cache, which screens reach through getInstance, then fetches the KRW-per-CNY rate.
 * getCurrency must run after the queue exists, because it enqueues through addToRequestQueue. Its
 * answer arrives later and writes the rate and today's date to PreferenceManager, and that stored
 * date is what the once-a-day check compares on the next start.
 */
package tndn.app.chn.manager;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's Application: one request queue and image loader for every screen, and the KRW per
 * CNY rate fetched at start once a day.
 */
public class AppController extends Application {
    /**
     * Set in onCreate; getInstance returns null until the Application has been created.
     */
    private static AppController instance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mRequestQueue = Volley.newRequestQueue(this);
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            // LruCache's default sizeOf counts every entry as 1, so this keeps at most 20 bitmaps
            // keyed by URL, not 20 bytes.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
        getCurrency();
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        mRequestQueue.add(req);
    }

    /**
     * Stores the rate with today's date, unless today's rate is already stored.
     */
    private void getCurrency() {
        final PreferenceManager pref = PreferenceManager.getInstance(this);
        // The day key is the local date in the default time zone; a stored date such as 2000-01-01
        // differs from it and triggers a fetch.
        final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(pref.getCurrDate())) {
            return;
        }
        addToRequestQueue(new JsonObjectRequest(new TDUrls().getCurrencyURL(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject res) {
                try {
                    // The rate is stored as text through String.valueOf, so 190 becomes "190.0".
                    // The date is written only after it, so a missing "rate" key throws before
                    // setCurrDate, and the error listener only logs. Either way the next start
                    // fetches again.
                    pref.setPrefCurr(String.valueOf(res.getDouble("rate")));
                    pref.setCurrDate(today);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }));
    }
}
