/*
 * Converts a numeric price string into a formatted amount, using a given currency rate and fixed
 * multipliers.
 */
package tndn.app.chn.helper;

import android.content.Context;

import java.text.DecimalFormat;

public class MakePaymentPrice {


    public String makePaymentPrice(String price, Context context, double currency) {

        double dPrice = Double.parseDouble(price);

        DecimalFormat format = new DecimalFormat( "###,###.##");


        // Example: price "1000" with currency 12 gives 990 / 10 / 0.97 ≈ 102.0618, which formats
        // to "102.06".
        dPrice = (dPrice* 0.99) /(currency - 2.00)/ 0.97;

        return format.format(dPrice);
    }
}
