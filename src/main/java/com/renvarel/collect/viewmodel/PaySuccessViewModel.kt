package com.renvarel.collect.viewmodel

/** View model of PaySuccessStActivity, which only shows the result and loads nothing. */
class PaySuccessViewModel : BaseViewModel()
