package com.renvarel.collect.viewmodel

/**
 * Shared by the login host and its guide pages: both page events ("splash_to_login") go to one
 * LiveData.
 */
class SplashViewModel : BaseViewModel() {
    val eventData get() = error
}
