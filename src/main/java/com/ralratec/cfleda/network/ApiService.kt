package com.ralratec.cfleda.network

import com.dm.yijqxin.network.user.data.YjqxUserInfoEntity
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.dm.yijqxin.network.zxqx.data.YjqxDiyEntity
import com.dm.yijqxin.network.zxqx.data.YjqxPicUploadEntity
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeEntity
import com.ralratec.cfleda.entity.YjqxApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each method is a suspend call that answers the decoded response.
 */
interface ApiService {
    /**
     * 手机登录
     */
    @POST("/common/login/phone")
    suspend fun phoneLogin(@Body userData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxUserInfoEntity>

    /**
     * 发送短信验证码
     */
    @POST("/common/send_code_check")
    suspend fun sendSmsCode(@Body userData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 获取服装分类
     */
    @POST("/video/wardorbe/getWardrobeCategories")
    suspend fun getWardrobeCategoryInfo(): YjqxApiResponse<ArrayList<YjqxWardrobeCategoryEntity>>

    /**
     * 获取搭配分类
     */
    @POST("/video/wardorbe/getWardrobeOutfitCategories")
    suspend fun getDiyCategoryInfo(): YjqxApiResponse<ArrayList<YjqxDiyCategoryEntity>>

    /**
     * 获取搭配
     */
    @POST("/video/wardorbe/getWardrobeOutfitItems")
    suspend fun getDiyInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<ArrayList<YjqxDiyEntity>>

    /**
     * 添加搭配分类
     */
    @POST("/video/wardorbe/addWardrobeOutfitCategory")
    suspend fun addDiyCategoryInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 添加搭配
     */
    @POST("/video/wardorbe/addWardrobeOutfitItem")
    suspend fun addDiyInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 删除搭配分类
     */
    @POST("/video/wardorbe/deleteWardrobeOutfitCategory")
    suspend fun deleteDiyCategoryInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 保存搭配分类
     */
    @POST("/video/wardorbe/saveWardrobeOutfitCategory")
    suspend fun saveDiyCategoryInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 获取服装
     */
    @POST("/video/wardorbe/getWardrobeItems")
    suspend fun getWardrobeInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<ArrayList<YjqxWardrobeEntity>>

    /**
     * 添加服装分类
     */
    @POST("/video/wardorbe/addWardrobeCategory")
    suspend fun addWardrobeCategoryInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 添加服装
     */
    @POST("/video/wardorbe/addWardrobeItem")
    suspend fun addWardrobeItem(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 保存服装分类
     */
    @POST("/video/wardorbe/saveWardrobeCategory")
    suspend fun saveWardrobeCategoryInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 保存服装
     */
    @POST("/video/wardorbe/saveWardrobeItem")
    suspend fun saveWardrobeItem(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 删除服装
     */
    @POST("/video/wardorbe/deleteWardrobeItem")
    suspend fun deleteWardrobeItem(@Body requestData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * 游客登录
     */
    @POST("/common/login/temp")
    suspend fun touristLogin(@Body userData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxUserInfoEntity>

    /**
     * 上传照片
     */
    @POST("/video/tool/upload")
    suspend fun uploadPic(@Body imageData: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxPicUploadEntity>
}
