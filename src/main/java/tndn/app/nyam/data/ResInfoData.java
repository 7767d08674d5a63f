/*
 * Holds a restaurant's full details as mutable fields and makes them Parcelable so that Android
 * can pass an instance between components. The data covers the id, names and detail texts in four
 * languages, the address, phones, hours, menu, budget, homepage, pay flag, image index list,
 * coordinates, classification and display distance. writeToParcel flattens the fields into a
 * Parcel in one fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. The getters and setters read and write the fields directly, and
 * toString builds a debug string.
 */
package tndn.app.nyam.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 식당 기본정보 데이터 모델
 */
public class ResInfoData implements Parcelable {
    /**
     * Fields have package access, so code in the same package can assign them without the setters;
     * until set, Strings read null and numbers read 0.
     */
    int idx_restaurant;
    String restaurantName;
    String chn_restaurantName;
    String kor_restaurantName;
    String eng_restaurantName;
    String jpn_restaurantName;
    String restaurantAddress;
    String restaurantTel1;
    String restaurantTel2;
    String restaurantTel3;
    String restaurantBusinessHourOpen;
    String restaurantBusinessHourClosed;
    String mainMenu;
    String restaurantBudget;
    String restaurantHomepage;
    /**
     * distance starts as "" rather than null, but an instance rebuilt from a Parcel holds whatever
     * value was written, including null.
     */
    String distance="";
    int ispay = 0;
    String detailKOR;
    String detailCHN;
    String detailENG;
    String detailJPN;
    /**
     * The image index list may be null when setIdx_imageFilePath was never called. It is written
     * to the Parcel through Java serialization rather than element by element.
     */
    ArrayList<Integer> idx_imageFilePath;
    float latitude;
    float longitude;
    String restaurantClassfy;

    /**
     * The no-argument constructor leaves every field at its default, so callers fill the instance
     * through the setters.
     */
    public ResInfoData(){

    }

    /**
     * Each read here must match the write at the same position in writeToParcel, because a Parcel
     * holds no field names. A read or write added, dropped or moved on only one side shifts every
     * later value and can fail with a type mismatch, for example when the int for ispay is read as
     * a String.
     */
    protected ResInfoData(Parcel in) {
        idx_restaurant = in.readInt();
        restaurantName = in.readString();
        chn_restaurantName = in.readString();
        kor_restaurantName = in.readString();
        eng_restaurantName = in.readString();
        jpn_restaurantName = in.readString();
        restaurantAddress = in.readString();
        restaurantTel1 = in.readString();
        restaurantTel2 = in.readString();
        restaurantTel3 = in.readString();
        restaurantBusinessHourOpen = in.readString();
        restaurantBusinessHourClosed = in.readString();
        mainMenu = in.readString();
        restaurantBudget = in.readString();
        restaurantHomepage = in.readString();
        ispay = in.readInt();
        // readSerializable returns whatever object writeSerializable stored, here the ArrayList,
        // and the unchecked cast restores its generic type; a null list written on the other side
        // comes back as null.
        idx_imageFilePath = (ArrayList<Integer>) in.readSerializable();
        latitude = in.readFloat();
        longitude = in.readFloat();
        detailKOR = in.readString();
        detailCHN = in.readString();
        detailENG = in.readString();
        detailJPN = in.readString();
        restaurantClassfy = in.readString();
        // distance is read last because writeToParcel writes it last; the field declaration order
        // has no effect on the Parcel layout.
        distance = in.readString();
    }

    /**
     * creator는 CREATOR이름으로 선언해야 한다.
     */
    public static final Creator<ResInfoData> CREATOR = new Creator<ResInfoData>() {
        @Override
        public ResInfoData createFromParcel(Parcel in) {
            // Android finds this factory through the static field named CREATOR, and
            // createFromParcel hands the Parcel to the protected constructor, which does all the
            // reading.
            return new ResInfoData(in);
        }

        @Override
        public ResInfoData[] newArray(int size) {
            // newArray returns an array of the requested size filled with nulls, for the Parcel
            // code to fill when it reads an array of this type.
            return new ResInfoData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the flattened form contains no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used; the fields are always written in the same order, which
        // the Parcel constructor repeats.
        parcel.writeInt(idx_restaurant);
        parcel.writeString(restaurantName);
        parcel.writeString(chn_restaurantName);
        parcel.writeString(kor_restaurantName);
        parcel.writeString(eng_restaurantName);
        parcel.writeString(jpn_restaurantName);
        parcel.writeString(restaurantAddress);
        parcel.writeString(restaurantTel1);
        parcel.writeString(restaurantTel2);
        parcel.writeString(restaurantTel3);
        parcel.writeString(restaurantBusinessHourOpen);
        parcel.writeString(restaurantBusinessHourClosed);
        parcel.writeString(mainMenu);
        parcel.writeString(restaurantBudget);
        parcel.writeString(restaurantHomepage);
        parcel.writeInt(ispay);
        // writeSerializable sends the ArrayList<Integer> through Java serialization; ArrayList and
        // Integer are both Serializable.
        parcel.writeSerializable(idx_imageFilePath);
        parcel.writeFloat(latitude);
        parcel.writeFloat(longitude);
        parcel.writeString(detailKOR);
        parcel.writeString(detailCHN);
        parcel.writeString(detailENG);
        parcel.writeString(detailJPN);
        parcel.writeString(restaurantClassfy);
        // distance is written last and must stay last unless the Parcel constructor moves its read
        // to the same position.
        parcel.writeString(distance);

    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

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

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public String getRestaurantTel1() {
        return restaurantTel1;
    }

    public void setRestaurantTel1(String restaurantTel1) {
        this.restaurantTel1 = restaurantTel1;
    }

    public String getRestaurantTel2() {
        return restaurantTel2;
    }

    public void setRestaurantTel2(String restaurantTel2) {
        this.restaurantTel2 = restaurantTel2;
    }

    public String getRestaurantTel3() {
        return restaurantTel3;
    }

    public void setRestaurantTel3(String restaurantTel3) {
        this.restaurantTel3 = restaurantTel3;
    }

    public String getRestaurantBusinessHourOpen() {
        return restaurantBusinessHourOpen;
    }

    public void setRestaurantBusinessHourOpen(String restaurantBusinessHourOpen) {
        this.restaurantBusinessHourOpen = restaurantBusinessHourOpen;
    }

    public String getRestaurantBusinessHourClosed() {
        return restaurantBusinessHourClosed;
    }

    public void setRestaurantBusinessHourClosed(String restaurantBusinessHourClosed) {
        this.restaurantBusinessHourClosed = restaurantBusinessHourClosed;
    }

    public String getMainMenu() {
        return mainMenu;
    }

    public void setMainMenu(String mainMenu) {
        this.mainMenu = mainMenu;
    }

    public String getRestaurantBudget() {
        return restaurantBudget;
    }

    public void setRestaurantBudget(String restaurantBudget) {
        this.restaurantBudget = restaurantBudget;
    }

    public String getRestaurantHomepage() {
        return restaurantHomepage;
    }

    public void setRestaurantHomepage(String restaurantHomepage) {
        this.restaurantHomepage = restaurantHomepage;
    }

    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    /**
     * The stored list itself is returned, not a copy, so changes the caller makes to it show up in
     * this instance and in any later writeToParcel.
     */
    public ArrayList<Integer> getIdx_imageFilePath() {
        return idx_imageFilePath;
    }

    public void setIdx_imageFilePath(ArrayList<Integer> idx_imageFilePath) {
        this.idx_imageFilePath = idx_imageFilePath;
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

    public String getDetailKOR() {
        return detailKOR;
    }

    public void setDetailKOR(String detailKOR) {
        this.detailKOR = detailKOR;
    }

    public String getDetailCHN() {
        return detailCHN;
    }

    public void setDetailCHN(String detailCHN) {
        this.detailCHN = detailCHN;
    }

    public String getDetailENG() {
        return detailENG;
    }

    public void setDetailENG(String detailENG) {
        this.detailENG = detailENG;
    }

    public String getDetailJPN() {
        return detailJPN;
    }

    public void setDetailJPN(String detailJPN) {
        this.detailJPN = detailJPN;
    }

    public String getRestaurantClassfy() {
        return restaurantClassfy;
    }

    public void setRestaurantClassfy(String restaurantClassfy) {
        this.restaurantClassfy = restaurantClassfy;
    }

    @Override
    public String toString() {
        // The output includes the coordinates and the four detail texts but leaves out distance.
        // An unset String or list prints as null.
        return "ResInfoData{" +
                "idx_restaurant=" + idx_restaurant +
                ", restaurantName='" + restaurantName + '\'' +
                ", chn_restaurantName='" + chn_restaurantName + '\'' +
                ", kor_restaurantName='" + kor_restaurantName + '\'' +
                ", eng_restaurantName='" + eng_restaurantName + '\'' +
                ", jpn_restaurantName='" + jpn_restaurantName + '\'' +
                ", restaurantAddress='" + restaurantAddress + '\'' +
                ", restaurantTel1='" + restaurantTel1 + '\'' +
                ", restaurantTel2='" + restaurantTel2 + '\'' +
                ", restaurantTel3='" + restaurantTel3 + '\'' +
                ", restaurantBusinessHourOpen='" + restaurantBusinessHourOpen + '\'' +
                ", restaurantBusinessHourClosed='" + restaurantBusinessHourClosed + '\'' +
                ", mainMenu='" + mainMenu + '\'' +
                ", restaurantBudget='" + restaurantBudget + '\'' +
                ", restaurantHomepage='" + restaurantHomepage + '\'' +
                ", ispay=" + ispay +
                ", idx_imageFilePath=" + idx_imageFilePath +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", detailKOR='" + detailKOR + '\'' +
                ", detailCHN='" + detailCHN + '\'' +
                ", detailENG='" + detailENG + '\'' +
                ", detailJPN='" + detailJPN + '\'' +
                ", restaurantClassfy='" + restaurantClassfy + '\'' +
                '}';
    }
}
