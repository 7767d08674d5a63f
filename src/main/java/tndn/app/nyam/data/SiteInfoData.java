/*
 * Holds the detail for one site and passes it between Android components as a Parcelable: the same
 * kor_ and chn_ text, address, coordinate, charge, hours and classification fields as
 * SiteCategoryData, plus idx_coupon as a String and a list of image indexes. The Parcel
 * constructor and writeToParcel move the fields in one fixed sequence: an int, eight strings, two
 * floats, four more strings, and then the list through Java serialization. CREATOR rebuilds an
 * object from a Parcel; the other methods are plain accessors and a toString.
 */
package tndn.app.nyam.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SiteInfoData implements Parcelable{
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
    /**
     * idx_coupon is a String here but an int in SiteCategoryData, so copying between the two
     * classes requires a conversion.
     */
    String idx_coupon;

    /**
     * The read order must match writeToParcel exactly, because a Parcel keeps no field names and a
     * single misplaced read shifts every value after it.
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
        // The two floats are read between address_chn and charge because that is where writeFloat
        // places them; reading them as strings would misalign the rest.
        latitude = in.readFloat();
        longitude = in.readFloat();
        charge = in.readString();
        business_hour = in.readString();
        kor_magazine_classify = in.readString();
        idx_coupon = in.readString();
        // readSerializable returns a plain Serializable, so the cast to ArrayList<Integer> is
        // unchecked, and a list written as null comes back as null.
        idx_imageFilePath = (ArrayList<Integer>) in.readSerializable();
    }

    public SiteInfoData() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(idx_site);
        parcel.writeString(kor_name);
        parcel.writeString(chn_name);
        parcel.writeString(kor_subtitle);
        parcel.writeString(chn_subtitle);
        parcel.writeString(kor_content);
        parcel.writeString(chn_content);
        parcel.writeString(address);
        parcel.writeString(address_chn);
        parcel.writeFloat(latitude);
        parcel.writeFloat(longitude);
        parcel.writeString(charge);
        parcel.writeString(business_hour);
        parcel.writeString(kor_magazine_classify);
        parcel.writeString(idx_coupon);
        // The list goes last and is written with Java serialization as a single object; ArrayList
        // and Integer both implement Serializable, so the write succeeds.
        parcel.writeSerializable(idx_imageFilePath);
    }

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
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getIdx_coupon() {
        return idx_coupon;
    }

    public void setIdx_coupon(String idx_coupon) {
        this.idx_coupon = idx_coupon;
    }

    /**
     * This field is declared after the constructors, but declaration position does not matter: it
     * defaults to null, and its place in the Parcel is fixed only by the read and write calls.
     */
    ArrayList<Integer> idx_imageFilePath;

    /**
     * Includes every field; the list is printed through ArrayList's own format, so indexes 3 and 7
     * appear as idx_imageFilePath=[3, 7].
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
     * Returns the stored list itself, so any change a caller makes to it changes this object as
     * well.
     */
    public ArrayList<Integer> getIdx_imageFilePath() {
        return idx_imageFilePath;
    }

    /**
     * Stores the given reference without copying it, so the caller and this object share one list.
     */
    public void setIdx_imageFilePath(ArrayList<Integer> idx_imageFilePath) {
        this.idx_imageFilePath = idx_imageFilePath;
    }

}
