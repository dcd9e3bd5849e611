/*
 * Builds the card-picker screen: a toolbar, a magician image and a horizontally scrolling, looping
 * carousel of card designs held in an in-memory list. onCreate inflates the layout, then initViews
 * fills the list through loadCards and hands it to the carousel adapter. On a fresh start,
 * onCreate also opens the tutorial on top. The options menu has a single action, which opens a
 * request dialog.
 */
package com.garvora.developer.magictricksmashit.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.garvora.developer.magictricksmashit.R;
import com.garvora.developer.magictricksmashit.adapters.CardAdapter;
import com.garvora.developer.magictricksmashit.models.Card;
import com.garvora.developer.magictricksmashit.utils.RequestDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

public class ChooseCard extends AppCompatActivity {

    /**
     * Filled only by loadCards, which appends, so a second call would duplicate every card; it
     * relies on initViews running once per activity instance.
     */
    private ArrayList<Card> cards = new ArrayList<>();


    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ImageView imageView = (ImageView) findViewById(R.id.iv_magician_choose_card);
        imageView.setImageResource(R.mipmap.character);

        DiscreteScrollView scrollView = (DiscreteScrollView) findViewById(R.id.item_picker);
        scrollView.setOrientation(DSVOrientation.HORIZONTAL);

        // Runs before the adapter is built, so the carousel has all eleven cards when it is first
        // attached.
        loadCards();
        // The infinite wrapper makes the picker loop from the last card back to the first instead
        // of stopping at the end.
        scrollView.setAdapter(InfiniteScrollAdapter.wrap(new CardAdapter(cards)));
        // Cards away from the centre shrink, down to 60% of full size, so the centred card stands
        // out.
        scrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.6f)

                .build());
    }

    private void loadCards() {
        // The second argument of each Card matches a field name in ResDrawables.Mipmap, which also
        // holds a _trick variant for each of these eleven names.
        cards.add(new Card("Bicycle Standard Red", "bicycle_standard_red", "free"));
        cards.add(new Card("Bicycle Standard Blue", "bicycle_standard_blue", "free"));
        cards.add(new Card("Bicycle Standard Green", "bicycle_standard_green", "free"));
        cards.add(new Card("Phoenix Back Red", "phoenix_back_red", "free"));
        cards.add(new Card("Phoenix Back Blue", "phoenix_back_blue", "free"));
        cards.add(new Card("Aviator Red", "aviator_red", "free"));
        cards.add(new Card("Aviator Blue", "aviator_blue", "free"));
        cards.add(new Card("Bicycle Black Tiger", "bicycle_black_tiger", "free"));
        cards.add(new Card("Bicycle Black Scorpion", "bicycle_black_scorpion", "free"));
        cards.add(new Card("Memento Mori ", "memento_mori", "free"));
        cards.add(new Card("Memento Mori Blue", "memento_mori_blue", "free"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, whose findViewById calls need the inflated layout.
        setContentView(R.layout.activity_choose_card);

        initViews();
        // A saved state exists only when the activity is recreated, for example after rotation, so
        // the tutorial opens once per fresh launch and not on every recreation.
        if (savedInstanceState == null) {
            startActivity(new Intent(this, TutorialActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.request_card) {
            RequestDialog dialog = new RequestDialog(ChooseCard.this);
            dialog.show();
        }

        // Returns true for every item, so all selections count as handled and none reach the
        // superclass.
        return true;
    }

}
