package tndn.app.chn.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import tndn.app.chn.R;

/**
 * The app's own action bar: a back button (actionbar_back_button) and a title (actionbar_text).
 * The back button closes the screen until the screen sets its own listener.
 */
public class TDActionBar extends LinearLayout {

    public TDActionBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.actionbar);
        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this, true);
        findViewById(R.id.actionbar_back_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
