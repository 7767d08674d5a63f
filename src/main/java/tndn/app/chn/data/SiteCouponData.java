/*
 * Carries one coupon's data: a code, a company, course names and prices, adult, youth and kid
 * rates, prices and counts, a comment and an int id. It implements Parcelable so Android can pass
 * it between components. writeToParcel writes the fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR calls that constructor when unparceling. Apart
 * from the parcel path, the class is a bean of getters and setters that only assign and return
 * fields.
 */
package tndn.app.chn.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteCouponData  implements Parcelable {
    String code;

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it. Each
     * read takes the next value in sequence, so if one read is out of place, every later field
     * gets a neighbour's value.
     */
    protected SiteCouponData(Parcel in) {
        // id goes first and is read as an int, to match the writeInt call that writes it first.
        id = in.readInt();
        code = in.readString();
        company = in.readString();
        coupon_course_check = in.readString();
        coupon_course_chn = in.readString();
        coupon_course_kor = in.readString();
        coupon_course_price_before = in.readString();
        coupon_course_price_after = in.readString();
        coupon_course_rate_adult = in.readString();
        coupon_course_rate_youth = in.readString();
        coupon_course_rate_kid = in.readString();
        coupon_price_before_adult = in.readString();
        coupon_price_after_adult = in.readString();
        coupon_price_count_adult = in.readString();
        coupon_price_before_youth = in.readString();
        coupon_price_after_youth = in.readString();
        coupon_price_count_youth = in.readString();
        coupon_price_before_kid = in.readString();
        coupon_price_after_kid = in.readString();
        coupon_price_count_kid = in.readString();
        // comment is read last because writeToParcel writes it last, even though it is declared
        // right after company. The order of the parcel comes from writeToParcel, not from the
        // field declarations.
        comment = in.readString();
    }

    /**
     * Sets the order of the parcel layout that the Parcel constructor depends on. A new field must
     * be written here and read there at the same position. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        // Parcel's writeString accepts null and readString gives null back, so fields left unset
        // arrive as null.
        parcel.writeString(code);
        parcel.writeString(company);
        parcel.writeString(coupon_course_check);
        parcel.writeString(coupon_course_chn);
        parcel.writeString(coupon_course_kor);
        parcel.writeString(coupon_course_price_before);
        parcel.writeString(coupon_course_price_after);
        parcel.writeString(coupon_course_rate_adult);
        parcel.writeString(coupon_course_rate_youth);
        parcel.writeString(coupon_course_rate_kid);
        parcel.writeString(coupon_price_before_adult);
        parcel.writeString(coupon_price_after_adult);
        parcel.writeString(coupon_price_count_adult);
        parcel.writeString(coupon_price_before_youth);
        parcel.writeString(coupon_price_after_youth);
        parcel.writeString(coupon_price_count_youth);
        parcel.writeString(coupon_price_before_kid);
        parcel.writeString(coupon_price_after_kid);
        parcel.writeString(coupon_price_count_kid);
        parcel.writeString(comment);
    }

    /**
     * Returns 0 because the object writes only an int and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's unparceling looks up a public static field named CREATOR, so it must keep this
     * name and these modifiers.
     */
    public static final Parcelable.Creator<SiteCouponData> CREATOR = new Parcelable.Creator<SiteCouponData>() {
        @Override
        public SiteCouponData createFromParcel(Parcel in) {
            return new SiteCouponData(in);
        }

        @Override
        public SiteCouponData[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; it creates no instances.
            return new SiteCouponData[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    String company;
    String comment;
    String coupon_course_check;
    String coupon_course_chn;
    String coupon_course_kor;
    String coupon_course_price_before;
    String coupon_course_price_after;
    /**
     * Rates, prices and counts are all kept as Strings; nothing in this class parses them or
     * checks them as numbers.
     */
    String coupon_course_rate_adult;
    String coupon_course_rate_youth;
    String coupon_course_rate_kid;

    String coupon_price_before_adult;
    String coupon_price_after_adult;
    String coupon_price_count_adult;

    String coupon_price_before_youth;
    String coupon_price_after_youth;
    String coupon_price_count_youth;

    String coupon_price_before_kid;
    String coupon_price_after_kid;
    String coupon_price_count_kid;

    /**
     * Defaults to 0 until setId is called or a parcel is read.
     */
    int id;

    /**
     * Leaves every String null and id at 0; callers fill the fields through the setters.
     */
    public SiteCouponData() {

    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoupon_course_check() {
        return coupon_course_check;
    }

    public void setCoupon_course_check(String coupon_course_check) {
        this.coupon_course_check = coupon_course_check;
    }

    public String getCoupon_course_chn() {
        return coupon_course_chn;
    }

    public void setCoupon_course_chn(String coupon_course_chn) {
        this.coupon_course_chn = coupon_course_chn;
    }

    public String getCoupon_course_kor() {
        return coupon_course_kor;
    }

    public void setCoupon_course_kor(String coupon_course_kor) {
        this.coupon_course_kor = coupon_course_kor;
    }

    public String getCoupon_course_price_before() {
        return coupon_course_price_before;
    }

    public void setCoupon_course_price_before(String coupon_course_price_before) {
        this.coupon_course_price_before = coupon_course_price_before;
    }

    public String getCoupon_course_price_after() {
        return coupon_course_price_after;
    }

    public void setCoupon_course_price_after(String coupon_course_price_after) {
        this.coupon_course_price_after = coupon_course_price_after;
    }

    public String getCoupon_course_rate_adult() {
        return coupon_course_rate_adult;
    }

    public void setCoupon_course_rate_adult(String coupon_course_rate_adult) {
        this.coupon_course_rate_adult = coupon_course_rate_adult;
    }

    public String getCoupon_price_before_adult() {
        return coupon_price_before_adult;
    }

    public void setCoupon_price_before_adult(String coupon_price_before_adult) {
        this.coupon_price_before_adult = coupon_price_before_adult;
    }

    public String getCoupon_price_after_adult() {
        return coupon_price_after_adult;
    }

    public void setCoupon_price_after_adult(String coupon_price_after_adult) {
        this.coupon_price_after_adult = coupon_price_after_adult;
    }

    public String getCoupon_price_count_adult() {
        return coupon_price_count_adult;
    }

    public void setCoupon_price_count_adult(String coupon_price_count_adult) {
        this.coupon_price_count_adult = coupon_price_count_adult;
    }

    public String getCoupon_price_before_youth() {
        return coupon_price_before_youth;
    }

    public void setCoupon_price_before_youth(String coupon_price_before_youth) {
        this.coupon_price_before_youth = coupon_price_before_youth;
    }

    public String getCoupon_price_after_youth() {
        return coupon_price_after_youth;
    }

    public void setCoupon_price_after_youth(String coupon_price_after_youth) {
        this.coupon_price_after_youth = coupon_price_after_youth;
    }

    public String getCoupon_price_count_youth() {
        return coupon_price_count_youth;
    }

    public void setCoupon_price_count_youth(String coupon_price_count_youth) {
        this.coupon_price_count_youth = coupon_price_count_youth;
    }

    public String getCoupon_price_before_kid() {
        return coupon_price_before_kid;
    }

    public void setCoupon_price_before_kid(String coupon_price_before_kid) {
        this.coupon_price_before_kid = coupon_price_before_kid;
    }

    public String getCoupon_price_after_kid() {
        return coupon_price_after_kid;
    }

    public void setCoupon_price_after_kid(String coupon_price_after_kid) {
        this.coupon_price_after_kid = coupon_price_after_kid;
    }

    public String getCoupon_price_count_kid() {
        return coupon_price_count_kid;
    }

    public void setCoupon_price_count_kid(String coupon_price_count_kid) {
        this.coupon_price_count_kid = coupon_price_count_kid;
    }

    public String getCoupon_course_rate_youth() {
        return coupon_course_rate_youth;
    }

    public void setCoupon_course_rate_youth(String coupon_course_rate_youth) {
        this.coupon_course_rate_youth = coupon_course_rate_youth;
    }

    public String getCoupon_course_rate_kid() {
        return coupon_course_rate_kid;
    }

    public void setCoupon_course_rate_kid(String coupon_course_rate_kid) {
        this.coupon_course_rate_kid = coupon_course_rate_kid;
    }
}
