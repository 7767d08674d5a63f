/*
 * Shows one site's details from the server. onCreate reads the idx query parameter of the intent's
 * data URI and calls getSite. When online, getSite shows a blocking progress dialog and queues a
 * JSON request on the shared AppController queue. The response is parsed into a SiteInfoData and
 * handed to showSite, which fills the image and text views. Either listener dismisses the dialog,
 * but only a response reaches showSite.
 */
package tndn.app.chn;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import tndn.app.chn.data.SiteInfoData;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.TDUrls;
import tndn.app.chn.manager.UserLog;
import tndn.app.chn.utils.IsOnline;

/**
 * One site, opened by tndn://getSite?idx=N: image, name, content, address, opening hours and
 * charge.
 */
public class SiteDetailActivity extends AppCompatActivity {
    /**
     * Kept as a field because the Volley callbacks, which run after onCreate returns, must dismiss
     * it.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_detail);

        TextView actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.site));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.plz_wait));
        // Not cancelable, so the screen stays blocked until one of the two listeners dismisses it.
        pDialog.setCancelable(false);

        // A non-numeric idx, such as idx=abc, falls back to 0 and the request still goes out.
        // idx=42 requests site 42.
        int idx;
        try {
            idx = Integer.parseInt(getIntent().getData().getQueryParameter("idx"));
        } catch (NumberFormatException e) {
            idx = 0;
        }
        getSite(idx);
    }

    private void getSite(int idx) {
        if (new IsOnline().onlineCheck(this)) {
            pDialog.show();
            // The URL is the site address, then the idx, then whatever UserLog.getLog returns,
            // e.g. getSiteURL() + 7 + that log text.
            JsonObjectRequest objreq = new JsonObjectRequest(new TDUrls().getSiteURL() + idx + new UserLog().getLog(this), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject res) {
                    SiteInfoData site = new SiteInfoData();
                    ArrayList<Integer> images = new ArrayList<>();
                    // The list is attached before parsing, so even if parsing fails showSite sees
                    // an empty list and shows the placeholder.
                    site.setIdx_imageFilePath(images);
                    try {
                        JSONArray imageArray = res.getJSONArray("images");
                        for (int i = 0; i < imageArray.length(); i++) {
                            String value = imageArray.getJSONObject(i).optString("idx_imageFilePath");
                            // Blank, "null" and "NULL" entries are skipped, so an image array
                            // holding only such entries leaves the list empty.
                            if (!value.equals("") && !value.equals("null") && !value.equals("NULL")) {
                                images.add(Integer.parseInt(value));
                            }
                        }
                        JSONArray result = res.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject obj = result.getJSONObject(i);
                            Iterator<String> itr = obj.keys();
                            while (itr.hasNext()) {
                                String key = itr.next();
                                String value = obj.getString(key);
                                // JSON nulls read as the text "null". Turning them into empty
                                // strings makes the matching text view show nothing instead.
                                if (value.equals("null") || value.equals("NULL")) value = "";
                                // Keys not listed here are ignored. If result holds several
                                // objects, a later one overwrites the fields an earlier one set.
                                switch (key) {
                                    case "idx_site":
                                        site.setIdx_site(Integer.parseInt(value));
                                        break;
                                    case "chn_name":
                                        site.setChn_name(value);
                                        break;
                                    case "chn_content":
                                        site.setChn_content(value);
                                        break;
                                    case "address_chn":
                                        site.setAddress_chn(value);
                                        break;
                                    case "business_hour":
                                        site.setBusiness_hour(value);
                                        break;
                                    case "charge":
                                        site.setCharge(value);
                                        break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // After a JSON failure the dialog is still dismissed, and the site is
                        // shown with whatever fields were set before the failure.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    pDialog.dismiss();
                    showSite(site);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error showSite is never called, so the views keep their layout
                    // values.
                    Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            AppController.getInstance().addToRequestQueue(objreq);
        } else {
            Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSite(SiteInfoData site) {
        NetworkImageView image = (NetworkImageView) findViewById(R.id.site_image);
        // Only the first image is used. With no image, the no-image resource is set both as the
        // current image and as the view's default image.
        if (site.getIdx_imageFilePath().isEmpty()) {
            image.setDefaultImageResId(R.mipmap.noimg_big_site);
            image.setImageResource(R.mipmap.noimg_big_site);
        } else {
            // The address is the image base URL plus the image index, e.g. index 15 gives
            // getImgURL() + "15", loaded through the shared ImageLoader.
            image.setImageUrl(new TDUrls().getImgURL() + site.getIdx_imageFilePath().get(0), AppController.getInstance().getImageLoader());
        }
        ((TextView) findViewById(R.id.site_name)).setText(site.getChn_name());
        ((TextView) findViewById(R.id.site_content)).setText(site.getChn_content());
        ((TextView) findViewById(R.id.site_address)).setText(site.getAddress_chn());
        ((TextView) findViewById(R.id.site_hour)).setText(site.getBusiness_hour());
        ((TextView) findViewById(R.id.site_charge)).setText(site.getCharge());
    }
}
