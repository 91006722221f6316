/*
 * Turns a configured Retrofit into an ApiInterface implementation through Retrofit.create.
 */
package co.brivedex.niazjoo.Injection;

import retrofit2.Retrofit;

public class ApiModule {


    ApiInterface createApiInterface(Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }
}
