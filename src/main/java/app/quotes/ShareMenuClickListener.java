/*
 * Shows a popup menu anchored to the row's share button, built from the menu_item resource, and
 * plays the click sound as it opens. Item clicks go to a ShareMenuItemListener, which reads this
 * object's adapter, holder and quote fields.
 */
package app.quotes;

import android.view.View;
import android.widget.PopupMenu;

import sollelia.photopeshayari.bradano.R;

public final class ShareMenuClickListener implements View.OnClickListener {
    public final QuoteAdapter adapter;
    public final QuoteAdapter.QuoteViewHolder holder;
    public final Quote quote;

    @Override
    public final void onClick(View v) {
        PopupMenu popup = new PopupMenu(this.adapter.context, this.holder.shareButton);
        popup.setOnMenuItemClickListener(new ShareMenuItemListener(this));
        popup.inflate(R.menu.menu_item);
        popup.show();
        QuoteAdapter.playSound(this.adapter);
    }

    public ShareMenuClickListener(QuoteAdapter.QuoteViewHolder holder, QuoteAdapter quoteAdapter, Quote quote) {
        this.adapter = quoteAdapter;
        this.holder = holder;
        this.quote = quote;
    }
}
