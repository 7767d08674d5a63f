/*
 * Shows SiteCategoryData places as rows with an image, a name, an address, a distance, a category
 * and badge icons. Like the order adapter, the constructor copies the items into the adapter's own
 * list. Images load through the ImageLoader taken from AppController, from a URL made by appending
 * the entry's image index to a base URL from TDUrls. getView inflates a fresh row on every call
 * and never reuses the recycled view, so badges made visible on one row cannot carry over to
 * another.
 */
package tndn.app.chn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import tndn.app.chn.R;
import tndn.app.chn.data.SiteCategoryData;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.TDUrls;

public class SiteCategoryAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater mInflater;

    ArrayList<SiteCategoryData> list;

    //image 관련
    ImageLoader mImageLoader;
    /**
     * The base image URL is read once per adapter; getView appends the numeric image index to it.
     */
    private String url = new TDUrls().getImgURL();

    public SiteCategoryAdapter(Context mcontext, ArrayList<SiteCategoryData> items){
        this.mcontext = mcontext;
        this.list = new ArrayList<>();
        this.list.addAll(items);

        mImageLoader = AppController.getInstance().getImageLoader();

        mInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SiteCategoryData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView;
        CustomViewHolder holder = null;

        // The view argument is ignored and a new row is inflated each time. Each row therefore
        // starts from its layout defaults, which the badge code below relies on because it only
        // ever sets views to VISIBLE.
        rowView = mInflater.inflate(R.layout.item_site_category_lv, viewGroup, false);

        holder = new CustomViewHolder();
        holder.item_site_category_imageview = (NetworkImageView) rowView.findViewById(R.id.item_site_category_imageview);
        holder.item_site_category_name = (TextView) rowView.findViewById(R.id.item_site_category_name);
        holder.item_site_category_address = (TextView) rowView.findViewById(R.id.item_site_category_address);
        holder.item_site_category_distance = (TextView) rowView.findViewById(R.id.item_site_category_distance);
        holder.item_site_category_best = (ImageView) rowView.findViewById(R.id.item_site_category_best);
        holder.item_site_category_alipay = (ImageView) rowView.findViewById(R.id.item_site_category_alipay);
        holder.item_site_category_coupon = (ImageView) rowView.findViewById(R.id.item_site_category_coupon);
        holder.item_site_category_category = (TextView) rowView.findViewById(R.id.item_site_category_category);

        // An image index of 0 means there is no image, so the placeholder is set both as the
        // NetworkImageView default and as the shown image. Any other index, for example 42, is
        // fetched from url + "42".
        if ( list.get(position).getIdx_imageFilePath() == 0) {
            holder.item_site_category_imageview.setDefaultImageResId(R.mipmap.noimg_big_site);
            holder.item_site_category_imageview.setImageResource(R.mipmap.noimg_big_site);
        } else {
            holder.item_site_category_imageview.setImageUrl(url + list.get(position).getIdx_imageFilePath(), mImageLoader);
        }

        //name
        String resName;
        // The Chinese name is preferred unless it is empty or the literal text "NULL"; in that
        // case the Korean name is used. getChn_name must not return null, because calling equals
        // on null throws.
        if (!list.get(position).getChn_name().equals("") && !list.get(position).getChn_name().equals("NULL"))
            resName = list.get(position).getChn_name();
        else
            resName = list.get(position).getKor_name();
        holder.item_site_category_name.setText(resName);

        holder.item_site_category_address.setText(list.get(position).getAddress());

        // Distance is shown only when it is non-null and not "0", so "1.2" becomes "1.2 km".
        // Otherwise the view keeps whatever the layout gives it.
        if ((list.get(position).getDistance() != null) && !list.get(position).getDistance().equals("0"))
            holder.item_site_category_distance.setText(list.get(position).getDistance() + " km");

        holder.item_site_category_category.setText(list.get(position).getChn_magazine_classify());

        // Any nonzero coupon index makes both the alipay icon and the coupon icon visible
        // together.
        if (list.get(position).getIdx_coupon() != 0) {
            holder.item_site_category_alipay.setVisibility(View.VISIBLE);
            holder.item_site_category_coupon.setVisibility(View.VISIBLE);
        }

        // Only an isbest value of exactly 1 shows the best badge.
        if (list.get(position).getIsbest() == 1) {
            holder.item_site_category_best.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

    /**
     * Groups the lookups made within a single getView call; it is never stored as a row tag.
     */
    class CustomViewHolder {
        public NetworkImageView item_site_category_imageview;
        public TextView item_site_category_name;
        public TextView item_site_category_address;
        public TextView item_site_category_distance;
        public ImageView item_site_category_best;
        public ImageView item_site_category_alipay;
        public ImageView item_site_category_coupon;
        public TextView item_site_category_category;
    }
}
