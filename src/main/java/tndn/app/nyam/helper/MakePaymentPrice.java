package tndn.app.nyam.helper;

import java.text.DecimalFormat;

public class MakePaymentPrice {
    public String  makePaymentPrice(String price, android.content.Context context, double pairingValue) {

        double doublePrice = Double.parseDouble(price);

        DecimalFormat df = new DecimalFormat("###,###.##");
        double totalPrice;

        double applyServiceFee = (doublePrice*0.99);

        totalPrice = ((applyServiceFee) / (pairingValue-2.0)) / 0.97;

        String minus5put = df.format(totalPrice);
        String result = String.valueOf(minus5put);

        return result;
    }
}
