// Stand-in for the Appnext SDK AppnextError: the error a banner reports.
package com.appnext.core;

public class AppnextError {
}
