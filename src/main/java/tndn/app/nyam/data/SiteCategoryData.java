/*
 * Holds one site entry as a plain serializable value: kor_ and chn_ text pairs for name, subtitle,
 * content and magazine classification, two addresses, float coordinates, charge and hours, integer
 * indexes for image, restaurant category and coupon, two int flags, and a distance string. Each
 * field is package-private, read and written through a getter and setter that store or return it
 * unchanged, so no method validates or converts anything. Implementing Serializable lets the whole
 * object travel through Java serialization, which works because every field is a primitive or a
 * String.
 */
package tndn.app.nyam.data;

import java.io.Serializable;

public class SiteCategoryData implements Serializable{
    int idx_site;
    String kor_name;
    String chn_name;
    String kor_subtitle;
    String chn_subtitle;
    String kor_content;
    String chn_content;
    String address;
    String address_chn;
    /**
     * Coordinates are float rather than double, so they keep about seven significant digits; a
     * longitude such as 126.53121 keeps roughly five decimal places.
     */
    float latitude;
    float longitude;
    String charge;
    String business_hour;
    String kor_magazine_classify;
    String chn_magazine_classify;
    /**
     * Here the image index is a single int, while SiteInfoData keeps a list of them, so moving
     * data between the two needs an explicit conversion.
     */
    int idx_imageFilePath;
    int idx_restaurantCategory;
    int idx_coupon;
    /**
     * ispay and isbest are plain ints; nothing in this class limits them to 0 or 1, so a setter
     * accepts any value.
     */
    int ispay;
    int isbest;

    /**
     * distance is the only field with an initializer, so it reads as an empty string rather than
     * null until setDistance is called.
     */
    String distance = "";



    public int getIdx_coupon() {
        return idx_coupon;
    }

    public void setIdx_coupon(int idx_coupon) {
        this.idx_coupon = idx_coupon;
    }

    public String getChn_magazine_classify() {
        return chn_magazine_classify;
    }

    public void setChn_magazine_classify(String chn_magazine_classify) {
        this.chn_magazine_classify = chn_magazine_classify;
    }

    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public int getIsbest() {
        return isbest;
    }

    public void setIsbest(int isbest) {
        this.isbest = isbest;
    }

    /**
     * Prints every field except chn_magazine_classify, idx_coupon, ispay and isbest; a null string
     * appears as 'null' inside the quotes, and a fresh object shows distance=''.
     */
    @Override
    public String toString() {
        return "SiteCategoryData{" +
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
                ", idx_imageFilePath=" + idx_imageFilePath +
                ", idx_restaurantCategory=" + idx_restaurantCategory +
                ", distance='" + distance + '\'' +
                '}';
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The no-arg constructor leaves numbers at 0 and strings null, apart from distance, so callers
     * fill the object field by field through the setters.
     */
    public SiteCategoryData(){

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

    public int getIdx_imageFilePath() {
        return idx_imageFilePath;
    }

    public void setIdx_imageFilePath(int idx_imageFilePath) {
        this.idx_imageFilePath = idx_imageFilePath;
    }

    public int getIdx_restaurantCategory() {
        return idx_restaurantCategory;
    }

    public void setIdx_restaurantCategory(int idx_restaurantCategory) {
        this.idx_restaurantCategory = idx_restaurantCategory;
    }
}
