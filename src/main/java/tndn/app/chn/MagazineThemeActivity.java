/*
 * Shows a themed magazine list of sixteen entries, each filled by its own network request for
 * either a site or a shop. onCreate reads the theme number, prepares the list view, the progress
 * dialog and sixteen placeholder slots, then sends one request per slot in a fixed order. Each
 * response parses an image index, an id and a text into a new MagazineThemeData and marks it as a
 * site or a shop. It then writes the entry into its slot and rebuilds the adapter over the whole
 * list. Requests may finish in any order, so slot positions, not arrival order, decide what the
 * list shows where.
 */
package tndn.app.chn;

import android.app.ProgressDialog;
import android.content.Intent;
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

import tndn.app.chn.adapter.MagazineThemeAdapter;
import tndn.app.chn.data.MagazineThemeData;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.TDUrls;
import tndn.app.chn.manager.UserLog;
import tndn.app.chn.utils.IsOnline;

public class MagazineThemeActivity extends AppCompatActivity{
    private ListView magazine_theme_listview;
    /**
     * Picks which set of sixteen site and shop ids is requested. Only 1 and 2 have a set.
     */
    private int theme = 1;
    private MagazineThemeAdapter mAdapter;
    private ProgressDialog pDialog;

    /**
     * Holds sixteen slots, one per request position. Its size stays 16 because each response
     * removes and re-adds at the same index.
     */
    ArrayList<MagazineThemeData> list;
    /**
     * Starts as the placeholder shared by every slot. Each response replaces it with a fresh
     * object before parsing, then stores that object in its slot.
     */
    MagazineThemeData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_theme);

        TextView actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.main_title_theme));
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        // The theme can be chosen through a deep link
        Intent i = getIntent();
        // Only a VIEW intent reads the "theme" query parameter. Every other launch, and a link whose
        // theme is missing or not a number, uses theme 1.
        if(Intent.ACTION_VIEW.equals(i.getAction())){
            try{
                theme = Integer.parseInt(i.getData().getQueryParameter("theme"));
            }catch(NumberFormatException e){
                theme = 1;
            }
        }
        else{
            theme = 1;
        }

        // Both calls must come before the requests below. getSite and getShop show pDialog at
        // once, and their responses write into list and the list view.
        initView();
        initialize();

        // Each call names its slot and a server id. getSite marks its entry as a site and getShop
        // marks it as a shop. For example, getShop(1, 6976) fills slot 1 from the shop URL with id
        // 6976.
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
        }
        else if (theme == 2)
        {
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
        }
        else
        {
            // Any other theme sends no request, leaves all sixteen slots as placeholders and never
            // gives the list view an adapter.
            Toast.makeText(MagazineThemeActivity.this, "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void initialize()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getApplicationContext().getResources().getString(R.string.plz_wait));
        pDialog.setCancelable(false);

        list = new ArrayList<MagazineThemeData>();
        data = new MagazineThemeData();

        // Every slot starts as the same empty object, so the list reaches its final size of 16
        // before any response arrives. Each response can then replace its index with remove and
        // add.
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

    private void initView()
    {
        magazine_theme_listview = (ListView)findViewById(R.id.magazine_theme_listview);
    }

    /**
     * Fetches one site by idx and stores it at arrayposition, 0 to 15. The URL is the site base
     * URL, then the id as decimal text, then the user log suffix, so for idx 84 the middle part is
     * "84". When offline, only a toast appears and the slot keeps its placeholder.
     */
    private void getSite(final int arrayposition, final int idx)
    {
        if(new IsOnline().onlineCheck(this))
        {
            showpDialog();
            JsonObjectRequest objreq = new JsonObjectRequest(new TDUrls().getSiteURL()+Integer.toString(idx)+new UserLog().getLog(this),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject res) {
                            try {
                                data = new MagazineThemeData();
                                JSONArray images = res.getJSONArray("images");

                                // Every object in images writes idx_imageFilePath into the same
                                // data, so with several objects the last one wins. Empty text,
                                // "null" or "NULL" becomes 0 before parsing.
                                for(int i = 0; i<images.length(); i++)
                                {
                                    JSONObject obj = images.getJSONObject(i);

                                    Iterator<String> itr = obj.keys();
                                    while (itr.hasNext()) {
                                        String key = itr.next();
                                        String value = obj.getString(key);

                                        switch(key)
                                        {
                                            case "idx_imageFilePath" : if(value.equals("") || value.equals(null) || value.equals("null") || value.equals("NULL") || value == null) value = "0";
                                                data.setIdx_imageFilePath(Integer.parseInt(value)); break;
                                        }
                                    }
                                }
                                // Keys in result are read in whatever order they come. idx_site
                                // sets the id and chn_content sets the text, with empty, "null" or
                                // "NULL" stored as an empty string. Other keys are ignored.
                                JSONArray result = res.getJSONArray("result");
                                for(int i = 0; i<result.length(); i++)
                                {
                                    JSONObject obj = result.getJSONObject(i);

                                    Iterator<String> itr = obj.keys();
                                    while(itr.hasNext()) {
                                        String key = itr.next();
                                        String value = obj.getString(key);

                                        switch (key) {
                                            case "idx_site":
                                                data.setIdx(Integer.parseInt(value));
                                                break;
                                            case "chn_content":
                                                if(value.equals("") || value.equals(null) || value.equals("null") || value.equals("NULL") || value == null) value = "";
                                                data.setContent(value);
                                                break;
                                        }
                                    }
                                }
                            }
                            catch (JSONException e){
                                // A missing images or result array ends up here. The code after
                                // the catch still stores whatever was parsed so far into the slot.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                hidepDialog();
                            }
                            hidepDialog();
                            // 1 marks this entry as a site, while getShop uses 0.
                            data.setWhatis(1);
                            // Removing and then inserting at the same index replaces the slot and
                            // keeps the size at 16.
                            list.remove(arrayposition);
                            list.add(arrayposition, data);

                            // The adapter is rebuilt over the whole list on every response, so the
                            // view refreshes after each arrival while pending slots still hold the
                            // placeholder.
                            mAdapter = new MagazineThemeAdapter(getApplicationContext(), list);
                            magazine_theme_listview.setAdapter(mAdapter);
                        }
                    }, new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error){
                    // On a network or server error, the slot keeps its placeholder and the adapter
                    // is not rebuilt.
                    Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                    hidepDialog();
                }
            });
            AppController.getInstance().addToRequestQueue(objreq);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as getSite but uses the shop URL. It reads idx_restaurant as the id
     * and detailCHN as the text, and marks the entry as a shop with 0.
     */
    private void getShop(final int arrayposition, final int idx)
    {
        if(new IsOnline().onlineCheck(this))
        {
            showpDialog();
            JsonObjectRequest objreq = new JsonObjectRequest(new TDUrls().getShopURL()+Integer.toString(idx)+new UserLog().getLog(this),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject res) {
                            try {
                                data = new MagazineThemeData();
                                JSONArray images = res.getJSONArray("images");

                                for(int i = 0; i<images.length(); i++)
                                {
                                    JSONObject obj = images.getJSONObject(i);

                                    Iterator<String> itr = obj.keys();
                                    while (itr.hasNext()) {
                                        String key = itr.next();
                                        String value = obj.getString(key);

                                        switch(key)
                                        {
                                            case "idx_imageFilePath" : if(value.equals("") || value.equals(null)  || value.equals("null") || value.equals("NULL") || value == null) value = "0";
                                                data.setIdx_imageFilePath(Integer.parseInt(value)); break;
                                        }
                                    }
                                }
                                JSONArray result = res.getJSONArray("result");
                                for(int i = 0; i<result.length(); i++)
                                {
                                    JSONObject obj = result.getJSONObject(i);

                                    Iterator<String> itr = obj.keys();
                                    while(itr.hasNext()) {
                                        String key = itr.next();
                                        String value = obj.getString(key);

                                        switch (key) {
                                            case "idx_restaurant":
                                                data.setIdx(Integer.parseInt(value));
                                                break;
                                            case "detailCHN":
                                                // Empty, "NULL" or "null" text is replaced by a
                                                // fixed Chinese default instead of being left empty.
                                                if(value.equals("") || value.equals("NULL") || value.equals("null")) value = "济州岛, 非常好吃";
                                                data.setContent(value);
                                                break;
                                        }
                                    }
                                }
                            }
                            catch (JSONException e){
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                hidepDialog();
                            }
                            hidepDialog();
                            data.setWhatis(0);
                            list.remove(arrayposition);
                            list.add(arrayposition, data);

                            mAdapter = new MagazineThemeAdapter(getApplicationContext(), list);
                            magazine_theme_listview.setAdapter(mAdapter);
                        }
                    }, new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error){
                    Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                    hidepDialog();
                }
            });
            AppController.getInstance().addToRequestQueue(objreq);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One dialog serves all requests. Showing is skipped when it is already visible, and the first
     * request to finish hides it even while others are still pending.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /** A screen closed while requests are pending takes its dialog with it. */
    @Override
    protected void onDestroy() {
        hidepDialog();
        super.onDestroy();
    }
}
