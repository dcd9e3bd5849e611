/*
 * Shows the chosen card image full screen and lets the user drag it with a finger. Pulling it well
 * past any edge hides it, clears the shared TrickState image and closes the activity. onCreate
 * hides the action bar, loads the image from TrickState and stops FreeFallService. onTouch moves
 * the image by rewriting its RelativeLayout margins. It relies on parentWidth and parentHeight,
 * which are filled in only by a runnable posted to run after the root is laid out.
 */
package com.garvora.developer.magictricksmashit.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvora.developer.magictricksmashit.R;
import com.garvora.developer.magictricksmashit.Services.FreeFallService;
import com.garvora.developer.magictricksmashit.utils.TrickState;

public class MagicTrick extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Latch that makes the hide-and-finish step run once per exit; it is cleared as soon as a
     * touch finds the view back in bounds.
     */
    private boolean wasOutOfBounds = false;
    private int touchOffsetX;
    private int touchOffsetY;

    int parentWidth;
    int parentHeight;


    private ViewGroup rootLayout;
    private ImageView moveImageView;


    /**
     * The view is out once 35% of its size lies beyond an edge. Example: a 200 px wide view gives
     * thresholdX 70, so it is out when getLeft() reaches -70, or when getRight() exceeds
     * parentWidth by more than 70.
     */
    private boolean isOutOfBounds(View view) {
        int thresholdX = (int) (view.getWidth() * 0.35f);
        int thresholdY = (int) (view.getHeight() * 0.35f);
        return -view.getLeft() >= thresholdX ||
                view.getRight() - parentWidth > thresholdX ||
                -view.getTop() >= thresholdY ||
                view.getBottom() - parentHeight > thresholdY;
    }

    private void initViews() {
        rootLayout = (ViewGroup) findViewById(R.id.root);
        moveImageView = (ImageView) rootLayout.findViewById(R.id.im_move_zoom_rotate);
        moveImageView.setImageResource(TrickState.imageResId);
        moveImageView.setOnTouchListener(this);

        // Posting defers the read until after layout; read directly in onCreate, both sizes would
        // still be 0.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                // Store the root layout's dimensions for out of bounds calculations
                parentWidth = rootLayout.getWidth();
                parentHeight = rootLayout.getHeight();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_trick);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initViews();
        stopService(new Intent(MagicTrick.this, FreeFallService.class));

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();


        // Tests the position left by the previous move, before this event's move is applied.
        if (isOutOfBounds(v)) {

            if (!wasOutOfBounds) {
                wasOutOfBounds = true;

                moveImageView.setVisibility(View.INVISIBLE);
                TrickState.imageResId = 0;
                finish();


            }
        } else {
            wasOutOfBounds = false;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                // Raw coordinates are screen-based while getLeft and getTop are parent-based.
                // Storing the gap keeps the grabbed point under the finger and absorbs the
                // parent's offset on screen.
                touchOffsetX = x - v.getLeft();
                touchOffsetY = y - v.getTop();
                break;

            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();

                // Centering rules would override the margins, so they are dropped. removeRule
                // exists only from API 17; older versions clear a rule by setting it to 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                }
                layoutParams.leftMargin = x - touchOffsetX;
                layoutParams.topMargin = y - touchOffsetY;
                // These margins go negative when the view sits inside the parent. For example,
                // parentWidth 1080, width 200 and leftMargin 500 give rightMargin -1380, leaving
                // the layout room past the edge so the view keeps its size.
                layoutParams.rightMargin = v.getWidth() - layoutParams.leftMargin - parentWidth;
                layoutParams.bottomMargin = v.getHeight() - layoutParams.topMargin - parentHeight;
                v.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what keeps the following MOVE events
        // coming to this listener.
        return true;
    }
}
