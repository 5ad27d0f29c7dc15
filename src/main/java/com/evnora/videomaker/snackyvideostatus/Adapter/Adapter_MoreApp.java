/*
 * Shows MoreAppModel entries as cards, each with a name and a Glide-loaded logo. Tapping a card
 * opens the entry's URL through an ACTION_VIEW intent, handled by whichever installed app accepts
 * it. Null or empty URLs are skipped, and a missing handler is caught, so those taps do nothing.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.AppModel.MoreAppModel;
import com.evnora.videomaker.snackyvideostatus.R;

import java.util.ArrayList;

public class Adapter_MoreApp extends
        RecyclerView.Adapter<Adapter_MoreApp.SingleItemRowHolder> {
    private ArrayList<MoreAppModel> itemsList;
    private Context mContext;

    public Adapter_MoreApp(Context context,
                           ArrayList<MoreAppModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }


    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_more_app, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {
        MoreAppModel singleItem = itemsList.get(position);
        holder.tvTitle.setText(singleItem.getName());
        // A TextView with marquee ellipsizing only scrolls a long name while it is selected.
        holder.tvTitle.setSelected(true);
        Glide.with(mContext).load(singleItem.getLogo()).into(holder.itemImage);
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, so the URL comes from the entry this
                // holder was last bound to.
                String url = itemsList.get(position).getUrl();
                // A null or empty URL skips the intent entirely.
                if (url != null && !url.equalsIgnoreCase("")) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemsList.get(position).getUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        // No installed app opens this URL; the tap does nothing.
                        anfe.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached in that case.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {


        protected TextView tvTitle;
        protected ImageView itemImage;
        private CardView cvMain;

        /**
         * Looks up the three views once per holder. The ids must exist in row_more_app, or the
         * fields stay null.
         */
        public SingleItemRowHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tvName);
            this.itemImage = view.findViewById(R.id.ivSingerName);
            this.cvMain = view.findViewById(R.id.cvMain);
        }
    }
}
