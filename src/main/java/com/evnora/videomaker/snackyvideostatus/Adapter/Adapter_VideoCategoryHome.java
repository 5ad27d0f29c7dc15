/*
 * Binds only each VideoCategoryData's name into a row_category_home card, setting no image or
 * background. A tap forwards the category to a CategorySelectListener. The list is the caller's
 * own, held by reference.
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
import com.evnora.videomaker.snackyvideostatus.databinding.RowCategoryHomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's row of category names; tapping one hands the category to the listener.
 */
public class Adapter_VideoCategoryHome extends RecyclerView.Adapter<Adapter_VideoCategoryHome.CategoryViewHolder> {

    private ArrayList<VideoCategoryData> categoryList;

    public Adapter_VideoCategoryHome(Context context, ArrayList<VideoCategoryData> categoryList, List<Integer> drawableList, CategorySelectListener categorySelectListener) {
        this.categoryList = categoryList;
        this.categorySelectListener = categorySelectListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowCategoryHomeBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_category_home, viewGroup, false);
        return new CategoryViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int i) {
        // The name is read at bind time. If a category's name changes in the list, the row keeps
        // the old text until it is rebound.
        holder.mBinding.tvCategoryName.setText(categoryList.get(i).getName());
        holder.mBinding.cvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categorySelectListener != null) {
                    // The category is looked up at click time by getAdapterPosition. A null
                    // listener makes the tap do nothing.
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
        RowCategoryHomeBinding mBinding;

        public CategoryViewHolder(RowCategoryHomeBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public interface CategorySelectListener {
        void onCategorySelectListener(VideoCategoryData categoryObject);
    }

    /**
     * This is set by the constructor. Null is allowed and is checked on every click.
     */
    CategorySelectListener categorySelectListener;

}
