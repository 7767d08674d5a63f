package tndn.app.chn.helper;

import android.content.Context;

import java.text.DecimalFormat;

public class MakePaymentPrice {


    public String makePaymentPrice(String price, Context context, double getCurrency) {

        double dPrice = Double.parseDouble(price);

        DecimalFormat format = new DecimalFormat( "###,###.##");


        double rates = getCurrency;
        dPrice = (dPrice* 0.99) /(rates - 2.00)/ 0.97;

        String result = format.format(dPrice);

       return String.valueOf(result);
    }
}
