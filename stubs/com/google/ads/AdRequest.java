package com.google.ads;

/** Stand-in for the ad SDK: a request for one ad; the stand-in fills each one. */
public class AdRequest {
	/**
	 * Holds no constants here, unlike the SDK.
	 */
	public enum ErrorCode {
	}
}
