package com.renvarel.collect.viewmodel

/** Shared by SplashMainStActivity and its pages: a page posts "splash_to_login" on error to open login. */
class SplashViewModel : BaseViewModel()
