/*
 * Binds the editor's ImageJsonData slots to row_layout_image_list cards and hands a tapped slot's
 * position back to the VideoEditorActivity. The list is shared with that activity rather than
 * copied. A selectedPath set on an entry shows the next time its row is bound.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.Activity.VideoEditorActivity;
import com.evnora.videomaker.snackyvideostatus.AppModel.ImageJsonData;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.RowLayoutImageListBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * The editor's picture slots: the user's picture once one is chosen (a URI string), otherwise the
 * template's own picture (a file path). A tap asks the editor for a new picture for that slot.
 */
public class Adapter_ImageList extends RecyclerView.Adapter<Adapter_ImageList.ImageViewHolder> {

    private ArrayList<ImageJsonData> imageList;
    /**
     * It is held as the concrete editor type because a click calls getNewImage on it. It also
     * serves as the context for Glide.
     */
    private VideoEditorActivity activity;

    public Adapter_ImageList(VideoEditorActivity activity, ArrayList<ImageJsonData> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowLayoutImageListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_layout_image_list, viewGroup, false);
        return new ImageViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int i) {
        ImageJsonData image = imageList.get(i);
        // A non-null selectedPath takes precedence. Setting it back to null returns the row to the
        // template's own picture on the next bind.
        if (image.getSelectedPath() != null) {
            Glide.with(activity).load(Uri.parse(image.getSelectedPath())).into(holder.mBinding.ivImage);
        } else {
            Glide.with(activity).load(new File(image.getImagePath())).into(holder.mBinding.ivImage);
        }
        holder.mBinding.cvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getNewImage receives the current adapter position, read at click time, not the
                // index this row was bound with.
                activity.getNewImage(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RowLayoutImageListBinding mBinding;

        public ImageViewHolder(RowLayoutImageListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
