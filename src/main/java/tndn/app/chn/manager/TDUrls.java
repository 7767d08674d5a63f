/*
 * Builds the server and in-app link addresses the app uses. Most fields join a base address, read
 * from the tndn.url system property, with an endpoint path, and the getters either return that
 * string or append query parameters to it. Fields are computed once, when an instance is
 * constructed, so a property change affects only instances created afterwards. Parameter values
 * are concatenated as given, with no URL encoding.
 */
package tndn.app.chn.manager;

public class TDUrls {


    /**
     * The base must end with a slash, as the default does, because the endpoint paths below are
     * appended to it directly.
     */
    private String TNDN_URL = System.getProperty("tndn.url", "http://203.0.113.10:505/");

    private String imgURL = TNDN_URL + "getImage?idx=";
    private String thumbURL = TNDN_URL + "getThumb?idx=";
    private String shopsURL = TNDN_URL + "getShops?category=";
    private String shopURL = TNDN_URL + "getShop?idx=";
    private String menuURL = TNDN_URL + "getMenuList?idx=";
    private String orderURL = TNDN_URL + "orderSuccess";
    private String preOrderURL = TNDN_URL + "preOrder";
    private String mapURL = TNDN_URL + "map?name=";
    private String publicURL = TNDN_URL + "public?";
    private String nameURL = TNDN_URL + "getShopName?idx=";
    /**
     * Custom scheme prefix for in-app links. It does not depend on the base address, so tndn.url
     * has no effect on it.
     */
    private String intentURL = "tndn://";

    private String pwcheckURL = TNDN_URL + "pwCheck";
    private String payURL = TNDN_URL + "paySuccess";
    private String checkURL = TNDN_URL + "errorCheck";
    private String allShopsURL = TNDN_URL + "getAllShops?page=";
    private String allSitesURL = TNDN_URL + "getAllSites?page=";
    /**
     * Read from its own property, tndn.currency.url, and independent of the base address.
     */
    private String currencyURL = System.getProperty("tndn.currency.url", "http://currency.example/api/currency");
    private String siteURL = TNDN_URL + "getSite?idx=";
    private String sitesURL = TNDN_URL + "getSites?category=";

    private String nearShopsURL = TNDN_URL + "getNearShops";

    private String userJoinURL = TNDN_URL + "userJoin";
    private String userLoginURL = TNDN_URL + "userLogin";
    private String userURL = TNDN_URL + "getUser";
    private String setUserURL = TNDN_URL + "setUser";

    private String siteCouponURL = TNDN_URL + "getSiteCoupon";
    private String buyCouponURL = TNDN_URL + "buyCoupon";

    private String couponPayedURL = TNDN_URL + "getCouponPayedList";

    public String getAllSitesURL() {
        return allSitesURL;
    }
    public String getBuyCouponURL() {
        return buyCouponURL;
    }

    public String getNearShopsURL() {
        return nearShopsURL;
    }

    public String getSiteURL() {
        return siteURL;
    }

    public String getSitesURL() {
        return sitesURL;
    }

    public String getIntentURL(String host) {
        return intentURL + host;
    }

    public String getIntentURL(String host, int idx) {
        return intentURL + host + "?idx=" + idx;
    }

    public String getIntentURL(String host, int idx, String resName) {
        return intentURL + host + "?idx=" + idx + "&resName=" + resName;
    }

    public String getIntentURL(String host, String category) {
        return intentURL + host + "?category=" + category;
    }

    public String getNameURL() {
        return nameURL;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public String getShopsURL() {
        return shopsURL;
    }

    public String getShopURL() {
        return shopURL;
    }

    public String getMenuURL() {
        return menuURL;
    }

    public String getOrderURL() {
        return orderURL;
    }

    public String getPreOrderURL() {
        return preOrderURL;
    }

    public String getPayURL() {
        return payURL;
    }

    public String getMapURL(String name) {
        return mapURL + name;
    }

    public String getCheckURL() {
        return checkURL;
    }

    public String getAllShopsURL() {
        return allShopsURL;
    }

    /**
     * The target coordinates go into the ex and ey parameters and distance into what. Floats use
     * Java string conversion, so sx = 33.5f appears as "sx=33.5".
     */
    public String getPublicURL(float sx, float sy, float tx, float ty, int distance) {
        return publicURL + "sx=" + sx + "&sy=" + sy + "&ex=" + tx + "&ey=" + ty + "&what=" + distance;
    }

    public String getCurrencyURL() {
        return currencyURL;
    }

    public String getUserJoinURL() {
        return userJoinURL;
    }

    public String getUserLoginURL() {
        return userLoginURL;
    }

    /**
     * Some getters, such as getShopURL, return an address ending in "?idx=" for the caller to
     * complete. This one and the two tndn_id getters below append the value themselves.
     */
    public String getSiteCouponURL(int idx) {
        return siteCouponURL + "?idx=" + idx;
    }

    public String getUserURL(String tndnId) {
        return userURL + "?tndn_id=" + tndnId;
    }

    public String getCouponPayedURL(String tndnId) {
        return couponPayedURL + "?tndn_id=" + tndnId;
    }

    public String getSetUserURL() {
        return setUserURL;
    }


}
