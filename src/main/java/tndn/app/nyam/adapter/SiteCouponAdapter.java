/*
 * Feeds a list view with coupon course rows. Each row shows two course names, a struck-through
 * price, a discounted price and a rate with a percent sign. The adapter keeps its own copy of the
 * items. getView reads the static BuyCouponActivity.pos to decide which single row is drawn
 * checked at full opacity while the others are faded, so redrawing the list after pos changes is
 * what moves the highlight.
 */
package tndn.app.nyam.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tndn.app.nyam.BuyCouponActivity;
import tndn.app.nyam.R;
import tndn.app.nyam.data.SiteCouponData;

public class SiteCouponAdapter extends BaseAdapter {


    /**
     * Obtained once in the constructor from the context's layout inflater service and used for
     * every row.
     */
    private LayoutInflater mInflater;
    private Context mcontext;
    /**
     * Adapter-owned copy that getCount, getItem and getView all index into, so valid positions run
     * from 0 to size-1.
     */
    ArrayList<SiteCouponData> list;


    /**
     * Copies the items into a list owned by this adapter, so later adds or removes on the caller's
     * list do not show here. A null list throws at addAll.
     */
    public SiteCouponAdapter(Context c, ArrayList<SiteCouponData> items) {
        mcontext = c;
        this.list = new ArrayList<>();
        list.addAll(items);
        mInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SiteCouponData getItem(int position) {
        return list.get(position);
    }

    /**
     * The position itself is the id, e.g. the fourth row has id 3, so ids carry no meaning beyond
     * order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        // Each call inflates a new row from item_buy_coupon_lv and fills a new holder; passing
        // false leaves attaching the row to the list.
        View view = mInflater.inflate(R.layout.item_buy_coupon_lv, parent,false);
        final CustomViewHolder viewHolder = new CustomViewHolder();
        viewHolder.coupon_course_check = (ImageView) view.findViewById(R.id.coupon_course_check);
        viewHolder.coupon_course_chn = (TextView) view.findViewById(R.id.coupon_course_chn);
        viewHolder.coupon_course_kor = (TextView) view.findViewById(R.id.coupon_course_kor);
        viewHolder.coupon_course_price_before = (TextView) view.findViewById(R.id.coupon_course_price_before);
        viewHolder.coupon_course_price_after = (TextView) view.findViewById(R.id.coupon_course_price_after);
        // The rate view is looked up by the id coupon_course_rate_adult.
        viewHolder.coupon_course_rate = (TextView) view.findViewById(R.id.coupon_course_rate_adult);

        // The row equal to BuyCouponActivity.pos gets a selected check and alpha 1, and all others
        // get an unselected check and alpha 0.2. If pos matches no position, e.g. -1, every row is
        // faded.
        if(position == BuyCouponActivity.pos){
            viewHolder.coupon_course_check.setSelected(true);
            viewHolder.coupon_course_chn.setAlpha(1);
            viewHolder.coupon_course_kor.setAlpha(1);
            viewHolder.coupon_course_price_before.setAlpha(1);
            viewHolder.coupon_course_price_after.setAlpha(1);
            viewHolder.coupon_course_rate.setAlpha(1);
        }else{
            viewHolder.coupon_course_check.setSelected(false);
            viewHolder.coupon_course_chn.setAlpha(0.2f);
            viewHolder.coupon_course_kor.setAlpha(0.2f);
            viewHolder.coupon_course_price_before.setAlpha(0.2f);
            viewHolder.coupon_course_price_after.setAlpha(0.2f);
            viewHolder.coupon_course_rate.setAlpha(0.2f);
        }

        viewHolder.coupon_course_chn.setText(list.get(position).getCoupon_course_chn());
        viewHolder.coupon_course_kor.setText(list.get(position).getCoupon_course_kor());
        viewHolder.coupon_course_price_before.setText(list.get(position).getCoupon_price_before_adult());
        // Takes the paint flags of the Korean name view, adds the strike-through bit and sets the
        // result on the old price, so that price is drawn crossed out.
        viewHolder.coupon_course_price_before.setPaintFlags( viewHolder.coupon_course_kor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.coupon_course_price_after.setText(list.get(position).getCoupon_price_after_adult());
        // Appends a percent sign to the adult rate, e.g. 30 is shown as 30%.
        viewHolder.coupon_course_rate.setText(list.get(position).getCoupon_course_rate_adult()+"%");

        return view;
    }



    /**
     * Groups the views of one row as found in getView.
     */
    class CustomViewHolder{
        public ImageView coupon_course_check;
        public TextView coupon_course_chn;
        public TextView coupon_course_kor;
        public TextView coupon_course_price_before;
        public TextView coupon_course_price_after;
        public TextView coupon_course_rate;
        public LinearLayout coupon_course_selected;
    }
}
