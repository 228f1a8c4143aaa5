/*
 * Retrofit interface for three form-encoded POST calls, each sending the app's package name in the
 * field packageName. Each returns the raw body as Call<String>, which needs a scalars converter.
 * Each path is resolved against the base URL set on the Retrofit builder.
 */
package mivelio.bodynner.pss;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceMethod {

    @FormUrlEncoded
    @POST("appdev/GetAppGrid.php")
    Call<String> getdata(
            @Field("packageName") String packageName
    );
    @FormUrlEncoded
    @POST("appdev/SaveAppCount.php")
    Call<String> postdwn(
            @Field("packageName") String packageName
    );
    @FormUrlEncoded
    @POST("Adresponse/examplestudio/bodyscanner_datalive.json")
    Call<String> getad(
            @Field("packageName") String packageName
    );



}
