/*
 * Holds one restaurant's listing data as plain mutable fields, with a getter and a setter for each
 * field. The fields include an id, the name in several languages, the address, up to three phone
 * numbers, opening and closing hours, main menu, budget, homepage, a category name and a display
 * distance. The fields are filled through the setters and read back through the getters; no method
 * depends on another or needs calls in a set order. The class is Serializable, so default Java
 * serialization writes every field, and toString gives a one-line debug form.
 */
package tndn.app.nyam.data;

import java.io.Serializable;

/**
 * 식당 카테고리 정보를 담을 데이터
 */
public class ResCategoryData implements Serializable {
    /**
     * All fields have package access, so other code in tndn.app.nyam.data can read or assign them
     * directly as well as through the accessors; until set, ints read 0 and Strings read null.
     */
    int idx_imageFilePath;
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
    /**
     * distance is the only String that starts as an empty string instead of null, so getDistance
     * returns "" rather than null until setDistance is called.
     */
    String distance="";
    String restaurantBudget;
    String restaurantHomepage;
    /**
     * ispay is a plain int with no range check, so any value passed to setIspay is stored as
     * given.
     */
    int ispay;
    String restaurantCategoryName;
    String restaurantClassfy;
    /**
     * input_type is carried and serialized like the other fields but does not appear in toString.
     */
    String input_type;

    /**
     * Every setter stores its argument as given, null included, with no trimming or validation,
     * and every getter returns the stored value.
     */
    public String getInput_type() {
        return input_type;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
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

    public String getRestaurantCategoryName() {
        return restaurantCategoryName;
    }

    public void setRestaurantCategoryName(String restaurantCategoryName) {
        this.restaurantCategoryName = restaurantCategoryName;
    }

    public int getIdx_imageFilePath() {
        return idx_imageFilePath;
    }

    public void setIdx_imageFilePath(int idx_imageFilePath) {
        this.idx_imageFilePath = idx_imageFilePath;
    }

    public String getRestaurantClassfy() {
        return restaurantClassfy;
    }

    public void setRestaurantClassfy(String restaurantClassfy) {
        this.restaurantClassfy = restaurantClassfy;
    }

    /**
     * No serialVersionUID is declared, so Java serialization uses one computed from the class
     * structure; adding, removing or retyping a field changes it, and data serialized under the
     * old shape then fails to deserialize.
     */
    @Override
    public String toString() {
        // The label printed here is "RestaurantCategoryData", not the class name. The method
        // prints idx_restaurant first and idx_imageFilePath near the end, and leaves out distance
        // and input_type. String concatenation prints a null String as null, so an unset name
        // appears as restaurantName='null'.
        return "RestaurantCategoryData{" +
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
                ", restaurantCategoryName='" + restaurantCategoryName + '\'' +
                ", idx_imageFilePath=" + idx_imageFilePath +
                ", restaurantClassfy='" + restaurantClassfy + '\'' +
                '}';
    }
}
