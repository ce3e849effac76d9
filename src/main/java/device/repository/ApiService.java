/*
 * Retrofit endpoint declarations for the repository's HTTP calls; every method returns a
 * Call<String>, so callers receive the response body as a String. The two channel methods are
 * marked deprecated, while the others post a JSONObject body under a path segment chosen by the
 * caller. SkipCallbackExecutor on each method makes Retrofit run enqueue callbacks on its
 * background thread rather than the callback executor, so callers must switch threads themselves
 * before touching UI.
 */
package device.repository;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.SkipCallbackExecutor;
import retrofit2.http.Body;
import retrofit2.http.Path;

interface ApiService {

    @SkipCallbackExecutor
    @retrofit2.http.GET("api/get_channel_no")
    @Deprecated
    Call<String> updateChannel(@retrofit2.http.Query("udi") String udi, @retrofit2.http.Query("wareId") String wareId);

    @SkipCallbackExecutor
    @retrofit2.http.POST("common/get_channel_no")
    @Deprecated
    Call<String> updateChannelPost(@Body JSONObject param);

    @retrofit2.http.POST("{path}/backhaul/info/v2")
    @SkipCallbackExecutor
    Call<String> getStartAppState(
            @Path("path") String path,
            @Body JSONObject param);

    @retrofit2.http.POST("{path}/save_device")
    @SkipCallbackExecutor
    Call<String> saveDevice(
            @Path("path") String path,
            @Body JSONObject param);

    @retrofit2.http.POST("{path}/save_device_v3")
    @SkipCallbackExecutor
    Call<String> saveDevice3(
            @Path("path") String path,
            @Body JSONObject param);

    @retrofit2.http.POST("{path}")
    @SkipCallbackExecutor
    Call<String> saveDevice3WithPath(
            @Path(value = "path", encoded = true) String path,
            @Body JSONObject param);


    @retrofit2.http.POST("{path}/regist_device_v3")
    @SkipCallbackExecutor
    Call<String> getUDI(
            @Path("path") String path,
            @Body JSONObject param);

    @retrofit2.http.POST("{path}")
    @SkipCallbackExecutor
    Call<String> getUDIWithPath(
            @Path(value = "path", encoded = true) String path,
            @Body JSONObject param);

    @retrofit2.http.POST("{app}/action/register")
    @SkipCallbackExecutor
    Call<String> registerApp(
            @Path("app") String app,
            @Body JSONObject param);

    @retrofit2.http.POST("{app}/action/start_app")
    @SkipCallbackExecutor
    Call<String> startApp(
            @Path("app") String app,
            @Body JSONObject param);

    @retrofit2.http.POST("{app}/action/stay")
    @SkipCallbackExecutor
    Call<String> stayApp(
            @Path("app") String app,
            @Body JSONObject param);
}
