/*
 * Toggles one quote's favorite flag on tap, turning "0" into "1" and "1" into "0". It writes the
 * change through the holder's database helper and swaps the button icon to match, then plays the
 * shared click sound. Any other flag value returns early, with no write, icon change or sound.
 */
package app.quotes;

import android.view.View;

import sollelia.photopeshayari.bradano.R;

public final class FavoriteClickListener implements View.OnClickListener {
    public final QuoteAdapter adapter;
    public final Quote quote;
    public final QuoteAdapter.QuoteViewHolder holder;

    @Override
    public final void onClick(View v) {
        if(quote.favorite.equals("0"))
        {

            quote.favorite = "1";
            holder.dbHelper.updateQuote(quote);
            holder.favButton.setImageResource(R.drawable.favoriteqicon);
        } else if(quote.favorite.equals("1")){
            quote.favorite = "0";
            holder.dbHelper.updateQuote(quote);
            holder.favButton.setImageResource(R.drawable.unfavoriteqicon);
        } else {
            return;
        }
        QuoteAdapter.playSound(adapter);
    }

    public FavoriteClickListener(QuoteAdapter.QuoteViewHolder holder, QuoteAdapter quoteAdapter, Quote quote) {
        this.adapter = quoteAdapter;
        this.quote = quote;
        this.holder = holder;
    }
}
