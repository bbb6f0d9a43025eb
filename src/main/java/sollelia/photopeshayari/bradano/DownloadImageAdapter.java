/*
 * Shows each saved image path as a row with a thumbnail and share, delete and wallpaper buttons.
 * onBindViewHolder parses the path at the row's position into a Uri for the thumbnail and attaches
 * four click listeners, each holding this adapter and that position. The listeners reach the
 * DownloadScreen through the listener field and act on the image there.
 */
package sollelia.photopeshayari.bradano;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class DownloadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ImageActionListener listener;
    public final Context context;
    /**
     * The row count and thumbnails come from this same list object, so changes to it appear only
     * after the adapter is notified.
     */
    public final ArrayList<String> paths;

    public DownloadImageAdapter(Context context, ImageActionListener listener,
                         ArrayList<String> fileNameList) {
        this.context= context;
        this.listener= listener;
        this.paths= fileNameList;
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final ImageView deleteButton;
        public final ImageView shareButton;
        public final ImageView wallpaperButton;
        
        public ImageViewHolder(View view) {
            super(view);

            this.thumbnail= view.findViewById(R.id.iv_creationimage);
            this.shareButton= view.findViewById(R.id.imgShare);
            this.deleteButton= view.findViewById(R.id.imgDelete);
            this.wallpaperButton= view.findViewById(R.id.imgSetAS);
        }
    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_item,
                viewGroup, false);
        return new ImageViewHolder(view);
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder= (ImageViewHolder) viewHolder;

        Uri uri= Uri.parse(paths.get(position));
        ImageView imageView= holder.thumbnail;
        imageView.setImageURI(uri);

        // Listeners are created anew on every bind and keep the position from that moment, so
        // after items are removed the rows need rebinding for zoom, share, delete and wallpaper to
        // act on the right index.
        imageView.setOnClickListener(new ZoomImageListener(this, position));

        View.OnClickListener shareListener= new ShareImageListener(this, position);
        holder.shareButton.setOnClickListener(shareListener);

        View.OnClickListener deleteListener= new DeleteImageListener(this, position);
        holder.deleteButton.setOnClickListener(deleteListener);

        View.OnClickListener wallpaperListener= new SetWallpaperListener(this, position);
        holder.wallpaperButton.setOnClickListener(wallpaperListener);
    }

    /**
     * This is an empty marker type, and the click listeners cast it to DownloadScreen, so the
     * object passed in has to be that screen.
     */
    public interface ImageActionListener {
    }
}
