/*
 * Shows a list of AppItem entries in a RecyclerView, one inflated row each with a name and an icon
 * loaded by Glide. A tap on a row opens that item's application link through an ACTION_VIEW
 * intent. The adapter and its holders share the same context and list, and each click reads the
 * list at the holder's current adapter position.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import sollelia.photopeshayari.bradano.R;

import app.model.AppItem;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so later
     * changes to that list show here once the adapter is notified.
     */
    public List<AppItem> apps = new ArrayList<>();

    public AppListAdapter(Context ctx, List<AppItem> appItems) {
        context = ctx;
        apps = appItems;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public final int getItemCount() {
        // Row count follows the shared list directly; an empty list shows no rows.
        return apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.app_dev_items, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter is declared with the raw holder type, so the cast relies on
        // onCreateViewHolder only ever returning AppViewHolder.
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // Both the name and the icon link are read from the same position so a recycled row never
        // mixes data from two items.
        holder.name.setText(apps.get(position).getApplication_name());
        // Load the app icon with the image transformation into the logo view
        Glide.with(context).asBitmap().load(apps.get(position).getIcon_link()).fitCenter().into(holder.logo);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused each time the row is rebound.
            logo = itemView.findViewById(R.id.applogo);
            name = itemView.findViewById(R.id.appname);
            LinearLayout llApp = itemView.findViewById(R.id.ll_app);
            // Selecting the name view lets a TextView run marquee scrolling, if its layout enables
            // it.
            name.setSelected(true);

            llApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        // Position of this holder in the adapter, -1 when it is not attached
                        // Only ActivityNotFoundException is caught; it shows the toast when no
                        // installed app can open the link.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(getAdapterPosition()).getApplication_link())));
                    } catch (ActivityNotFoundException anfe) {
                        // Any other exception from the click, for example an unparseable or
                        // missing link, is not caught here.
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
    }
}
