/*
 * Shows the coupons of one coupon set, picked by idx, and lets the user choose adult, youth and
 * kid counts for one coupon, place an order and go on to payment. onCreate reads idx, binds the
 * views, builds the progress dialog and starts the load. The coupon list and every list and button
 * handler are set up only inside the load response. All handlers act on the row at the static pos,
 * and each row keeps its own counts as strings, so switching rows restores that row's counts. The
 * pay button posts an order and, only on a "success" reply, either starts payment or asks the user
 * to log in.
 */
package tndn.app.chn;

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

import tndn.app.chn.adapter.SiteCouponAdapter;
import tndn.app.chn.alipay.PayDemoActivity;
import tndn.app.chn.data.SiteCouponData;
import tndn.app.chn.helper.MakePaymentPrice;
import tndn.app.chn.helper.MakePricePretty;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.PreferenceManager;
import tndn.app.chn.manager.TDUrls;
import tndn.app.chn.manager.UserLog;
import tndn.app.chn.utils.IsOnline;

public class BuyCouponActivity extends AppCompatActivity {
    /**
     * Payment-currency amount built from kor_price by the pay button; it is sent in the order body
     * and passed to payment.
     */
    String chn_price;
    private ProgressDialog pDialog;
    /**
     * Rows of the latest load, in response order; list positions and pos index into it.
     */
    private ArrayList<SiteCouponData> siteCouponDatas;
    private SiteCouponAdapter mAdapter;

    private TextView coupon_oops;
    private TextView coupon_price_before_adult;
    private TextView coupon_price_after_adult;
    private ImageButton coupon_price_minus_adult;
    private TextView coupon_price_count_adult;
    private ImageButton coupon_price_plus_adult;
    private TextView coupon_price_before_youth;
    private TextView coupon_price_after_youth;
    private ImageButton coupon_price_minus_youth;
    private TextView coupon_price_count_youth;
    private ImageButton coupon_price_plus_youth;
    private TextView coupon_price_before_kid;
    private TextView coupon_price_after_kid;
    private ImageButton coupon_price_minus_kid;
    private TextView coupon_price_count_kid;
    private ImageButton coupon_price_plus_kid;
    private TextView coupon_total_kor;
    private TextView coupon_total_chn;
    private Button coupon_pay_button;
    private ListView coupon_course_listview;
    /**
     * Order total in the price unit of the coupon data, recomputed by each pay click from the
     * selected row's sale prices and counts.
     */
    int kor_price;
    /**
     * Scratch values for the count buttons; each click first reloads its value from the count
     * TextView, so these never lead the screen.
     */
    int adult_count = 0;
    int youth_count = 0;
    int kid_count = 0;
    /**
     * Sent as "idx" in the order body and passed to payment; onCreate always sets it before any
     * request is made.
     */
    int idx = 2;
    /**
     * Static, so SiteCouponAdapter can read the selected row. Each load of the list starts it at 0.
     */
    public static int pos;

    /**
     * Sets up the action bar, resolves idx, then runs initView, initialize and getSiteCoupon in
     * that order, because the load needs both the bound views and the dialog.
     */
    @Override protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coupon);

        TextView actionbar_text = (TextView)findViewById(R.id.actionbar_text);
        Button back = (Button)findViewById(R.id.actionbar_back_button);

        actionbar_text.setText(getResources().getString(R.string.buy_coupon));
        // The back button only closes this screen; nothing is saved.
        back.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v){
                finish();
            }
        });

        // deeplink
        Intent i = getIntent();
        // A VIEW intent takes the "idx" query parameter. Any other launch, and a link whose idx is
        // missing or not a number, uses idx 2.
        if(Intent.ACTION_VIEW.equals(i.getAction())){
            Uri data = i.getData();
            try{
                idx = Integer.parseInt(data.getQueryParameter("idx"));
            }catch(NumberFormatException e){
                idx = 2;
            }
        }else{
            idx = 2;
        }

        // Views must be bound before the load, because its response writes to them at once.
        initView();
        // The dialog must exist before getSiteCoupon, which shows it right away.
        initialize();
        getSiteCoupon(idx);
    }

    /**
     * Binds the price, count, total and comment views and the pay button, all of which later
     * handlers dereference. The list view is bound only once coupons arrive.
     */
    private void initView(){
        coupon_price_before_adult = (TextView)findViewById(R.id.coupon_price_before_adult);
        coupon_price_after_adult = (TextView)findViewById(R.id.coupon_price_after_adult);
        coupon_price_minus_adult = (ImageButton)findViewById(R.id.coupon_price_minus_adult);
        coupon_price_count_adult = (TextView)findViewById(R.id.coupon_price_count_adult);
        coupon_price_plus_adult = (ImageButton)findViewById(R.id.coupon_price_plus_adult);
        coupon_price_before_youth = (TextView)findViewById(R.id.coupon_price_before_youth);
        coupon_price_after_youth = (TextView)findViewById(R.id.coupon_price_after_youth);
        coupon_price_minus_youth = (ImageButton)findViewById(R.id.coupon_price_minus_youth);
        coupon_price_count_youth = (TextView)findViewById(R.id.coupon_price_count_youth);
        coupon_price_plus_youth = (ImageButton)findViewById(R.id.coupon_price_plus_youth);
        coupon_price_before_kid = (TextView)findViewById(R.id.coupon_price_before_kid);
        coupon_price_after_kid = (TextView)findViewById(R.id.coupon_price_after_kid);
        coupon_price_minus_kid = (ImageButton)findViewById(R.id.coupon_price_minus_kid);
        coupon_price_count_kid = (TextView)findViewById(R.id.coupon_price_count_kid);
        coupon_price_plus_kid = (ImageButton)findViewById(R.id.coupon_price_plus_kid);
        coupon_total_kor = (TextView)findViewById(R.id.coupon_total_kor);
        coupon_total_chn = (TextView)findViewById(R.id.coupon_total_chn);
        coupon_pay_button = (Button)findViewById(R.id.coupon_pay_button);
        coupon_oops = (TextView)findViewById(R.id.coupon_oops);
    }

    /**
     * Builds the wait dialog that blocks the screen while the coupon list loads; it cannot be
     * cancelled by the user.
     */
    private void initialize(){
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getApplicationContext().getResources().getString(R.string.plz_wait));
        pDialog.setCancelable(false);
    }

    // Getting coupon from website
    private void getSiteCoupon(int idx){
        if(new IsOnline().onlineCheck(this)){
            showpDialog();
            // A fresh list on each load, starting on its first row, so rows (or a row chosen) from
            // an earlier call never mix with the new result.
            siteCouponDatas = new ArrayList<>();
            pos = 0;
            // The request URL is the coupon URL for idx with the UserLog string appended. The
            // parameter idx shadows the field, though onCreate passes the field, so both hold the
            // same value.
            JsonObjectRequest objreq = new JsonObjectRequest(new TDUrls().getSiteCouponURL(idx) + new UserLog().getLog(this), new Response.Listener<JSONObject>(){
                @Override
                public void onResponse(JSONObject res){
                    try{
                        // The body must hold a "result" array. If it is missing or any row is not
                        // an object, the JSONException path below shows the error and stops, and
                        // the rows parsed up to then are left unshown.
                        JSONArray result = res.getJSONArray("result");

                        for(int i = 0; i < result.length(); i++){
                            SiteCouponData siteCouponData = new SiteCouponData();

                            JSONObject obj = result.getJSONObject(i);
                            // Each row's keys are read one at a time; keys not named in the switch
                            // are skipped.
                            Iterator<String> itr = obj.keys();

                            while (itr.hasNext()){
                                String key = itr.next();
                                // Values are read as strings, so a JSON null arrives as the text
                                // "null"; the checks below treat that, "NULL" and "" alike.
                                String value = obj.getString(key);
                                switch (key){
                                    case "id":
                                        // The id must be an integer string, because it is later
                                        // sent as idx_coupon and passed to payment.
                                        siteCouponData.setId(Integer.parseInt(value));
                                        break;
                                    case "code":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCode(value);
                                        break;
                                    // Both "company" and "extra_comment" write through setComment,
                                    // so the row keeps whichever of the two is read later.
                                    case "company":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setComment(value);
                                        break;
                                    case "kor_name":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCoupon_course_kor(value);
                                        break;
                                    case "chn_name":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCoupon_course_chn(value);
                                        break;
                                    // Regular charges are only displayed, so an absent one is
                                    // shown as empty text.
                                    case "adult_charge":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCoupon_price_before_adult(value);
                                        break;
                                    case "youth_charge":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCoupon_price_before_youth(value);
                                        break;
                                    case "kid_charge":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCoupon_price_before_kid(value);
                                        break;
                                    // Sale charges are the prices used for totals, order and
                                    // payment; a missing one becomes "0", which the count buttons
                                    // take to mean no sale for that kind.
                                    case "adult_sale_charge":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "0";
                                        }
                                        siteCouponData.setCoupon_price_after_adult(value);
                                        break;
                                    case "youth_sale_charge":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "0";
                                        }
                                        siteCouponData.setCoupon_price_after_youth(value);
                                        break;
                                    case "kid_sale_charge":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "0";
                                        }
                                        siteCouponData.setCoupon_price_after_kid(value);
                                        break;
                                    // Rates are shown only inside the brackets after the sale
                                    // price, so a missing rate displays as "()%)" with nothing
                                    // inside, as "(%)".
                                    case "adult_discount_rate":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCoupon_course_rate_adult(value);
                                        break;
                                    case "youth_discount_rate":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCoupon_course_rate_youth(value);
                                        break;
                                    case "kid_discount_rate":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "";
                                        }
                                        siteCouponData.setCoupon_course_rate_kid(value);
                                        break;
                                    // A missing extra comment becomes "-", so the comment view
                                    // shows a dash rather than blank text.
                                    case "extra_comment":
                                        if (value.equals("") || value.equals("null") || value.equals("NULL")){
                                            value = "-";
                                        }
                                        siteCouponData.setComment(value);
                                        break;
                                }
                            }
                            // Every coupon starts at zero of each kind. The count handlers and
                            // price math run Integer.parseInt on these strings, so they must never
                            // be empty; for the same reason a missing sale price is kept as "0",
                            // which the count buttons treat as not on sale.
                            siteCouponData.setCoupon_price_count_adult("0");
                            siteCouponData.setCoupon_price_count_youth("0");
                            siteCouponData.setCoupon_price_count_kid("0");

                            // Rows are added in response order, so list position i maps to result
                            // element i.
                            siteCouponDatas.add(siteCouponData);
                        }
                    }catch(JSONException e){
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        hidepDialog();
                        return;
                    }
                    // Everything from here on, including all button handlers, is set up only after
                    // a response with coupons arrives. Until then the count and pay buttons do
                    // nothing.
                    hidepDialog();
                    // With no coupons, nothing is shown and no handlers are attached, so the count
                    // and pay buttons stay inert.
                    if(siteCouponDatas.isEmpty()){
                        return;
                    }
                    // Shows the first row, since pos was reset to 0 before the request. The count
                    // views keep their layout text here; setTotalPrice and the count buttons parse
                    // that text as an integer.
                    coupon_price_before_adult.setText(siteCouponDatas.get(pos).getCoupon_price_before_adult());
                    coupon_price_after_adult.setText(siteCouponDatas.get(pos).getCoupon_price_after_adult() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_adult() + "%)");
                    coupon_price_before_youth.setText(siteCouponDatas.get(pos).getCoupon_price_before_youth());
                    coupon_price_after_youth.setText(siteCouponDatas.get(pos).getCoupon_price_after_youth() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_youth() + "%)");
                    coupon_price_before_kid.setText(siteCouponDatas.get(pos).getCoupon_price_before_kid());
                    coupon_price_after_kid.setText(siteCouponDatas.get(pos).getCoupon_price_after_kid() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_kid() + "%)");
                    coupon_oops.setText(siteCouponDatas.get(pos).getComment());

                    // The list view is bound here and not in initView, because it is used only
                    // once there are rows.
                    coupon_course_listview = (ListView)findViewById(R.id.coupon_course_listview);
                    mAdapter = new SiteCouponAdapter(BuyCouponActivity.this, siteCouponDatas);
                    coupon_course_listview.setAdapter(mAdapter);
                    // Height is fixed after the adapter is set, since the sizing reads the
                    // adapter's count.
                    setListViewHeightBasedOnChildren(coupon_course_listview);
                    coupon_course_listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        // A row tap moves pos, so every button handler now works on the new row.
                        // It then restores that row's saved counts and prices and recomputes the
                        // total.
                        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                            pos = position;
                            // A count above zero is drawn pink and zero is drawn grey; the same
                            // rule is used after each count button press.
                            if(Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_adult()) != 0){
                                coupon_price_count_adult.setTextColor(getResources().getColor(R.color.nyam_pink));
                            }else{
                                coupon_price_count_adult.setTextColor(getResources().getColor(R.color.grey_99));
                            }
                            if(Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_youth()) != 0){
                                coupon_price_count_youth.setTextColor(getResources().getColor(R.color.nyam_pink));
                            }else{
                                coupon_price_count_youth.setTextColor(getResources().getColor(R.color.grey_99));
                            }
                            if(Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_kid()) != 0){
                                coupon_price_count_kid.setTextColor(getResources().getColor(R.color.nyam_pink));
                            }else{
                                coupon_price_count_kid.setTextColor(getResources().getColor(R.color.grey_99));
                            }
                            coupon_price_before_adult.setText(siteCouponDatas.get(pos).getCoupon_price_before_adult());
                            // Counts come from the row's stored strings, so each coupon keeps the
                            // counts chosen for it. For example, 2 adults chosen on row 0 show
                            // again when row 0 is tapped after row 1.
                            coupon_price_count_adult.setText(siteCouponDatas.get(pos).getCoupon_price_count_adult());
                            coupon_price_after_adult.setText(siteCouponDatas.get(pos).getCoupon_price_after_adult() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_adult() + "%)");
                            coupon_price_before_youth.setText(siteCouponDatas.get(pos).getCoupon_price_before_youth());
                            coupon_price_count_youth.setText(siteCouponDatas.get(pos).getCoupon_price_count_youth());
                            coupon_price_after_youth.setText(siteCouponDatas.get(pos).getCoupon_price_after_youth() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_youth() + "%)");
                            coupon_price_before_kid.setText(siteCouponDatas.get(pos).getCoupon_price_before_kid());
                            coupon_price_count_kid.setText(siteCouponDatas.get(pos).getCoupon_price_count_kid());
                            coupon_price_after_kid.setText(siteCouponDatas.get(pos).getCoupon_price_after_kid() + "(" + siteCouponDatas.get(pos).getCoupon_course_rate_kid() + "%)");
                            coupon_oops.setText(siteCouponDatas.get(pos).getComment());

                            // Must follow the count setText calls, because setTotalPrice reads
                            // counts from those views, not from the row.
                            setTotalPrice(pos);
                            // Redraws the list so the adapter can show the new pos.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    coupon_price_plus_adult.setOnClickListener(new View.OnClickListener(){
                        @Override public void onClick(View v){
                            // A sale price of "0" disables both buttons for that kind, so such a
                            // count stays at 0 and adds nothing to the total.
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_adult().equals("0")){
                                // The current count is parsed from the view, which always holds
                                // the selected row's count after a row tap.
                                adult_count = Integer.parseInt(coupon_price_count_adult.getText().toString());
                                // The check allows 29 to become 30, so 30 is the highest count; at
                                // 30 the press does nothing.
                                if(adult_count <= 29){
                                    adult_count++;
                                    coupon_price_count_adult.setText("" + adult_count);
                                    // The new count is stored on the row so it survives a switch
                                    // to another row and is what the pay button reads.
                                    siteCouponDatas.get(pos).setCoupon_price_count_adult("" + adult_count);
                                    setTotalPrice(pos);
                                    // After an increment the count is at least 1, so the pink
                                    // branch is the one taken here.
                                    if(adult_count != 0){
                                        coupon_price_count_adult.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    }else{
                                        coupon_price_count_adult.setTextColor(getResources().getColor(R.color.grey_99));
                                    }
                                }
                            }
                        }
                    });
                    // Mirrors the adult plus handler, but lowers the count and stops at zero.
                    coupon_price_minus_adult.setOnClickListener(new View.OnClickListener(){
                        @Override public void onClick(View v){
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_adult().equals("0")){
                                adult_count = Integer.parseInt(coupon_price_count_adult.getText().toString());
                                // Zero is the floor. For example, a count of 1 becomes 0 and turns
                                // grey, while a press at 0 does nothing.
                                if(adult_count > 0){
                                    adult_count--;
                                    coupon_price_count_adult.setText("" + adult_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_adult("" + adult_count);
                                    setTotalPrice(pos);
                                    if(adult_count != 0){
                                        coupon_price_count_adult.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    }else{
                                        coupon_price_count_adult.setTextColor(getResources().getColor(R.color.grey_99));
                                    }
                                }
                            }
                        }
                    });
                    // Youth plus handler: the same guard on a "0" sale price, the same cap of 30
                    // and the same write-back to the row as for adults.
                    coupon_price_plus_youth.setOnClickListener(new View.OnClickListener(){
                        @Override public void onClick(View v){
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_youth().equals("0")){
                                youth_count = Integer.parseInt(coupon_price_count_youth.getText().toString());
                                if(youth_count <= 29){
                                    youth_count++;
                                    coupon_price_count_youth.setText("" + youth_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_youth("" + youth_count);
                                    setTotalPrice(pos);
                                    if(youth_count != 0){
                                        coupon_price_count_youth.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    }else{
                                        coupon_price_count_youth.setTextColor(getResources().getColor(R.color.grey_99));
                                    }
                                }
                            }
                        }
                    });
                    // Youth minus handler, stopping at zero as for adults.
                    coupon_price_minus_youth.setOnClickListener(new View.OnClickListener(){
                        @Override public void onClick(View v){
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_youth().equals("0")){
                                youth_count = Integer.parseInt(coupon_price_count_youth.getText().toString());
                                if(youth_count > 0){
                                    youth_count--;
                                    coupon_price_count_youth.setText("" + youth_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_youth("" + youth_count);
                                    setTotalPrice(pos);
                                    if(youth_count != 0){
                                        coupon_price_count_youth.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    }else{
                                        coupon_price_count_youth.setTextColor(getResources().getColor(R.color.grey_99));
                                    }
                                }
                            }
                        }
                    });
                    // Kid plus handler, with the same "0" sale guard and the same cap of 30.
                    coupon_price_plus_kid.setOnClickListener(new View.OnClickListener(){
                        @Override public void onClick(View v){
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_kid().equals("0")){
                                kid_count = Integer.parseInt(coupon_price_count_kid.getText().toString());
                                if(kid_count <= 29){
                                    kid_count++;
                                    coupon_price_count_kid.setText("" + kid_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_kid("" + kid_count);
                                    setTotalPrice(pos);
                                    if(kid_count != 0){
                                        coupon_price_count_kid.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    }else{
                                        coupon_price_count_kid.setTextColor(getResources().getColor(R.color.grey_99));
                                    }
                                }
                            }
                        }
                    });
                    // Kid minus handler, stopping at zero.
                    coupon_price_minus_kid.setOnClickListener(new View.OnClickListener(){
                        @Override public void onClick(View v){
                            if(!siteCouponDatas.get(pos).getCoupon_price_after_kid().equals("0")){
                                kid_count = Integer.parseInt(coupon_price_count_kid.getText().toString());
                                if(kid_count > 0){
                                    kid_count--;
                                    coupon_price_count_kid.setText("" + kid_count);
                                    siteCouponDatas.get(pos).setCoupon_price_count_kid("" + kid_count);
                                    setTotalPrice(pos);
                                    if(kid_count != 0){
                                        coupon_price_count_kid.setTextColor(getResources().getColor(R.color.nyam_pink));
                                    }else{
                                        coupon_price_count_kid.setTextColor(getResources().getColor(R.color.grey_99));
                                    }
                                }
                            }
                        }
                    });

                    // when buy coupon button clicked
                    coupon_pay_button.setOnClickListener(new View.OnClickListener(){
                        // Totals the selected row from its stored counts and sale prices, converts
                        // the total, and posts an order only when the total is above zero.
                        @Override public void onClick(View v){
                            // Example: an adult sale price of 9000 with 2 adults, a youth price of
                            // 7000 with 1 youth, and a kid price of 0 with 0 kids gives 18000 +
                            // 7000 + 0 = 25000.
                            kor_price = (Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_after_adult()) * Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_adult()))
                                    + (Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_after_youth()) * Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_youth()))
                                    + (Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_after_kid()) * Integer.parseInt(siteCouponDatas.get(pos).getCoupon_price_count_kid()));
                            // Converts the total with the rate stored in preferences, which must
                            // parse as a double. The result is computed before the zero check, so
                            // it is built even when no order follows.
                            chn_price = new MakePaymentPrice().makePaymentPrice(kor_price + "", getApplicationContext(), Double.parseDouble(PreferenceManager.getInstance(BuyCouponActivity.this.getApplicationContext()).getPrefCurr()));

                            // With every count at zero, or only kinds whose sale price is 0, the
                            // total is 0, so a toast is shown and no request is sent.
                            if(kor_price <= 0){
                                Toast.makeText(getApplicationContext(), "请选择购买优惠券", Toast.LENGTH_SHORT).show();
                            }else{
                                // The coupon chosen at this click. A row picked while the order is
                                // pending changes neither the order nor the payment.
                                final int order_pos = pos;
                                // Posts the order to the order URL; the body comes from getParams
                                // below.
                                StringRequest orderreq = new StringRequest(Request.Method.POST, new TDUrls().getOrderURL(), new Response.Listener<String>(){
                                    @Override
                                    public void onResponse(String response){
                                        // Only the exact reply text "success" counts as an
                                        // accepted order; any other text shows "Failed".
                                        if(response.equals("success")){
                                            // A stored id of "skip" or "" counts as not logged in;
                                            // payment starts only with some other id.
                                            if(!PreferenceManager.getInstance(getApplicationContext()).getTndnid().equals("skip") && !PreferenceManager.getInstance(getApplicationContext()).getTndnid().equals("")){
                                                // Payment is driven through a PayDemoActivity object
                                                // made here and given both the application context
                                                // and this activity, not through an Intent.
                                                PayDemoActivity pay = new PayDemoActivity();
                                                pay.init(getApplicationContext(), BuyCouponActivity.this);
                                                // Payment gets both names, both prices, the three
                                                // counts, the idx, the coupon id and the currency
                                                // rate. These values come from the coupon chosen at
                                                // the click that built the order.
                                                pay.pay("coupon", siteCouponDatas.get(order_pos).getCoupon_course_chn(), "Example Inc./+820000000000", siteCouponDatas.get(order_pos).getCoupon_course_kor(), chn_price, kor_price + "",
                                                        siteCouponDatas.get(order_pos).getCoupon_price_count_adult(), siteCouponDatas.get(order_pos).getCoupon_price_count_youth(), siteCouponDatas.get(order_pos).getCoupon_price_count_kid(),
                                                        idx + "", siteCouponDatas.get(order_pos).getId() + "", Double.parseDouble(PreferenceManager.getInstance(getApplicationContext()).getPrefCurr()));
                                            }else{
                                                // When not logged in, the order has already been
                                                // posted; the dialog only offers to open login. It
                                                // cannot be dismissed by tapping outside it, only by
                                                // its two buttons.
                                                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(BuyCouponActivity.this);
                                                alert_confirm.setMessage(getResources().getString(R.string.plz_login)).setCancelable(false);
                                                alert_confirm.setPositiveButton(getResources().getString(R.string.btn_ok),
                                                        new DialogInterface.OnClickListener(){
                                                            public void onClick(DialogInterface dialog, int which){
                                                                dialog.dismiss();
                                                                // The "FROM" extra tells the login screen that it
                                                                // was opened from this purchase screen.
                                                                startActivity(new Intent(BuyCouponActivity.this, TDLoginActivity.class).putExtra("FROM", "BUYCOUPON"));
                                                            }
                                                        });
                                                // Cancel only closes the dialog; the user stays here
                                                // with the same counts.
                                                alert_confirm.setNegativeButton(getResources().getString(R.string.btn_cancel),
                                                        new DialogInterface.OnClickListener(){
                                                            public void onClick(DialogInterface dialog, int which){
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                alert_confirm.create().show();
                                            }
                                        }else{
                                            Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new Response.ErrorListener(){
                                    @Override
                                    public void onErrorResponse(VolleyError error){
                                        // A network failure on the order is logged and shown.
                                        // String.valueOf keeps a null message from reaching Log.e
                                        // as null.
                                        Log.e("TNDN_LOG", String.valueOf(error.getMessage()));
                                        Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                                    }
                                }){
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<>();

                                        params.put("idx", idx + "");
                                        params.put("idx_coupon", siteCouponDatas.get(order_pos).getId() + "");
                                        params.put("chn_name", siteCouponDatas.get(order_pos).getCoupon_course_chn());
                                        params.put("kor_name", siteCouponDatas.get(order_pos).getCoupon_course_kor());
                                        params.put("priceKor", kor_price + "");
                                        params.put("priceChn", chn_price);
                                        params.put("currency", PreferenceManager.getInstance(getApplicationContext()).getPrefCurr());
                                        params.put("what", "coupon");
                                        params.put("useris", PreferenceManager.getInstance(getApplicationContext()).getUseris());
                                        params.put("userfrom", PreferenceManager.getInstance(getApplicationContext()).getUserfrom());
                                        params.put("os", "3");
                                        params.put("usercode", PreferenceManager.getInstance(getApplicationContext()).getUsercode());

                                        return params;
                                    }
                                };
                                // The order goes on the app-wide request queue; its handlers run
                                // later, so the screen stays usable while the order is pending.
                                AppController.getInstance().addToRequestQueue(orderreq);
                            }
                        }
                    });
                }
            }, new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error){
                    // A failed list load shows a toast and leaves the screen empty, with no
                    // handlers attached and no retry.
                    Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
                    hidepDialog();
                }
            });
            // The list request is queued; everything else in this method runs in its callbacks.
            AppController.getInstance().addToRequestQueue(objreq);
        }else{
            Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the dialog only if it is not already up, so repeated loads do not stack calls.
     */
    private void showpDialog(){
        if( !pDialog.isShowing()){
            pDialog.show();
        }
    }

    /**
     * Hides the dialog only when it is showing, so the several exit paths of a load can each call
     * this safely.
     */
    private void hidepDialog(){
        if(pDialog.isShowing()){
            pDialog.dismiss();
        }
    }

    /**
     * Sets the list's height to fit every row at once, so the list can sit inside an outer
     * scrolling layout. Without an adapter it does nothing.
     */
    public void setListViewHeightBasedOnChildren(ListView listView){
        ListAdapter listAdapter = listView.getAdapter();

        if(listAdapter != null){
            ListAdapter adapter = listView.getAdapter();
            // Measures with no size limit in either direction, to get the unconstrained height
            // used as the height of each row.
            listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                             View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Height is that measured height times the row count, plus one divider per row. For
            // example, 120 px and 3 rows with 2 px dividers give 360 + 6 = 366 px.
            int listviewHeight = (listView.getMeasuredHeight() * adapter.getCount()) + (adapter.getCount() * listView.getDividerHeight());
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The computed height replaces the layout height, and requestLayout applies it.
            params.height = listviewHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    /**
     * Recomputes both total views for the row at position, taking prices from the row and counts
     * from the count views.
     */
    public void setTotalPrice(int position){
        int price_adult = Integer.parseInt(siteCouponDatas.get(position).getCoupon_price_after_adult());
        int price_youth = Integer.parseInt(siteCouponDatas.get(position).getCoupon_price_after_youth());
        int price_kid = Integer.parseInt(siteCouponDatas.get(position).getCoupon_price_after_kid());
        // Counts are parsed from the views, so callers must write a row's counts to the views
        // before calling this, as the row-click handler does.
        int count_adult = Integer.parseInt(coupon_price_count_adult.getText().toString());
        int count_youth = Integer.parseInt(coupon_price_count_youth.getText().toString());
        int count_kid = Integer.parseInt(coupon_price_count_kid.getText().toString());

        // Example: prices of 10000, 5000 and 0 with counts of 2, 1 and 0 give 25000. The same sum
        // goes to MakePricePretty with true for the first view and false for the second.
        coupon_total_kor.setText(new MakePricePretty().makePricePretty(getApplicationContext(), String.valueOf((price_adult * count_adult) + (price_youth * count_youth) + (price_kid * count_kid)), true));
        coupon_total_chn.setText(new MakePricePretty().makePricePretty(getApplicationContext() , String.valueOf((price_adult * count_adult) + (price_youth * count_youth) + (price_kid * count_kid)), false));
    }
}
