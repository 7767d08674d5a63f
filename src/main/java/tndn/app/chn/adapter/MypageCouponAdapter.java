/*
 * Fills a list of the user's bought coupons, one row per entry, with names, ticket counts per age
 * group, the purchase date and an end date two months after purchase. The constructor copies the
 * given entries, and getView inflates a new row on every call. All dates are derived from the
 * entry's purchase_date string, expected as year-month-day, then "T", then a time part. Used
 * coupons get a different view icon.
 */
package tndn.app.chn.adapter;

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

import tndn.app.chn.R;
import tndn.app.chn.data.MyCouponPayedData;

public class MypageCouponAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mcontext;
    /**
     * Private copy of the constructor's entries, indexed by position in every adapter method.
     */
    ArrayList<MyCouponPayedData> list;

    public MypageCouponAdapter(Context context, ArrayList<MyCouponPayedData> arraylist) {
        mcontext = context;
        list = new ArrayList<>();
        list.addAll(arraylist);
        mInflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View view, final ViewGroup parent) {
        view = mInflater.inflate(R.layout.item_mypage_coupon_lv, parent, false);
        final CustomViewHolder viewHolder = new CustomViewHolder();
        viewHolder.item_mypage_coupon_name_chn = (TextView)view.findViewById(R.id.item_mypage_coupon_name_chn);
        viewHolder.item_mypage_coupon_name_kor = (TextView)view.findViewById(R.id.item_mypage_coupon_name_kor);
        viewHolder.item_mypage_coupon_view = (ImageView)view.findViewById(R.id.item_mypage_coupon_view);
        viewHolder.item_mypage_coupon_adult_count = (TextView) view.findViewById(R.id.item_mypage_coupon_adult_count);
        viewHolder.item_mypage_coupon_youth_count = (TextView) view.findViewById(R.id.item_mypage_coupon_youth_count);
        viewHolder.item_mypage_coupon_kid_count = (TextView) view.findViewById(R.id.item_mypage_coupon_kid_count);
        viewHolder.item_mypage_coupon_bought_date = (TextView)view.findViewById(R.id.item_mypage_coupon_bought_date);
        viewHolder.item_mypage_coupon_start_date = (TextView)view.findViewById(R.id.item_mypage_coupon_start_date);
        viewHolder.item_mypage_coupon_end_date = (TextView)view.findViewById(R.id.item_mypage_coupon_end_date);



        viewHolder.item_mypage_coupon_name_chn.setText(list.get(position).getChn_name());
        viewHolder.item_mypage_coupon_name_kor.setText(list.get(position).getKor_name());
        // Each count line is the localized label, a space, then the number.
        viewHolder.item_mypage_coupon_adult_count.setText(mcontext.getResources().getString(R.string.buy_coupon_adult)+" "+list.get(position).getAdult_count());
        viewHolder.item_mypage_coupon_youth_count.setText(mcontext.getResources().getString(R.string.buy_coupon_youth)+" "+list.get(position).getYouth_count());
        viewHolder.item_mypage_coupon_kid_count.setText(mcontext.getResources().getString(R.string.buy_coupon_kid)+" "+list.get(position).getKid_count());
        // Only the part before "T" is shown, dropping the time; the start date shows that same
        // purchase day.
        viewHolder.item_mypage_coupon_bought_date.setText(list.get(position).getPurchase_date().split("T")[0]);
        viewHolder.item_mypage_coupon_start_date.setText(list.get(position).getPurchase_date().split("T")[0]);

        Calendar date = Calendar.getInstance(); //유효기간 구하기 위해
        // The string is split on "-": piece 0 is the year, piece 1 the month, and piece 2 the day
        // still followed by "T" and the time, which the inner split removes. The month is lowered
        // by 1 because Calendar months count from 0. A string without two dashes, or with
        // non-numeric pieces, throws here.
        date.set(Integer.parseInt(list.get(position).getPurchase_date().split("-")[0]), //year
                Integer.parseInt(list.get(position).getPurchase_date().split("-")[1])-1, //month
                Integer.parseInt(list.get(position).getPurchase_date().split("-")[2].split("T")[0])); //day

        // Validity ends two months after purchase; Calendar clamps the day when the target month
        // is shorter, so day 31 moved two months into a 30-day month becomes day 30.
        date.add(Calendar.MONTH, 2);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = sdf.format(date.getTime());
        viewHolder.item_mypage_coupon_end_date.setText("~ "+endDate);

        //가지고 있는 쿠폰은
        if(list.get(position).getCoupon_check().equals("1")){ //0은 안썼다는 것
            viewHolder.item_mypage_coupon_view.setImageResource(R.mipmap.btn_mypage_coupon_view_used);
        }
        return view;
    }
    class CustomViewHolder{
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
