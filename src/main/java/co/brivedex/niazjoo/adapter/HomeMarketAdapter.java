/*
 * Shows markets in a RecyclerView with two row kinds chosen by getIs_open. Open markets get view
 * type 0 and use item_home with ContactViewNormalHolder; all others get type 1 and use
 * item_home_close with ContactViewSelectHolder. Both holders show the title, the icon through the
 * shared Glide RequestManager and a discount badge, and they report taps to different
 * MarketClickListener methods. setMarkets copies the list and redraws every row. The listener is
 * handed to each holder at creation, so setClickListener must be called before rows are inflated.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class HomeMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Markets> markets = new ArrayList<>();
    private MarketClickListener clickListener;

    private RequestManager imageLoader;

    public HomeMarketAdapter(Context context, RequestManager imageLoader) {
        try {
            this.imageLoader = imageLoader;
        } catch (ClassCastException castException) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    public void setMarkets(List<Markets> markets) {
        try {
            // The copy protects the adapter from later edits to the caller's list; a null argument
            // throws in the ArrayList constructor and the catch substitutes an empty list.
            this.markets = new ArrayList<>(markets);

        } catch (Exception e) {
            this.markets = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setClickListener(MarketClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // No null check is needed because the field starts as an empty list and setMarkets always
        // assigns a new one.
        return markets.size();
    }

    @Override
    public int getItemViewType(int position) {


        // The returned 0 and 1 must match the cases in onCreateViewHolder, which returns null for
        // any other type.
        if (markets.get(position).getIs_open())
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's class follows from the view type at this position, so the instanceof test
        // picks the matching bind.
        if (holder instanceof ContactViewNormalHolder) {
            ((ContactViewNormalHolder) holder).bind(markets.get(position));
        } else if (holder instanceof ContactViewSelectHolder) {
            ((ContactViewSelectHolder) holder).bind(markets.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // The current clickListener is captured here; setting a new one later leaves
                // holders that already exist with the old one.
                return new HomeMarketAdapter.ContactViewNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false), clickListener);
            case 1:
                return new HomeMarketAdapter.ContactViewSelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_close, parent, false), clickListener);
        }
        return null;
    }


    public interface MarketClickListener {
        /**
         * Called for rows whose market is not open.
         */
        void onSelectedMarketClick(Markets markets);

        /**
         * Called for rows whose market is open.
         */
        void onNormalMarketClick(Markets markets);
    }

    class ContactViewNormalHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtDiscont)
        TextView txtDiscont;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.relativeLayout3)
        RelativeLayout layoutDiscont;

        private final MarketClickListener holderListener;

        ContactViewNormalHolder(View itemView, MarketClickListener listener)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            holderListener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Markets markets)
        {
            // A TextView scrolls its text with marquee ellipsizing only while selected, so this
            // lets a long title scroll if the layout enables marquee.
            txtTitle.setSelected(true);
            txtTitle.setText(markets.getTitle());

            imageLoader.load(markets.getIcon()).into(imgLogo);




            // For a percent of 15 this builds "<big><b>15</b></big> %", shown as a large bold 15
            // followed by " %".
            String s = "<big><b>" +markets.getCustomer_discount_percent() + "</b></big>" +" %";
            txtDiscont.setText(Html.fromHtml(s));



            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a
            // discount line up; a percent of 0 hides it.
            layoutDiscont.setVisibility(markets.getCustomer_discount_percent() != 0 ? View.VISIBLE : View.INVISIBLE);

            // The lambda captures this row's market, so the callback gets the market shown when
            // the row was last bound.
            itemView.setOnClickListener(view -> holderListener.onNormalMarketClick(markets));
        }
    }

    class ContactViewSelectHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtDiscont)
        TextView txtDiscont;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.relativeLayout3)
        RelativeLayout layoutDiscont;

        private final MarketClickListener holderListener;

        ContactViewSelectHolder(View itemView, MarketClickListener listener)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            holderListener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Markets markets)
        {
            // Same marquee requirement as the open-market row.
            txtTitle.setSelected(true);
            txtTitle.setText(markets.getTitle());

            imageLoader.load(markets.getIcon()).into(imgLogo);




            // Same markup as the open row, e.g. 15 becomes a large bold 15 then " %".
            String s = "<big><b>" +markets.getCustomer_discount_percent() + "</b></big>" +" %";
            txtDiscont.setText(Html.fromHtml(s));



            // A zero percent hides the badge but keeps its space.
            layoutDiscont.setVisibility(markets.getCustomer_discount_percent() != 0 ? View.VISIBLE : View.INVISIBLE);

            // Taps on closed-market rows go to onSelectedMarketClick; this is the only behavioural
            // difference from the open-row binding.
            itemView.setOnClickListener(view -> holderListener.onSelectedMarketClick(markets));
        }
    }
}
