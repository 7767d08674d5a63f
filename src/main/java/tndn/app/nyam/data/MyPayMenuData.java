/*
 * Parcelable record of one ordered menu item: the menu and restaurant indexes as ints, and the
 * price, Korean name, Chinese name and count as strings. The parcel layout is int, string, int,
 * string, string, string, and the Parcel constructor reads it back in that same order.
 */
package tndn.app.nyam.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPayMenuData implements Parcelable {
    int idx_restaurantmenu;
    String menuPrice;
    int idx_restaurant;
    String menuKORName;
    String menuCHNName;
    String count;

    public MyPayMenuData(){

    }

    /**
     * Must mirror writeToParcel step for step; reading idx_restaurant before menuPrice, for
     * example, would read the wrong values into both.
     */
    protected MyPayMenuData(Parcel in) {
        idx_restaurantmenu = in.readInt();
        menuPrice = in.readString();
        idx_restaurant = in.readInt();
        menuKORName = in.readString();
        menuCHNName = in.readString();
        count = in.readString();
    }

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
    public void writeToParcel(Parcel parcel, int i) {
        // Writes two ints and four strings in a fixed order; changing this order needs the same
        // change in the Parcel constructor.
        parcel.writeInt(idx_restaurantmenu);
        parcel.writeString(menuPrice);
        parcel.writeInt(idx_restaurant);
        parcel.writeString(menuKORName);
        parcel.writeString(menuCHNName);
        parcel.writeString(count);
    }

    @Override
    public int describeContents() {
        return 0;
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
     * Returns the same static CREATOR field, so callers get one shared instance.
     */
    public static Creator<MyPayMenuData> getCREATOR() {
        return CREATOR;
    }

    /**
     * count is printed without quotes even though it is a string, e.g. count=2.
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
