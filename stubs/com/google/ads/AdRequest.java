// Stand-in for the ad service's request: no targeting; the stand-in never fails a request.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
