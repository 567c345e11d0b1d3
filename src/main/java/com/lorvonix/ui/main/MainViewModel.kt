/*
 * Holds state for the main screen. On creation it registers the driver events stream, starts the
 * reconnection and push-token use cases, and forwards location-permission and connectivity flows
 * into one-shot Event LiveData. Each public LiveData is a read-only view over a private
 * MutableLiveData, so only this class can push values. On clearing, it resets the shared trip
 * manager only when no observers remain, and stops app-ops watching on API 23 and above.
 */
package com.lorvonix.ui.main

import android.app.AppOpsManager
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.usecase.getpushtoken.GetAndSendPushTokenUseCase
import com.lorvonix.domain.usecase.reconnection.ReconnectionUseCase

import app.manager.ReachabilityManager

import jq.TripManager

import app.analytics.EventTracker

import kotlinx.coroutines.launch

import viewmodel.BaseViewModel

import nq.AppOpsMonitor

import app.location2.LocationProvider
import app.location2.LocationProviderImpl

import pq.DriverEvents
import app.feedback2.ResourceProvider as ResourceProviderImpl

import app.extensions.mutableLiveDataOf
import app.extensions.sendEvent

import driver.events.DriverEventsProvider

import app.theme.ThemeScheduler

import events.Event

import app.resources.ResourceProvider

class MainViewModel(
    context: ResourceProviderImpl,
    private val tripManager: TripManager,
    private val themeScheduler: ThemeScheduler,
    locationProvider: LocationProviderImpl,
    private val reachabilityManager: ReachabilityManager,
    private val appOpsMonitor: AppOpsMonitor,
    private val reconnectionUseCase: ReconnectionUseCase,
    private val pushTokenUseCase: GetAndSendPushTokenUseCase,
    driverEventsProvider: DriverEventsProvider,
    private val analytics: EventTracker
) : BaseViewModel() {
    private val context: ResourceProvider = context

    private val locationProvider: LocationProvider = locationProvider

    private val driverEventState: MutableLiveData<Event<DriverEvents.DriverEvent>> = mutableLiveDataOf(null)
    val driverEvent: LiveData<Event<DriverEvents.DriverEvent>> get() = driverEventState

    private val connectionState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val connectionStateLive: LiveData<Event<Boolean>> get() = connectionState

    private val tripProgressState: MutableLiveData<Event<Int>> = mutableLiveDataOf(null)
    val tripProgress: LiveData<Event<Int>> get() = tripProgressState

    init {
        // This state holder is created but never stored.
        mutableLiveDataOf<Any>(null)
    }

    private val permissionState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val permission: LiveData<Event<Boolean>> get() = permissionState

    private val alertState: MutableLiveData<Event<Pair<String, String>>> = mutableLiveDataOf(null)
    val alert: LiveData<Event<Pair<String, String>>> get() = alertState

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so permissionState
     * and connectionState above already exist when these collectors start.
     */
    init {
        register(driverEventsProvider.start())
        // Each use case gets its own coroutine so a long suspension in one does not delay the
        // others. viewModelScope cancels all four when the model is cleared.
        viewModelScope.launch {
            reconnectionUseCase.invoke()
        }
        viewModelScope.launch {
            pushTokenUseCase.invoke()
        }
        viewModelScope.launch {
            // collect suspends for as long as the flow lives, so each collector needs its own
            // launch or the following ones would never start.
            appOpsMonitor.locationPermissionChanges.collect { isGranted ->
                permissionState.sendEvent(isGranted)
            }
        }
        viewModelScope.launch {
            reachabilityManager.connectionChanges.collect { isConnected ->
                connectionState.sendEvent(isConnected)
            }
        }
    }

    override fun provideAnalytics() = analytics

    override fun onCleared() {
        // The trip manager is shared, so its state is reset to inactive, -1 and cleared work only
        // when the active observer count is zero or below.
        if (tripManager.activeObservers.get() <= 0) {
            tripManager.setActive(false)
            tripManager.setState(-1)
            tripManager.job?.cancel(null)
            tripManager.disposables.clear()
        }
        // Only on API 23 and above is watching stopped here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val appOps = appOpsMonitor.appOpsManager.value
            appOps?.stopWatchingMode(appOpsMonitor.opChangedListener.value as AppOpsManager.OnOpChangedListener)
        }
        // Base cleanup runs after the trip and app-ops teardown.
        super.onCleared()
    }
}
