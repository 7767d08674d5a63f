/*
 * Keeps app values in one private SharedPreferences file behind a single shared instance, pairing
 * each stored key with an in-memory copy. A setter updates the copy first, then removes the key
 * through clear and commits, then writes the new value and commits again, so each set makes two
 * synchronous writes. A getter returns the copy unless it still holds its empty mark ("" for
 * strings, 0 for ints); in that case it reads the file and caches what it finds. Callers reach the
 * class only through getInstance.
 */
package tndn.app.chn.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    /**
     * Name handed to getSharedPreferences. Every key below lives in this one file, so renaming it
     * leaves previously saved values unreachable.
     */
    private static final String PREF_NAME = "tndn_prefs.xml";
    /**
     * Created on the first getInstance call and never reset here. All cached copies below belong
     * to this one object and are shared by every caller.
     */
    private static PreferenceManager instance;
    /**
     * Source for the lazy reads done by the getters.
     */
    private SharedPreferences mPrefs;
    /**
     * One editor, obtained in the constructor and reused by every setter and by clear. Edits
     * accumulate on this object, so any commit writes whatever is pending on it.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Each key constant is the on-disk name, and the field after it caches that key's value. A
     * cached "" means not yet loaded, so a getter that finds "" goes back to the file.
     */
    private static final String USERIS = "USERIS";
    private String useris = "";

    private static final String USERCODE = "USERCODE";
    private String usercode = "";

    private static final String USERFROM = "USERFROM";
    private String userfrom = "";

    private static final String TOURDETAIL = "TOURDETAIL";
    /**
     * Int entries use 0 as their not-loaded mark. A stored 0 and a key that was never stored both
     * give 0, and both are re-read on every get.
     */
    private int tourdetail = 0;

    private static final String MAGAZINE = "MAGAZINE";
    private int magazine = 0;

    private static final String MAPTUTO2 = "MAPTUTO2";
    private String maptuto2 = "";

    private static final String MAPTUTO = "MAPTUTO";
    private String maptuto = "";

    private static final String TUTORIAL = "TUTORIAL";
    private String tutorial = "";

    private static final String PREF_CURR = "PREF_CURR";
    private String pref_curr = "";

    private static final String CURR_DATE = "CURR_DATE";
    private String curr_date = "";

    private static final String IT_THEME = "IT_THEME";
    private String it_theme = "";

    private static final String IMG_IDX = "IMG_IDX";
    private String img_idx = "";

    private static final String IT_RESTAURANT = "IT_RESTAURANT";
    private String it_restaurant = "";

    private static final String MENULIST = "MENULIST";
    private String menulist = "";

    private static final String SELECTED_LIST = "SELECTED_LIST";
    private String selected_list = "";

    private static final String RES_IDX = "RES_IDX";
    private int res_idx = 0;

    private static final String BASKET_LIST = "BASKET_LIST";
    private String basket_list = "";

    private static final String ISFIRST = "ISFIRST";
    /**
     * The ISFIRST key is cached in the field isFrist; setIsfirst and getIsfirst both use that
     * field.
     */
    private String isFrist = "";

    private static final String ADD_LIST_01 = "ADD_LIST_01";
    private String add_list_01 = "";

    private static final String ADD_LIST_02 = "ADD_LIST_02";
    private String add_list_02 = "";

    private static final String ADD_LIST_03 = "ADD_LIST_03";
    private String add_list_03 = "";

    private static final String SDCONTEXT = "SDCONTEXT";
    private String sdcontext = "";

    private static final String MAPINTENT = "MAPINTENT";
    private String mapintent = "";

    private static final String MAPSTARTDATA = "MAPSTARTDATA";
    private String mapstartdata = "";

    private static final String MAPENDDATA = "MAPENDDATA";
    private String mapenddata = "";

    private static final String MAPROUTEINTENT = "MAPROUTEINTENT";
    private String maprouteintent = "";

    private static final String FROMINFO = "FROMINFO";
    private String frominfo = "";

    private static final String LOCATIONCHECK = "LOCATIONCHECK";
    private String locationcheck = "";

    private static final String LOCALIZATION = "LOCALIZATION";
    private String localization = "";

    private static final String SITELOCALIZATION = "SITELOCALIZATION";
    private String sitelocalization = "";

    private static final String TNDNID = "TNDNID";
    private String tndnid = "";

    private static final String USERNAME = "USERNAME";
    private String username = "";

    private static final String USEREMAIL = "USEREMAIL";
    private String useremail = "";


    /**
     * Creates the instance lazily. Only the context from the first call opens the file; contexts
     * passed on later calls are ignored.
     */
    public static PreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context);
        }

        return instance;
    }

    /**
     * Private, so the instance comes only from getInstance. MODE_PRIVATE limits the file to this
     * application's user ID.
     */
    private PreferenceManager(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    /**
     * The cached copy is set before the two commits, so a getter called between them already sees
     * the new value, even while the key is briefly absent from the file after clear.
     */
    public void setUseris(String value) {
        // The value must be non-null, because getUseris calls equals on this cached copy.
        useris = value;
        clear(USERIS);
        mEditor.putString(USERIS, value);
        mEditor.commit();

    }

    /**
     * Example: after a fresh start the copy is "", so the first call reads USERIS, say "a1",
     * caches it, and later calls return "a1" without touching the file. If nothing was stored, the
     * result is "" and every call reads the file again.
     */
    public String getUseris() {
        if (useris.equals("")) {
            useris = mPrefs.getString(USERIS, "");
        }
        return useris;
    }

    public void setUsercode(String value) {
        usercode = value;
        clear(USERCODE);
        mEditor.putString(USERCODE, value);
        mEditor.commit();

    }

    /**
     * Once the copy is non-empty it is never refreshed from the file. A value placed under
     * USERCODE by any path other than setUsercode is not seen by this getter.
     */
    public String getUsercode() {
        if (usercode.equals("")) {
            usercode = mPrefs.getString(USERCODE, "");
        }
        return usercode;
    }

    public void setUserfrom(String value) {
        userfrom = value;
        clear(USERFROM);
        mEditor.putString(USERFROM, value);
        mEditor.commit();

    }

    public String getUserfrom() {
        if (userfrom.equals("")) {
            userfrom = mPrefs.getString(USERFROM, "");
        }
        return userfrom;
    }

    /**
     * Stored with putInt, so it has to be read back with getInt, as getTourdetail does. Reading
     * this key with getString would throw ClassCastException.
     */
    public void setTourdetail(int value) {
        tourdetail = value;
        clear(TOURDETAIL);
        mEditor.putInt(TOURDETAIL, value);
        mEditor.commit();

    }

    /**
     * setTourdetail(0) caches and stores 0. Because 0 is also the not-loaded mark, every later
     * call reads the file again, though the result stays 0.
     */
    public int getTourdetail() {
        if (tourdetail == 0) {
            tourdetail = mPrefs.getInt(TOURDETAIL, 0);
        }
        return tourdetail;
    }

    public void setMagazine(int value) {
        magazine = value;
        clear(MAGAZINE);
        mEditor.putInt(MAGAZINE, value);
        mEditor.commit();

    }

    public int getMagazine() {
        if (magazine == 0) {
            magazine = mPrefs.getInt(MAGAZINE, 0);
        }
        return magazine;
    }

    public void setMaptuto2(String value) {
        maptuto2 = value;
        clear(MAPTUTO2);
        mEditor.putString(MAPTUTO2, value);
        mEditor.commit();

    }

    public String getMaptuto2() {
        if (maptuto2.equals("")) {
            maptuto2 = mPrefs.getString(MAPTUTO2, "");
        }
        return maptuto2;
    }

    public void setMaptuto(String value) {
        maptuto = value;
        clear(MAPTUTO);
        mEditor.putString(MAPTUTO, value);
        mEditor.commit();

    }

    public String getMaptuto() {
        if (maptuto.equals("")) {
            maptuto = mPrefs.getString(MAPTUTO, "");
        }
        return maptuto;
    }

    /**
     * Passing "" stores "" and leaves the copy at the not-loaded mark, so each getTutorial call
     * reads the file and returns the stored "".
     */
    public void setTutorial(String value) {
        tutorial = value;
        clear(TUTORIAL);
        mEditor.putString(TUTORIAL, value);
        mEditor.commit();

    }

    public String getTutorial() {
        if (tutorial.equals("")) {
            tutorial = mPrefs.getString(TUTORIAL, "");
        }
        return tutorial;
    }

    public void setPrefCurr(String value) {
        pref_curr = value;
        clear(PREF_CURR);
        mEditor.putString(PREF_CURR, value);
        mEditor.commit();

    }

    public String getPrefCurr() {
        if (pref_curr.equals("")) {
            pref_curr = mPrefs.getString(PREF_CURR, "");
        }
        return pref_curr;
    }


    public void setCurrDate(String value) {
        curr_date = value;
        clear(CURR_DATE);
        mEditor.putString(CURR_DATE, value);
        mEditor.commit();

    }

    public String getCurrDate() {
        if (curr_date.equals("")) {
            curr_date = mPrefs.getString(CURR_DATE, "");
        }
        return curr_date;
    }

    /**
     * Keys do not follow method names. This pair uses IT_THEME, the image pair uses IMG_IDX, and
     * the restaurant pair uses IT_RESTAURANT.
     */
    public void setThemeIntent(String value) {
        it_theme = value;
        clear(IT_THEME);
        mEditor.putString(IT_THEME, value);
        mEditor.commit();

    }

    public String getThemeIntent() {
        if (it_theme.equals("")) {
            it_theme = mPrefs.getString(IT_THEME, "");
        }
        return it_theme;
    }

    public void setImgidx(String value) {
        img_idx = value;
        clear(IMG_IDX);
        mEditor.putString(IMG_IDX, value);
        mEditor.commit();

    }

    public String getImgidx() {
        if (img_idx.equals("")) {
            img_idx = mPrefs.getString(IMG_IDX, "");
        }
        return img_idx;
    }

    public void setRestaurantIntent(String value) {
        it_restaurant = value;
        clear(IT_RESTAURANT);
        mEditor.putString(IT_RESTAURANT, value);
        mEditor.commit();

    }

    public String getRestaurantIntent() {
        if (it_restaurant.equals("")) {
            it_restaurant = mPrefs.getString(IT_RESTAURANT, "");
        }
        return it_restaurant;
    }

    public void setMenulist(String value) {
        menulist = value;
        clear(MENULIST);
        mEditor.putString(MENULIST, value);
        mEditor.commit();

    }

    public String getMenulist() {
        if (menulist.equals("")) {
            menulist = mPrefs.getString(MENULIST, "");
        }
        return menulist;
    }

    public void setSelectedList(String value) {
        selected_list = value;
        clear(SELECTED_LIST);
        mEditor.putString(SELECTED_LIST, value);
        mEditor.commit();

    }

    public String getSelectedList() {
        if (selected_list.equals("")) {
            selected_list = mPrefs.getString(SELECTED_LIST, "");
        }
        return selected_list;
    }

    /**
     * Only TOURDETAIL, MAGAZINE and RES_IDX are int entries; all other keys here hold strings.
     */
    public void setResidx(int value) {
        res_idx = value;
        clear(RES_IDX);
        mEditor.putInt(RES_IDX, value);
        mEditor.commit();

    }

    public int getResidx() {
        if (res_idx == 0) {
            res_idx = mPrefs.getInt(RES_IDX, 0);
        }
        return res_idx;
    }

    public void setBasketList(String value) {
        basket_list = value;
        clear(BASKET_LIST);
        mEditor.putString(BASKET_LIST, value);
        mEditor.commit();

    }

    public String getBasketList() {
        if (basket_list.equals("")) {
            basket_list = mPrefs.getString(BASKET_LIST, "");
        }
        return basket_list;
    }

    public void setIsfirst(String value) {
        isFrist = value;
        clear(ISFIRST);
        mEditor.putString(ISFIRST, value);
        mEditor.commit();

    }

    public String getIsfirst() {
        if (isFrist.equals("")) {
            isFrist = mPrefs.getString(ISFIRST, "");
        }
        return isFrist;
    }

    /**
     * The three ADD_LIST keys are separate entries, and setting one leaves the other two as they
     * were.
     */
    public void setAddList01(String value) {
        add_list_01 = value;
        clear(ADD_LIST_01);
        mEditor.putString(ADD_LIST_01, value);
        mEditor.commit();

    }

    public String getAddList01() {
        if (add_list_01.equals("")) {
            add_list_01 = mPrefs.getString(ADD_LIST_01, "");
        }
        return add_list_01;
    }

    public void setAddList02(String value) {
        add_list_02 = value;
        clear(ADD_LIST_02);
        mEditor.putString(ADD_LIST_02, value);
        mEditor.commit();

    }

    public String getAddList02() {
        if (add_list_02.equals("")) {
            add_list_02 = mPrefs.getString(ADD_LIST_02, "");
        }
        return add_list_02;
    }

    public void setAddList03(String value) {
        add_list_03 = value;
        clear(ADD_LIST_03);
        mEditor.putString(ADD_LIST_03, value);
        mEditor.commit();

    }

    public String getAddList03() {
        if (add_list_03.equals("")) {
            add_list_03 = mPrefs.getString(ADD_LIST_03, "");
        }
        return add_list_03;
    }

    public void setSdcontext(String value) {
        sdcontext = value;
        clear(SDCONTEXT);
        mEditor.putString(SDCONTEXT, value);
        mEditor.commit();

    }

    public String getSdcontext() {
        if (sdcontext.equals("")) {
            sdcontext = mPrefs.getString(SDCONTEXT, "");
        }
        return sdcontext;
    }

    public void setMapintent(String value) {
        mapintent = value;
        clear(MAPINTENT);
        mEditor.putString(MAPINTENT, value);
        mEditor.commit();

    }

    public String getMapintent() {
        if (mapintent.equals("")) {
            mapintent = mPrefs.getString(MAPINTENT, "");
        }
        return mapintent;
    }

    public void setMapstartdata(String value) {
        mapstartdata = value;
        clear(MAPSTARTDATA);
        mEditor.putString(MAPSTARTDATA, value);
        mEditor.commit();

    }

    public String getMapstartdata() {
        if (mapstartdata.equals("")) {
            mapstartdata = mPrefs.getString(MAPSTARTDATA, "");
        }
        return mapstartdata;
    }

    public void setMapenddata(String value) {
        mapenddata = value;
        clear(MAPENDDATA);
        mEditor.putString(MAPENDDATA, value);
        mEditor.commit();

    }

    public String getMapenddata() {
        if (mapenddata.equals("")) {
            mapenddata = mPrefs.getString(MAPENDDATA, "");
        }
        return mapenddata;
    }

    public void setMaprouteintent(String value) {
        maprouteintent = value;
        clear(MAPROUTEINTENT);
        mEditor.putString(MAPROUTEINTENT, value);
        mEditor.commit();

    }

    public String getMaprouteintent() {
        if (maprouteintent.equals("")) {
            maprouteintent = mPrefs.getString(MAPROUTEINTENT, "");
        }
        return maprouteintent;
    }

    public void setFrominfo(String value) {
        frominfo = value;
        clear(FROMINFO);
        mEditor.putString(FROMINFO, value);
        mEditor.commit();

    }

    public String getFrominfo() {
        if (frominfo.equals("")) {
            frominfo = mPrefs.getString(FROMINFO, "");
        }
        return frominfo;
    }

    public void setLocationcheck(String value) {
        locationcheck = value;
        clear(LOCATIONCHECK);
        mEditor.putString(LOCATIONCHECK, value);
        mEditor.commit();

    }

    public String getLocationcheck() {
        if (locationcheck.equals("")) {
            locationcheck = mPrefs.getString(LOCATIONCHECK, "");
        }
        return locationcheck;
    }


    public void setLocalization(String value) {
        localization = value;
        clear(LOCALIZATION);
        mEditor.putString(LOCALIZATION, value);
        mEditor.commit();

    }

    public String getLocalization() {
        if (localization.equals("")) {
            localization = mPrefs.getString(LOCALIZATION, "");
        }
        return localization;
    }

    public void setSiteLocalization(String value) {
        sitelocalization = value;
        clear(SITELOCALIZATION);
        mEditor.putString(SITELOCALIZATION, value);
        mEditor.commit();

    }

    /**
     * The getter is spelled getSitelocalization with a lower-case l, while its setter is
     * setSiteLocalization; both use the SITELOCALIZATION key.
     */
    public String getSitelocalization() {
        if (sitelocalization.equals("")) {
            sitelocalization = mPrefs.getString(SITELOCALIZATION, "");
        }
        return sitelocalization;
    }


    public void setTndnid(String value) {
        tndnid = value;
        clear(TNDNID);
        mEditor.putString(TNDNID, value);
        mEditor.commit();

    }

    public String getTndnid() {
        if (tndnid.equals("")) {
            tndnid = mPrefs.getString(TNDNID, "");
        }
        return tndnid;
    }

    public void setUsername(String value) {
        username = value;
        clear(USERNAME);
        mEditor.putString(USERNAME, value);
        mEditor.commit();

    }

    public String getUsername() {
        if (username.equals("")) {
            username = mPrefs.getString(USERNAME, "");
        }
        return username;
    }

    /**
     * As in every setter, clear runs before the write. If the second commit fails, the key stays
     * removed from the file while the copy holds the new value, which is then lost on a fresh
     * start.
     */
    public void setUseremail(String value) {
        useremail = value;
        clear(USEREMAIL);
        mEditor.putString(USEREMAIL, value);
        mEditor.commit();

    }

    public String getUseremail() {
        if (useremail.equals("")) {
            useremail = mPrefs.getString(USEREMAIL, "");
        }
        return useremail;
    }




    //일부 삭제
    public void clear(String key) {
        // Removes the key from the file and commits immediately, but leaves the matching cached
        // field unchanged. Calling clear alone therefore does not change what a getter returns
        // while that copy is non-empty. Any key string is accepted, including ones not defined
        // here.
        mEditor.remove(key);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded.
        mEditor.commit();
    }

}
