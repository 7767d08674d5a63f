package tndn.app.chn.helper;

import android.content.Context;

import java.text.DecimalFormat;

import tndn.app.chn.R;
import tndn.app.chn.manager.PreferenceManager;

public class MakePricePretty {

    /**
     * kor true: the KRW price with thousands separators, e.g. "28,000". kor false: the CNY price
     * that MakePaymentPrice computes from the stored rate, after the curr_chn label.
     */
    public String makePricePretty(Context context, String price, boolean kor) {
        if (kor) {
            return new DecimalFormat("###,###").format(Double.parseDouble(price));
        }
        double currency = Double.parseDouble(PreferenceManager.getInstance(context.getApplicationContext()).getPrefCurr());
        return context.getResources().getString(R.string.curr_chn) + " "
                + new MakePaymentPrice().makePaymentPrice(price, context, currency);
    }
}
