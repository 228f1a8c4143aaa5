/*
 * Sets up the application process: installs MultiDex, creates a CallFirts with this application,
 * and sends two requests whose replies fill ConstF. Both requests are asynchronous, so activities
 * can start and read ConstF while its fields still hold their defaults. The ad reply sets the
 * mode, and only the "admob" mode creates an AppOpenManager. Failed requests and unsuccessful
 * replies are dropped without retry, leaving the defaults in place.
 */
package mivelio.bodynner.pss;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Runs before any activity and starts the remote settings requests.
 */
public class MageScannApp extends Application {

    /**
     * The static field keeps the AppOpenManager referenced after responseAdGet returns; it stays
     * null in any mode other than "admob".
     */
    private static AppOpenManager openManager;
    public static MageScannApp mageScannApp;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getInstance returns this object once it is set; before onCreate it returns null.
        mageScannApp =this;
        // The CallFirts instance is constructed here and not stored in this class.
        new CallFirts(MageScannApp.this);
        try {
            // This only enqueues the requests. The catch covers setup errors, not response
            // handling.
            dataFirstLoad();
        }catch (Exception e){

        }

    }

    /**
     * The reply's keys are ConstF's field names. As in responseDataGet, a missing key stops
     * parsing and bad JSON assigns nothing, so the fields not reached keep their defaults.
     */
    private void responseAdGet(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            ConstF.isadd = jsonObject.getString("isadd");
            ConstF.ad_banner1 = jsonObject.getString("ad_banner1");
            ConstF.ad_inter1 = jsonObject.getString("ad_inter1");
            ConstF.ad_native1 = jsonObject.getString("ad_native1");
            ConstF.AppOpenId = jsonObject.getString("AppOpenId");
            ConstF.qurekaLink = jsonObject.getString("qurekaLink");
            // getBoolean also accepts the strings "true" and "false", ignoring case; any other
            // value throws, and first_page stays false.
            ConstF.first_page = jsonObject.getBoolean("first_page");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Checked once the ad settings have arrived, since they give the mode.
        if(ConstF.isadd.equalsIgnoreCase("admob")) {

            // Only one AppOpenManager is made per process, because the ad request is sent once,
            // from onCreate.
            openManager = new AppOpenManager(this);
        }
    }

    private void responseDataGet(String response) {
        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(response);

            // These two keys are read before the list is cleared, so a reply missing either of
            // them leaves the previous list untouched.
            ConstF.PrivacyPolicy = jsonObject1.getString("app_policy");
            ConstF.ismoread = jsonObject1.getString("app_moreapp");


            // Clearing first means each parse replaces the list instead of appending to it. If
            // item 3 lacks appPackageName, items 0 to 2 stay in the list and parsing stops.
            ConstF.modelShows.clear();

            JSONArray array =jsonObject1.getJSONArray("data");

            for (int i=0;i<array.length();i++){
                JSONObject jsonObject = array.getJSONObject(i);
                String appname = jsonObject.getString("appName");
                String appicon = jsonObject.getString("appIcon");
                String appPkg = jsonObject.getString("appPackageName");

                Log.e("Respo",appname);

                ModelShow show = new ModelShow();
                show.setAppIcon(appicon);
                show.setAppName(appname);
                show.setAppPackageName(appPkg);
                ConstF.modelShows.add(show);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void dataFirstLoad(){

        // The scalars converter returns the body as a raw String, which the two parse methods then
        // read with org.json.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstF.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        ServiceMethod serviceMethod = retrofit.create(ServiceMethod.class);

        // Both requests pass this app's package name as their only argument.
        Call<String> call= serviceMethod.getdata(getPackageName());
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the ConstF writes
        // happen on the UI thread.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.i("XX1",String.valueOf(response.body()));

                // An unsuccessful status is dropped as quietly as a failure, so ConstF keeps its
                // defaults.
                if(response.isSuccessful()) {

                    if (response.body() != null) {

                        Log.i("XXX1", response.body());
                        responseDataGet(response.body());

                    } else {

                        Log.i("XXXX1", "Returned empty response");
                    }
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

        // The ad settings, answered the same way: only a successful reply with a body is read.
        serviceMethod.getad(getPackageName()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("XX2", String.valueOf(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    responseAdGet(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

    }

    public static synchronized MageScannApp getInstance() {
        return mageScannApp;
    }
}
