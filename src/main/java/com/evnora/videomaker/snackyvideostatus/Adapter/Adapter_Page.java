/*
 * Shows an array of sticker drawables in a RecyclerView and, on tap, hands the tapped drawable to
 * the hosting context. The context passed to the constructor doubles as the callback: it is cast
 * to AdapterstickerCallback once. If that cast fails, the exception is logged under the tag
 * "error" and the callback field stays null.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.R;

public class Adapter_Page extends RecyclerView.Adapter<Adapter_Page.ReyclerViewHolder> {

    private LayoutInflater layoutInflater;

    /**
     * One row per element; onBindViewHolder indexes this array directly by position.
     */
    Drawable[] sticker;

    class ReyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgShape;

        private ReyclerViewHolder(View view) {
            super(view);

            imgShape = view.findViewById(R.id.imgShape);
        }
    }

    /**
     * Receives the tapped drawable itself rather than its position.
     */
    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(Drawable d);
    }

    private AdapterstickerCallback mAdapterCallback;

    public Adapter_Page(Context context, Drawable[] sticker) {
        layoutInflater = LayoutInflater.from(context);
        this.sticker = sticker;
        try {
            // This cast is the only place the callback is set, so taps reach the host only if the
            // context implements the interface.
            mAdapterCallback = (AdapterstickerCallback) context;
        } catch (ClassCastException e) {
            Log.d("error", e.toString());

        }


    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.listitembodysticker, parent, false);

        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
        // The click uses the captured position, so a tap sends the drawable this holder was last
        // bound to.
        holder.imgShape.setImageDrawable(sticker[position]);
        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    mAdapterCallback.onMethodCallbackforsticker(sticker[position]);
                } catch (ClassCastException ex) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the array length.
        return sticker.length;
    }
}
