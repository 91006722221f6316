/*
 * Lists images in a RecyclerView, each row loading its path into an ImageView through the shared
 * Glide RequestManager. setImages keeps the caller's list itself and refreshes every row. The
 * listener from setClickListener is handed to each holder when onCreateViewHolder creates it, so
 * only holders created after that call report taps to it.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.Images;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class GalleryListAdapter extends RecyclerView.Adapter<GalleryListAdapter.ContactViewHolder> {

    private List<Images> images = new ArrayList<>();

    private ImageClickListener clickListener;
    private RequestManager imageLoader;

    public GalleryListAdapter(RequestManager imageLoader) {
        try {
            this.imageLoader = imageLoader;
        } catch (ClassCastException castException) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(images.get(position));
    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_list, parent, false);
        // The holder keeps this listener for its whole life; a later setClickListener does not
        // reach holders that already exist.
        return new ContactViewHolder(v, clickListener);
    }

    public void setImages(List<Images> images) {
        // Not copied, so later changes the caller makes to the list show on the next bind; a null
        // list gives zero rows through getItemCount.
        this.images = images;
        notifyDataSetChanged();
    }

    public void setClickListener(ImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Using the position as the view type makes every row its own type, so a recycled holder
        // is reused only at the same position; onCreateViewHolder ignores the type and inflates
        // the same layout.
        return position;
    }

    public interface ImageClickListener {
        /**
         * Receives the tapped image, its adapter position at tap time and the row's ImageView.
         */
        void onImageClick(Images image, int position, ImageView view);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder   {

        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        private final ImageClickListener holderListener;

        private ContactViewHolder(View itemView, ImageClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            holderListener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Images images) {
            imageLoader.load(images.getPath()).into(imgLogo);
            // getAdapterPosition is read at tap time, so it reflects moves since bind; it is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener(view -> holderListener.onImageClick(images, getAdapterPosition(), imgLogo));
        }

    }

}
