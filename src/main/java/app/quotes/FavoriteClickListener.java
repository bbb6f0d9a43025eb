package app.quotes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sollelia.photopeshayari.bradano.R;

/**
 * Toggles a quote's favourite flag between "0" and "1", stores it through the row's helper and
 * swaps the icon.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final QuoteAdapter val$adapter;
    public final Quote val$quote;
    public final RecyclerView.ViewHolder val$holder;

    @Override
    public final void onClick(View v) {
        // The Quote is changed in place, so the adapter's list shows the new state when the row is
        // rebound.
        if(val$quote.favorite.equals("0"))
        {

            val$quote.favorite = "1";
            ((QuoteAdapter.QuoteViewHolder) val$holder).dbHelper.updateQuote(val$quote);
            ((QuoteAdapter.QuoteViewHolder) val$holder).favButton.setImageResource(R.drawable.favoriteqicon);
        } else if(val$quote.favorite.equals("1")){
            val$quote.favorite = "0";
            ((QuoteAdapter.QuoteViewHolder) val$holder).dbHelper.updateQuote(val$quote);
            ((QuoteAdapter.QuoteViewHolder) val$holder).favButton.setImageResource(R.drawable.unfavoriteqicon);
        } else {
            // Any other flag value changes nothing and plays no sound.
            return;
        }
        QuoteAdapter.playSound(val$adapter);
    }

    public FavoriteClickListener(RecyclerView.ViewHolder holder, QuoteAdapter quoteAdapter, Quote quote) {
        this.val$adapter = quoteAdapter;
        this.val$quote = quote;
        this.val$holder = holder;
    }
}
