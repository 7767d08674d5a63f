/*
 * Lists the coupons the user has bought, one freshly inflated row per entry, taken from a private
 * copy of the given list. Each row shows the Chinese and Korean names and the adult, youth and kid
 * counts, each count prefixed by a localized label. The purchase date is shown as both the bought
 * and the start date, and an end date is computed from it. A coupon whose check value is "1" gets
 * the used-coupon image.
 */
package tndn.app.nyam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import tndn.app.nyam.R;
import tndn.app.nyam.data.MyCouponPayedData;

public class MypageCouponAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mcontext;

    public MypageCouponAdapter(Context c, ArrayList<MyCouponPayedData> arraylist) {
        super();

        this.mcontext = c;
        list = new ArrayList<MyCouponPayedData>();
        // Copies the elements, so changes to the caller's list after construction are not shown.
        this.list.addAll(arraylist);

        mInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    ArrayList<MyCouponPayedData> list ;

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public MyCouponPayedData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        // The v argument is ignored and a new row is inflated every time, so no view state carries
        // over between positions.
        View convertView = mInflater.inflate(R.layout.item_mypage_coupon_lv,
                parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder();

        viewHolder.item_mypage_coupon_name_chn = (TextView)convertView.findViewById(R.id.item_mypage_coupon_name_chn);
        viewHolder.item_mypage_coupon_name_kor = (TextView)convertView.findViewById(R.id.item_mypage_coupon_name_kor);
        viewHolder.item_mypage_coupon_view = (ImageView)convertView.findViewById(R.id.item_mypage_coupon_view);
        viewHolder.item_mypage_coupon_adult_count = (TextView)convertView.findViewById(R.id.item_mypage_coupon_adult_count);
        viewHolder.item_mypage_coupon_youth_count = (TextView)convertView.findViewById(R.id.item_mypage_coupon_youth_count);
        viewHolder.item_mypage_coupon_kid_count = (TextView)convertView.findViewById(R.id.item_mypage_coupon_kid_count);
        viewHolder.item_mypage_coupon_bought_date = (TextView)convertView.findViewById(R.id.item_mypage_coupon_bought_date);
        viewHolder.item_mypage_coupon_start_date = (TextView)convertView.findViewById(R.id.item_mypage_coupon_start_date);
        viewHolder.item_mypage_coupon_end_date = (TextView)convertView.findViewById(R.id.item_mypage_coupon_end_date);

        viewHolder.item_mypage_coupon_name_chn.setText(list.get(position).getChn_name());
        viewHolder.item_mypage_coupon_name_kor.setText(list.get(position).getKor_name());
        viewHolder.item_mypage_coupon_adult_count.setText(mcontext.getResources().getString(R.string.buy_coupon_adult)+" "+list.get(position).getAdult_count());
        viewHolder.item_mypage_coupon_youth_count.setText(mcontext.getResources().getString(R.string.buy_coupon_youth)+" "+list.get(position).getYouth_count());
        viewHolder.item_mypage_coupon_kid_count.setText(mcontext.getResources().getString(R.string.buy_coupon_kid)+" "+list.get(position).getKid_count());
        // purchase_date must hold year, month and day separated by "-", then "T"; the part before
        // the first "T" is shown, and a value the parse below cannot split into three numbers
        // throws.
        viewHolder.item_mypage_coupon_bought_date.setText(list.get(position).getPurchase_date().split("T")[0]);
        viewHolder.item_mypage_coupon_start_date.setText(list.get(position).getPurchase_date().split("T")[0]);
        // getInstance starts from the current moment, and set below replaces only year, month and
        // day; the time of day it keeps is never shown.
        Calendar date = Calendar.getInstance();

        // Coupon expires two months after the purchase date
        date.set(Integer.parseInt(list.get(position).getPurchase_date().split("-")[0]),
                Integer.parseInt(list.get(position).getPurchase_date().split("-")[1])-1,
                Integer.parseInt(list.get(position).getPurchase_date().split("-")[2].split("T")[0]));

        // The month was reduced by one because Calendar months start at 0. Adding 2 rolls over the
        // year, so a December purchase ends in February of the next year. A day the target month
        // lacks is clamped, so day 31 becomes the last day of February.
        date.add(Calendar.MONTH,2);

        SimpleDateFormat sdf
                = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted as yyyy-MM-dd in the default locale, then shown after "~ ".
        String dateStr = sdf.format(date.getTime());
        viewHolder.item_mypage_coupon_end_date.setText("~ "+dateStr);

        // Any other value leaves the image the layout defines, and since the row is new nothing
        // needs resetting; a null check value throws here.
        if(list.get(position).getCoupon_check().equals("1")){
            viewHolder.item_mypage_coupon_view.setImageResource(R.mipmap.btn_mypage_coupon_view_used);
        }



        return convertView;
    }

    class CustomViewHolder {
        public TextView item_mypage_coupon_name_chn;
        public TextView item_mypage_coupon_name_kor;
        public ImageView item_mypage_coupon_view;
        public TextView item_mypage_coupon_adult_count;
        public TextView item_mypage_coupon_youth_count;
        public TextView item_mypage_coupon_kid_count;

        public TextView item_mypage_coupon_bought_date;
        public TextView item_mypage_coupon_start_date;
        public TextView item_mypage_coupon_end_date;


    }

}
