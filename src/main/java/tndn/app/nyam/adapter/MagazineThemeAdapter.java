/*
 * Backs a list of magazine theme entries. Each row shows a network image, text content and a
 * "more" button that opens a shop or site URL in an external viewer. The constructor copies the
 * given entries into its own list and takes the shared Volley image loader and an inflater, and
 * getView builds each row from that list. Row images load from the image base URL plus the entry's
 * image index, with a bundled placeholder when the index is 0.
 */
package tndn.app.nyam.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import tndn.app.nyam.R;
import tndn.app.nyam.data.MagazineThemeData;
import tndn.app.chn.manager.AppController;
import tndn.app.nyam.manager.TDUrls;

public class MagazineThemeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mcontext;
    /**
     * Base image URL read once per adapter; getView appends each entry's image index to it.
     */
    private String url = new TDUrls().getImgURL();
    public MagazineThemeAdapter(Context c, ArrayList<MagazineThemeData> arraylist) {
        super();

        this.mcontext = c;
        list = new ArrayList<MagazineThemeData>();
        // Copies the elements, so later changes to the caller's list do not reach this adapter.
        this.list.addAll(arraylist);

        mImageLoader = AppController.getInstance().getImageLoader();

        mInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    ArrayList<MagazineThemeData> list ;

    ImageLoader mImageLoader;

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public MagazineThemeData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so no view state
        // carries over between positions.
        View v = mInflater.inflate(R.layout.item_magazine_theme_lv,
                parent, false);
        // The holder only groups the lookups for this call and is not attached to the view.
        CustomViewHolder viewHolder = new CustomViewHolder();
        viewHolder.item_magazine_theme_imageview = (NetworkImageView)v.findViewById(R.id.item_magazine_theme_imageview);
        viewHolder.item_magazine_theme_content= (TextView)v.findViewById(R.id.item_magazine_theme_content);
        viewHolder.item_magazine_theme_more = (ImageView)v.findViewById(R.id.item_magazine_theme_more);

        // Index 0 means the entry has no image, so the placeholder is set both as the
        // NetworkImageView's default and as its current image. Any other index, say 57, loads the
        // base URL followed by 57.
        if(list.get(position).getIdx_imageFilePath() == 0){
            viewHolder.item_magazine_theme_imageview.setDefaultImageResId(R.mipmap.noimg_big_site);
            viewHolder.item_magazine_theme_imageview.setImageResource(R.mipmap.noimg_big_site);
        }else {
            viewHolder.item_magazine_theme_imageview.setImageUrl(url + list.get(position).getIdx_imageFilePath(), mImageLoader);
        }



        viewHolder.item_magazine_theme_content.setText(list.get(position).getContent());

        viewHolder.item_magazine_theme_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // whatis 0 opens the getShop URL for the entry's idx, and any other value opens
                // getSite.
                if(list.get(position).getWhatis() == 0){
                    String url = new TDUrls().getIntentURL("getShop", list.get(position).getIdx());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The stored context need not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(intent);
                } else {

                    String url = new TDUrls().getIntentURL("getSite", list.get(position).getIdx());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(intent);
                }

            }
        });


        return v;
    }
    public class CustomViewHolder {
        public NetworkImageView item_magazine_theme_imageview;
        public TextView item_magazine_theme_content;
        public ImageView item_magazine_theme_more;
    }
}
