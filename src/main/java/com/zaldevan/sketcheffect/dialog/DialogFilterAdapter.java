/*
 * Shows one thumbnail per drawable in the array it is given and reports the tapped position to an
 * optional listener. The array is kept by reference, so its length sets the item count and a
 * change to its contents shows on the next bind. Taps are ignored until a listener is set.
 */
package com.zaldevan.sketcheffect.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevan.sketcheffect.R;

/**
 * Thumbnails of the filters in the filter dialog; a tap reports the thumbnail's position.
 */
public class DialogFilterAdapter extends RecyclerView.Adapter<DialogFilterAdapter.ViewHolder> {

    private Context mContext;
    private Drawable[] mThumbs;
    private OnItemClickListener mListener;

    public DialogFilterAdapter(Context context, Drawable[] thumbs) {
        this.mContext = context;
        this.mThumbs = thumbs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; true would attach
        // it twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_thumb, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind sets a new click listener, replacing one left on a recycled holder by an
        // earlier position.
        holder.ivThumb.setImageDrawable(mThumbs[position]);
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read when the tap happens instead of being captured at bind
                    // time, so it stays correct after items move. During a layout change it can be
                    // NO_POSITION (-1), and that value is passed on unchanged.
                    mListener.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null thumbnail array throws NullPointerException here, so the constructor must receive
        // an array.
        return mThumbs.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;

        public ViewHolder(View itemView) {
            super(itemView);
            // If the item layout lacks this id, ivThumb stays null and the first bind throws.
            ivThumb = itemView.findViewById(R.id.ivFilterThumb);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos);
    }
}
