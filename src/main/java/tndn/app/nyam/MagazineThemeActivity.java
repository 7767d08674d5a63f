/*
 * Shows a magazine theme as a list of sixteen entries, each filled by its own network request for
 * one site or one shop. onCreate takes the theme from a link or uses 1, then initialize fills the
 * shared list with sixteen placeholder entries before getSite and getShop request each entry and
 * write it into its fixed slot. Each reply builds a new MagazineThemeData, tags it with whatis 1
 * for a site or 0 for a shop, replaces its slot and sets a fresh adapter, so the list shows
 * whatever has arrived so far. One progress dialog serves all requests; any reply or error hides
 * it.
 */
package tndn.app.nyam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tndn.app.nyam.adapter.MagazineThemeAdapter;
import tndn.app.nyam.data.MagazineThemeData;
import tndn.app.chn.manager.AppController;
import tndn.app.nyam.manager.TDUrls;
import tndn.app.chn.manager.UserLog;
import tndn.app.chn.utils.IsOnline;

public class MagazineThemeActivity extends AppCompatActivity {
    private ListView magazine_theme_listview;
    /**
     * Starts as the single placeholder shared by every slot; each reply points it at a new object
     * before filling and storing it.
     */
    MagazineThemeData data;
    /**
     * Only 1 and 2 have entry lists; onCreate sets it before any request is made.
     */
    private int theme = 1;

    private ProgressDialog pDialog;
    ArrayList<MagazineThemeData> list;
    private MagazineThemeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_theme);

        TextView actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.main_title_theme));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent i = getIntent();
        // When opened from a link, the theme comes from the "theme" query parameter. Any other
        // launch, and a link whose theme is missing or not a number, uses theme 1.
        if (Intent.ACTION_VIEW.equals(i.getAction())) {
            Uri uri = i.getData();
            try {
                theme = Integer.parseInt(uri.getQueryParameter("theme"));
            } catch (NumberFormatException e) {
                theme = 1;
            }
        } else {
            theme = 1;
        }

        // Both calls must come before any request: getSite and getShop show pDialog straight away,
        // and their replies replace slots in list and set the adapter on the list view.
        initView();
        initialize();
        // Each call pairs a slot with an id, e.g. getShop(1, 6976) fetches shop 6976 into slot 1,
        // so slot order, not reply order, fixes the order on screen. A theme other than 1 or 2,
        // such as a link carrying theme=3, gets only a toast: no request is made and no adapter is
        // set.
        if (theme == 1) {
            getSite(0, 84);
            getShop(1, 6976);
            getSite(2, 85);
            getSite(3, 86);
            getSite(4, 100);
            getSite(5, 87);
            getSite(6, 88);
            getShop(7, 6979);
            getSite(8, 90);
            getSite(9, 89);
            getSite(10, 99);
            getSite(11, 92);
            getSite(12, 55);
            getSite(13, 93);
            getShop(14, 6980);
            getShop(15, 6982);
        } else if (theme == 2) {
            getSite(0, 18);
            getSite(1, 94);
            getShop(2, 6978);
            getSite(3, 73);
            getShop(4, 6977);
            getSite(5, 95);
            getSite(6, 92);
            getShop(7, 6852);
            getSite(8, 93);
            getSite(9, 96);
            getSite(10, 89);
            getSite(11, 101);
            getSite(12, 97);
            getSite(13, 98);
            getShop(14, 6981);
            getSite(15, 11);
        } else
            Toast.makeText(this, "Internet Access Failed", Toast.LENGTH_SHORT).show();
    }

    private void initialize() {
        // Not cancelable, so the user cannot dismiss it while requests are in flight.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getApplicationContext().getResources().getString(R.string.plz_wait));
        pDialog.setCancelable(false);

        // Every slot from 0 to 15 has to exist before any reply arrives, because the callbacks
        // remove and re-add at their own index; all sixteen hold the same placeholder object until
        // replaced.
        list = new ArrayList<MagazineThemeData>();
        data = new MagazineThemeData();
        list.add(0, data);
        list.add(1, data);
        list.add(2, data);
        list.add(3, data);
        list.add(4, data);
        list.add(5, data);
        list.add(6, data);
        list.add(7, data);
        list.add(8, data);
        list.add(9, data);
        list.add(10, data);
        list.add(11, data);
        list.add(12, data);
        list.add(13, data);
        list.add(14, data);
        list.add(15, data);
    }

    private void initView() {
        magazine_theme_listview = (ListView) findViewById(R.id.magazine_theme_listview);
    }

    /**
     * Fetches one site by idx and stores it at arrayposition. The request address is the site URL,
     * then idx, then the string from UserLog.getLog. When offline it only shows a toast and the
     * slot keeps its placeholder.
     */
    private void getSite(final int arrayposition, final int idx) {
        IsOnline io = new IsOnline();
        if (io.onlineCheck(this)) {
            showpDialog();
            UserLog log = new UserLog();
            JsonObjectRequest objreq = new JsonObjectRequest(new TDUrls().getSiteURL() + idx
                    + log.getLog(this), new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject res) {
                    try {
                        // A new object per reply, so filling it never changes the placeholder
                        // still sitting in the other slots.
                        data = new MagazineThemeData();

                        // If the reply has no "images" array, getJSONArray throws JSONException
                        // and control goes to the catch below.
                        JSONArray images = res.getJSONArray("images");

                        // Only the idx_imageFilePath key is read. When there are several image
                        // objects, each one overwrites the last, so the final one wins.
                        for (int i = 0; i < images.length(); i++) {
                            JSONObject obj = images.getJSONObject(i);
                            Iterator<String> itr = obj.keys();
                            while (itr.hasNext()) {
                                String key = itr.next();
                                String value = obj.getString(key);

                                switch (key) {
                                    case "idx_imageFilePath":
                                        // Empty text and the text "null" or "NULL" become "0", so
                                        // parseInt gets a number and the entry stores image id 0.
                                        if ("".equals(value) || value.equals(null)
                                                || value.equals("null") || value.equals("NULL")
                                                || value == null) {
                                            value = "0";
                                        }
                                        data.setIdx_imageFilePath(Integer.parseInt(value));

                                        break;
                                }
                            }
                        }

                        // Same pattern for the "result" array: idx_site and chn_content are read,
                        // and a later object overrides an earlier one.
                        JSONArray result = res.getJSONArray("result");

                        for (int i = 0; i < result.length(); i++) {
                            JSONObject obj = result.getJSONObject(i);
                            Iterator<String> itr = obj.keys();
                            while (itr.hasNext()) {
                                String key = itr.next();
                                String value = obj.getString(key);

                                switch (key) {
                                    case "idx_site":
                                        data.setIdx(Integer.parseInt(value));
                                        break;
                                    case "chn_content":
                                        if ("".equals(value) || value.equals(null)
                                                || value.equals("null") || value.equals("NULL")
                                                || value == null) {
                                            // A missing body is stored as an empty string rather
                                            // than the text "null".
                                            value = "";
                                        }
                                        data.setContent(value); // 본문
                                        break;
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // Parsing stops at the first failure, but execution goes on past the
                        // catch, so whatever was set before the failure is still stored in the
                        // slot below.
                        e.printStackTrace();
                        Toast.makeText(
                                getApplicationContext(),
                                "Error: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                        hidepDialog();
                    }
                    // Runs whether or not parsing failed; hiding an already hidden dialog does
                    // nothing.
                    hidepDialog();
                    // 1 marks a site entry; getShop stores 0.
                    data.setWhatis(1);
                    // Removing and then adding at the same index replaces the entry and keeps the
                    // size at 16; e.g. arrayposition 3 swaps the slot 3 placeholder for the new
                    // data and leaves the other slots where they are.
                    list.remove(arrayposition);
                    list.add(arrayposition, data);
                    // A new adapter over the whole list on every reply; slots still waiting show
                    // the placeholder.
                    mAdapter = new MagazineThemeAdapter(getApplicationContext(), list);
                    magazine_theme_listview.setAdapter(mAdapter);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error the slot keeps its placeholder.
                    Toast.makeText(getApplicationContext(), "Internet Access Failed",
                            Toast.LENGTH_SHORT).show();
                    hidepDialog();
                }
            });

            // Queued to run asynchronously, so replies can arrive in any order; arrayposition
            // keeps each one in its own slot.
            AppController.getInstance().addToRequestQueue(objreq);
        }
        else
            Toast.makeText(getApplicationContext(), "Internet Access Failed",
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * Works like getSite but uses the shop URL, reads idx_restaurant and detailCHN, and tags the
     * entry with whatis 0.
     */
    private void getShop(final int arrayposition, final int idx) {
        IsOnline io = new IsOnline();
        if (io.onlineCheck(this)) {
            showpDialog();
            UserLog log = new UserLog();
            JsonObjectRequest objreq = new JsonObjectRequest(
                    new TDUrls().getShopURL() + idx + log.getLog(this),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject res) {
                            try {
                                data = new MagazineThemeData();
                                JSONArray images = res.getJSONArray("images");

                                for (int i = 0; i < images.length(); i++) {
                                    JSONObject obj = images.getJSONObject(i);
                                    Iterator<String> itr = obj.keys();
                                    while (itr.hasNext()) {
                                        String key = itr.next();
                                        String value = obj.getString(key);

                                        switch (key) {
                                            // Same rule as for sites: empty or "null"/"NULL"
                                            // becomes image id 0.
                                            case "idx_imageFilePath":
                                                if ("".equals(value) || value.equals(null)
                                                        || value.equals("null") || value.equals("NULL")
                                                        || value == null) {
                                                    value = "0";
                                                }
                                                data.setIdx_imageFilePath(Integer.parseInt(value));
                                                break;
                                        }
                                    }
                                }

                                JSONArray result = res.getJSONArray("result");

                                for (int i = 0; i < result.length(); i++) {
                                    JSONObject obj = result.getJSONObject(i);
                                    Iterator<String> itr = obj.keys();
                                    while (itr.hasNext()) {
                                        String key = itr.next();
                                        String value = obj.getString(key);

                                        switch (key) {
                                            // A shop's id comes from idx_restaurant where a site
                                            // uses idx_site.
                                            case "idx_restaurant":
                                                data.setIdx(Integer.parseInt(value));
                                                break;

                                            case "detailCHN":
                                                // An empty or "null"/"NULL" detail is replaced with
                                                // a fixed default text, so a shop entry never has an
                                                // empty body.
                                                if ("".equals(value) || value.equals("NULL")
                                                        || value.equals("null"))
                                                    value = "济州岛, 非常好吃";
                                                data.setContent(value);
                                                break;
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),
                                        "Error: " + e.getMessage(),
                                        Toast.LENGTH_LONG).show();
                                hidepDialog();
                            }
                            hidepDialog();
                            // 0 marks a shop entry, against 1 for sites.
                            data.setWhatis(0);
                            // Same in-place replacement as in getSite, keeping all sixteen slots.
                            list.remove(arrayposition);
                            list.add(arrayposition, data);
                            mAdapter = new MagazineThemeAdapter(getApplicationContext(), list);
                            magazine_theme_listview.setAdapter(mAdapter);

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), "Internet Access Failed",
                            Toast.LENGTH_SHORT).show();
                    hidepDialog();
                }
            });

            AppController.getInstance().addToRequestQueue(objreq);
        } else
            Toast.makeText(getApplicationContext(), "Internet Access Failed",
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * Each request calls this, so several requests in a row still show only one dialog.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Safe to call more than once, as both the catch block and the line after it do.
     */
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    // A screen closed while requests are pending takes its dialog with it.
    @Override
    protected void onDestroy() {
        hidepDialog();
        super.onDestroy();
    }
}
