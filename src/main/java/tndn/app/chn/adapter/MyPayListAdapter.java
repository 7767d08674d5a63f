/*
 * Feeds an expandable list of the user's payments: each group row shows one paid shop from shops,
 * and its children are the menu items at the same index in menuslist. Group and child rows reuse
 * the recycled view when the list passes one, then look up their widgets again and fill them from
 * the data at the given positions. The widget fields are shared by every call and hold only the
 * row bound most recently, not one per row. Ids are plain positions, and children cannot be
 * selected.
 */
package tndn.app.chn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tndn.app.chn.R;
import tndn.app.chn.data.MyPayMenuData;
import tndn.app.chn.data.MyPayResData;

public class MyPayListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    //그룹 화면 뷰
    private TextView item_mypay_group_date;
    private TextView item_mypay_payed_name_chn;
    private TextView item_mypay_payed_name_eng;
    private TextView item_mypay_payed_time;
    private TextView item_mypay_payed_price_kor;
    private TextView item_mypay_payed_price_chn;
    private ImageView item_mypay_expand_list_imageview;
    private ImageView item_mypay_payed_canceled_imageview;

    /**
     * Child-row widgets, reassigned on every getChildView call just like the group-row fields
     * above.
     */
    private TextView item_mypay_child_name;
    private TextView item_mypay_child_count;
    private TextView item_mypay_child_price_kor;
    private TextView item_mypay_child_price_chn;

    //해당 날짜의 메뉴리스트
    //getChild(groupPosition, childPosition)와 getChildrenCount(groupPosition) 두개가 합쳐져서 하나의 리스트가 만들어진다.
    //getChildrenCount(groupPosition) = menuslist.get(groupPosition) 내 원소 개수
    //getChild(groupPosition, childPosition) = menuslist.get(groupPosition).get(childPosition)
    private ArrayList<ArrayList<MyPayMenuData>> menuslist;

    //결재한 리스트
    private ArrayList<MyPayResData> shops;

    /**
     * Both lists are kept by reference, not copied, so the caller must keep menuslist aligned with
     * shops: the shop at index i has its menus at menuslist index i. menuslist must have at least
     * as many entries as shops, or getChildrenCount throws.
     */
    public MyPayListAdapter(Context context, ArrayList<ArrayList<MyPayMenuData>> menuslist, ArrayList<MyPayResData> shops) {
        mContext = context;
        this.menuslist = menuslist;
        this.shops = shops;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A null convertView means no recycled row is available; otherwise a recycled row is
        // refilled, so every widget below must be set on each call or it would show a previous
        // shop's values.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_mypay_group, parent, false);
        }

        item_mypay_group_date = (TextView) convertView.findViewById(R.id.item_mypay_group_date);
        item_mypay_payed_name_chn = (TextView) convertView.findViewById(R.id.item_mypay_payed_name_chn);
        item_mypay_payed_name_eng = (TextView) convertView.findViewById(R.id.item_mypay_payed_name_eng);
        item_mypay_payed_time = (TextView) convertView.findViewById(R.id.item_mypay_payed_time);
        item_mypay_payed_price_kor = (TextView) convertView.findViewById(R.id.item_mypay_payed_price_kor);
        item_mypay_payed_price_chn = (TextView) convertView.findViewById(R.id.item_mypay_payed_price_chn);
        item_mypay_payed_canceled_imageview = (ImageView)convertView.findViewById(R.id.item_mypay_payed_canceled_imageview);


        item_mypay_group_date.setText(shops.get(groupPosition).getPayed_date());
        item_mypay_payed_name_chn.setText(shops.get(groupPosition).getChn_restaurantName());
        item_mypay_payed_name_eng.setText(shops.get(groupPosition).getEng_restaurantName());
        item_mypay_payed_time.setText(shops.get(groupPosition).getPayed_time());
        item_mypay_payed_price_kor.setText(shops.get(groupPosition).getTotalprice());
        item_mypay_payed_price_chn.setText(shops.get(groupPosition).getTotalprice());
        item_mypay_payed_canceled_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        //listview를 펼치는 버튼 만들기
        item_mypay_expand_list_imageview = (ImageView)convertView.findViewById(R.id.item_mypay_expand_list_imageview);
        // The icon follows the group's expanded state: an expanded group shows the cancel icon, a
        // collapsed one the plain expand icon.
        int imageRes = (isExpanded ? R.mipmap.btn_expand_list_cancel : R.mipmap.btn_expand_list);
        item_mypay_expand_list_imageview.setImageResource(imageRes);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return menuslist.get(groupPosition).size();
    }

    @Override
    public MyPayMenuData getChild(int groupPosition, int childPosition) {
        return menuslist.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so child 0 of group 2 and child 0 of group 5 both
        // get id 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same recycling as for group rows: the child layout is inflated only when no view is
        // passed in.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.item_mypay_child,parent,false);
        }
        item_mypay_child_name = (TextView)convertView.findViewById(R.id.item_mypay_child_name);
        item_mypay_child_count = (TextView)convertView.findViewById(R.id.item_mypay_child_count);
        item_mypay_child_price_kor = (TextView)convertView.findViewById(R.id.item_mypay_child_price_kor);
        item_mypay_child_price_chn = (TextView)convertView.findViewById(R.id.item_mypay_child_price_chn);

        item_mypay_child_name.setText(getChild(groupPosition,childPosition).getMenuCHNName());
        item_mypay_child_count.setText(getChild(groupPosition,childPosition).getCount());
        item_mypay_child_price_kor.setText(getChild(groupPosition,childPosition).getMenuPrice());
        item_mypay_child_price_chn.setText(getChild(groupPosition,childPosition).getMenuPrice());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list that ids are positions, which shift when the data changes, so it
        // cannot match rows across updates by id.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps child rows from being selected or clicked, so the menu lines are
        // display only.
        return false;
    }

}
