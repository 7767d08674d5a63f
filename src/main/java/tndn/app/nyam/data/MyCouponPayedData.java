/*
 * Carries one purchased coupon between Android components as a Parcelable. It holds an int id and
 * thirteen strings covering the user, purchase date, prices in two currencies, adult, youth and
 * kid counts, order number, a check value, referenced indexes and two names. Counts and prices
 * stay strings, so nothing here parses or checks them. writeToParcel and the Parcel constructor
 * must list the fields in the same order, because a parcel is read back by position, not by name.
 */
package tndn.app.nyam.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCouponPayedData implements Parcelable {
    int id;
    String idx_app_user;
    String purchase_date;
    String purchase_kor_price;
    String purchase_chn_price;
    String adult_count;
    String youth_count;
    String kid_count;
    String coupon_order_number;
    String coupon_check;
    String ref_idx_attraction;
    String ref_idx_coupon;
    String kor_name;
    String chn_name;


    /**
     * Empty instance for building a record through the setters; every field stays 0 or null until
     * set.
     */
    public MyCouponPayedData(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id as an int, then the thirteen
     * strings. Inserting a field in only one of the two places shifts every later value into the
     * wrong field.
     */
    protected MyCouponPayedData(Parcel in) {
        id = in.readInt();
        idx_app_user = in.readString();
        purchase_date = in.readString();
        purchase_kor_price = in.readString();
        purchase_chn_price = in.readString();
        adult_count = in.readString();
        youth_count = in.readString();
        kid_count = in.readString();
        coupon_order_number = in.readString();
        coupon_check = in.readString();
        ref_idx_attraction = in.readString();
        ref_idx_coupon = in.readString();
        kor_name = in.readString();
        chn_name = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel, e.g. when one is read from intent
     * extras, and to make typed arrays of a given size.
     */
    public static final Creator<MyCouponPayedData> CREATOR = new Creator<MyCouponPayedData>() {
        @Override
        public MyCouponPayedData createFromParcel(Parcel in) {
            return new MyCouponPayedData(in);
        }

        @Override
        public MyCouponPayedData[] newArray(int size) {
            return new MyCouponPayedData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here defines the parcel layout, so keep it matched with the Parcel
        // constructor. Null strings are written and read back as null.
        parcel.writeInt(id);
        parcel.writeString(idx_app_user);
        parcel.writeString(purchase_date);
        parcel.writeString(purchase_kor_price);
        parcel.writeString(purchase_chn_price);
        parcel.writeString(adult_count);
        parcel.writeString(youth_count);
        parcel.writeString(kid_count);
        parcel.writeString(coupon_order_number);
        parcel.writeString(coupon_check);
        parcel.writeString(ref_idx_attraction);
        parcel.writeString(ref_idx_coupon);
        parcel.writeString(kor_name);
        parcel.writeString(chn_name);
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public String getIdx_app_user() {
        return idx_app_user;
    }

    public void setIdx_app_user(String idx_app_user) {
        this.idx_app_user = idx_app_user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPurchase_kor_price() {
        return purchase_kor_price;
    }

    public void setPurchase_kor_price(String purchase_kor_price) {
        this.purchase_kor_price = purchase_kor_price;
    }

    public String getPurchase_chn_price() {
        return purchase_chn_price;
    }

    public void setPurchase_chn_price(String purchase_chn_price) {
        this.purchase_chn_price = purchase_chn_price;
    }

    public String getAdult_count() {
        return adult_count;
    }

    public void setAdult_count(String adult_count) {
        this.adult_count = adult_count;
    }

    public String getYouth_count() {
        return youth_count;
    }

    public void setYouth_count(String youth_count) {
        this.youth_count = youth_count;
    }

    public String getKid_count() {
        return kid_count;
    }

    public void setKid_count(String kid_count) {
        this.kid_count = kid_count;
    }

    public String getCoupon_order_number() {
        return coupon_order_number;
    }

    public void setCoupon_order_number(String coupon_order_number) {
        this.coupon_order_number = coupon_order_number;
    }

    public String getCoupon_check() {
        return coupon_check;
    }

    public void setCoupon_check(String coupon_check) {
        this.coupon_check = coupon_check;
    }

    public String getRef_idx_attraction() {
        return ref_idx_attraction;
    }

    public void setRef_idx_attraction(String ref_idx_attraction) {
        this.ref_idx_attraction = ref_idx_attraction;
    }

    public String getRef_idx_coupon() {
        return ref_idx_coupon;
    }

    public void setRef_idx_coupon(String ref_idx_coupon) {
        this.ref_idx_coupon = ref_idx_coupon;
    }

    public String getKor_name() {
        return kor_name;
    }

    public void setKor_name(String kor_name) {
        this.kor_name = kor_name;
    }

    public String getChn_name() {
        return chn_name;
    }

    public void setChn_name(String chn_name) {
        this.chn_name = chn_name;
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
