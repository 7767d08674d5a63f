/*
 * Parcelable record of one ordered restaurant menu item: the menu and restaurant indices, a price,
 * Korean and Chinese names, and a count. writeToParcel and the Parcel constructor handle the same
 * six fields in the same order, int, string, int, string, string, string, so the two must change
 * together. CREATOR rebuilds instances from a parcel, and toString prints every field.
 */
package tndn.app.chn.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPayMenuData implements Parcelable {
    int idx_restaurantmenu;
    String menuPrice;
    int idx_restaurant;
    String menuKORName;
    String menuCHNName;
    String count;

    public MyPayMenuData() {
    }

    /**
     * Each read must match the write order exactly. Swapping the two int reads or any of the
     * string reads would put values into the wrong fields without an error.
     */
    protected MyPayMenuData(Parcel in) {
        idx_restaurantmenu = in.readInt();
        menuPrice = in.readString();
        idx_restaurant = in.readInt();
        menuKORName = in.readString();
        menuCHNName = in.readString();
        count = in.readString();
    }

    /**
     * Found by the platform through this exact static field name when a parcel is turned back into
     * objects.
     */
    public static final Creator<MyPayMenuData> CREATOR = new Creator<MyPayMenuData>() {
        @Override
        public MyPayMenuData createFromParcel(Parcel in) {
            return new MyPayMenuData(in);
        }

        @Override
        public MyPayMenuData[] newArray(int size) {
            return new MyPayMenuData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idx_restaurantmenu);
        parcel.writeString(menuPrice);
        parcel.writeInt(idx_restaurant);
        parcel.writeString(menuKORName);
        parcel.writeString(menuCHNName);
        parcel.writeString(count);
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

    public int getIdx_restaurant() {
        return idx_restaurant;
    }

    public void setIdx_restaurant(int idx_restaurant) {
        this.idx_restaurant = idx_restaurant;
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the same static CREATOR, so callers can reach it through a method.
     */
    public static Creator<MyPayMenuData> getCREATOR() {
        return CREATOR;
    }

    /**
     * Prints count without quotes even though it is a String, unlike the other string fields.
     */
    @Override
    public String toString() {
        return "MyPayMenuData{" +
                "idx_restaurantmenu=" + idx_restaurantmenu +
                ", menuPrice='" + menuPrice + '\'' +
                ", idx_restaurant=" + idx_restaurant +
                ", menuKORName='" + menuKORName + '\'' +
                ", menuCHNName='" + menuCHNName + '\'' +
                ", count=" + count +
                '}';
    }
}
