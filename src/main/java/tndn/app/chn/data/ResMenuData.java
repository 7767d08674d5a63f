/*
 * Represents one menu item of a restaurant together with two quantities, and implements Parcelable
 * so the item and its counts can be written to and rebuilt from an android.os.Parcel.
 * writeToParcel and the Parcel constructor share one field order, which is the format between
 * them; the remaining methods get or set single fields with no checks.
 */
package tndn.app.chn.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ResMenuData implements Parcelable{
	/**
	 * Unparcelling finds this field by its exact name CREATOR; createFromParcel forwards to the
	 * protected constructor.
	 */
	public static final Creator<ResMenuData> CREATOR = new Creator<ResMenuData>() {
		@Override
		public ResMenuData createFromParcel(Parcel in) {
			return new ResMenuData(in);
		}

		@Override
		public ResMenuData[] newArray(int size) {
			return new ResMenuData[size];
		}
	};
	int idx_restaurantmenu;
	int idx_restaurantClassfy;
	/**
	 * Prices are kept as Strings, so any arithmetic on them, such as price times count, needs the
	 * caller to parse them first.
	 */
	String menuPrice;
	String menuPriceForIce;
	String menuSize;

	String menuCategory;
	int idx_restaurant;
	String menuOrderCount;
	/**
	 * Int flags stored as given; nothing here restricts them to 0 or 1.
	 */
	int isBestMenu;
	int isImageMenu;
	String menuKORName;
	String menuCHNName;
	String menuENGName;
	String menuJPNName;
	int count = 0;	// 수량
	int idx_imageFilePath;
	int countForIce = 0;	// ICE 수량
	
	/**
	 * The counts start at 0 from their initializers; all other fields stay null or 0.
	 */
	public ResMenuData() {

	}

	/**
	 * Reads seventeen values in writeToParcel's order, which differs from declaration order:
	 * idx_imageFilePath comes before count and countForIce. Swapping count and idx_imageFilePath
	 * here alone would still read without error, since both are ints, but would put the image
	 * index into count.
	 */
	protected ResMenuData(Parcel in) {
		idx_restaurantmenu = in.readInt();
		idx_restaurantClassfy = in.readInt();
		menuPrice = in.readString();
		menuPriceForIce = in.readString();
		menuSize = in.readString();
		menuCategory = in.readString();
		idx_restaurant = in.readInt();
		menuOrderCount = in.readString();
		isBestMenu = in.readInt();
		isImageMenu = in.readInt();
		menuKORName = in.readString();
		menuCHNName = in.readString();
		menuENGName = in.readString();
		menuJPNName = in.readString();
		idx_imageFilePath = in.readInt();
		// Both counts travel through the parcel, so quantities set before writing are restored on
		// the other side rather than reset to 0.
		count = in.readInt();
		countForIce = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(idx_restaurantmenu);
		parcel.writeInt(idx_restaurantClassfy);
		parcel.writeString(menuPrice);
		parcel.writeString(menuPriceForIce);
		parcel.writeString(menuSize);
		parcel.writeString(menuCategory);
		parcel.writeInt(idx_restaurant);
		parcel.writeString(menuOrderCount);
		parcel.writeInt(isBestMenu);
		parcel.writeInt(isImageMenu);
		parcel.writeString(menuKORName);
		parcel.writeString(menuCHNName);
		parcel.writeString(menuENGName);
		parcel.writeString(menuJPNName);
		parcel.writeInt(idx_imageFilePath);
		parcel.writeInt(count);
		parcel.writeInt(countForIce);
	}

	/**
	 * Zero: no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getMenuPriceForIce() {
		return menuPriceForIce;
	}

	public void setMenuPriceForIce(String menuPriceForIce) {
		this.menuPriceForIce = menuPriceForIce;
	}

	public String getMenuSize() {
		return menuSize;
	}

	public void setMenuSize(String menuSize) {
		this.menuSize = menuSize;
	}

	public int getIdx_restaurantClassfy() {
		return idx_restaurantClassfy;
	}

	public void setIdx_restaurantClassfy(int idx_restaurantClassfy) {
		this.idx_restaurantClassfy = idx_restaurantClassfy;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Stores any int, including negatives; no bound is enforced here.
	 */
	public void setCount(int count) {
		this.count = count;
	}
	
	public int getIdx_restaurantmenu() {
		return idx_restaurantmenu;
	}

	public void setIdx_restaurantmenu(int idx_restaurantmenu) {
		this.idx_restaurantmenu = idx_restaurantmenu;
	}

	public String getMenuPrice() {
		return menuPrice;
	}

	public void setMenuPrice(String menuPrice) {
		this.menuPrice = menuPrice;
	}


	public String getMenuCategory() {
		return menuCategory;
	}

	public void setMenuCategory(String menuCategory) {
		this.menuCategory = menuCategory;
	}

	public int getIdx_restaurant() {
		return idx_restaurant;
	}

	public void setIdx_restaurant(int idx_restaurant) {
		this.idx_restaurant = idx_restaurant;
	}

	public String getMenuOrderCount() {
		return menuOrderCount;
	}

	public void setMenuOrderCount(String menuOrderCount) {
		this.menuOrderCount = menuOrderCount;
	}

	public int getIsBestMenu() {
		return isBestMenu;
	}

	public void setIsBestMenu(int isBestMenu) {
		this.isBestMenu = isBestMenu;
	}

	public int getIsImageMenu() {
		return isImageMenu;
	}

	public void setIsImageMenu(int isImageMenu) {
		this.isImageMenu = isImageMenu;
	}

	public String getMenuKORName() {
		return menuKORName;
	}

	public void setMenuKORName(String menuKORName) {
		this.menuKORName = menuKORName;
	}

	public String getMenuCHNName() {
		return menuCHNName;
	}

	public void setMenuCHNName(String menuCHNName) {
		this.menuCHNName = menuCHNName;
	}

	public int getIdx_imageFilePath() {
		return idx_imageFilePath;
	}

	public void setIdx_imageFilePath(int idx_imageFilePath) {
		this.idx_imageFilePath = idx_imageFilePath;
	}

	public String getMenuENGName() {
		return menuENGName;
	}

	public void setMenuENGName(String menuENGName) {
		this.menuENGName = menuENGName;
	}

	public String getMenuJPNName() {
		return menuJPNName;
	}

	public void setMenuJPNName(String menuJPNName) {
		this.menuJPNName = menuJPNName;
	}

	public int getCountForIce() {
		return countForIce;
	}

	/**
	 * Like setCount, accepts any int without checks.
	 */
	public void setCountForIce(int countForIce) {
		this.countForIce = countForIce;
	}

	/**
	 * Prints every field, including both counts, as name=value, with String fields in single
	 * quotes.
	 */
	@Override
	public String toString() {
		return "ResMenuData{" +
				"idx_restaurantmenu=" + idx_restaurantmenu +
				", idx_restaurantClassfy=" + idx_restaurantClassfy +
				", menuPrice='" + menuPrice + '\'' +
				", menuPriceForIce='" + menuPriceForIce + '\'' +
				", menuSize='" + menuSize + '\'' +
				", menuCategory='" + menuCategory + '\'' +
				", idx_restaurant=" + idx_restaurant +
				", menuOrderCount='" + menuOrderCount + '\'' +
				", isBestMenu=" + isBestMenu +
				", isImageMenu=" + isImageMenu +
				", menuKORName='" + menuKORName + '\'' +
				", menuCHNName='" + menuCHNName + '\'' +
				", menuENGName='" + menuENGName + '\'' +
				", menuJPNName='" + menuJPNName + '\'' +
				", idx_imageFilePath=" + idx_imageFilePath +
				", count=" + count +
				", countForIce=" + countForIce +
				'}';
	}
}
