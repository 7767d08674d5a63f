/*
 * Binds a list of ResMenuData order entries to list rows, one row per entry, each showing two
 * names, two formatted prices and a count. The constructor copies the given items into the
 * adapter's own list, so later additions or removals in the caller's list do not appear here.
 * getCount, getItem and getItemId all index that copy. getView reuses recycled rows through a view
 * holder kept in each row's tag.
 */
package tndn.app.chn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tndn.app.chn.R;
import tndn.app.chn.data.ResMenuData;
import tndn.app.chn.helper.MakePricePretty;

public class ResOrderAdapter extends BaseAdapter {

    private Context mcontext;
    private LayoutInflater mInflater;

    ArrayList<ResMenuData> list;

    /**
     * items must not be null, because addAll on a null collection throws NullPointerException.
     */
    public ResOrderAdapter(Context mcontext, ArrayList<ResMenuData> items) {
        this.mcontext = mcontext;
        this.list = new ArrayList<>();
        this.list.addAll(items);
        mInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Caches the row's five TextViews so that a recycled row skips the findViewById lookups.
     */
    public class CustomViewHolder {
        public TextView item_res_order_name_chn;
        public TextView item_res_order_name_kor;
        public TextView item_res_order_price_kor;
        public TextView item_res_order_price_chn;
        public TextView item_res_order_count;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ResMenuData getItem(int i) {
        return list.get(i);
    }

    /**
     * The id is the position itself, and positions stay valid because the list is never changed
     * after construction.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        CustomViewHolder holder = null;

        // A null view means no recycled row is available, so a row is inflated, its child views
        // are looked up once and the holder is stored as its tag. The else branch depends on every
        // recycled row having been created here with a holder tag.
        if (view == null) {
            rowView = mInflater.inflate(R.layout.item_res_order_lv, viewGroup, false);

            holder = new CustomViewHolder();
            holder.item_res_order_name_chn = (TextView) rowView.findViewById(R.id.item_res_order_name_chn);
            holder.item_res_order_name_kor = (TextView) rowView.findViewById(R.id.item_res_order_name_kor);
            holder.item_res_order_price_kor = (TextView) rowView.findViewById(R.id.item_res_order_price_kor);
            holder.item_res_order_price_chn = (TextView) rowView.findViewById(R.id.item_res_order_price_chn);
            holder.item_res_order_count = (TextView) rowView.findViewById(R.id.item_res_order_count);

            rowView.setTag(holder);

        } else {
            rowView = view;
            holder = (CustomViewHolder) rowView.getTag();
        }

        holder.item_res_order_name_chn.setText(list.get(i).getMenuCHNName());
        holder.item_res_order_name_kor.setText(list.get(i).getMenuKORName());
        // The same price is formatted twice: with flag true for the Korean-labelled view and with
        // false for the Chinese-labelled view.
        holder.item_res_order_price_kor.setText(
                new MakePricePretty().makePricePretty(mcontext, list.get(i).getMenuPrice(), true));
        holder.item_res_order_price_chn.setText(
                new MakePricePretty().makePricePretty(mcontext, list.get(i).getMenuPrice(), false));
        // Appending "" converts the count to a String before it is passed to setText.
        holder.item_res_order_count.setText(list.get(i).getCount() + "");

        return rowView;
    }
}
