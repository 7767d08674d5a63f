/*
 * Lists a shop's menu inside a tab. onCreateView keeps the list view, builds a blocking progress
 * dialog and calls getMenu with the IDX int from the fragment's arguments. When online, getMenu
 * queues a JSON request. Each object in the response's result array becomes one ResMenuData, and
 * the finished list goes to a new ResOrderAdapter on the kept list view. Both callbacks return at
 * once if the fragment is detached.
 */
package tndn.app.chn.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import tndn.app.chn.R;
import tndn.app.chn.adapter.ResOrderAdapter;
import tndn.app.chn.data.ResMenuData;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.TDUrls;
import tndn.app.chn.manager.UserLog;
import tndn.app.chn.utils.IsOnline;

/**
 * The shop's menu, loaded for the IDX argument and listed with ResOrderAdapter.
 */
public class TabFragmentMenu extends Fragment {
    private ProgressDialog pDialog;
    /**
     * Kept so the network callback can set the adapter after onCreateView has returned.
     */
    private ListView res_menu_listview;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(
                R.layout.tab_fragment_menu, container, false);
        res_menu_listview = (ListView) mView.findViewById(R.id.res_menu_listview);

        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getResources().getString(R.string.plz_wait));
        pDialog.setCancelable(false);

        // Needs an arguments Bundle. A missing IDX key reads as 0.
        getMenu(getArguments().getInt("IDX"));
        return mView;
    }

    private void getMenu(int idx) {
        if (new IsOnline().onlineCheck(getActivity())) {
            pDialog.show();
            JsonObjectRequest objreq = new JsonObjectRequest(new TDUrls().getMenuURL() + idx + new UserLog().getLog(getActivity()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject res) {
                    // Dropped after detach, before getActivity() or the list view is touched.
                    if (!isAdded()) return;
                    ArrayList<ResMenuData> menus = new ArrayList<>();
                    try {
                        JSONArray result = res.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            // A fresh item is made per object, so a key missing from one object
                            // leaves that item's field at its default rather than the previous
                            // item's value.
                            ResMenuData menu = new ResMenuData();
                            JSONObject obj = result.getJSONObject(i);
                            Iterator<String> itr = obj.keys();
                            while (itr.hasNext()) {
                                String key = itr.next();
                                String value = obj.getString(key);
                                // JSON nulls become empty strings.
                                if (value.equals("null") || value.equals("NULL")) value = "";
                                switch (key) {
                                    case "idx_restaurantmenu":
                                        menu.setIdx_restaurantmenu(Integer.parseInt(value));
                                        break;
                                    case "idx_restaurant":
                                        menu.setIdx_restaurant(Integer.parseInt(value));
                                        break;
                                    case "menuKORName":
                                        menu.setMenuKORName(value);
                                        break;
                                    case "menuCHNName":
                                        menu.setMenuCHNName(value);
                                        break;
                                    case "menuPrice":
                                        menu.setMenuPrice(value);
                                        break;
                                }
                            }
                            // Items are added in result order, which is the order the list shows
                            // them.
                            menus.add(menu);
                        }
                    } catch (JSONException e) {
                        // The item being parsed when the failure hit is never added, so the list
                        // holds only the menus completed before it.
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    pDialog.dismiss();
                    // The adapter is set even when the list is empty, e.g. for a result array of
                    // zero objects.
                    res_menu_listview.setAdapter(new ResOrderAdapter(getActivity(), menus));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                    // On a network error no adapter is set, so the list stays empty.
                    pDialog.dismiss();
                }
            });
            AppController.getInstance().addToRequestQueue(objreq);
        } else {
            Toast.makeText(getActivity(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
