// Stand-in for AppLovin's AppLovinSdkConfiguration (handed to the init listener; used as a type only).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
