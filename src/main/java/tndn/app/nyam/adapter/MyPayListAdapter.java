/*
 * Feeds an expandable list of payment history. Each group is a restaurant payment from shops, and
 * its children are the menu items in the list at the same index of menuslist. Group rows show
 * date, Chinese and English restaurant names, time and total, plus an expand icon that follows the
 * group's expanded state; child rows show item name, count and price. Both lists are kept by
 * reference, so the caller must keep them index-aligned and notify the adapter after changing
 * them. Row views are reused through convertView, and their subviews are looked up again on every
 * bind.
 */
package tndn.app.nyam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tndn.app.nyam.R;
import tndn.app.nyam.data.MyPayMenuData;
import tndn.app.nyam.data.MyPayResData;

public class MyPayListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    /**
     * shops.get(i) and menuslist.get(i) describe the same group, so menuslist needs at least as
     * many entries as shops or getChildrenCount throws for the extra groups.
     */
    private ArrayList<MyPayResData> shops;
    private ArrayList<ArrayList<MyPayMenuData>> menuslist;


    /**
     * These view fields are overwritten on each getGroupView or getChildView call, so they only
     * refer to the row being bound during that call.
     */
    private ImageView item_mypay_expand_list_imageview;

    private TextView item_mypay_group_date;
    //chn
    private TextView item_mypay_payed_name_chn;
    //eng
    private TextView item_mypay_payed_name_eng;
    private TextView item_mypay_payed_time;
    private TextView item_mypay_payed_price_kor;
    private TextView item_mypay_payed_price_chn;

    private ImageView item_mypay_payed_canceled_imageview;

    private TextView item_mypay_child_name;
    private TextView item_mypay_child_count;
    private TextView item_mypay_child_price_kor;
    private TextView item_mypay_child_price_chn;
    public MyPayListAdapter(Context context,  ArrayList<ArrayList<MyPayMenuData>> menuslist,  ArrayList<MyPayResData> shops) {
        this.mContext = context;

        this.menuslist = menuslist;
        this.shops = shops;


        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getGroupCount() {
        return shops.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return shops.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group row is rebound in place; every field it shows is set again below, so
        // nothing from its earlier group remains visible.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_mypay_group, parent, false);
        }

        item_mypay_group_date = (TextView) convertView.findViewById(R.id.item_mypay_group_date);
        item_mypay_payed_name_chn = (TextView) convertView.findViewById(R.id.item_mypay_payed_name_chn);
        item_mypay_payed_name_eng  = (TextView) convertView.findViewById(R.id.item_mypay_payed_name_eng);
        item_mypay_payed_time  = (TextView) convertView.findViewById(R.id.item_mypay_payed_time);
        item_mypay_payed_price_kor  = (TextView) convertView.findViewById(R.id.item_mypay_payed_price_kor);
        item_mypay_payed_price_chn  = (TextView) convertView.findViewById(R.id.item_mypay_payed_price_chn);
        item_mypay_payed_canceled_imageview = (ImageView) convertView.findViewById(R.id.item_mypay_payed_canceled_imageview);

        item_mypay_group_date.setText(shops.get(groupPosition).getPayed_date());
        item_mypay_payed_name_chn.setText(shops.get(groupPosition).getChn_restaurantName());
        item_mypay_payed_name_eng.setText(shops.get(groupPosition).getEng_restaurantName());
        item_mypay_payed_time.setText(shops.get(groupPosition).getPayed_time());
        item_mypay_payed_price_kor.setText(shops.get(groupPosition).getTotalprice());
        // Both price views receive the same total string from getTotalprice.
        item_mypay_payed_price_chn.setText(shops.get(groupPosition).getTotalprice());

        item_mypay_payed_canceled_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



        item_mypay_expand_list_imageview = (ImageView) convertView.findViewById(R.id.item_mypay_expand_list_imageview);

        // Picks the cancel-style icon while the group is open and the plain expand icon while it
        // is closed, so the icon follows each expand or collapse.
        int resId = isExpanded?R.mipmap.btn_expand_list_cancel :R.mipmap.btn_expand_list;
        item_mypay_expand_list_imageview.setImageResource(resId);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children come from the inner list at this group's index; an empty inner list gives a
        // group that expands to nothing.
        return menuslist.get(groupPosition).size();
    }

    @Override
    public MyPayMenuData getChild(int groupPosition, int childPosition) {
        return menuslist.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_mypay_child, parent, false);
        }

        item_mypay_child_name = (TextView) convertView.findViewById(R.id.item_mypay_child_name);
        item_mypay_child_count  = (TextView) convertView.findViewById(R.id.item_mypay_child_count);
        item_mypay_child_price_kor  = (TextView) convertView.findViewById(R.id.item_mypay_child_price_kor);
        item_mypay_child_price_chn  = (TextView) convertView.findViewById(R.id.item_mypay_child_price_chn);


        // Each getChild call looks the same item up again in menuslist.
        item_mypay_child_name.setText(getChild(groupPosition,childPosition).getMenuCHNName());
        item_mypay_child_count.setText(getChild(groupPosition,childPosition).getCount());
        item_mypay_child_price_kor.setText(getChild(groupPosition,childPosition).getMenuPrice());
        item_mypay_child_price_chn.setText(getChild(groupPosition,childPosition).getMenuPrice());




        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected or clicked.
        return false;
    }
}
