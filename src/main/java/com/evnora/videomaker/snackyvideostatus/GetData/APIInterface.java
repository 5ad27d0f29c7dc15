/*
 * Each method returns a Retrofit Call that does nothing until it is enqueued or executed. Query
 * parameters are added to the path shown, so getVideoList("x") requests templates?sort=x, and a
 * null String query value is left out.
 */
package com.evnora.videomaker.snackyvideostatus.GetData;

import com.evnora.videomaker.snackyvideostatus.AppModel.BannerAd;
import com.evnora.videomaker.snackyvideostatus.AppModel.GameResponse;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListData;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListDataByCategory;
import com.evnora.videomaker.snackyvideostatus.AppModel.MoreAppModel;
import com.evnora.videomaker.snackyvideostatus.AppModel.videoinfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The content server's endpoints. */
public interface APIInterface {
    @GET("templates")
    Call<ModelVideoListData> getVideoList(@Query("sort") String sort);

    @GET("templates/category")
    Call<ModelVideoListDataByCategory> getVideoListByCategory(@Query("sort") String sort, @Query("category_id") String categoryId);

    /**
     * No fixed path: the URL passed in is used as given, resolved against the client's base URL
     * when it is relative.
     */
    @GET
    Call<GameResponse> getGameData(@Url String path);

    @GET("promotion/banners")
    Call<ArrayList<BannerAd>> getBanners();

    @GET("promotion/apps")
    Call<ArrayList<MoreAppModel>> getMoreApps();

    /**
     * Page 2 of type t becomes videos?type=t&page=2. page is a primitive int, so it is always
     * sent.
     */
    @GET("videos")
    Call<ArrayList<videoinfo>> getShortVideos(@Query("type") String type, @Query("page") int page);
}
