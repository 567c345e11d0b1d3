// Stand-in for Firebase Performance (not served): the perf remote-config manager (type only).
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
