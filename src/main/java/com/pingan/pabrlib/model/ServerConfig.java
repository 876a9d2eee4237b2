package com.pingan.pabrlib.model;

/**
 * The run's configuration as the server sends it.
 */
public class ServerConfig extends BaseModel {
}
