/*
 * Lists markets in a RecyclerView, picking an open-market or a closed-market row layout per item
 * and filling each row from a Markets model, with Glide loading the icon. The list can be replaced
 * (setItems), extended (appendItems and addItems), emptied (clearItems) or reconciled against a
 * new list (updateItems), which removes, inserts and moves rows with per-item notifications. Row
 * taps and favorite toggles go to the MarketClickListener. setListener has to run before rows are
 * created, because each holder keeps the listener it was built with.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Always an adapter-owned ArrayList: setItems copies the caller's list, and a null list there
     * ends up empty through the catch, while appendItems recopies before adding.
     */
    private List<Markets> items = new ArrayList<>();
    private MarketClickListener listener;
    private RequestManager glide;

    public SubCategoryAdapter(Context context, RequestManager glide) {
        try {
            this.glide = glide;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }
    /**
     * Adds the model to the list and notifies that one position, so adapter positions stay in step
     * with the list.
     */
    private void insertItem(int position, Markets model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    private void addNewItems(List<Markets> newContactsList) {
        // find items that from new list to insert it.
        final int countItems = newContactsList.size();
        for (int i = 0; i < countItems; i++) {
            final Markets model = newContactsList.get(i);
            // Presence is decided by Markets' equals, and a new model goes in at its index in the
            // new list; e.g. items [A,C] and new [A,B,C]: B is missing, so it is inserted at 1,
            // giving [A,B,C].
            if (!items.contains(model)) insertItem(i, model);

        }


    }

    private void moveExistingItems(List<Markets> newContactModels) {
        // find new position for items of old list (moving).
        for (int toPosition = newContactModels.size() - 1; toPosition >= 0; toPosition--) {
            final Markets model = newContactModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void removeMissingItems(List<Markets> newContactModels) {
        // find items that deleted to remove it.
        for (int i = items.size() - 1; i >= 0; i--) {
            final Markets model = items.get(i);
            if (!newContactModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void moveItem(int fromPosition, int toPosition) {
        // Removing and then adding at toPosition matches what notifyItemMoved(from, to) tells the
        // RecyclerView.
        final Markets model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    private Markets removeItem(int position) {
        final Markets model = items.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Copies the current items into a fresh ArrayList before adding to it. With 3 held and 2 new,
     * notifyItemRangeInserted gets (3, 2); an empty adapter instead gets a full data-set change.
     */
    public void appendItems(List<Markets> newList) {
        try {
            items = new ArrayList<>(items);
        } catch (Exception z) {

            items = new ArrayList<>();
        }
        if (items.size() > 0) {
            int old = items.size();
            items.addAll(newList);
            // old is the first new position, read before addAll changes the size.
            notifyItemRangeInserted(old, newList.size());
        } else {
            items.addAll(newList);
            notifyDataSetChanged();
        }
    }

    public void updateItems(List<Markets> newContactModels) {
        // Order matters: removals first shrink the list to the kept items, insertions then use the
        // new list's indexes, and moves last put the survivors into the new order, each step
        // sending its own notifications.
        removeMissingItems(newContactModels);
        addNewItems(newContactModels);
        moveExistingItems(newContactModels);
    }

    public void addItems(List<Markets> newList) {
        appendItems(newList);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<Markets> newshoplist) {
        try {
            this.items = new ArrayList<>(newshoplist);
        } catch (Exception z) {
            this.items = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    public void setListener(MarketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the model's hashCode, so it follows Markets' hashCode and is the same for
        // equal models.
        return items.get(position).hashCode();
    }

    // open markets use the normal layout (0), closed ones the close layout (1)
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getIs_open())
            return 0;
        else
            return 1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class; both holders run the same bind steps and differ only in
        // which listener method a row tap calls.
        if (holder instanceof ContactViewNormalHolder)
            ((ContactViewNormalHolder) holder).bind(items.get(position));
        else if (holder instanceof ContactViewSelectHolder)
            ((ContactViewSelectHolder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types come from getItemViewType, which yields only 0 or 1, so this adapter's own types
        // never reach the null default.
        switch (viewType) {
            case 0:
                return new ContactViewNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcategory, parent, false), listener);
            case 1:
                return new ContactViewSelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcategory_close, parent, false), listener);
            default:
                return null;
        }
    }

    public interface MarketClickListener {

        void onMarketClick(Markets markets);

        void onMarketSelect(Markets markets);

        void onFavoriteChanged(int position, Markets markets);
    }

    /**
     * Holder for item_subcategory rows, which are used for open markets; ButterKnife.bind in the
     * constructor sets its annotated fields.
     */
    class ContactViewNormalHolder extends RecyclerView.ViewHolder {

        /**
         * Copied from the adapter when the holder is built, so a later setListener does not reach
         * holders that already exist.
         */
        private final MarketClickListener listener;
        @BindString(R.string.noRate)
        String strNoRate;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgFav)
        ImageView imgFav;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtRate)
        TextView txtRate;
        @BindView(R.id.txtDiscont)
        TextView txtDiscont;


    ContactViewNormalHolder(View view, MarketClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Markets markets) {
            txtTitle.setText(markets.getTitle());
            // A null address shows as empty text, and a null or empty address hides the line.
            txtDesc.setText(markets.getAddress()!=null?markets.getAddress():"");
            txtDesc.setVisibility(markets.getAddress()!=null && !markets.getAddress().equals("")?View.VISIBLE:View.GONE);
            // Selecting the title is what lets a TextView with marquee ellipsizing scroll, if the
            // layout gives it one.
            txtTitle.setSelected(true);
            // Hours show only when both ends are non-null and neither is the text "0"; e.g. from 8
            // and to 22 shows "8 - 22", while a from of 0 hides the line.
            if (markets.getWork_hour() != null && markets.getWork_hour().getTo() != null && markets.getWork_hour().getFrom() != null && !markets.getWork_hour().getFrom().equals("0") && !markets.getWork_hour().getTo().equals("0")) {
                txtTime.setText(markets.getWork_hour().getFrom() + " - " + markets.getWork_hour().getTo());
                txtTime.setVisibility(View.VISIBLE);
            } else {
                txtTime.setVisibility(View.GONE);
            }
            glide.load(markets.getIcon()).into(imgLogo);
            // A score of 85 becomes a big bold 85 followed by " %", while a score of 0 shows the
            // noRate string instead.
            String s = "<big><b>" + markets.getScore() + "</b></big> %";
            txtRate.setText(markets.getScore()!=0 ? Html.fromHtml(s) : strNoRate);
            String s2 = "<big><b>" + markets.getCustomer_discount_percent() + "</b></big> %";
            txtDiscont.setText(Html.fromHtml(s2));
            if (markets.getIs_favorite() == 1)
                imgFav.setImageResource(R.drawable.ic_favorite_select);
            else
                imgFav.setImageResource(R.drawable.ic_favorite);

            // A tap on an open-market row reports onMarketSelect, while the closed-market row
            // reports onMarketClick.
            itemView.setOnClickListener(view -> listener.onMarketSelect(markets));
            // The toggle flips the model's flag and icon before telling the listener, so the model
            // in items already holds the new state. getAdapterPosition is read at click time, and
            // it can be -1 while a layout update is pending.
            imgFav.setOnClickListener(view -> {
                if (markets.getIs_favorite() == 1) {
                    imgFav.setImageResource(R.drawable.ic_favorite);
                    markets.setIs_favorite(0);
                } else {
                    markets.setIs_favorite(1);
                    imgFav.setImageResource(R.drawable.ic_favorite_select);
                }
                listener.onFavoriteChanged( getAdapterPosition(), markets);
            });


        }
    }

    /**
     * Holder for item_subcategory_close rows, which are used for closed markets; its bind matches
     * the open holder's apart from the tap callback.
     */
    class ContactViewSelectHolder extends RecyclerView.ViewHolder {

        private final MarketClickListener listener;
        @BindString(R.string.noRate)
        String strNoRate;
        @BindView(R.id.imgClose)
        ImageView imgClose;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgFav)
        ImageView imgFav;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtRate)
        TextView txtRate;
        @BindView(R.id.txtDiscont)
        TextView txtDiscont;


     ContactViewSelectHolder(View view, MarketClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Markets markets) {
            txtTitle.setText(markets.getTitle());
            txtDesc.setText(markets.getAddress() != null ? markets.getAddress() : "");
            txtDesc.setVisibility(markets.getAddress() != null && !markets.getAddress().equals("") ? View.VISIBLE : View.GONE);
            txtTitle.setSelected(true);
            if (markets.getWork_hour() != null && markets.getWork_hour().getTo() != null && markets.getWork_hour().getFrom() != null && !markets.getWork_hour().getFrom().equals("0") && !markets.getWork_hour().getTo().equals("0")) {
                txtTime.setText(markets.getWork_hour().getFrom() + " - " + markets.getWork_hour().getTo());
                txtTime.setVisibility(View.VISIBLE);
            } else {
                txtTime.setVisibility(View.GONE);
            }
            glide.load(markets.getIcon()).into(imgLogo);
            String s = "<big><b>" + markets.getScore() + "</b></big> %";
            txtRate.setText(markets.getScore() != 0 ? Html.fromHtml(s) : strNoRate);
            String s2 = "<big><b>" + markets.getCustomer_discount_percent() + "</b></big> %";
            txtDiscont.setText(Html.fromHtml(s2));
            if (markets.getIs_favorite() == 1)
                imgFav.setImageResource(R.drawable.ic_favorite_select);
            else
                imgFav.setImageResource(R.drawable.ic_favorite);


            itemView.setOnClickListener(view -> listener.onMarketClick(markets));
            imgFav.setOnClickListener(view -> {
                if (markets.getIs_favorite() == 1) {
                    imgFav.setImageResource(R.drawable.ic_favorite);
                    markets.setIs_favorite(0);
                } else {
                    markets.setIs_favorite(1);
                    imgFav.setImageResource(R.drawable.ic_favorite_select);
                }
                listener.onFavoriteChanged( getAdapterPosition(), markets);
            });

        }

    }
}
