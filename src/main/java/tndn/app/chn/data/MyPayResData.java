/*
 * Serializable record of one restaurant payment. It holds the restaurant index, a general name and
 * Chinese, Korean, English and Japanese names, the payment date and time, and the total price,
 * with all values other than the index kept as strings. The accessors only read and write fields,
 * and toString prints every field.
 */
package tndn.app.chn.data;

import java.io.Serializable;

public class MyPayResData implements Serializable {
    int idx_restaurant;
    String restaurantName;
    String chn_restaurantName;
    String kor_restaurantName;
    String eng_restaurantName;
    String jpn_restaurantName;
    String payed_date;
    String payed_time;
    /**
     * A string, so any arithmetic on the total needs parsing first.
     */
    String totalprice;

    public int getIdx_restaurant() {
        return idx_restaurant;
    }

    public void setIdx_restaurant(int idx_restaurant) {
        this.idx_restaurant = idx_restaurant;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getChn_restaurantName() {
        return chn_restaurantName;
    }

    public void setChn_restaurantName(String chn_restaurantName) {
        this.chn_restaurantName = chn_restaurantName;
    }

    public String getKor_restaurantName() {
        return kor_restaurantName;
    }

    public void setKor_restaurantName(String kor_restaurantName) {
        this.kor_restaurantName = kor_restaurantName;
    }

    public String getEng_restaurantName() {
        return eng_restaurantName;
    }

    public void setEng_restaurantName(String eng_restaurantName) {
        this.eng_restaurantName = eng_restaurantName;
    }

    public String getJpn_restaurantName() {
        return jpn_restaurantName;
    }

    public void setJpn_restaurantName(String jpn_restaurantName) {
        this.jpn_restaurantName = jpn_restaurantName;
    }

    public String getPayed_date() {
        return payed_date;
    }

    public void setPayed_date(String payed_date) {
        this.payed_date = payed_date;
    }

    public String getPayed_time() {
        return payed_time;
    }

    public void setPayed_time(String payed_time) {
        this.payed_time = payed_time;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    /**
     * The printed label is "MyPayShopData", not this class's name, so log output for this record
     * appears under that label.
     */
    @Override
    public String toString() {
        return "MyPayShopData{" +
                "idx_restaurant=" + idx_restaurant +
                ", restaurantName='" + restaurantName + '\'' +
                ", chn_restaurantName='" + chn_restaurantName + '\'' +
                ", kor_restaurantName='" + kor_restaurantName + '\'' +
                ", eng_restaurantName='" + eng_restaurantName + '\'' +
                ", jpn_restaurantName='" + jpn_restaurantName + '\'' +
                ", payed_date='" + payed_date + '\'' +
                ", payed_time='" + payed_time + '\'' +
                ", totalprice='" + totalprice + '\'' +
                '}';
    }
}
