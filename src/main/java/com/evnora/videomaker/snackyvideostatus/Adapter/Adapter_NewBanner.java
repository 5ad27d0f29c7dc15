/*
 * Looping pager adapter over BannerAd entries that always reports exactly one page. Each page
 * inflates row_silder and gives its image view a click listener with an empty body. No banner
 * image or item data is bound to the page.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.evnora.videomaker.snackyvideostatus.AppModel.BannerAd;
import com.evnora.videomaker.snackyvideostatus.R;

import java.util.ArrayList;

public class Adapter_NewBanner extends LoopingPagerAdapter<BannerAd> {
    Activity context;
    ArrayList<BannerAd> arrayList;

    public Adapter_NewBanner(Activity context, ArrayList<BannerAd> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.context = context;
        this.arrayList = itemList;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    @Override
    protected void bindView(View convertView, final int listPosition, int viewType) {
        ImageView imageView = convertView.findViewById(R.id.ivBannner);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getCount() {
        // The count is 1 whatever the list holds, so only one page is shown.
        return 1;
    }
}
