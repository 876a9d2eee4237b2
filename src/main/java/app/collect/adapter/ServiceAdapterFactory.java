/*
 * Declares a factory producing a Retrofit CallAdapter and Converter for a class.
 */
package app.collect.adapter;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public interface ServiceAdapterFactory {
    public CallAdapter createCallAdapter(Retrofit client, Class type);

    public Converter createConverter(Retrofit source, Class type);
}
