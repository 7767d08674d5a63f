/*
 * Pays an order through the Alipay SDK and reports the result. init must be called first, because
 * pay uses the stored context and activity. pay builds the order string, runs the blocking PayTask
 * call on a new thread and posts its status back to the main thread. There, a paid status queues a
 * POST of the order details and starts SuccessActivity with the order's idx, name and both prices.
 */
package tndn.app.chn.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.PreferenceManager;
import tndn.app.chn.manager.TDUrls;

/**
 * Pays an order through Alipay. When it is paid, the payment is reported to the server and
 * SuccessActivity opens; otherwise the user is told and nothing opens.
 */
public class PayDemoActivity {
    /**
     * Both fields are set only by init and stay null until it runs.
     */
    private Context context;
    private Activity activity;

    public void init(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void pay(final String what, final String chnName, String body, final String korName, final String chnPrice, final String korPrice,
                    final String adultCount, final String youthCount, final String kidCount, final String idx, final String couponId, final double currency) {
        // The order fields are joined as key=value pairs. out_trade_no is idx and couponId joined
        // by a dash, e.g. idx "12" and coupon "3" give "12-3".
        final String orderInfo = "subject=" + chnName + "&body=" + body + "&total_fee=" + chnPrice + "&out_trade_no=" + idx + "-" + couponId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow ends, which is why it runs off the
                // main thread.
                final String status = new PayTask(activity).pay(orderInfo, true);
                // Posting to the main looper lets the toast, the Volley queue and startActivity
                // run on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than PayTask.PAID shows a failure toast, and nothing is
                        // reported or opened.
                        if (!PayTask.PAID.equals(status)) {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The report's response is ignored. SuccessActivity starts right after the
                        // request is queued, without waiting for the server.
                        StringRequest payreq = new StringRequest(Request.Method.POST, new TDUrls().getPayURL(), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(context, "Internet Access Failed", Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("what", what);
                                params.put("idx", idx);
                                params.put("idx_coupon", couponId);
                                params.put("chn_name", chnName);
                                params.put("kor_name", korName);
                                params.put("priceKor", korPrice);
                                params.put("priceChn", chnPrice);
                                // The rate is sent as Java's decimal text of the double.
                                params.put("currency", currency + "");
                                params.put("adult_count", adultCount);
                                params.put("youth_count", youthCount);
                                params.put("kid_count", kidCount);
                                // The id is read when the request is built, so it is the one
                                // TDLoginActivity last stored.
                                params.put("tndn_id", PreferenceManager.getInstance(context).getTndnid());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(payreq);
                        // IDX is passed as an int, so idx must be a decimal integer string by this
                        // point.
                        activity.startActivity(new Intent(activity, SuccessActivity.class)
                                .putExtra("IDX", Integer.parseInt(idx))
                                .putExtra("name", chnName)
                                .putExtra("price_chn", chnPrice)
                                .putExtra("price_kor", korPrice));
                    }
                });
            }
        }).start();
    }
}
