/*
 * A compound layout that inflates R.layout.slide into itself and starts a different move animation
 * on each of its three rows as soon as it is constructed. Its setters apply one text, colour or
 * size to all four text views together, so they always match.
 */
package com.daltelix.neonmask.screenlock.pageradapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltelix.neonmask.screenlock.R;

public class Slide extends RelativeLayout {
    public final TextView titleView, subtitleView, detailView, footerView;

    public Slide(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.slide, this);

        LinearLayout rl1 = findViewById(R.id.rl1);
        LinearLayout rl2 = findViewById(R.id.rl2);
        LinearLayout rl3 = findViewById(R.id.rl3);

        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.move);
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.move_left);
        Animation animation3 = AnimationUtils.loadAnimation(context, R.anim.move_right);

        // The animations start in the constructor, so they begin when the view is inflated and not
        // when it is shown.
        rl1.startAnimation(animation1);
        rl2.startAnimation(animation2);
        rl3.startAnimation(animation3);

        titleView = findViewById(R.id.tv);
        subtitleView = findViewById(R.id.tv1);
        detailView = findViewById(R.id.tv2);
        footerView = findViewById(R.id.tv3);

    }

    public void setText(String text){
        titleView.setText(text);
        subtitleView.setText(text);
        detailView.setText(text);
        footerView.setText(text);
    }
    public void setTextColor(int color){
        titleView.setTextColor(color);
        subtitleView.setTextColor(color);
        detailView.setTextColor(color);
        footerView.setTextColor(color);
    }
    public void setTextSize(int size){
        // The int is widened to a float, which TextView.setTextSize reads as scaled pixels.
        titleView.setTextSize(size);
        subtitleView.setTextSize(size);
        detailView.setTextSize(size);
        footerView.setTextSize(size);
    }
}
