/*
 * Shows a shop's details inside a tab. onCreateView inflates the layout, builds a blocking
 * progress dialog and calls getShop with the IDX int from the fragment's arguments. When online,
 * getShop queues a JSON request. Its response is parsed into a ResInfoData, one field per known
 * key, and handed to showShop, which fills the image and text views of the kept root view. Both
 * callbacks return at once if the fragment is no longer attached.
 */
package tndn.app.chn.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import tndn.app.chn.R;
import tndn.app.chn.data.ResInfoData;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.TDUrls;
import tndn.app.chn.manager.UserLog;
import tndn.app.chn.utils.IsOnline;

/**
 * The shop itself, loaded for the IDX argument: image, name, address, phone, hours, budget,
 * homepage and description.
 */
public class TabFragmentInfo extends Fragment {
    private ProgressDialog pDialog;
    /**
     * Kept because showShop runs from the network callback, long after onCreateView has returned
     * the view.
     */
    private View mView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(
                R.layout.tab_fragment_info, container, false);

        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getResources().getString(R.string.plz_wait));
        pDialog.setCancelable(false);

        // The fragment must be created with an arguments Bundle. A missing IDX key reads as 0 and
        // requests shop 0.
        getShop(getArguments().getInt("IDX"));
        return mView;
    }

    private void getShop(int idx) {
        if (new IsOnline().onlineCheck(getActivity())) {
            pDialog.show();
            // The URL is the shop address, then the idx, then whatever UserLog.getLog returns.
            JsonObjectRequest objreq = new JsonObjectRequest(new TDUrls().getShopURL() + idx + new UserLog().getLog(getActivity()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject res) {
                    // A response that arrives after the fragment has left its activity is dropped,
                    // before getActivity() or the views are used.
                    if (!isAdded()) return;
                    ResInfoData shop = new ResInfoData();
                    ArrayList<Integer> images = new ArrayList<>();
                    // Attached before parsing, so a parse failure still leaves an empty list and
                    // showShop shows the placeholder.
                    shop.setIdx_imageFilePath(images);
                    try {
                        JSONArray imageArray = res.getJSONArray("images");
                        for (int i = 0; i < imageArray.length(); i++) {
                            String value = imageArray.getJSONObject(i).optString("idx_imageFilePath");
                            // Blank, "null" and "NULL" image entries are skipped.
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
                                // JSON nulls come back as the text "null". They become empty
                                // strings so the text views show nothing.
                                if (value.equals("null") || value.equals("NULL")) value = "";
                                // Unknown keys are ignored. With several result objects, later
                                // values overwrite earlier ones.
                                switch (key) {
                                    case "idx_restaurant":
                                        shop.setIdx_restaurant(Integer.parseInt(value));
                                        break;
                                    case "chn_restaurantName":
                                        shop.setChn_restaurantName(value);
                                        break;
                                    case "restaurantAddress":
                                        shop.setRestaurantAddress(value);
                                        break;
                                    case "restaurantTel1":
                                        shop.setRestaurantTel1(value);
                                        break;
                                    case "restaurantBusinessHourOpen":
                                        shop.setRestaurantBusinessHourOpen(value);
                                        break;
                                    case "restaurantBusinessHourClosed":
                                        shop.setRestaurantBusinessHourClosed(value);
                                        break;
                                    case "restaurantBudget":
                                        shop.setRestaurantBudget(value);
                                        break;
                                    case "restaurantHomepage":
                                        shop.setRestaurantHomepage(value);
                                        break;
                                    case "detailCHN":
                                        shop.setDetailCHN(value);
                                        break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // The dialog is still dismissed, and the shop is shown with the fields set
                        // before the failure.
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    pDialog.dismiss();
                    showShop(shop);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The same guard as the response listener: no toast once the fragment is
                    // detached.
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            AppController.getInstance().addToRequestQueue(objreq);
        } else {
            Toast.makeText(getActivity(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opening and closing hours share one view, joined by " ~ ", e.g. "10:00 ~ 22:00". When both
     * are empty the view shows just " ~ ".
     */
    private void showShop(ResInfoData shop) {
        NetworkImageView image = (NetworkImageView) mView.findViewById(R.id.info_image);
        // Only the first image is shown. With no image, the no-image resource is set as both the
        // current and the default image.
        if (shop.getIdx_imageFilePath().isEmpty()) {
            image.setDefaultImageResId(R.mipmap.noimg_big_site);
            image.setImageResource(R.mipmap.noimg_big_site);
        } else {
            // E.g. image index 15 loads getImgURL() + "15" through the shared ImageLoader.
            image.setImageUrl(new TDUrls().getImgURL() + shop.getIdx_imageFilePath().get(0), AppController.getInstance().getImageLoader());
        }
        ((TextView) mView.findViewById(R.id.info_name)).setText(shop.getChn_restaurantName());
        ((TextView) mView.findViewById(R.id.info_address)).setText(shop.getRestaurantAddress());
        ((TextView) mView.findViewById(R.id.info_tel)).setText(shop.getRestaurantTel1());
        ((TextView) mView.findViewById(R.id.info_hour)).setText(shop.getRestaurantBusinessHourOpen() + " ~ " + shop.getRestaurantBusinessHourClosed());
        ((TextView) mView.findViewById(R.id.info_budget)).setText(shop.getRestaurantBudget());
        ((TextView) mView.findViewById(R.id.info_homepage)).setText(shop.getRestaurantHomepage());
        ((TextView) mView.findViewById(R.id.info_detail)).setText(shop.getDetailCHN());
    }
}
