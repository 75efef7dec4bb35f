// Stand-in for the Crashlytics kit of the Fabric SDK (not served by any registry): reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
