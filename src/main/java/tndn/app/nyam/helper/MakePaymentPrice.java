/*
 * Converts a price string into a fee-adjusted amount in another currency, formatted with grouping
 * and up to two decimals.
 */
package tndn.app.nyam.helper;

import java.text.DecimalFormat;

public class MakePaymentPrice {
    public String  makePaymentPrice(String price, android.content.Context context, double currency) {

        double doublePrice = Double.parseDouble(price);

        DecimalFormat df = new DecimalFormat("###,###.##");
        double totalPrice;

        double applyServiceFee = (doublePrice*0.99);

        // With price "1000" and currency 12.0 this is 990 / 10 / 0.97, which formats as "102.06".
        // A currency of 2.0 divides by zero.
        totalPrice = ((applyServiceFee) / (currency-2.0)) / 0.97;

        return df.format(totalPrice);
    }
}
