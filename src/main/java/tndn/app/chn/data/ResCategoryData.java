/*
 * Holds one restaurant entry as a plain mutable bean: an int index, several name variants,
 * contact, hours, menu, budget, homepage, category and image index. Each field has a getter and
 * setter that return or store it unchanged, so nothing is validated or derived and callers simply
 * fill the object with setters and read it back with getters. It implements Serializable with no
 * transient fields, so every field, including distance and input_type, is part of its serialized
 * form; toString builds a one-line debug dump.
 */
package tndn.app.chn.data;

import java.io.Serializable;

public class ResCategoryData implements Serializable{
	/**
	 * Fields are package-private, so any class in tndn.app.chn.data can read and write them
	 * directly, without going through the setters.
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
	 * An int stored exactly as given; no code here limits it to particular values.
	 */
	int ispay;
	String restaurantCategoryName;
	/**
	 * A single int here, while ResInfoData keeps a list under the same name, so copying between
	 * the two classes needs an explicit choice of element.
	 */
	int idx_imageFilePath;
	String restaurantClassfy;
	/**
	 * Starts as the empty string rather than null, so getDistance returns "" until setDistance is
	 * called; setDistance accepts null, and after that the getter returns null.
	 */
	String distance = "";
	/**
	 * Unlike distance, this has no initializer and stays null until set.
	 */
	String input_type;
	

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

	/**
	 * Stores the reference as given, with no trimming or null check; every setter in this class
	 * behaves the same way.
	 */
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
	 * Concatenates fields as name=value pairs, wrapping each String in single quotes, so a null
	 * prints as 'null' and an empty string as ''; int fields are unquoted. The leading label and
	 * the field list are fixed text, so renaming or adding a field needs a matching edit here.
	 */
	@Override
	public String toString() {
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
