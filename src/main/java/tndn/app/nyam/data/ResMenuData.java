/*
 * Holds one menu item of a restaurant, with its ids, price fields, size, category, order count,
 * flags, names in four languages, image index and two counters, count and countForIce. The class
 * is Parcelable: writeToParcel writes the fields in one fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The getters and
 * setters read and write the fields with no checks, and toString lists every field for debugging.
 */
package tndn.app.nyam.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ResMenuData implements Parcelable {
    /**
     * Fields have package access, so same-package code can set them without the setters; unset
     * ints read 0 and unset Strings read null.
     */
    int idx_restaurantmenu;
    int idx_restaurantClassfy;
    String menuPrice;
    String menuPriceForIce;
    int idx_imageFilePath;
    String menuSize;
    String menuCategory;
    int idx_restaurant;
    String menuOrderCount;
    int isBestMenu;
    int isImageMenu;
    String menuKORName;
    String menuCHNName;
    String menuENGName;
    String menuJPNName;
    /**
     * countForIce and count, the latter declared further down, both start at 0 and are carried
     * through the Parcel like the other fields.
     */
    int countForIce = 0;

    /**
     * The no-argument constructor leaves all fields at their defaults, so callers populate the
     * instance through the setters.
     */
    public ResMenuData(){

    }


    /**
     * Reads must follow the exact order of writeToParcel, because a Parcel is read by position;
     * changing either side alone shifts every later field.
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
        // idx_imageFilePath is read after the four names, not where it is declared, because
        // writeToParcel writes it there.
        idx_imageFilePath = in.readInt();
        // count is declared after this constructor with initializer 0, but field initializers run
        // before the constructor body, so the value read here replaces that 0.
        count = in.readInt();
        countForIce = in.readInt();

    }

    public static final Creator<ResMenuData> CREATOR = new Creator<ResMenuData>() {
        @Override
        public ResMenuData createFromParcel(Parcel in) {
            // Android looks up this factory by the name CREATOR; createFromParcel delegates all
            // reading to the protected constructor.
            return new ResMenuData(in);
        }

        @Override
        public ResMenuData[] newArray(int size) {
            // newArray returns an array of nulls of the given size for the Parcel code to fill.
            return new ResMenuData[size];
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
        // The flags argument i is ignored; 17 values, ints and Strings, are written in a fixed
        // order that the Parcel constructor reads back one to one.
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
        // count and countForIce are written last and must be read last, in this order.
        parcel.writeInt(count);
        parcel.writeInt(countForIce);

    }

    /**
     * Where count is declared does not matter to the Parcel layout; only the order of the read and
     * write calls does.
     */
    int count = 0;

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
     * setCount and setCountForIce accept any int, negative values included, and store it
     * unchanged.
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

    public void setCountForIce(int countForIce) {
        this.countForIce = countForIce;
    }

    @Override
    public String toString() {
        // Every field appears, in the same order as the Parcel layout, so the output can be
        // compared field by field against the parcel read and write sequence.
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
