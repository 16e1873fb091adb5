// Stand-in for the ad service's Ad type: the project's code only hands it to AdListener.
package com.google.ads;

public interface Ad {
}
