/*
 * Retrofit interface for a GET download and a PUT upload, both to a full URL passed per call.
 */
package app.norrivo.teleshendet.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface FileOperationsService {
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @PUT
    Call<ResponseBody> uploadFile(@Url String url, @Body RequestBody file);
}
