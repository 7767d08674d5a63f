/*
 * Supplies one row per coupon entry to a list widget, working from its own copy of the list passed
 * to the constructor. getView builds each row from the entry at that position, showing Chinese and
 * Korean names, the struck-through old price, the new price and a rate with "%". It also reads the
 * static BuyCouponActivity.pos on every call to choose the one highlighted row, so a change to
 * that field shows only once the list redraws its rows. getItemId simply returns the position.
 */
package tndn.app.chn.adapter;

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

import tndn.app.chn.BuyCouponActivity;
import tndn.app.chn.R;
import tndn.app.chn.data.SiteCouponData;

public class SiteCouponAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater mInflater;

    /**
     * Holds the adapter's own copy, so later adds or removals on the caller's list do not change
     * getCount or getView here.
     */
    ArrayList<SiteCouponData> list;

    public SiteCouponAdapter(Context context, ArrayList<SiteCouponData> list) {
        this.mcontext = context;
        this.list = new ArrayList<>();
        this.list.addAll(list);
        this.mInflater = (LayoutInflater) this.mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public SiteCouponData getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list order stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed-in view v is not reused. The holder
        // is filled only for this call and is not attached to the view as a tag.
        View convertView = mInflater.inflate(R.layout.item_buy_coupon_lv, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder();
        viewHolder.coupon_course_check = (ImageView) convertView.findViewById(R.id.coupon_course_check);
        viewHolder.coupon_course_chn = (TextView) convertView.findViewById(R.id.coupon_course_chn);
        viewHolder.coupon_course_kor = (TextView) convertView.findViewById(R.id.coupon_course_kor);
        viewHolder.coupon_course_price_before = (TextView) convertView.findViewById(R.id.coupon_course_price_before);
        viewHolder.coupon_course_price_after = (TextView) convertView.findViewById(R.id.coupon_course_price_after);
        viewHolder.coupon_course_rate = (TextView) convertView.findViewById(R.id.coupon_course_rate_adult);

        // Only the row whose index equals BuyCouponActivity.pos gets its check icon selected and
        // full opacity. Every other row is dimmed to 0.2, so with pos 2, rows 0, 1 and 3 are
        // faded.
        if(position == BuyCouponActivity.pos) {
            viewHolder.coupon_course_check.setSelected(true);
            viewHolder.coupon_course_chn.setAlpha(1.0f);
            viewHolder.coupon_course_kor.setAlpha(1.0f);
            viewHolder.coupon_course_price_before.setAlpha(1.0f);
            viewHolder.coupon_course_price_after.setAlpha(1.0f);
            viewHolder.coupon_course_rate.setAlpha(1.0f);
        } else {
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
        // Takes the paint flags of the Korean name view and adds strike-through, which draws a
        // line through the old price.
        viewHolder.coupon_course_price_before.setPaintFlags(viewHolder.coupon_course_kor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.coupon_course_price_after.setText(list.get(position).getCoupon_price_after_adult());
        // Appends a percent sign to the rate value, so a rate of 30 displays as "30%".
        viewHolder.coupon_course_rate.setText(list.get(position).getCoupon_course_rate_adult() + "%");
        return convertView;
    }

    /**
     * Groups the views looked up in one inflated row so getView can set their state and text
     * together.
     */
    class CustomViewHolder {
        public ImageView coupon_course_check;
        public TextView coupon_course_chn;
        public TextView coupon_course_kor;
        public TextView coupon_course_price_before;
        public TextView coupon_course_price_after;
        public TextView coupon_course_rate;
        public LinearLayout coupon_course_selected;
    }
}
