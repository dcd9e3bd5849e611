package com.garvora.developer.magictricksmashit.Activities;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.developer.magictricksmashit.Application.MyApplication;
import com.garvora.developer.magictricksmashit.R;
import com.pelderix.toasts.lib.util.TintUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Five-page intro pager. The page count in getCount, the five indicator views and the last-page
 * index 4 in the listener must stay in step. Adding a page means changing all three.
 */
public class TutorialActivity extends AppCompatActivity {

    /**
     * The adapter that will provide fragments for each of the sections.
     */
    private SectionsPagerAdapter pagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager viewPager;

    ImageButton nextButton;
    Button skipButton, finishButton;

    //Indicators
    ImageView firstIndicator, secondIndicator, thirdIndicator, fourthIndicator, fifthIndicator;
    /**
     * Array order matches pager positions 0..4, because updateIndicators indexes it directly with
     * the ViewPager position.
     */
    ImageView indicators[];

    //Root layout
    CoordinatorLayout rootLayout;

    /**
     * Zero-based pager position. Next advances from it, and the page listener overwrites it on
     * every selection, so swipes and clicks share one value.
     */
    int currentPage=0;


    /**
     * Helper method to determinate which indicator should be converted into selected state.
     * @param position Position of the indicator (it's the same as ViewPager position)
     */
    void updateIndicators(int position) {

        // Exactly one indicator gets the selected drawable. A position outside 0..length-1 leaves
        // all of them unselected rather than throwing.
        for(int i=0; i< indicators.length; i++) {
            indicators[i].setBackgroundResource(
                    i == position
                            ? R.drawable.indicator_selected
                            : R.drawable.indicator_unselected
            );
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            // LAYOUT_FULLSCREEN lets content draw under the translucent status bar. LAYOUT_STABLE
            // keeps the insets from jumping when the system bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor exists only from Lollipop on, hence the version guard.
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.black_trans80));
        }

        setContentView(R.layout.activity_tutorial);

        //Track event
        MyApplication.getInstance().trackEvent("Tutorial", "Start tutorial", "Track event starting tutorial");

        // Create the adapter that will return a fragment for each of the five
        // primary sections of the activity.
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Initialize buttons & set Next drawable icon color
        nextButton = (ImageButton) findViewById(R.id.intro_btn_next);
        // The chevron is tinted white only up to API 21. Newer versions skip this step.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            nextButton.setImageDrawable(
                    TintUtils.tintDrawable(
                            ContextCompat.getDrawable(this, R.drawable.ic_chevron_right_24dp),Color.WHITE, null
                    )
            );
        }
        skipButton = (Button) findViewById(R.id.intro_btn_skip);
        finishButton = (Button) findViewById(R.id.intro_btn_finish);

        // Indicators
        firstIndicator = (ImageView) findViewById(R.id.intro_indicator_0);
        secondIndicator = (ImageView) findViewById(R.id.intro_indicator_1);
        thirdIndicator = (ImageView) findViewById(R.id.intro_indicator_2);
        fourthIndicator = (ImageView) findViewById(R.id.intro_indicator_3);
        fifthIndicator = (ImageView) findViewById(R.id.intro_indicator_4);

        //main layout
        rootLayout = (CoordinatorLayout) findViewById(R.id.main_content);

        // Add indicators to array for reference
        indicators = new ImageView[] {
                firstIndicator,
                secondIndicator,
                thirdIndicator,
                fourthIndicator,
                fifthIndicator
        };

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter: with no adapter set, ViewPager ignores the requested item.
        viewPager.setCurrentItem(currentPage);
        // Set indicators to selected/unselected colors
        updateIndicators(currentPage);
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();



        // Selecting the page that is already current fires no selection callback, which is why the
        // indicators for page 0 are set by hand just above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            /**
             * This method will be invoked when a new page becomes selected.
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {

                // Keeping currentPage in sync makes a later Next click advance from the page the
                // user swiped to, not from the last clicked one.
                currentPage = position;
                // Index 4 below is the last of the five pages. There Finish replaces Next, so Next
                // cannot be pressed on the last page.
                updateIndicators(currentPage);

                // Set next button visibility
                nextButton.setVisibility(position == 4 ? View.GONE : View.VISIBLE);

                // Set finish button visibility
                finishButton.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
            }

            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             * @param position Position index of the first page currently being displayed.
             * Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when the pager is automatically settling to the current page,
             * or when it is fully stopped/idle.
             * @param state The new scroll state.
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Set click listeners & behaviour

        // Next button - go to next page on viewpager
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the move. The listener writes the same value again once the
                // page is selected.
                currentPage++;
                // true requests an animated smooth scroll instead of a jump.
                viewPager.setCurrentItem(currentPage, true);
            }
        });

        // Skip button - directly finish tuto&go to app
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip and Finish log the same category and action and differ only in the label.
                MyApplication.getInstance().trackEvent("Tutorial","Finish tutorial", "Track event button Skip");
                // Closes only the tutorial screen; control returns to whatever started it.
                finish();
            }
        });

        // Finish button - directly finish tuto&go to app
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().trackEvent("Tutorial","Finish tutorial", "Track event button finish");
                finish();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pager, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * One fragment per page. It stays public static with a public no-arg constructor so the
     * framework can recreate it, and its data travels only in the arguments bundle.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static TutorialActivity.PlaceholderFragment newInstance(int sectionNumber) {
            TutorialActivity.PlaceholderFragment fragment = new TutorialActivity.PlaceholderFragment();
            Bundle args = new Bundle();
            // The section number is 1-based (pager position + 1). Keeping it in the arguments lets
            // it survive fragment recreation.
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view itself.
            View rootView = inflater.inflate(R.layout.fragment_pager, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            TextView description = (TextView) rootView.findViewById(R.id.tv_description);

            // Sections are 1..5. Any other number leaves the image and description as inflated;
            // the label is still set below.
            switch(getArguments().getInt(ARG_SECTION_NUMBER)) {
                case 1:
                    try {
                        // Read from the APK assets. A missing or unreadable file throws
                        // IOException, which is only logged, and the page then shows its text
                        // without animation.
                        final GifDrawable gifDrawable0 = new GifDrawable(getActivity().getAssets(),"tuto_1.gif");
                        GifImageView gifImageView0 = (GifImageView)rootView.findViewById(R.id.gifImageView);
                        gifImageView0.setImageDrawable(gifDrawable0);
                        gifDrawable0.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    description.setText(getResources().getString(R.string.tuto_step1));
                break;

                case 2:
                    try {
                        final GifDrawable gifDrawable1 = new GifDrawable(getActivity().getAssets(),"tuto_2.gif");
                        GifImageView gifImageView1 = (GifImageView)rootView.findViewById(R.id.gifImageView);
                        gifImageView1.setImageDrawable(gifDrawable1);
                        gifDrawable1.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    description.setText(getResources().getString(R.string.tuto_step2));
                break;

                case 3:
                    try {
                        final GifDrawable gifDrawable2 = new GifDrawable(getActivity().getAssets(),"tuto_3.gif");
                        GifImageView gifImageView2 = (GifImageView)rootView.findViewById(R.id.gifImageView);
                        gifImageView2.setImageDrawable(gifDrawable2);
                        gifDrawable2.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    description.setText(getResources().getString(R.string.tuto_step3));
                break;

                case 4:
                    try {
                        // Section 4 loads tuto_5.gif, so asset names do not follow the section
                        // number.
                        final GifDrawable gifDrawable3 = new GifDrawable(getActivity().getAssets(),"tuto_5.gif");
                        GifImageView gifImageView3 = (GifImageView)rootView.findViewById(R.id.gifImageView);
                        gifImageView3.setImageDrawable(gifDrawable3);
                        gifDrawable3.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    description.setText(getResources().getString(R.string.tuto_step4));
                break;

                // The last page shows a static image instead of an animated one.
                case 5:
                    ((GifImageView)rootView.findViewById(R.id.gifImageView)).setImageResource(R.mipmap.character);
                    description.setText(getResources().getString(R.string.tuto_step5));
                break;
            }

            // section_format takes the 1-based section number as its argument.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

    /**
     * Creates the page fragments; each page's fragment is built through getItem.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps pager positions 0..4 to section numbers 1..5.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment.
            return TutorialActivity.PlaceholderFragment.newInstance(position + 1);
        }

        /**
         * Must match the five indicator views and the last-page index 4 used in the activity.
         */
        @Override
        public int getCount() {
            // Show 5 total pages.
            return 5;
        }
    }

}
