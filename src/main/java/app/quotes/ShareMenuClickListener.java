package app.quotes;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import sollelia.photopeshayari.bradano.R;

/**
 * Opens the share popup anchored to the row's share button. The item handler reads the holder,
 * quote and adapter back through this object.
 */
public final class ShareMenuClickListener implements View.OnClickListener {
    public final QuoteAdapter val$adapter;
    public final RecyclerView.ViewHolder val$holder;
    public final Quote val$quote;

    @Override
    public final void onClick(View v) {
        PopupMenu popup = new PopupMenu(this.val$adapter.context, ((QuoteAdapter.QuoteViewHolder) this.val$holder).shareButton);
        popup.setOnMenuItemClickListener(new ShareMenuItemListener(this));
        popup.inflate(R.menu.menu_item);
        popup.show();
        QuoteAdapter.playSound(this.val$adapter);
    }

    public ShareMenuClickListener(RecyclerView.ViewHolder holder, QuoteAdapter quoteAdapter, Quote quote) {
        this.val$adapter = quoteAdapter;
        this.val$holder = holder;
        this.val$quote = quote;
    }
}
