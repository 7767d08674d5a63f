/*
 * Holds one site's details, along with a coupon index kept as a String and a list of image
 * indexes, and passes them between Android components as a Parcelable. writeToParcel writes the
 * scalar fields, then the list through Java serialization. The Parcel constructor reads them back
 * in the same sequence, and CREATOR calls that constructor when unparceling. The other methods are
 * plain accessors, plus a toString for debugging.
 */
package tndn.app.chn.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SiteInfoData implements Parcelable {

    /**
     * Here idx_coupon is a String, while SiteCategoryData stores it as an int.
     */
    public String getIdx_coupon() {
        return idx_coupon;
    }

    public void setIdx_coupon(String idx_coupon) {
        this.idx_coupon = idx_coupon;
    }

    int idx_site;
    String kor_name;
    String chn_name;
    String kor_subtitle;
    String chn_subtitle;
    String kor_content;
    String chn_content;
    String address;
    String address_chn;
    float latitude;
    float longitude;
    String charge;
    String business_hour;
    String kor_magazine_classify;
    String idx_coupon;

    /**
     * A list of Integers here, where SiteCategoryData keeps a single int; it stays null until it
     * is set or read from a parcel.
     */
    ArrayList<Integer> idx_imageFilePath;


    /**
     * Reads the fields in the exact order writeToParcel writes them, the two coordinates included
     * as floats. A mismatch would shift every value that follows it.
     */
    protected SiteInfoData(Parcel in) {
        idx_site = in.readInt();
        kor_name = in.readString();
        chn_name = in.readString();
        kor_subtitle = in.readString();
        chn_subtitle = in.readString();
        kor_content = in.readString();
        chn_content = in.readString();
        address = in.readString();
        address_chn = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        charge = in.readString();
        business_hour = in.readString();
        kor_magazine_classify = in.readString();
        idx_coupon = in.readString();
        // The unchecked cast assumes the serialized object is an ArrayList of Integers. Any other
        // type throws ClassCastException here, or fails later when elements are read as Integers.
        idx_imageFilePath = (ArrayList<Integer>) in.readSerializable();
    }


    /**
     * Android's unparceling finds this public static field by the name CREATOR. createFromParcel
     * calls the Parcel constructor, and newArray returns an array filled with nulls.
     */
    public static final Creator<SiteInfoData> CREATOR = new Creator<SiteInfoData>() {
        @Override
        public SiteInfoData createFromParcel(Parcel in) {
            return new SiteInfoData(in);
        }

        @Override
        public SiteInfoData[] newArray(int size) {
            return new SiteInfoData[size];
        }
    };

    /**
     * Leaves the strings and the list null and the numbers 0; callers fill the fields through the
     * setters.
     */
    public SiteInfoData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field has to be added here and in the Parcel constructor at the same position. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idx_site);
        dest.writeString(kor_name);
        dest.writeString(chn_name);
        dest.writeString(kor_subtitle);
        dest.writeString(chn_subtitle);
        dest.writeString(kor_content);
        dest.writeString(chn_content);
        dest.writeString(address);
        dest.writeString(address_chn);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(charge);
        dest.writeString(business_hour);
        dest.writeString(kor_magazine_classify);
        dest.writeString(idx_coupon);
        // ArrayList and Integer are both Serializable, so the list's contents are serialized into
        // the parcel, and the receiver gets its own new list rather than this one.
        dest.writeSerializable(idx_imageFilePath);
    }

    /**
     * The list prints in ArrayList form; for example, the indexes 3 and 7 appear as [3, 7].
     */
    @Override
    public String toString() {
        return "SiteInfoData{" +
                "idx_site=" + idx_site +
                ", kor_name='" + kor_name + '\'' +
                ", chn_name='" + chn_name + '\'' +
                ", kor_subtitle='" + kor_subtitle + '\'' +
                ", chn_subtitle='" + chn_subtitle + '\'' +
                ", kor_content='" + kor_content + '\'' +
                ", chn_content='" + chn_content + '\'' +
                ", address='" + address + '\'' +
                ", address_chn='" + address_chn + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", charge='" + charge + '\'' +
                ", business_hour='" + business_hour + '\'' +
                ", kor_magazine_classify='" + kor_magazine_classify + '\'' +
                ", idx_coupon='" + idx_coupon + '\'' +
                ", idx_imageFilePath=" + idx_imageFilePath +
                '}';
    }

    public int getIdx_site() {
        return idx_site;
    }

    public void setIdx_site(int idx_site) {
        this.idx_site = idx_site;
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

    public String getKor_subtitle() {
        return kor_subtitle;
    }

    public void setKor_subtitle(String kor_subtitle) {
        this.kor_subtitle = kor_subtitle;
    }

    public String getChn_subtitle() {
        return chn_subtitle;
    }

    public void setChn_subtitle(String chn_subtitle) {
        this.chn_subtitle = chn_subtitle;
    }

    public String getKor_content() {
        return kor_content;
    }

    public void setKor_content(String kor_content) {
        this.kor_content = kor_content;
    }

    public String getChn_content() {
        return chn_content;
    }

    public void setChn_content(String chn_content) {
        this.chn_content = chn_content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_chn() {
        return address_chn;
    }

    public void setAddress_chn(String address_chn) {
        this.address_chn = address_chn;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getBusiness_hour() {
        return business_hour;
    }

    public void setBusiness_hour(String business_hour) {
        this.business_hour = business_hour;
    }

    public String getKor_magazine_classify() {
        return kor_magazine_classify;
    }

    public void setKor_magazine_classify(String kor_magazine_classify) {
        this.kor_magazine_classify = kor_magazine_classify;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's list.
     */
    public ArrayList<Integer> getIdx_imageFilePath() {
        return idx_imageFilePath;
    }

    public void setIdx_imageFilePath(ArrayList<Integer> idx_imageFilePath) {
        this.idx_imageFilePath = idx_imageFilePath;
    }
}
