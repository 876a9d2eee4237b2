package app.collect.adapter;

import call.ServiceCallAdapter;

import client.ServiceClient;

import convert.ConverterSource;
import convert.ResultConverter;

/**
 * Builds the call adapter and result converter used for a given type.
 */
public interface ServiceAdapterFactory {
    public ServiceCallAdapter createCallAdapter(ServiceClient client, Class type);

    public ResultConverter createConverter(ConverterSource source, Class type);
}
