package com.beldetra.momd;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
