/*
 * Shows the detail screen for one item id as three swipeable tabs: menu, info and review.
 * initialize builds the three fragments and reads idx from a link or an extra, then gives it to
 * the menu and info fragments as the "IDX" argument. initView sets up the pager and tab strip from
 * those fragments, and onCreate then wires the back button and a page listener that changes the
 * title to match the selected tab.
 */
package tndn.app.nyam;

import android.content.Intent;
import android.net.Uri;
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

	private TDActionBar mActionBar;
	/**
	 * List order is the tab order, 0 menu, 1 info and 2 review, which onPageSelected relies on.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private int idx;
	/**
	 * Set in onCreate, so it holds the most recently created instance until that one is destroyed.
	 */
	public static ResDetailActivity detailActivity;
	private TextView actionbar_text;
	private Button back;
	private PagerSlidingTabStrip tabsStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_res_detail);

		detailActivity = this;

		// initialize has to run first because initView passes fragments to the PagerAdapter.
		initialize();
		initView();

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Setting this listener is also what keeps the title in step with the pager.
		tabsStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Position 2 shows the review title, 1 the shop title, and anything else, in
				// practice 0, the menu title.
				if (position == 2)
					actionbar_text.setText(getResources().getString(R.string.review));
				else if (position == 1)
					actionbar_text.setText(getResources().getString(R.string.shop));
				else
					actionbar_text.setText(getResources().getString(R.string.menu));
			}
		});
	}

	private void initialize() {
		Fragment mTabMenu = new TabFragmentMenu();
		Fragment mTabInfo = new TabFragmentInfo();
		Fragment mTabReview = new TabFragmentReview();
		fragments.add(mTabMenu);
		fragments.add(mTabInfo);
		fragments.add(mTabReview);

        Intent i = getIntent();
        // A link supplies idx from the "idx" query parameter, or 0 when it is missing or not a
        // number. Otherwise it uses the "IDX" extra, defaulting to 0.
        if (Intent.ACTION_VIEW.equals(i.getAction())) {
            Uri uri = i.getData();
            try {
                idx = Integer.parseInt(uri.getQueryParameter("idx"));
            } catch (NumberFormatException e) {
                idx = 0;
            }
        } else {
            idx = i.getIntExtra("IDX", 0);
        }

		// One Bundle is shared by the menu and info fragments; the review fragment gets no
		// arguments.
		Bundle bundle = new Bundle();
		bundle.putInt("IDX", idx);
		mTabMenu.setArguments(bundle);
		mTabInfo.setArguments(bundle);
	}

	private void initView() {
		ViewPager viewPager = (ViewPager) findViewById(R.id.res_detail_viewpager);
		viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
		tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.res_detail_pagerstrip);
		tabsStrip.setViewPager(viewPager);

		mActionBar = (TDActionBar) findViewById(R.id.actionbar);
		actionbar_text = (TextView) findViewById(R.id.actionbar_text);
		back = (Button) findViewById(R.id.actionbar_back_button);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2) {
			data.getStringExtra("MESSAGE");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The identity check keeps an older instance's destroy from clearing a newer instance that
		// has already replaced it.
		if (detailActivity == this)
			detailActivity = null;
	}

}
