package com.renvarel.collect.viewmodel

/** The visit-history screen's model: its two pages load through their own list models. */
class HistoryAccessViewModel : BaseViewModel()
