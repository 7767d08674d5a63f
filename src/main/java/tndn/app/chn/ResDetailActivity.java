/*
 * Shows one shop's details in three swipeable tabs for menu, shop info and reviews, under a tab
 * strip and a title bar. initialize builds the fragments and reads the shop index from a deep link
 * or the starting intent. initView binds the pager, tab strip and bar views. onCreate then wires
 * the back button and changes the title when a page is selected. A static field holds the current
 * instance.
 */
package tndn.app.chn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import tndn.app.chn.adapter.PagerAdapter;
import tndn.app.chn.fragment.TabFragmentInfo;
import tndn.app.chn.fragment.TabFragmentMenu;
import tndn.app.chn.fragment.TabFragmentReview;
import tndn.app.chn.widget.TDActionBar;

public class ResDetailActivity extends FragmentActivity {

    /**
     * Set in every onCreate, so it points to the most recently created instance until that one is
     * destroyed.
     */
    public static ResDetailActivity detailActivity;

    /**
     * Tab order here is the page order, 0 menu, 1 info and 2 review, and the title switch in
     * onCreate relies on it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private PagerSlidingTabStrip tabsStrip;
    private TDActionBar mActionBar;

    private int idx;
    private TextView actionbar_text;
    private Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_detail);

        detailActivity = ResDetailActivity.this;
        // initialize must run first because it fills fragments, which initView hands to the pager
        // adapter. initView must come before the listener setup because back and tabsStrip are
        // assigned there.
        initialize();
        initView();

        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        tabsStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int position){
                // Position 2 is the review tab and position 1 is the info tab, titled as shop.
                // Position 0, or any other value, gets the menu title.
                if(position == 2){
                    actionbar_text.setText(getResources().getString(R.string.review));
                }
                else if(position == 1){
                    actionbar_text.setText(getResources().getString(R.string.shop));
                }
                else{
                    actionbar_text.setText(getResources().getString(R.string.menu));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initialize(){
        Fragment mTabMenu = new TabFragmentMenu();
        Fragment mTabInfo = new TabFragmentInfo();
        Fragment mTabReview = new TabFragmentReview();

        fragments.add(mTabMenu);
        fragments.add(mTabInfo);
        fragments.add(mTabReview);

        // The shop index comes from a deep link or from the starting intent
        Intent i = getIntent();
        // A VIEW intent takes idx from the query parameter, or 0 when it is missing or not a number.
        // Otherwise the IDX extra is used, with 0 when it is absent.
        if(Intent.ACTION_VIEW.equals(i.getAction())){
            try{
                idx = Integer.parseInt(i.getData().getQueryParameter("idx"));
            }catch(NumberFormatException e){
                idx = 0;
            }
        }
        else{
            idx = i.getIntExtra("IDX", 0);
        }

        // One Bundle is shared by the menu and info tabs, and the review tab gets no arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("IDX", idx);
        mTabMenu.setArguments(bundle);
        mTabInfo.setArguments(bundle);
    }

    private void initView(){
        ViewPager viewPager = (ViewPager) findViewById(R.id.res_detail_viewpager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.res_detail_pagerstrip);
        tabsStrip.setViewPager(viewPager);

        mActionBar = (TDActionBar) findViewById(R.id.actionbar);
        actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        back = (Button) findViewById(R.id.actionbar_back_button);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 2){
            data.getStringExtra("MESSAGE");
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The field is cleared only if it still points at this instance, so a newer instance
        // created in the meantime keeps its reference.
        if(detailActivity == this){
            detailActivity = null;
        }
    }
}
