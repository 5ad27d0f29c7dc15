/*
 * Declares an empty public class holding no state and no behavior.
 */
package com.evnora.videomaker.snackyvideostatus;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
