/*
 * Shows the coupons that one shop offers, lets the user pick a coupon and set adult, youth and kid
 * quantities, then posts an order and starts payment. onCreate resolves the shop index, binds the
 * views, builds the progress dialog and calls getSiteCoupon. getSiteCoupon fetches the list, turns
 * each entry into a SiteCouponData and, once coupons arrive, attaches the list and button
 * listeners. The static pos marks the chosen row, each row object keeps its own counts as strings,
 * and the count TextViews mirror the chosen row. setTotalPrice turns the chosen row's sale prices
 * and the shown counts into two formatted totals, and the pay button posts the order and, on a
 * "success" reply from a logged-in user, hands it to PayDemoActivity.
 */
package tndn.app.nyam;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tndn.app.nyam.adapter.SiteCouponAdapter;
import tndn.app.chn.TDLoginActivity;
import tndn.app.chn.alipay.PayDemoActivity;
import tndn.app.nyam.data.SiteCouponData;
import tndn.app.nyam.helper.MakePaymentPrice;
import tndn.app.chn.helper.MakePricePretty;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.PreferenceManager;
import tndn.app.nyam.manager.TDUrls;
import tndn.app.chn.manager.UserLog;
import tndn.app.chn.utils.IsOnline;

/*
    특정 투어리스트가 제공하는 coupon 내역을 JSON을 통해 받아오는 Activity
 */

public class BuyCouponActivity extends AppCompatActivity {
    /**
     * Scratch values for the counter handlers. Each click rereads the count from its TextView into
     * these, so they hold the last value set by any click and are not kept per coupon.
     */
    int adult_count = 0;
    int youth_count = 0;
    int kid_count = 0;
    /**
     * Shop index used in the coupon URL, the order parameters and the payment call. onCreate sets
     * it before any request is made.
     */
    int idx = 2;
    /**
     * chn_price and kor_price hold the totals from the most recent pay click: kor_price is the sum
     * of sale price times count, and chn_price is the string made from it by MakePaymentPrice.
     * Because they are fields, the order callbacks read whatever the latest click stored.
     */
    String chn_price;
    /**
     * Static, so the selected row is shared by every instance and SiteCouponAdapter. Each load of
     * the list starts it at 0.
     */
    public static int pos;
    int kor_price;
    /**
     * One entry per coupon in the response, in response order. List row positions, pos and
     * order_pos all index into it.
     */
    private ArrayList<SiteCouponData> siteCouponDatas;
    private ListView coupon_course_listview;
    private TextView coupon_price_before_adult; // 쿠폰 가격 - 성인
    private TextView coupon_price_after_adult; // 쿠폰 가격 - 성인
    private ImageButton coupon_price_minus_adult; // 쿠폰 버튼 - 성인
    private ImageButton coupon_price_plus_adult; //쿠폰 버튼 - 성인
    private TextView coupon_price_count_adult; // 쿠폰 수량 - 성인
    private TextView coupon_price_before_youth; // 쿠폰 가격 - 청소년
    private TextView coupon_price_after_youth; // 쿠폰 가격 - 청소년
    private ImageButton coupon_price_minus_youth; // 쿠폰 버튼 - 청소년
    private ImageButton coupon_price_plus_youth; // 쿠폰 버튼 - 청소년
    private TextView coupon_price_count_youth; // 쿠폰 수량 - 청소년
    private TextView coupon_price_before_kid; // 쿠폰 가격 - 아동
    private TextView coupon_price_after_kid; // 쿠폰 가격 - 아동
    private ImageButton coupon_price_minus_kid; // 쿠폰 버튼 - 아동
    private ImageButton coupon_price_plus_kid; // 쿠폰 버튼 - 아동
    private TextView coupon_price_count_kid; // 쿠폰 수량 - 아동
    /**
     * Filled only by setTotalPrice. Both views receive the same sum, passed to MakePricePretty
     * with true for coupon_total_kor and false for coupon_total_chn.
     */
    private TextView coupon_total_kor;
    private TextView coupon_total_chn;
    /**
     * Shows the comment text of the chosen coupon.
     */
    private TextView coupon_oops;
    private Button coupon_pay_button;
    private SiteCouponAdapter mAdapter;
    /**
     * Built in initialize(), which has to run before getSiteCoupon calls showpDialog.
     */
    private ProgressDialog pDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coupon);

        TextView actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);
        // The back button finishes the activity and returns to the screen below it.
        actionbar_text.setText(getResources().getString(R.string.buy_coupon));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An ACTION_VIEW intent takes the shop index from the link's "idx" query parameter. Any
        // other launch, and a link whose idx is missing or not a number, uses index 2.
        Intent intent = getIntent();
        if(Intent.ACTION_VIEW.equals(intent.getAction())){
            Uri idxuri = intent.getData();
            try {
                idx = Integer.parseInt(idxuri.getQueryParameter("idx"));
            } catch (NumberFormatException e) {
                idx = 2;
            }
        }else {
            idx = 2;
        }

        // The order matters. initView binds the views and initialize builds pDialog before
        // getSiteCoupon shows the dialog and its callbacks write to those views.
        initView();
        initialize();
        getSiteCoupon(idx);

    }

    /*
    * 뷰 초기화
    */
    private void initView(){

        // Only view lookups happen here. Listeners are attached later, inside the coupon response
        // handler.
        this.coupon_price_before_adult = (TextView) findViewById(R.id.coupon_price_before_adult);
        this.coupon_price_after_adult = (TextView) findViewById(R.id.coupon_price_after_adult);
        this.coupon_price_minus_adult = (ImageButton) findViewById(R.id.coupon_price_minus_adult);
        this.coupon_price_count_adult = (TextView) findViewById(R.id.coupon_price_count_adult);
        this.coupon_price_plus_adult = (ImageButton) findViewById(R.id.coupon_price_plus_adult);

        this.coupon_price_before_youth = (TextView) findViewById(R.id.coupon_price_before_youth);
        this.coupon_price_after_youth = (TextView) findViewById(R.id.coupon_price_after_youth);
        this.coupon_price_minus_youth = (ImageButton) findViewById(R.id.coupon_price_minus_youth);
        this.coupon_price_count_youth = (TextView) findViewById(R.id.coupon_price_count_youth);
        this.coupon_price_plus_youth = (ImageButton) findViewById(R.id.coupon_price_plus_youth);

        this.coupon_price_before_kid = (TextView) findViewById(R.id.coupon_price_before_kid);
        this.coupon_price_after_kid = (TextView) findViewById(R.id.coupon_price_after_kid);
        this.coupon_price_minus_kid = (ImageButton) findViewById(R.id.coupon_price_minus_kid);
        this.coupon_price_count_kid = (TextView) findViewById(R.id.coupon_price_count_kid);
        this.coupon_price_plus_kid = (ImageButton) findViewById(R.id.coupon_price_plus_kid);

        this.coupon_total_kor = (TextView) findViewById(R.id.coupon_total_kor);
        this.coupon_total_chn = (TextView) findViewById(R.id.coupon_total_chn);

        this.coupon_pay_button = (Button) findViewById(R.id.coupon_pay_button);
        this.coupon_oops = (TextView) findViewById(R.id.coupon_oops);
    }

    /**
     * 로딩 메시지 초기화
     */
    private void initialize() {
        // The dialog can't be cancelled by the user, so it stays up until hidepDialog runs on the
        // success, parse-error or network-error path.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getApplicationContext().getResources().getString(R.string.plz_wait));
        pDialog.setCancelable(false);
    }

    /*
    * coupon 아이템 가져오기
    */
    private void getSiteCoupon(int idx) {
        // When offline, the code shows only a toast: no dialog, no request, and siteCouponDatas is
        // not reset.
        if (new IsOnline().onlineCheck(this)) {
            // 쿠폰 목록 요청
            showpDialog();
            // A fresh list is made for each fetch, starting on its first row, and the response
            // appends to it. The adapter built later wraps this same list.
            siteCouponDatas = new ArrayList<>();
            pos = 0;
            // The request URL is the shop's coupon URL for idx with the UserLog string appended
            // directly. Volley delivers both callbacks on the main thread, so the view updates
            // inside them run where views may be touched.
            JsonObjectRequest objreq = new JsonObjectRequest(new TDUrls().getSiteCouponURL(idx) + new UserLog().getLog(this), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject res) {
                    try {
                        // A missing "result" key or a non-object entry throws JSONException,
                        // handled below. Rows added before the failure stay in siteCouponDatas,
                        // but nothing is bound to the views.
                        JSONArray result = res.getJSONArray("result");

                        for (int i = 0; i < result.length(); i++) {

                            SiteCouponData siteCouponData = new SiteCouponData();
                            JSONObject obj = result.getJSONObject(i);
                            // 빈 값이나 "null", "NULL" 은 기본값으로 바꿔 저장
                            Iterator<String> itr = obj.keys();
                            while(itr.hasNext()){
                                String key = itr.next();
                                // getString turns numbers into their text, so 12000 arrives as
                                // "12000". A JSON null comes back as "null", which the checks
                                // below treat like an empty value.
                                String value = obj.getString(key);

                                // Unknown keys are ignored. A key missing from the object leaves
                                // that SiteCouponData field as it was after construction.
                                switch (key) {
                                    case "id":
                                        // The parsed id is later sent as idx_coupon in the order
                                        // and passed to the payment call.
                                        siteCouponData.setId(Integer.parseInt(value));
                                        break;
                                    case "code":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        siteCouponData.setCode(value);
                                        break;
                                    case "company":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        siteCouponData.setComment(value);
                                        break;
                                    case "kor_name":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        siteCouponData.setCoupon_course_kor(value);
                                        break;
                                    case "chn_name":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        siteCouponData.setCoupon_course_chn(value);
                                        break;
                                    case "adult_charge":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        // The regular prices fall back to "" and are only ever
                                        // displayed, never parsed, so an empty value just shows a
                                        // blank.
                                        siteCouponData.setCoupon_price_before_adult(value);
                                        break;
                                    case "youth_charge":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        siteCouponData.setCoupon_price_before_youth(value);
                                        break;
                                    case "kid_charge":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        siteCouponData.setCoupon_price_before_kid(value);
                                        break;
                                    case "adult_sale_charge":
                                        // Example: a null adult_sale_charge is stored as "0". The
                                        // adult plus and minus buttons then ignore clicks for this
                                        // coupon, and setTotalPrice counts adults at zero.
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "0";
                                        siteCouponData.setCoupon_price_after_adult(value);
                                        break;
                                    case "youth_sale_charge":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "0";
                                        siteCouponData.setCoupon_price_after_youth(value);
                                        break;
                                    case "kid_sale_charge":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "0";
                                        siteCouponData.setCoupon_price_after_kid(value);
                                        break;
                                    case "adult_discount_rate":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        // The rates are only displayed, inside the parentheses
                                        // after each sale price.
                                        siteCouponData.setCoupon_course_rate_adult(value);
                                        break;
                                    case "youth_discount_rate":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        siteCouponData.setCoupon_course_rate_youth(value);
                                        break;
                                    case "kid_discount_rate":
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "";
                                        siteCouponData.setCoupon_course_rate_kid(value);
                                        break;
                                    case "extra_comment":
                                        // Only this field falls back to "-". The sale prices,
                                        // which the totals parse, fall back to "0" (not on sale),
                                        // and every other text field falls back to "".
                                        if(value.equals("") || value.equals("null") || value.equals("NULL"))
                                            value = "-";
                                        siteCouponData.setComment(value);
                                        break;
                                }
                            }
                            // Each coupon starts with zero of each group. These strings are the
                            // per-row counts that onItemClick restores into the counter views and
                            // that the pay button multiplies.
                            siteCouponData.setCoupon_price_count_adult("0");
                            siteCouponData.setCoupon_price_count_youth("0");
                            siteCouponData.setCoupon_price_count_kid("0");
                            siteCouponDatas.add(siteCouponData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),
                                "Error: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                        // The dialog is closed here because the return skips the normal
                        // hidepDialog call below.
                        hidepDialog();
                        return;
                    }
                    hidepDialog();
                    // With no coupons there is nothing to show or choose.
                    if (siteCouponDatas.isEmpty()) {
                        // The dialog has already been closed, so an empty result just leaves the
                        // screen without prices or listeners.
                        return;
                    }
                    // The first row, at pos 0, fills the price views. The regular price is shown
                    // as is and the sale price is followed by its rate, so "9000" and "10" show
                    // "9000(10%)" and an empty rate shows "9000(%)". The count views and totals
                    // are not set here.
                    coupon_price_before_adult.setText(siteCouponDatas.get(pos).getCoupon_price_before_adult());
                    coupon_price_after_adult.setText(siteCouponDatas.get(pos).getCoupon_price_after_adult() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_adult() + "%)");
                    coupon_price_before_youth.setText(siteCouponDatas.get(pos).getCoupon_price_before_youth());
                    coupon_price_after_youth.setText(siteCouponDatas.get(pos).getCoupon_price_after_youth() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_youth() + "%)");
                    coupon_price_before_kid.setText(siteCouponDatas.get(pos).getCoupon_price_before_kid());
                    coupon_price_after_kid.setText(siteCouponDatas.get(pos).getCoupon_price_after_kid() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_kid() + "%)");
                    coupon_oops.setText(siteCouponDatas.get(pos).getComment());

                    // The list, counters and pay button get their listeners only here, after a
                    // successful response with coupons. Before that, taps on them do nothing.
                    coupon_course_listview = (ListView) findViewById(R.id.coupon_course_listview);
                    mAdapter = new SiteCouponAdapter(BuyCouponActivity.this, siteCouponDatas);
                    coupon_course_listview.setAdapter(mAdapter);
                    // Called right after setAdapter so that the adapter's count is known and the
                    // list is tall enough to show every row.
                    setListViewHeightBasedOnChildren(coupon_course_listview);
                    coupon_course_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // From here on, pos selects the row used by every counter button, the
                            // pay button and setTotalPrice.
                            pos = position;
                            // Each counter turns pink when the row's stored count is nonzero and
                            // grey when it is zero. For example, counts of 2, 0 and 0 colour only
                            // the adult counter pink.
                            if(Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_adult()) != 0) {
                                coupon_price_count_adult.setTextColor(getResources().getColor(R.color.nyam_pink));
                            }
                            else {
                                coupon_price_count_adult.setTextColor(getResources().getColor(R.color.grey_99));
                            }

                            if(Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_youth()) != 0) {
                                coupon_price_count_youth.setTextColor(getResources().getColor(R.color.nyam_pink));
                            }
                            else{
                                coupon_price_count_youth.setTextColor(getResources().getColor(R.color.grey_99));
                            }

                            if(Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_kid()) != 0) {
                                coupon_price_count_kid.setTextColor(getResources().getColor(R.color.nyam_pink));
                            }else{
                                coupon_price_count_kid.setTextColor(getResources().getColor(R.color.grey_99));
                            }
                            // The row's stored counts are written back into the counter views
                            // before setTotalPrice runs. setTotalPrice reads those views, so the
                            // total then matches the newly chosen row.
                            coupon_price_before_adult.setText(siteCouponDatas.get(pos).getCoupon_price_before_adult());
                            coupon_price_count_adult.setText(siteCouponDatas.get(pos).getCoupon_price_count_adult());
                            coupon_price_after_adult.setText(siteCouponDatas.get(pos).getCoupon_price_after_adult() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_adult() + "%)");
                            coupon_price_before_youth.setText(siteCouponDatas.get(pos).getCoupon_price_before_youth());
                            coupon_price_count_youth.setText(siteCouponDatas.get(pos).getCoupon_price_count_youth());
                            coupon_price_after_youth.setText(siteCouponDatas.get(pos).getCoupon_price_after_youth() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_youth() + "%)");
                            coupon_price_before_kid.setText(siteCouponDatas.get(pos).getCoupon_price_before_kid());
                            coupon_price_count_kid.setText(siteCouponDatas.get(pos).getCoupon_price_count_kid());
                            coupon_price_after_kid.setText(siteCouponDatas.get(pos).getCoupon_price_after_kid() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_kid() + "%)");
                            coupon_oops.setText(siteCouponDatas.get(pos).getComment());
                            setTotalPrice(pos);
                            // Redraws the rows after pos has changed.
                            mAdapter.notifyDataSetChanged();

                        }
                    });
                    coupon_price_plus_adult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A sale price of exactly "0" disables this counter for the chosen
                            // coupon. Otherwise the current count is read back from the view
                            // before it is stepped.
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_adult().equals("0")) {
                                adult_count = Integer.parseInt(coupon_price_count_adult.getText().toString());
                                // Upper limit of 30: at 29 a click gives 30, and at 30 the test
                                // fails and nothing changes.
                                if (adult_count <= 29) {
                                    adult_count += 1;
                                    coupon_price_count_adult.setText("" + adult_count);
                                    // Stored in the chosen row so that switching away and back
                                    // restores the count. The pay button reads counts from the
                                    // rows, not from the views.
                                    siteCouponDatas.get(pos).setCoupon_price_count_adult("" + adult_count);
                                    setTotalPrice(pos);

                                    // The colour follows the same nonzero rule as onItemClick.
                                    if(adult_count != 0)
                                        coupon_price_count_adult.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    else
                                        coupon_price_count_adult.setTextColor(getResources().getColor(R.color.grey_99));
                                }
                            }
                        }
                    });
                    coupon_price_minus_adult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same "0" sale-price guard as the plus button, so both buttons are
                            // inactive together.
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_adult().equals("0")) {
                                adult_count = Integer.parseInt(coupon_price_count_adult.getText().toString());
                                // Lower limit of 0: at 0 a click changes nothing, so this button
                                // cannot take a count below zero.
                                if (adult_count > 0) {
                                    adult_count -= 1;
                                    coupon_price_count_adult.setText("" + adult_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_adult("" + adult_count);
                                    setTotalPrice(pos);

                                    // Going from 1 to 0 turns the counter grey again.
                                    if(adult_count != 0) {
                                        coupon_price_count_adult.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    }
                                    else coupon_price_count_adult.setTextColor(getResources().getColor(R.color.grey_99));
                                }
                            }
                        }
                    });

                    // The youth counter works like the adult pair, with the same "0" guard, the
                    // same 0 to 30 range, and the same writes to the view, the row and the total.
                    coupon_price_plus_youth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_youth().equals("0")) {
                                youth_count = Integer.parseInt(coupon_price_count_youth.getText().toString());
                                if (youth_count <= 29) {
                                    youth_count += 1;
                                    coupon_price_count_youth.setText("" + youth_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_youth("" + youth_count);
                                    setTotalPrice(pos);

                                    if(youth_count != 0)
                                        coupon_price_count_youth.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    else coupon_price_count_youth.setTextColor(getResources().getColor(R.color.grey_99));
                                }
                            }
                        }
                    });
                    coupon_price_minus_youth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_youth().equals("0")) {
                                youth_count = Integer.parseInt(coupon_price_count_youth.getText().toString());
                                if (youth_count > 0) {
                                    youth_count -= 1;
                                    coupon_price_count_youth.setText("" + youth_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_youth("" + youth_count);
                                    setTotalPrice(pos);

                                    if(youth_count != 0)
                                        coupon_price_count_youth.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    else coupon_price_count_youth.setTextColor(getResources().getColor(R.color.grey_99));
                                }
                            }
                        }
                    });

                    // The kid counter follows the same pattern: "0" guard, 0 to 30 range, then
                    // view, row and total are updated.
                    coupon_price_plus_kid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_kid().equals("0")) {
                                kid_count = Integer.parseInt(coupon_price_count_kid.getText().toString());
                                if (kid_count <= 29) {
                                    kid_count += 1;
                                    coupon_price_count_kid.setText("" + kid_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_kid("" + kid_count);
                                    setTotalPrice(pos);

                                    if(kid_count != 0)
                                        coupon_price_count_kid.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    else coupon_price_count_kid.setTextColor(getResources().getColor(R.color.grey_99));
                                }
                            }
                        }
                    });
                    coupon_price_minus_kid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_kid().equals("0")) {
                                kid_count = Integer.parseInt(coupon_price_count_kid.getText().toString());
                                if (kid_count > 0) {
                                    kid_count -= 1;
                                    coupon_price_count_kid.setText("" + kid_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_kid("" + kid_count);
                                    setTotalPrice(pos);
                                    if(kid_count != 0)
                                        coupon_price_count_kid.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    else coupon_price_count_kid.setTextColor(getResources().getColor(R.color.grey_99));
                                }
                            }
                        }
                    });

                    coupon_pay_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // kor_price uses the row's stored counts, not the views. For example,
                            // 10000×2 + 8000×1 + 0×0 = 28000.
                            kor_price = (Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_after_adult()) * Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_adult())
                                            + Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_after_youth()) * Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_youth())
                                            + Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_after_kid()) * Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_kid()));
                            // The currency preference is parsed as a double and passed, together
                            // with the total as a string, to MakePaymentPrice. The resulting
                            // string is used in both the order and the payment.
                            chn_price = new MakePaymentPrice().makePaymentPrice(kor_price + "", getApplicationContext(),
                                    Double.parseDouble(PreferenceManager.getInstance(getApplicationContext()).getPrefCurr()));

                            // A total of zero or less shows a toast and sends nothing. This
                            // happens when nothing is counted, or when only zero-priced groups are
                            // counted.
                            if (kor_price <= 0) {
                                Toast.makeText(getApplicationContext(), "请选择购买优惠券", Toast.LENGTH_SHORT).show();
                            } else {
                                // The coupon chosen at this click. A row picked while the order is
                                // pending changes neither the order nor the payment.
                                final int order_pos = pos;

                                // The order is posted before any login check. The login check and
                                // the payment both run only after the server replies.
                                StringRequest orderreq = new StringRequest(Request.Method.POST,
                                        new TDUrls().getOrderURL(),
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                // Only the exact body "success" counts as accepted.
                                                // Any other body shows "Failed" and starts no
                                                // payment.
                                                if(response.equals("success")) {
                                                    // A stored id of "skip" or an empty id means the
                                                    // user is not logged in. The prompt's OK opens
                                                    // TDLoginActivity and its cancel only closes the
                                                    // prompt; neither button starts payment.
                                                    if (PreferenceManager.getInstance(getApplicationContext()).getTndnid().equals("skip") ||
                                                            PreferenceManager.getInstance(getApplicationContext()).getTndnid().equals("")){
                                                        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(BuyCouponActivity.this);
                                                        alert_confirm.setMessage(getResources().getString(R.string.plz_login)).setCancelable(false).setPositiveButton(getResources().getString(R.string.btn_ok),
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                        startActivity(new Intent(BuyCouponActivity.this, TDLoginActivity.class));

                                                                        // 'YES'
                                                                    }
                                                                }).setNegativeButton(getResources().getString(R.string.btn_cancel),
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                        // 'No'
                                                                    }
                                                                });
                                                        AlertDialog alert = alert_confirm.create();
                                                        alert.show();
                                                    }else{
                                                        // PayDemoActivity is created with new and set up
                                                        // through init, using the app context and this
                                                        // activity, before pay is called.
                                                        PayDemoActivity pay = new PayDemoActivity();

                                                        pay.init(getApplicationContext(), BuyCouponActivity.this);
                                                        // pay receives the order type, both coupon names,
                                                        // the converted and won totals as strings, the three
                                                        // counts, the shop index, the coupon id and the
                                                        // parsed currency rate. All coupon data comes from
                                                        // order_pos.
                                                        pay.pay("coupon",
                                                                siteCouponDatas.get(order_pos).getCoupon_course_chn(),
                                                                "Sample Co."+"/"+"+820000000000",
                                                                siteCouponDatas.get(order_pos).getCoupon_course_kor(),
                                                                chn_price, kor_price+"",
                                                                siteCouponDatas.get(order_pos).getCoupon_price_count_adult(),
                                                                siteCouponDatas.get(order_pos).getCoupon_price_count_youth(),
                                                                siteCouponDatas.get(order_pos).getCoupon_price_count_kid(),
                                                                idx+"",
                                                                siteCouponDatas.get(order_pos).getId()+"",
                                                                Double.parseDouble(PreferenceManager.getInstance(getApplicationContext()).getPrefCurr())
                                                        );
                                                    }

                                                }else {
                                                    // The order was not accepted, so no login prompt or
                                                    // payment follows.
                                                    Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // Order request errors are logged and shown.
                                                Log.e("TNDN_LOG", String.valueOf(error.getMessage()));
                                                Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                                            }
                                        }) {
                                    // Volley calls this when it builds the request body.
                                    // kor_price and chn_price are read at that moment; the coupon
                                    // is the one chosen when the button was pressed.
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        // The coupon data comes from order_pos and the totals from
                                        // the fields. The currency is sent as the stored string,
                                        // not parsed, and "what" matches the order type passed to
                                        // pay.
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put("idx", idx+"");
                                        params.put("idx_coupon", siteCouponDatas.get(order_pos).getId()+"");
                                        params.put("chn_name", siteCouponDatas.get(order_pos).getCoupon_course_chn());
                                        params.put("kor_name", siteCouponDatas.get(order_pos).getCoupon_course_kor());
                                        params.put("priceKor", kor_price + "");
                                        params.put("priceChn", chn_price);
                                        // This is the same preference value that is parsed into a
                                        // double for MakePaymentPrice and pay.
                                        params.put("currency", PreferenceManager.getInstance(getApplicationContext()).getPrefCurr());
                                        params.put("what", "coupon");
                                        params.put("useris", PreferenceManager.getInstance(getApplicationContext()).getUseris());
                                        params.put("userfrom", PreferenceManager.getInstance(getApplicationContext()).getUserfrom());
                                        params.put("os", "3");
                                        params.put("usercode", PreferenceManager.getInstance(getApplicationContext()).getUsercode());
                                        return params;
                                    }
                                };

                                // Queued on the shared request queue from AppController, the same
                                // queue the coupon request uses.
                                AppController.getInstance().addToRequestQueue(orderreq);

                            }
                        }
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // getSiteCoupon is called only from onCreate, so after a failed fetch this
                    // screen makes no further attempt.
                    Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                    hidepDialog();
                }
            });

            //Adding request to volley request queue
            AppController.getInstance().addToRequestQueue(objreq);
        }else{
            Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The isShowing checks let showpDialog and hidepDialog be called repeatedly without showing
     * the dialog twice or dismissing one that is closed.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * The list view itself is measured with no size limits, and that measured height is used as
     * the height of one row, plus one divider per row. For example, 120 px measured, 5 coupons and
     * a 2 px divider give 120×5 + 5×2 = 610 px. Without an adapter nothing changes.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            ListAdapter adapter = listView.getAdapter();
            listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int listviewHeight = listView.getMeasuredHeight() * adapter.getCount() + (adapter.getCount() * listView.getDividerHeight());

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = listviewHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
        }

    }

    /**
     * Combines the chosen row's sale prices with the counts currently shown in the counter views,
     * so callers update the views before calling. Example: sale prices 10000, 8000 and 0 with
     * counts 2, 1 and 0 give 28000.
     */
    public void setTotalPrice(int position){
        int price_adult = Integer.parseInt(siteCouponDatas.get(position).getCoupon_price_after_adult());
        int price_youth = Integer.parseInt(siteCouponDatas.get(position).getCoupon_price_after_youth());
        int price_kid = Integer.parseInt(siteCouponDatas.get(position).getCoupon_price_after_kid());
        int count_adult = Integer.parseInt(coupon_price_count_adult.getText().toString());
        int count_youth = Integer.parseInt(coupon_price_count_youth.getText().toString());
        int count_kid = Integer.parseInt(coupon_price_count_kid.getText().toString());
        // The same sum is built twice, once for each view, and formatted by MakePricePretty with
        // flag true here and false on the next line.
        coupon_total_kor.setText(new MakePricePretty().makePricePretty(getApplicationContext(), price_adult*count_adult + price_youth*count_youth + price_kid*count_kid + "", true));
        coupon_total_chn.setText(new MakePricePretty().makePricePretty(getApplicationContext(), price_adult*count_adult + price_youth*count_youth + price_kid*count_kid + "", false));
    }
}
