/*
 * Carries one restaurant's details (names, contact, hours, menu, budget, image index list,
 * coordinates, four detail texts, class and distance) and implements Parcelable so an instance can
 * be written to and rebuilt from an android.os.Parcel. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two methods together define the format and must change together. A no-argument
 * constructor plus getters and setters serve code that builds instances directly.
 */
package tndn.app.chn.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResInfoData implements Parcelable {
	/**
	 * Android looks up this public static final field by the exact name CREATOR when unparcelling,
	 * so renaming it breaks reading the type back. createFromParcel hands the parcel to the
	 * protected constructor; newArray returns an array of the requested size whose slots are all
	 * null.
	 */
	public static final Creator<ResInfoData> CREATOR = new Creator<ResInfoData>() {
		@Override
		public ResInfoData createFromParcel(Parcel in) {
			return new ResInfoData(in);
		}

		@Override
		public ResInfoData[] newArray(int size) {
			return new ResInfoData[size];
		}
	};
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
	 * The explicit 0 equals the int default; the parcel constructor overwrites it.
	 */
	int ispay = 0;
	/**
	 * Parcelled as one Serializable object rather than element by element. The getter returns this
	 * same list, so changes a caller makes to it show up in this instance.
	 */
	ArrayList<Integer> idx_imageFilePath;
	float latitude;
	float longitude;
	String detailKOR;
	String detailCHN;
	String detailENG;
	String detailJPN;
	String restaurantClassfy;
	/**
	 * Instances made with the no-argument constructor start with the empty string; the parcel
	 * constructor replaces it with whatever was written, which is null if distance had been set to
	 * null.
	 */
	String distance = "";

	/**
	 * Leaves every field at its default: null Strings and list, zero numbers, and an empty
	 * distance.
	 */
	public ResInfoData() {

	}

	/**
	 * Reads fields strictly in writeToParcel's order: one int, fourteen strings, an int, a
	 * serialized object, two floats, then six strings. A Parcel holds no field names, so reading
	 * any value out of turn shifts every later read; for example, reading latitude before the list
	 * would consume the start of the list's data as a float.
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
		// readSerializable returns Object, and the cast to ArrayList of Integer does not check the
		// elements at runtime, so a type mismatch shows up only when an element is used.
		idx_imageFilePath = (ArrayList<Integer>) in.readSerializable();
		latitude = in.readFloat();
		longitude = in.readFloat();

		detailKOR = in.readString();
		detailCHN = in.readString();
		detailENG = in.readString();
		detailJPN = in.readString();
		restaurantClassfy = in.readString();
		distance = in.readString();

	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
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
		// Uses Java serialization for the whole list, so the list and its Integer elements must
		// stay serializable.
		parcel.writeSerializable(idx_imageFilePath);
		parcel.writeFloat(latitude);
		parcel.writeFloat(longitude);
		parcel.writeString(detailKOR);
		parcel.writeString(detailCHN);
		parcel.writeString(detailENG);
		parcel.writeString(detailJPN);
		parcel.writeString(restaurantClassfy);
		parcel.writeString(distance);
	}

	/**
	 * Zero means the flattened form holds no file descriptors, which fits since only ints, floats,
	 * Strings and a serialized list are written.
	 */
	@Override
	public int describeContents() {
		return 0;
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

	/**
	 * Prints fields as name=value with single quotes around Strings; the list prints through its
	 * own toString, for example [3, 7].
	 */
	@Override
	public String toString() {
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
