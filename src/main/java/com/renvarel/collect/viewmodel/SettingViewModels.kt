package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.Version

/** View models of the settings and account screens: the screens keep their state in the views. */
class NoticeSettingViewModel : BaseViewModel() {
    /** The version the server offers, kept by SettingStActivity when it differs from this one. */
    var versionInfo: Version? = null
}

class AccountSecurityViewModel : BaseViewModel()

class ChangePhoneNumberViewModel : BaseViewModel()

class ForgetPhoneNumberViewModel : BaseViewModel()

class PrivacyPolicyViewModel : BaseViewModel()

class WhatIsYjlViewModel : BaseViewModel()
