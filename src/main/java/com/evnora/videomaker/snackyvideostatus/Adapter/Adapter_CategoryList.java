/*
 * Binds each VideoCategoryData to a row_layout_category_list tile with its name as text, and
 * reports a tapped tile's category to the CategorySelectListener given in the constructor. The
 * adapter keeps the caller's lists rather than copies. Edits the caller makes to them show after
 * the adapter is notified.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.AppModel.VideoCategoryData;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.RowLayoutCategoryListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of category tiles; each tile's background is the drawable its category's drawableCount
 * points at in drawableList.
 */
public class Adapter_CategoryList extends RecyclerView.Adapter<Adapter_CategoryList.CategoryViewHolder> {

    private ArrayList<VideoCategoryData> categoryList;
    private List<Integer> drawableList;

    public Adapter_CategoryList(Context context, ArrayList<VideoCategoryData> categoryList, List<Integer> drawableList, CategorySelectListener categorySelectListener) {
        this.categoryList = categoryList;
        this.drawableList = drawableList;
        this.categorySelectListener = categorySelectListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowLayoutCategoryListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_layout_category_list, viewGroup, false);
        return new CategoryViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int i) {
        VideoCategoryData category = categoryList.get(i);
        // getDrawableCount must be a valid index into drawableList, from 0 to size-1, or get
        // throws. For example, with three drawables, a count of 3 throws.
        holder.mBinding.rlCategory.setBackgroundResource(drawableList.get(category.getDrawableCount()));
        holder.mBinding.tvCategoryName.setText(category.getName());
        holder.mBinding.rlCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categorySelectListener != null) {
                    // The category is looked up at click time by getAdapterPosition rather than by
                    // the bound index i. This reports the row's current item even after items have
                    // moved.
                    categorySelectListener.onCategorySelectListener(categoryList.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        RowLayoutCategoryListBinding mBinding;

        public CategoryViewHolder(RowLayoutCategoryListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public interface CategorySelectListener {
        void onCategorySelectListener(VideoCategoryData categoryData);
    }

    /**
     * This is set by the constructor and may be null, in which case taps do nothing.
     */
    CategorySelectListener categorySelectListener;

}
