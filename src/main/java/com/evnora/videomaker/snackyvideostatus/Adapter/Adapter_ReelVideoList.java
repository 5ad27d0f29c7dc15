/*
 * Lists reel videos from videoinfo entries. Each row has a large thumbnail, a small circle image
 * and a user name, with both images loaded by Glide. Taps call Callback.onItemClicked with the
 * position captured at bind time. Binding the last row calls setvideoall on the hosting
 * ReelVideoListActivity every time that row is bound, not just once.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.Activity.ReelVideoListActivity;
import com.evnora.videomaker.snackyvideostatus.AppModel.videoinfo;
import com.evnora.videomaker.snackyvideostatus.R;

import java.util.ArrayList;

public class Adapter_ReelVideoList extends RecyclerView.Adapter<Adapter_ReelVideoList.SingleItemRowHolder> {
    /**
     * Set by the constructor; onCreateViewHolder does not use it.
     */
    private LayoutInflater inflater = null;
    /**
     * Typed as the concrete activity so the adapter can call setvideoall on it; it is also the
     * context handed to Glide.
     */
    ReelVideoListActivity context;
    /**
     * Shared field overwritten on every bind, so it holds the entry bound last, not the one any
     * particular holder shows.
     */
    videoinfo model;
    /**
     * The initial empty list is replaced by the constructor argument, which is kept by reference.
     */
    ArrayList<videoinfo> List = new ArrayList<>();
    Callback callback;

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        CardView card_view;
        ImageView imgcircle;
        ImageView thumbimage;
        TextView textuser;
        public SingleItemRowHolder(View view) {
            super(view);
            thumbimage = view.findViewById(R.id.thumbimage);
            card_view = view.findViewById(R.id.card_view);
            imgcircle = view.findViewById(R.id.imgcircle);
            textuser = view.findViewById(R.id.username);
        }
    }

    public interface Callback {
        void onItemClicked(int i);
    }


    public Adapter_ReelVideoList(ReelVideoListActivity mainAcitivity, Callback callback, ArrayList<videoinfo> List) {
        this.context = mainAcitivity;
        this.callback = callback;
        this.List = List;
        inflater = (LayoutInflater) mainAcitivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleItemRowHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.videolistitem, null));
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {
        model = List.get(position);
        // thumbnail_original fills the main image, and thumbnail fills the circle image.
        Glide.with(context).load(model.thumbnail_original).into(holder.thumbimage);
        Glide.with(context).load(model.thumbnail).into(holder.imgcircle);
        holder.textuser.setText(model.user);
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bound position, so if rows shift without a rebind the callback
                // receives the earlier index.
                callback.onItemClicked(position);
            }
        });
        // Reaching the last item asks the activity to load more videos
        if (position == getItemCount()-1) {
            context.setvideoall();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return List != null ? List.size() : 0;
    }
}
