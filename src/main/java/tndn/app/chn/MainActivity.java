/*
 * Sets up the app's home screen: a title bar whose back button closes the activity, a two-page
 * swipe view of TabFragmentCs and TabFragmentMypage joined to a tab strip, and five buttons that
 * each start one activity. onCreate wires every listener once. The activity itself is the shared
 * click handler, and onClick picks the screen to start from the clicked view's id.
 */
package tndn.app.chn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import tndn.app.chn.adapter.PagerAdapter;
import tndn.app.chn.fragment.TabFragmentCs;
import tndn.app.chn.fragment.TabFragmentMypage;

/**
 * The launcher: the CS and My page tabs, and a button for each screen that nothing else opens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.app_name));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The order here is the tab order. PagerAdapter names each tab after its fragment's class
        // name without "TabFragment", so the strip reads "Cs" and then "Mypage".
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TabFragmentCs());
        fragments.add(new TabFragmentMypage());
        ViewPager viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        // The adapter is set before the strip is bound to the pager, because the strip reads its
        // page count and titles from that adapter when it is bound.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        ((PagerSlidingTabStrip) findViewById(R.id.main_pagerstrip)).setViewPager(viewPager);

        findViewById(R.id.main_magazine).setOnClickListener(this);
        findViewById(R.id.main_theme).setOnClickListener(this);
        findViewById(R.id.main_talk).setOnClickListener(this);
        findViewById(R.id.main_translate).setOnClickListener(this);
        findViewById(R.id.main_mypay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case starts a new screen on top of this one, so pressing back there returns here.
        // An id without a case does nothing.
        switch (v.getId()) {
            case R.id.main_magazine: startActivity(new Intent(this, TDMagazineActivity.class)); break;
            case R.id.main_theme: startActivity(new Intent(this, MagazineThemeActivity.class)); break;
            case R.id.main_talk: startActivity(new Intent(this, TDTalkActivity.class)); break;
            case R.id.main_translate: startActivity(new Intent(this, TranslateActivity.class)); break;
            case R.id.main_mypay: startActivity(new Intent(this, MyPayListActivity.class)); break;
        }
    }
}
