/*
 * Binds magazine theme entries to list rows, each showing an image, a text body and a "more" icon
 * that opens the entry's shop or site page. The constructor copies the given entries into its own
 * list and fetches the shared Volley image loader. getView reads that list by position for both
 * the row contents and the click handler. Every call inflates a new row, so no state carries over
 * from one row to the next.
 */
package tndn.app.chn.adapter;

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

import tndn.app.chn.R;
import tndn.app.chn.data.MagazineThemeData;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.TDUrls;

public class MagazineThemeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mcontext;
    /**
     * Private copy of the entries passed in, so adding to or removing from the caller's list later
     * is not seen here; getCount, getItem and getView all index into this copy.
     */
    ArrayList<MagazineThemeData> list;
    /**
     * Image base URL; an entry's numeric image index is appended to it, so index 37 loads from
     * this base followed by "37".
     */
    private String url = new TDUrls().getImgURL();
    ImageLoader mImageLoader;

    public MagazineThemeAdapter(Context context, ArrayList<MagazineThemeData> arraylist) {
        mcontext = context;
        list = new ArrayList<MagazineThemeData>();
        list.addAll(arraylist);
        mImageLoader = AppController.getInstance().getImageLoader();
        mInflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class CustomViewHolder {
        public NetworkImageView item_magazine_theme_imageview;
        public TextView item_magazine_theme_content;
        public ImageView item_magazine_theme_more;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View view, final ViewGroup parent) {
        view = mInflater.inflate(R.layout.item_magazine_theme_lv, parent, false);
        final CustomViewHolder viewHolder = new CustomViewHolder();
        viewHolder.item_magazine_theme_imageview = (NetworkImageView) view.findViewById(R.id.item_magazine_theme_imageview);
        viewHolder.item_magazine_theme_content = (TextView) view.findViewById(R.id.item_magazine_theme_content);
        viewHolder.item_magazine_theme_more = (ImageView) view.findViewById(R.id.item_magazine_theme_more);

        // An image index of 0 means the entry has no picture, so the placeholder is set both as
        // the default and as the shown image instead of requesting a URL.
        if (list.get(position).getIdx_imageFilePath() == 0) {
            viewHolder.item_magazine_theme_imageview.setDefaultImageResId(R.mipmap.noimg_big_site);
            viewHolder.item_magazine_theme_imageview.setImageResource(R.mipmap.noimg_big_site);
        } else {
            viewHolder.item_magazine_theme_imageview.setImageUrl(url + list.get(position).getIdx_imageFilePath(), mImageLoader);
        }
        viewHolder.item_magazine_theme_content.setText(list.get(position).getContent());

        viewHolder.item_magazine_theme_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatis 0 asks TDUrls for a "getShop" link and any other value gets a "getSite"
                // link, each keyed by the entry's idx; the link is then opened with ACTION_VIEW.
                if (list.get(position).getWhatis() == 0) { //맛집
                    //앱으로 연결
                    String url = new TDUrls().getIntentURL("getShop", list.get(position).getIdx());
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK is needed because the stored context may not be an Activity, and
                    // starting an activity from a non-Activity context without this flag throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(intent);
                } else { //관광지
                    //앱으로 연결
                    String url = new TDUrls().getIntentURL("getSite", list.get(position).getIdx());
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(intent);
                }
            }
        });
        return view;
    }
}
