/*
 * Binds a list of Category objects to rows of the category_items layout. getView reuses a recycled
 * row when one is given, caching child views in a ViewHolder tag. It then sets the name and
 * counter text, picks a background color by position, and loads a PNG from the assets folder
 * categories/ named after the category's imageName.
 */
package app.quotes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import sollelia.photopeshayari.bradano.R;

public final class CategoryAdapter extends ArrayAdapter<Category> 
{
    public final Context context;
    public final int layoutResourceId;
    public ArrayList<Category> items = new ArrayList<Category>();

    public CategoryAdapter(Context context, ArrayList<Category> items)
    {
        super(context, R.layout.category_items, items);
        this.layoutResourceId = R.layout.category_items;
        this.context = context;
        this.items = items;
    }
    
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
        View row = convertView;
        ViewHolder holder = null;       

        if(row == null)
        {
            // The cast needs the constructor's context to be an Activity; any other Context throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();
            holder.name = row.findViewById(R.id.CatName);
	          holder.image = row.findViewById(R.id.imgCat);
            holder.counter = row.findViewById(R.id.txtCounter);
            holder.background = row.findViewById(R.id.llBackground);
            row.setTag(holder);
        }
        else
        {
            // Recycled rows already carry the ViewHolder tagged when they were first inflated, so
            // the view lookups are skipped.
            holder = (ViewHolder)row.getTag();            
        }

        Category category = items.get(position);
        holder.name.setText(category.name);
        holder.counter.setText(category.counter);

        String[] colors = {"#a4e3da","#fda88b","#9ebef1","#f69fd6","#8786fb","#f88c8c","#8cdbf9","#bca1f2","#8cd5ca","#997fbc","#a0d69a","#ffbb94"};
        // Colors cycle through the twelve entries by position, e.g. position 13 gives 13 % 12 = 1,
        // the second color.
        holder.background.setBackgroundColor(Color.parseColor(colors[position % colors.length]));
        InputStream ims = null;
		    try {
			      // If opening the asset fails, the stream stays null and the exception is only
			      // logged before decoding continues.
			      ims = context.getAssets().open("categories/" + category.imageName + ".png");
		    } catch (IOException e) {
			       e.printStackTrace();
		    }
		// load image as Drawable
		    Drawable d = Drawable.createFromStream(ims, null);
		    try {
			      // The stream is closed once the Drawable has been decoded from it; a null stream
			      // is skipped.
			      if (ims != null) ims.close();
		    } catch (IOException e) {
			       e.printStackTrace();
		    }
		// set image to ImageView
		    holder.image.setImageDrawable(d);

        return row;

    }

    public static final class ViewHolder 
    {
        public TextView name;
        public ImageView image;
        public TextView counter;
        public RelativeLayout background;
    }
}
