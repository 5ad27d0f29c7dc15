/*
 * Binds each GameResponse.Game to a row_game_trending card: the name as text and the image that
 * Glide loads into ivGame from the stored context. A tap launches the game's URL in a custom tab
 * whose toolbar is tinted with colorPrimary.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.AppModel.GameResponse;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.RowGameTrendingBinding;

import java.util.ArrayList;

/**
 * Row of games; a tap opens the game's page in a custom tab of whatever browser is the default.
 */
public class Adapter_Game extends RecyclerView.Adapter<Adapter_Game.GameViewHolder> {

    private ArrayList<GameResponse.Game> gameList;
    /**
     * One context serves three purposes: Glide requests, the toolbar colour lookup, and launchUrl,
     * which starts the tab from it.
     */
    private Context context;

    public Adapter_Game(Context context, ArrayList<GameResponse.Game> gameList) {
        this.context = context;
        this.gameList = gameList;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowGameTrendingBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_game_trending, viewGroup, false);
        return new GameViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final GameViewHolder holder, int i) {
        GameResponse.Game game = gameList.get(i);
        holder.mBinding.tvGameName.setText(game.getName());
        Glide.with(context).load(game.getImage()).into(holder.mBinding.ivGame);
        holder.mBinding.cvGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new intent is built on each click. The URL is read at click time by
                // getAdapterPosition, so a row that has moved opens its current game.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary)).build();
                customTabsIntent.launchUrl(context, Uri.parse(gameList.get(holder.getAdapterPosition()).getUrl()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        RowGameTrendingBinding mBinding;

        public GameViewHolder(RowGameTrendingBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
