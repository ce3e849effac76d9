package com.ralratec.cfleda.network;

import com.dm.yijqxin.network.user.data.YjqxUserInfoEntity;
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity;
import com.dm.yijqxin.network.zxqx.data.YjqxDiyEntity;
import com.dm.yijqxin.network.zxqx.data.YjqxPicUploadEntity;
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity;
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeEntity;
import com.ralratec.cfleda.entity.YjqxApiResponse;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.yjqxwGU.yjqxRAm4;
import retrofit2.yjqxwGU.yjqxjZyv;

/**
 * Each method takes a Kotlin Continuation, so Kotlin callers use it as a suspend call. The Object
 * return carries either the result or the suspension marker.
 */
public interface ApiService {
    /**
     * 手机登录
     */
    @yjqxjZyv("/common/login/phone")
    public Object phoneLogin(@yjqxRAm4 Map<String, Object> userData, Continuation<YjqxApiResponse<YjqxUserInfoEntity>> continuation);

    /**
     * 发送短信验证码
     */
    @yjqxjZyv("/common/send_code_check")
    public Object sendSmsCode(@yjqxRAm4 Map<String, Object> userData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 获取服装分类
     */
    @yjqxjZyv("/video/wardorbe/getWardrobeCategories")
    public Object getWardrobeCategoryInfo(Continuation<YjqxApiResponse<ArrayList<YjqxWardrobeCategoryEntity>>> continuation);

    /**
     * 获取搭配分类
     */
    @yjqxjZyv("/video/wardorbe/getWardrobeOutfitCategories")
    public Object getDiyCategoryInfo(Continuation<YjqxApiResponse<ArrayList<YjqxDiyCategoryEntity>>> continuation);

    /**
     * 获取搭配
     */
    @yjqxjZyv("/video/wardorbe/getWardrobeOutfitItems")
    public Object getDiyInfo(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<ArrayList<YjqxDiyEntity>>> continuation);

    /**
     * 添加搭配分类
     */
    @yjqxjZyv("/video/wardorbe/addWardrobeOutfitCategory")
    public Object addDiyCategoryInfo(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 添加搭配
     */
    @yjqxjZyv("/video/wardorbe/addWardrobeOutfitItem")
    public Object addDiyInfo(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 删除搭配分类
     */
    @yjqxjZyv("/video/wardorbe/deleteWardrobeOutfitCategory")
    public Object deleteDiyCategoryInfo(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 保存搭配分类
     */
    @yjqxjZyv("/video/wardorbe/saveWardrobeOutfitCategory")
    public Object saveDiyCategoryInfo(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 获取服装
     */
    @yjqxjZyv("/video/wardorbe/getWardrobeItems")
    public Object getWardrobeInfo(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<ArrayList<YjqxWardrobeEntity>>> continuation);

    /**
     * 添加服装分类
     */
    @yjqxjZyv("/video/wardorbe/addWardrobeCategory")
    public Object addWardrobeCategoryInfo(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 添加服装
     */
    @yjqxjZyv("/video/wardorbe/addWardrobeItem")
    public Object addWardrobeItem(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 保存服装分类
     */
    @yjqxjZyv("/video/wardorbe/saveWardrobeCategory")
    public Object saveWardrobeCategoryInfo(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 保存服装
     */
    @yjqxjZyv("/video/wardorbe/saveWardrobeItem")
    public Object saveWardrobeItem(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 删除服装
     */
    @yjqxjZyv("/video/wardorbe/deleteWardrobeItem")
    public Object deleteWardrobeItem(@yjqxRAm4 Map<String, Object> requestData, Continuation<YjqxApiResponse<Object>> continuation);

    /**
     * 游客登录
     */
    @yjqxjZyv("/common/login/temp")
    public Object touristLogin(@yjqxRAm4 Map<String, Object> userData, Continuation<YjqxApiResponse<YjqxUserInfoEntity>> continuation);

    /**
     * 上传照片
     */
    @yjqxjZyv("/video/tool/upload")
    public Object uploadPic(@yjqxRAm4 Map<String, Object> imageData, Continuation<YjqxApiResponse<YjqxPicUploadEntity>> continuation);
}
