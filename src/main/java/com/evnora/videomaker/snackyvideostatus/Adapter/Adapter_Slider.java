/*
 * Looping pager adapter that shows one BannerAd per page. bindView loads the banner image with
 * Glide and makes a tap open the ad's URL through an ACTION_VIEW intent. The LoopingPagerAdapter
 * superclass supplies the page count, and it receives the same list that is kept here for lookups.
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

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.AppModel.BannerAd;
import com.evnora.videomaker.snackyvideostatus.R;

import java.util.ArrayList;

public class Adapter_Slider extends LoopingPagerAdapter<BannerAd> {
    Context context;
    ArrayList<BannerAd> arrayList;

    public Adapter_Slider(Context context, ArrayList<BannerAd> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.context = context;
        // The same list object goes to the superclass and into this field, so both read the same
        // entries.
        this.arrayList = itemList;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    @Override
    protected void bindView(View convertView, final int listPosition, int viewType) {
        ImageView imageView = convertView.findViewById(R.id.ivBannner);
        // listPosition indexes arrayList directly, so it must be a valid index into that list.
        Glide.with(context).load(arrayList.get(listPosition).getBanner()).into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read from the list when the tap happens. A null or empty URL skips the intent.
                String url = arrayList.get(listPosition).getUrl();
                if (url != null && !url.equalsIgnoreCase("")) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(listPosition).getUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        // No installed app opens this link; the tap does nothing.
                        anfe.printStackTrace();
                    }
                }
            }
        });
    }
}
