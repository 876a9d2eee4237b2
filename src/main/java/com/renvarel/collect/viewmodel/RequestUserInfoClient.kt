/*
 * Runs the settings request fetchUserInfoClient through MainViewModel's wrapperNet and returns its
 * result.
 */
package com.renvarel.collect.viewmodel

suspend fun MainViewModel.requestUserInfoClient() = wrapperNet { fetchUserInfoClient() }
