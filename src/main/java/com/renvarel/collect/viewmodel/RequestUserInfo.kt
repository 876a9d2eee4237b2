/*
 * Runs the mine-info request fetchUserInfo through MainViewModel's wrapperNet and returns its
 * result.
 */
package com.renvarel.collect.viewmodel

suspend fun MainViewModel.requestUserInfo() = wrapperNet { fetchUserInfo() }
