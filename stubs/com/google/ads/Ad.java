package com.google.ads;

/** Stand-in for the ad SDK: the type both ads share. */
public interface Ad {
	boolean isReady();
}
