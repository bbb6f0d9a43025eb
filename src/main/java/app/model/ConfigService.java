/*
 * Retrofit turns each method into a GET of that file under the base URL, parsed with Gson into the
 * return type.
 */
package app.model;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The config server's two requests, relative to the base URL MyApplication gives.
 */
public interface ConfigService {
    @GET("config.json")
    Call<AppConfig> getConfig();

    @GET("media.json")
    Call<MediaResponse> getMedia();
}
