/*
 * Shows a payment history as an expandable list in which each group is a shop payment and its
 * children are the menu items of that payment. onCreate fills the shop list and the per-shop menu
 * lists in tempData. It passes both to MyPayListAdapter, wraps that adapter in
 * WrapperExpandableListAdapter and opens every group. The two lists are built in matching order,
 * so index i in shops lines up with index i in menuslist.
 */
package tndn.app.chn;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import java.util.ArrayList;

import tndn.app.chn.adapter.MyPayListAdapter;
import tndn.app.chn.data.MyPayMenuData;
import tndn.app.chn.data.MyPayResData;

public class MyPayListActivity extends AppCompatActivity {
    private ArrayList<MyPayResData> shops;
    /**
     * Holds one child list per shop, in the same order as shops.
     */
    private ArrayList<ArrayList<MyPayMenuData>> menuslist;
    private ArrayList<MyPayMenuData> menus;
    private ArrayList<MyPayMenuData> menus2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypay);

        ExpandableListView list = (ExpandableListView) findViewById(R.id.mypay_expandlistview);
        list.setChildDivider(new ColorDrawable(Color.BLACK));

        shops = new ArrayList<MyPayResData>();
        menuslist = new ArrayList<ArrayList<MyPayMenuData>>();
        menus = new ArrayList<MyPayMenuData>();
        menus2 = new ArrayList<MyPayMenuData>();

        // tempData must fill shops and menuslist before the adapter is built, because the adapter
        // is given these lists.
        tempData();

        MyPayListAdapter mAdapter = new MyPayListAdapter(MyPayListActivity.this, menuslist, shops);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
        list.setAdapter(wrapperAdapter);
        // Groups are opened only after setAdapter, using the count the wrapper reports. With the
        // data below, both groups open at start.
        for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
            list.expandGroup(i);
        }
    }

    /**
     * Builds two payments: the first gets menu entries 1 and 2, and the second gets the ten
     * entries 3 to 12. Each text field joins a base string and a suffix, so the first total price
     * becomes "15,00011" and menu1's price becomes "150001111".
     */
    private void tempData() {
        MyPayResData shop1 = new MyPayResData();
        shop1.setChn_restaurantName("name1");
        shop1.setEng_restaurantName("name_eng"+"11");
        shop1.setPayed_date("2016-01-24"+"11");
        shop1.setPayed_time("17:53:08"+"11");
        shop1.setTotalprice("15,000"+"11");
        shops.add(shop1);

        MyPayResData shop2 = new MyPayResData();
        shop2.setChn_restaurantName("name1"+"22");
        shop2.setEng_restaurantName("name_eng"+"22");
        shop2.setPayed_date("2016-01-24"+"22");
        shop2.setPayed_time("17:53:08"+"222");
        shop2.setTotalprice("15,000"+"22");
        shops.add(shop2);

        MyPayMenuData menu1 = new MyPayMenuData();
        menu1.setCount("1");
        menu1.setMenuCHNName("tomato"+"pasta"+"1111");
        menu1.setMenuPrice("15000"+"1111");
        menus.add(menu1);

        MyPayMenuData menu2 = new MyPayMenuData();
        menu2.setCount("2");
        menu2.setMenuCHNName("tomato"+"pasta"+"2222");
        menu2.setMenuPrice("15000"+"2222");
        menus.add(menu2);

        MyPayMenuData menu3 = new MyPayMenuData();
        menu3.setCount("3");
        menu3.setMenuCHNName("name"+"333");
        menu3.setMenuPrice("1600"+"333");
        menus2.add(menu3);

        MyPayMenuData menu4 = new MyPayMenuData();
        menu4.setCount("4");
        menu4.setMenuCHNName("name"+"444");
        menu4.setMenuPrice("2000"+"444");
        menus2.add(menu4);

        MyPayMenuData menu5 = new MyPayMenuData();
        menu5.setCount("3");
        menu5.setMenuCHNName("name"+"333");
        menu5.setMenuPrice("1600"+"333");
        menus2.add(menu5);

        MyPayMenuData menu6 = new MyPayMenuData();
        menu6.setCount("4");
        menu6.setMenuCHNName("name"+"444");
        menu6.setMenuPrice("2000"+"444");
        menus2.add(menu6);

        MyPayMenuData menu7 = new MyPayMenuData();
        menu7.setCount("3");
        menu7.setMenuCHNName("name"+"333");
        menu7.setMenuPrice("1600"+"333");
        menus2.add(menu7);

        MyPayMenuData menu8 = new MyPayMenuData();
        menu8.setCount("4");
        menu8.setMenuCHNName("name"+"444");
        menu8.setMenuPrice("2000"+"444");
        menus2.add(menu8);

        MyPayMenuData menu9 = new MyPayMenuData();
        menu9.setCount("3");
        menu9.setMenuCHNName("name"+"333");
        menu9.setMenuPrice("1600"+"333");
        menus2.add(menu9);

        MyPayMenuData menu10 = new MyPayMenuData();
        menu10.setCount("4");
        menu10.setMenuCHNName("name"+"444");
        menu10.setMenuPrice("2000"+"444");
        menus2.add(menu10);

        MyPayMenuData menu11 = new MyPayMenuData();
        menu11.setCount("3");
        menu11.setMenuCHNName("name"+"333");
        menu11.setMenuPrice("1600"+"333");
        menus2.add(menu11);

        MyPayMenuData menu12 = new MyPayMenuData();
        menu12.setCount("4");
        menu12.setMenuCHNName("menu"+"12");
        menu12.setMenuPrice("2000"+"444");
        menus2.add(menu12);

        // The order of these adds sets the pairing: menus goes with shop1 and menus2 goes with
        // shop2.
        menuslist.add(menus);
        menuslist.add(menus2);
    }
}
