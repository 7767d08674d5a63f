/*
 * Shows a payment history as an expandable list in which each shop is a group and its menu items
 * are the children. onCreate creates the lists, fills them with fixed sample data through
 * tempData, then hands them to MyPayListAdapter, which is wrapped in WrapperExpandableListAdapter
 * before it reaches the view. Index i of menuslist holds the children of index i of shops, so the
 * two lists must stay the same length and in the same order.
 */
package tndn.app.nyam;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import java.util.ArrayList;

import tndn.app.nyam.adapter.MyPayListAdapter;
import tndn.app.nyam.data.MyPayMenuData;
import tndn.app.nyam.data.MyPayResData;

public class MyPayListActivity extends AppCompatActivity {
    private ArrayList<MyPayResData> shops;
    /**
     * One child list per shop, in the same order as shops.
     */
    private ArrayList<ArrayList<MyPayMenuData>> menuslist;
    /**
     * Children of the first shop.
     */
    private ArrayList<MyPayMenuData> menus;
    /**
     * Children of the second shop.
     */
    private ArrayList<MyPayMenuData> menus2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypay);

        ExpandableListView list = (ExpandableListView) findViewById(R.id.mypay_expandlistview);
        // Draws a black line between child rows.
        list.setChildDivider(new ColorDrawable(Color.BLACK));

        shops = new ArrayList<>();
        menuslist = new ArrayList<>();
        menus = new ArrayList<>();
        menus2 = new ArrayList<>();
        // Must run before the adapter is built: the adapter is given these same list objects, and
        // tempData fills them.
        tempData();

        MyPayListAdapter mAdapter = new MyPayListAdapter(this, menuslist, shops);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
        list.setAdapter(wrapperAdapter);

        // Expands every group so all menu rows show on opening; with the sample data that means 2
        // groups.
        for (int i = 0; i < wrapperAdapter.getGroupCount(); i++)
            list.expandGroup(i);
    }


    /**
     * Fills 2 shops, with 2 menu items for the first and 10 for the second. Dates, times, prices
     * and counts are all kept as text and never parsed.
     */
    private void tempData() {
        MyPayResData shop1 = new MyPayResData();
        shop1.setChn_restaurantName("name1");
        shop1.setEng_restaurantName("name_eng11");
        shop1.setPayed_date("2016-01-2411");
        shop1.setPayed_time("17:53:0811");
        shop1.setTotalprice("15,00011");

        // shop1 is group 0, so it pairs with menus below.
        shops.add(shop1);

        MyPayResData shop2 = new MyPayResData();
        shop2.setChn_restaurantName("name122");
        shop2.setEng_restaurantName("name_eng22");
        shop2.setPayed_date("2016-01-2422");
        shop2.setPayed_time("17:53:08222");
        shop2.setTotalprice("15,00022");

        shops.add(shop2);


        // menu1 and menu2 go to menus, the first shop's children.
        MyPayMenuData menu1 = new MyPayMenuData();
        menu1.setCount("1");
        menu1.setMenuCHNName("tomatopasta1111");
        menu1.setMenuPrice("150001111");

        menus.add(menu1);

        MyPayMenuData menu2 = new MyPayMenuData();
        menu2.setCount("2");
        menu2.setMenuCHNName("tomatopasta2222");
        menu2.setMenuPrice("150002222");

        menus.add(menu2);

        // menu3 to menu12 all go to menus2, the second shop's children.
        MyPayMenuData menu3 = new MyPayMenuData();
        menu3.setCount("3");
        menu3.setMenuCHNName("name333");
        menu3.setMenuPrice("1600333");

        menus2.add(menu3);

        MyPayMenuData menu4 = new MyPayMenuData();
        menu4.setCount("4");
        menu4.setMenuCHNName("name444");
        menu4.setMenuPrice("2000444");

        menus2.add(menu4);

        MyPayMenuData menu5 = new MyPayMenuData();
        menu5.setCount("3");
        menu5.setMenuCHNName("name333");
        menu5.setMenuPrice("1600333");

        menus2.add(menu5);

        MyPayMenuData menu6 = new MyPayMenuData();
        menu6.setCount("4");
        menu6.setMenuCHNName("name444");
        menu6.setMenuPrice("2000444");

        menus2.add(menu6);


        MyPayMenuData menu7 = new MyPayMenuData();
        menu7.setCount("3");
        menu7.setMenuCHNName("name333");
        menu7.setMenuPrice("1600333");

        menus2.add(menu7);

        MyPayMenuData menu8 = new MyPayMenuData();
        menu8.setCount("4");
        menu8.setMenuCHNName("name444");
        menu8.setMenuPrice("2000444");

        menus2.add(menu8);

        MyPayMenuData menu9 = new MyPayMenuData();
        menu9.setCount("3");
        menu9.setMenuCHNName("name333");
        menu9.setMenuPrice("1600333");

        menus2.add(menu9);

        MyPayMenuData menu10 = new MyPayMenuData();
        menu10.setCount("4");
        menu10.setMenuCHNName("name444");
        menu10.setMenuPrice("2000444");

        menus2.add(menu10);

        MyPayMenuData menu11 = new MyPayMenuData();
        menu11.setCount("3");
        menu11.setMenuCHNName("name333");
        menu11.setMenuPrice("1600333");

        menus2.add(menu11);

        MyPayMenuData menu12 = new MyPayMenuData();
        menu12.setCount("4");
        menu12.setMenuCHNName("menu12");
        menu12.setMenuPrice("2000444");

        menus2.add(menu12);


        // The order here pairs menus with shop1 and menus2 with shop2.
        menuslist.add(menus);
        menuslist.add(menus2);
    }

}
